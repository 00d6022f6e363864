/*
 * Orders AppInfo entries by label with a Collator for the Chinese locale and reduces the result to
 * -1, 0 or 1. Equal labels compare as 0, so a stable sort such as Collections.sort keeps their
 * existing order.
 */
package quavora.tool.appsorter;

import quavora.tool.appsorter.info.AppInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class MainAppComparator implements Comparator
{
    final MainActivity activity;
    MainAppComparator(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
    public int compareLabels(AppInfo appinfo, AppInfo appinfo1)
    {
        Collator collator = Collator.getInstance(Locale.CHINA);
        if(collator.compare(appinfo.label, appinfo1.label) < 0)
            return -1;
        if(collator.compare(appinfo.label, appinfo1.label) > 0)
            return 1;
        else       
            return 0;
    }
    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareLabels((AppInfo)obj, (AppInfo)obj1);
    }
}
