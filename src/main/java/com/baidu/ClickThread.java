/*
 * Sends the session ad's click URL on its own thread, then adds one to the session's click count.
 */
package com.baidu;

import android.content.Context;

class ClickThread extends Thread {

	final AdSession session;
	final Context context;

	ClickThread(AdSession session, Context context) {
		this.session = session;
		this.context = context;
	}

	@Override
	public void run() {
		CacheUtil.sendClick(this.context, this.session.getAd().getClickUrl());
		// The stats map must already hold a Click entry, since unboxing a missing one throws.
		this.session.getStats().put(Event.Click, (Integer) this.session.getStats().get(Event.Click) + 1); // Click++
	}

}
