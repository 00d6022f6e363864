/*
 * Orders AppInfo objects by appName under Chinese-locale collation, for use as a raw Comparator
 * when sorting app lists; compare only casts its two arguments and hands them to compareNames.
 */
package quavora.tool.appsorter;

import quavora.tool.appsorter.info.AppInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class AppLoadComparator implements Comparator {	//应用名比较器
	final AppLoadThread controller;
	AppLoadComparator(AppLoadThread controller)
	  {
	    this.controller = controller;
	  }
	  public int compareNames(AppInfo app1, AppInfo app2)
	  {
	    // Chinese-locale collation, with a new Collator fetched on every comparison.
	    Collator localCollator = Collator.getInstance(Locale.CHINA);
	    // Maps any collator result to exactly -1, 0 or 1.
	    return localCollator.compare(app1.appName, app2.appName) < 0 ? -1 : localCollator.compare(app1.appName, app2.appName) > 0 ? 1 : 0;
	  }

	  /**
	   * Both arguments must be AppInfo; anything else fails with a ClassCastException from the
	   * cast.
	   */
	  public int compare(Object one, Object two)
	  {
	    return compareNames((AppInfo)one, (AppInfo)two);
	  }
}
