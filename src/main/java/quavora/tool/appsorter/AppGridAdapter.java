/*
 * Feeds a grid of AppInfo entries to a GridView, each cell showing an icon and a label. The
 * constructor keeps the caller's list itself and edits it in place, putting the shared more-apps
 * and add-app items from MainActivity at its tail according to the type id passed in. The adapter
 * then serves that same list by position.
 */
package quavora.tool.appsorter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import quavora.tool.appsorter.info.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppGridAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    /**
     * This is the very list passed to the constructor, not a copy, so later changes by the caller
     * show up here after notifyDataSetChanged.
     */
    private List items;

    public AppGridAdapter(Context context, List list, int i)
    {
        inflater = LayoutInflater.from(context);
        if(list == null)
            list = new ArrayList();
        items = list;
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Hidden type only gets the "more" entry, other non-default types also get the "add" entry
        if(i == sharedpreferences.getInt("hide_type_id", 6))
        {
            // Removing before adding keeps one copy at the end even when the list was already
            // prepared, so [A, more] stays [A, more] rather than growing.
            list.remove(MainActivity.moreAppsItem);
            list.add(MainActivity.moreAppsItem);
        } else
        if(i != 1)
        {
            // For type 3 with [A, B, more] this gives [A, B], then [A, B, more, add], so the add
            // item ends the grid.
            list.remove(MainActivity.moreAppsItem);
            list.remove(MainActivity.addAppItem);
            list.add(MainActivity.moreAppsItem);
            list.add(MainActivity.addAppItem);
        } else
        {
            list.remove(MainActivity.moreAppsItem);
            list.add(MainActivity.moreAppsItem);
        }
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i)
    {
        Object obj;
        if(items != null)
            obj = items.get(i);
        else
            obj = null;
        return obj;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        AppInfo appinfo = (AppInfo)items.get(i);
        AppGridHolder appgridholder = new AppGridHolder(this);
        if(view == null)
        {
            view = inflater.inflate(R.layout.grid_item, null);
            appgridholder.icon = (ImageView)view.findViewById(R.id.grid_icon);
            appgridholder.label = (TextView)view.findViewById(R.id.grid_label);
            view.setTag(appgridholder);
        } else
        {
            appgridholder = (AppGridHolder)view.getTag();
        }
        appgridholder.icon.setBackgroundDrawable(appinfo.icon);
        appgridholder.label.setText(appinfo.label);
        return view;
    }
}
