package quavora.tool.appsorter;

import android.content.Intent;
import android.view.View;

import com.mobclick.android.MobclickAgent;

/**
 * Opens the backup file list. The result comes back with request code ACTIVITY_RESTORE_FILE.
 */
class BackupClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	BackupClickListener(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(activity.context, "umeng_event_title_backup");

		Intent intent = new Intent(activity.context, BackupFileActivity.class);
		activity.startActivityForResult(intent, MainActivity.ACTIVITY_RESTORE_FILE);
	}
}
