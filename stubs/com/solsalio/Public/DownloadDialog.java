package com.solsalio.Public;

import android.content.Context;

import com.solsalio.model.AppInfo;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the download dialog. Nothing is downloaded.
 */
public class DownloadDialog {
	public DownloadDialog(Context context, String url, String title, String message, String extra,
			AppInfo app, int viewType, int mode) {
	}
}
