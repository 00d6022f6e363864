/*
 * Turns messages from worker threads into UI updates on the main thread: message 0 ends a backup
 * started by BackupThread, message 1 ends a scan run by AppLoadThread or InitialSetupThread.
 */
package quavora.tool.appsorter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MainMessageHandler extends Handler {
	final MainActivity activity;

	MainMessageHandler(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 0: {
				// The backup dialog is dismissed only while the progress dialog shows; on success
				// the toast is followed by writing the new count into the backup button's text.
				if (activity.progressDialog.isShowing()) {
					activity.dismissDialog(MainActivity.DIALOG_BACKUP);
				}
				String appLabel = message.getData().getString("backup_app_name");
				if (activity.backupSucceeded) {
					Toast.makeText(activity.context, appLabel + " "
							+ activity.resources.getString(R.string.backup_sucess_dialog_message), Toast.LENGTH_LONG).show();
					activity.backupCountButton.setText(activity.resources.getString(R.string.dialog_menu_backup)
										+ " (" + activity.backupCount + ")");
				} else {
					Toast.makeText(activity.context, appLabel + " "
												+ activity.resources.getString(R.string.backup_done_dialog_message),
										Toast.LENGTH_LONG).show();
				}
			}
			break;
			// Case 1 has no break and reaches default, which only breaks, so nothing else happens
			// for it.
			case 1: {
				if (activity.progressDialog.isShowing()) {
					activity.dismissDialog(MainActivity.DIALOG_SCANNING);
				}
			}

			default:
				break;
		}

		super.handleMessage(message);
	}
}
