package com.solsalio.Controller;

import android.content.Context;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the report of shown or clicked apps. Nothing reaches a network.
 */
public class DataRequestThread extends Thread {
	public DataRequestThread(int action, Context context, Object data, int viewType, int event,
			int extra) {
	}
}
