/*
 * Binds a list of AppInfo items to rows of app_select_list_item, each with an icon, a label and a
 * status image. Rows are recycled through an AppSelectHolder kept in the view's tag. The status
 * image follows the item's typeId: -1 shows the off image and 1 the on image.
 */
package quavora.tool.appsorter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import quavora.tool.appsorter.info.AppInfo;

import java.util.List;

public class AppSelectAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private List items;

    public AppSelectAdapter(Context context, List list)
    {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = list;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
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
        AppSelectHolder appselectholder = new AppSelectHolder(this);
        if(view == null)
        {
            // Inflating against the parent with attachToRoot false gives the row layout params
            // from the list while leaving attachment to the ListView.
            view = inflater.inflate(R.layout.app_select_list_item, viewgroup, false);
            appselectholder.icon = (ImageView)view.findViewById(R.id.icon);
            appselectholder.label = (TextView)view.findViewById(R.id.app_label);
            appselectholder.statusIcon = (ImageView)view.findViewById(R.id.status_icon);
            view.setTag(appselectholder);
        } else
        {
            appselectholder = (AppSelectHolder)view.getTag();
        }
        if(appinfo.typeId == -1)
            appselectholder.statusIcon.setImageResource(R.drawable.franchise_off);
        else
        if(appinfo.typeId == 1)
            appselectholder.statusIcon.setImageResource(R.drawable.franchise_on);
        // A focusable child would take clicks away from the list row, so the status image is kept
        // non-focusable.
        appselectholder.statusIcon.setFocusable(false);
        appselectholder.label.setText(appinfo.label);
        appselectholder.icon.setBackgroundDrawable(appinfo.icon);
        return view;
    }
}
