/*
 * Shows each Category in types as a list_item_type row carrying its name, reusing the recycled row
 * when one is passed in. The hidden type id comes from the activity's prefs under hide_type_id,
 * with 6 when unset. It is read again on every bind, so a changed setting shows on the next
 * redraw.
 */
package quavora.tool.appsorter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import quavora.tool.appsorter.info.Category;

import java.util.ArrayList;

class TypeListAdapter extends ArrayAdapter
{
    private ArrayList types;
    final TypeManagerActivity activity;
    TypeListAdapter(TypeManagerActivity fileselectactivity,ArrayList arraylist)
    {
        super(fileselectactivity, R.layout.list_item_type, arraylist);
        activity = fileselectactivity;
        // This is the same list that was given to ArrayAdapter, so changes made through the
        // adapter are seen here too.
        types = arraylist;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View row;
        if(view == null)
            row = activity.getLayoutInflater().inflate(R.layout.list_item_type, viewgroup, false);
        else
            row = view;
        TextView textview = (TextView)row.findViewById(R.id.type_text);
        textview.setText(((Category)types.get(i)).name);
        // Default and hidden types are highlighted
        if(((Category)types.get(i)).id == 1 || ((Category)types.get(i)).id == activity.prefs.getInt("hide_type_id", 6))
            textview.setTextColor(0xff37be4a);
        else
            textview.setTextColor(Color.WHITE);
        return row;
    }
}
