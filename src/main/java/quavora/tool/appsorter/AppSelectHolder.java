/*
 * Holds one selection row's icon, label and status image views, so getView can rebind a recycled
 * row without lookups.
 */
package quavora.tool.appsorter;

import android.widget.ImageView;
import android.widget.TextView;

public class AppSelectHolder
{
    public ImageView icon;
    public TextView label;
    public ImageView statusIcon;
    final AppSelectAdapter adapter;
    public AppSelectHolder(AppSelectAdapter appselectadapter)
    {
        adapter = appselectadapter;
    }
}
