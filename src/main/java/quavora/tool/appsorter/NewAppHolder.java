/*
 * Carries an item view's icon and label for NewAddedAppSortActivity; it holds references only and
 * does no binding.
 */
package quavora.tool.appsorter;

import android.widget.ImageView;
import android.widget.TextView;

class NewAppHolder
{
    final NewAddedAppSortActivity activity;
    public ImageView icon;
    public TextView label;

    NewAppHolder(NewAddedAppSortActivity newaddedappsortactivity)
    {
        activity = newaddedappsortactivity;
    }
}
