/*
 * Stores the name of the long-pressed category in pressedTypeName for the context menu.
 */
package quavora.tool.appsorter;

import android.view.View;
import android.widget.AdapterView;

class CategoryLongClickListener implements AdapterView.OnItemLongClickListener {
    final TypeManagerActivity activity;
    CategoryLongClickListener(TypeManagerActivity activity)
    {
    this.activity = activity;
    }
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pressedTypeName = activity.typeNames.get(position);      	  //记录分类名称
        // Returning false leaves the long click unconsumed, so the list still opens the context
        // menu.
        return false;
    }
}
