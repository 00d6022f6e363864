package com.solsalio.View;

import android.view.View;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the landing page's back button closes it.
 */
class WebBackClickListener implements View.OnClickListener {
	final LandingWebViewActivity activity;

	WebBackClickListener(LandingWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
