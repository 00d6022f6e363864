/*
 * Orders AppInfo entries by label with a Chinese-locale collator; AppScanner uses it to sort its
 * hidden-app list.
 */
package quavora.tool.appsorter.storage;

import quavora.tool.appsorter.info.AppInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class AppNameComparator implements Comparator<AppInfo> {
	public int compareByLabel(AppInfo o1, AppInfo o2) {
		// A new collator is built on every comparison, and its result is reduced to -1, 0 or 1.
		Collator collator = Collator.getInstance(Locale.CHINA);
		if(collator.compare(o1.label, o2.label) < 0){
			return -1;
		}else if(collator.compare(o1.label, o2.label) > 0){
			return 1;
		}else{
			return 0;
		}
	}

	@Override
	public int compare(AppInfo lhs, AppInfo rhs) {
		return compareByLabel(lhs, rhs);
	}
}
