package com.solsalio.View;

import android.content.Context;
import android.view.ViewGroup;

import com.solsalio.Controller.ExchangeDataService;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the panel of PearlCurtainActivity.
 */
class PearlCurtainPanel {
	Context context;
	int viewType;

	PearlCurtainPanel(Context context, ViewGroup view, int position,
			ExchangeDataService dataService) {
		this.context = context;
		this.viewType = position;
	}

	void onAnimationFinished() {
	}
}
