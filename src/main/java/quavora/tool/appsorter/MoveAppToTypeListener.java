/*
 * Moves the app picked in MainActivity to another type when the user confirms the type dialog. It
 * writes the new type id to the appsort table, then adds the app to that type's list in
 * appsByType, creating the list if absent, and re-sorts it by label. It drops the app from
 * currentApps and rebuilds the grid adapter for the current type.
 */
package quavora.tool.appsorter;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;

class MoveAppToTypeListener
    implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;
    MoveAppToTypeListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // lastIndex is set by TypeChoiceListener as the user picks, and it indexes unselectedTypeIds.
        int typeId = ((Integer)activity.unselectedTypeIds.get(activity.lastIndex)).intValue();
        activity.db.open("apps");
        String sql = "update appsort set typeid = " + typeId + " where pname = '" + activity.selectedApp.packageName + "'";
        activity.db.execSql(sql);
        activity.db.close();
        ArrayList typeApps = (ArrayList)activity.appsByType.get(typeId);
        if(typeApps == null)
        {
            typeApps = new ArrayList();
            activity.appsByType.put(typeId, typeApps);
        }
        typeApps.add(activity.selectedApp);
        // The grid is rebuilt from currentApps, so the moved app disappears from the current view.
        activity.currentApps.remove(activity.selectedApp);
        activity.selectedApp.typeId = typeId;
        Collections.sort(typeApps, new DialogAppComparator(this));
        // Creating a new AppGridAdapter re-appends the placeholder items to currentApps for the
        // current type.
        activity.gridAdapter = new AppGridAdapter(activity.context, activity.currentApps, activity.currentTypeId);
        activity.appGrid.setAdapter(activity.gridAdapter);
    }
}
