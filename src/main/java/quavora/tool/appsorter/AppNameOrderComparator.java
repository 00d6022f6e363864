/*
 * Sorts AppInfo by appName using the Locale.CHINA collator, mapping every result to -1, 0 or 1.
 */
package quavora.tool.appsorter;

import quavora.tool.appsorter.info.AppInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class AppNameOrderComparator implements Comparator {
	final MainActivity activity;

	AppNameOrderComparator(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	public int compareApps(AppInfo app1, AppInfo app2) {
		Collator c = Collator.getInstance(Locale.CHINA);
		if (c.compare(app1.appName, app2.appName) < 0) {
			return -1;
		} else if(c.compare(app1.appName, app2.appName) > 0) {
			return 1;
		} else {
			return 0;
		}
	 }

	/**
	 * Casts to AppInfo, so the list being sorted may only hold AppInfo objects.
	 */
	@Override
	public int compare(Object app1, Object app2) {
		return compareApps((AppInfo)app1, (AppInfo)app2);
	 }
}
