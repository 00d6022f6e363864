package com.solsalio.Controller;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the promoted apps. The ad server cannot be had, so every request ends with none.
 */
public class ExchangeDataService {
	public List appList = new ArrayList();
	private Config config = new Config();

	public static class Config {
		public int showMode = 0;
	}

	public void requestData(Context context, ExchangeDataRequestListener listener) {
		listener.onRequestFinished(appList.size());
	}

	public int getAppCount() {
		return appList.size();
	}

	public Config getConfig() {
		return config;
	}
}
