package com.solsalio.View;

import android.view.View;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the list screen's back button closes it.
 */
class ListBackClickListener implements View.OnClickListener {
	final ListCurtainActivity activity;

	ListBackClickListener(ListCurtainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
