/*
 * A timer task holding the latest request parameters for one loader. Each timer run starts a new
 * AdRequestHandler thread with them, so the timer thread never waits on the request itself.
 */
package com.baidu;

import android.content.Context;

import java.util.TimerTask;

class AdRequestWrapper extends TimerTask {

	final AdLoader loader;
	private Context context;
	private AdCallback listener;
	private String indexer;

	public AdRequestWrapper(AdLoader loader) {
		super();
		this.loader = loader;
	}

	public void setParams(Context context, String indexer, AdCallback listener) {
		this.context = context;
		this.indexer = indexer;
		this.listener = listener;
	}

	@Override
	public void run() {
		// Until setParams has supplied all three values, a run only logs them and sends no
		// request.
		if (context == null || listener == null || indexer == null) {
			Logger.debug("context == "+context+" action == "+listener+" indexer== "+indexer);
		}else{
			Logger.debug("AdRequestWrapper.run", this.loader.type.toString());
			new AdRequestHandler(this.loader, this.context, this.indexer, this.listener).start();
		}
	}
}
