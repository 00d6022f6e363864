/*
 * Sends the session ad's impression URL on a separate thread, so the caller does not wait for it.
 */
package com.baidu;

import android.content.Context;

class ImpressionThread extends Thread {

	final AdSession session;
	final Context context;

	ImpressionThread(AdSession session, Context context) {
		this.session = session;
		this.context = context;
	}

	@Override
	public void run() {
		CacheUtil.sendImpression(this.context, this.session.getAd().getImpressionUrl());
	}

}
