/*
 * Orders backup entries by package name with a Collator for the Chinese locale and returns only
 * -1, 0 or 1. BackupLoaderThread uses it to sort backupFiles before the list is shown. A new
 * Collator is fetched for each comparison.
 */
package quavora.tool.appsorter;

import quavora.tool.appsorter.info.AppDetails;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class BackupComparator implements Comparator
{
    final BackupLoaderThread loader;
    BackupComparator(BackupLoaderThread backuploaderthread)
    {
        loader = backuploaderthread;
    }
    public int compareNames(AppDetails appdetails, AppDetails appdetails1)
    {
        Collator collator = Collator.getInstance(Locale.CHINA);
        if(collator.compare(appdetails.getPackageName(), appdetails1.getPackageName()) < 0)
            return -1;
        if(collator.compare(appdetails.getPackageName(), appdetails1.getPackageName()) > 0)
            return 1;
        else       
            return 0;
    }
    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareNames((AppDetails)obj, (AppDetails)obj1);
    }
}
