package com.solsalio.View;

import android.webkit.DownloadListener;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: downloads from the landing page are dropped.
 */
class LandingDownloadListener implements DownloadListener {
	final LandingWebViewActivity activity;

	LandingDownloadListener(LandingWebViewActivity activity) {
		this.activity = activity;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
	}
}
