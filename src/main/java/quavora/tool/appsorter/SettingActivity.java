/*
 * Preference screen built entirely from R.xml.setting; PreferenceActivity loads and stores the
 * values with no further code here.
 */
package quavora.tool.appsorter;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Edits the "notification" and "setting_close_appsorter" preferences from R.xml.setting.
 */
public class SettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting);
	}
}
