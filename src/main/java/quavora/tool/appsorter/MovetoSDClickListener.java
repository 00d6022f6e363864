/*
 * Click handler that logs the umeng_event_title_app2sd event through MobclickAgent and then starts
 * MovetoSDActivity for a result from the main activity.
 */
package quavora.tool.appsorter;

import android.content.Intent;
import android.view.View;

import com.mobclick.android.MobclickAgent;

/**
 * Opens the move-to-SD screen. The result comes back with request code ACTIVITY_MOVE_TO_SD.
 */
class MovetoSDClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	MovetoSDClickListener(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(activity.context, "umeng_event_title_app2sd");

		Intent intent = new Intent(activity.context, MovetoSDActivity.class);
		activity.startActivityForResult(intent, MainActivity.ACTIVITY_MOVE_TO_SD);
	}
}
