/*
 * Caches one grid cell's icon and label views, stored as the cell's tag so recycled cells skip
 * findViewById.
 */
package quavora.tool.appsorter;

import android.widget.ImageView;
import android.widget.TextView;

public class AppGridHolder
{
    public ImageView icon;
    TextView label;
    final AppGridAdapter adapter;
    public AppGridHolder(AppGridAdapter appgridadapter)
    {
        adapter = appgridadapter;
    }
}
