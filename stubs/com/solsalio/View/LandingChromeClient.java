package com.solsalio.View;

import android.webkit.WebChromeClient;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the landing page's chrome client.
 */
class LandingChromeClient extends WebChromeClient {
	final LandingWebViewActivity activity;

	LandingChromeClient(LandingWebViewActivity activity) {
		this.activity = activity;
	}
}
