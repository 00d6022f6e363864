package com.solsalio.View;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: hides the loading image once the landing page is loaded.
 */
class LandingWebViewClient extends WebViewClient {
	final LandingWebViewActivity activity;

	LandingWebViewClient(LandingWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.hideLoadingImage();
	}
}
