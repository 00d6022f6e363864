/*
 * Backs up the selected app's APK on a worker thread, then reports to the UI through the
 * activity's handler with message 0 carrying the trimmed label under "backup_app_name".
 */
package quavora.tool.appsorter;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import quavora.tool.appsorter.storage.ApkBackup;

class BackupThread extends Thread {
	final MainActivity activity;

	BackupThread(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void run() {
		Looper.prepare();
		String appLabel = activity.selectedApp.appName.trim();
		// backupSucceeded and the backup count are set before the message is sent, so
		// MainMessageHandler reads them already updated.
		activity.backupSucceeded = ApkBackup.backupApk(appLabel, activity.selectedApp.sourceDir, activity.selectedApp.versionName);
		activity.countBackups();
		Message backupMessage = new Message();
		backupMessage.what = 0;
		Bundle bundle = new Bundle();
		bundle.putCharSequence("backup_app_name", appLabel);
		backupMessage.setData(bundle);
		activity.handler.sendMessage(backupMessage);
	}
}
