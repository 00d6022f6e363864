/*
 * Looks up icons from PackageManager for every app list in MainActivity off the UI thread, then
 * refreshes the grid. doInBackground walks typeList in order, finds each type's list in appsByType
 * and writes each resolved Drawable into the AppInfo objects in place. onPostExecute then runs on
 * the UI thread, showing the current grid before notifying its adapter, so the cells rebind with
 * the new icons.
 */
package quavora.tool.appsorter;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import quavora.tool.appsorter.info.AppInfo;
import quavora.tool.appsorter.info.Category;

import java.util.ArrayList;

class AppIconLoadTask extends AsyncTask
{
    final MainActivity activity;
    AppIconLoadTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
    protected String loadAppIcons(String as[])
    {
        int i = activity.typeList.size();
        for(int j = 0; j < i; j++)
        {
            ArrayList apps = (ArrayList)activity.appsByType.get(((Category)activity.typeList.get(j)).id);
            if(apps != null)
            {
                int k = apps.size();
                for(int l = 0; l < k; l++)
                {
                    AppInfo appinfo = (AppInfo)apps.get(l);
                    // Entries with these package names are the grid's placeholder items, and they
                    // keep the icon they already have.
                    if(!appinfo.packageName.equals("moreApps") && !appinfo.packageName.equals("addApp"))
                    {
                        Drawable icon;
                        try
                        {
                            ComponentName componentname = new ComponentName(appinfo.packageName, appinfo.className);
                            // The activity's own icon is tried first, since it can differ from the
                            // application icon when the component declares one.
                            icon = activity.packageManager.getActivityIcon(componentname);
                        }
                        catch(PackageManager.NameNotFoundException e)
                        {
                            // Fall back to the application icon
                            try
                            {
                                icon = activity.packageManager.getApplicationIcon(appinfo.packageName);
                            }
                            catch(PackageManager.NameNotFoundException e1)
                            {
                                e1.printStackTrace();
                                icon = null;
                            }
                        }
                        // When both lookups fail, the AppInfo keeps its previous icon rather than
                        // being set to null.
                        if(icon != null)
                            appinfo.icon = icon;
                    }
                }

            }
        }
        // This call runs on the background thread, before onPostExecute.
        activity.onIconsCollected();
        return null;

    }

    protected void onIconsLoaded(String s)
    {
        activity.showCurrentGrid();
        super.onPostExecute(s);
        activity.gridAdapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return loadAppIcons((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onIconsLoaded((String)obj);
    }
}
