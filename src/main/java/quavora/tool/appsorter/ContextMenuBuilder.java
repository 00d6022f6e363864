/*
 * Builds the long-press context menu for a category, titled with the stored name and offering add,
 * rename and delete.
 */
package quavora.tool.appsorter;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

class ContextMenuBuilder implements				//长按弹出菜单类
View.OnCreateContextMenuListener {
	final TypeManagerActivity activity;
	ContextMenuBuilder(TypeManagerActivity activity)
	  {
	    this.activity = activity;
	  }
	//创建菜单
	public void onCreateContextMenu(ContextMenu menu,final View clickedView, ContextMenu.ContextMenuInfo menuInfo){            	
		// The header uses whatever name the last long click stored.
		menu.setHeaderTitle(activity.pressedTypeName);
		
		// Ids 1, 2 and 3 reach the selection handler; order values 0, 1 and 2 (Menu.NONE is 0) fix
		// this sequence.
		menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_add_type);
		menu.add(Menu.NONE, 2, Menu.NONE+1, R.string.menu_update_typename);
		menu.add(Menu.NONE, 3, Menu.NONE+2, R.string.menu_delete_type);
		return;
	}
}
