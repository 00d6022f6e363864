/*
 * Holds a row's title, icon and size views for MovetoSDAdapter; it only stores references and does
 * no binding itself.
 */
package quavora.tool.appsorter;

import android.widget.ImageView;
import android.widget.TextView;

public class AppSortHolder
{
	public TextView title;
    public ImageView icon;
    public TextView size;
    final MovetoSDAdapter adapter;
    public AppSortHolder(MovetoSDAdapter movetosdadapter)
    {
        adapter = movetosdadapter;
    }
}
