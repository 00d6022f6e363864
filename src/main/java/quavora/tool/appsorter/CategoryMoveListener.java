/*
 * Applies a drag reorder of categories: moves the adapter item, logs an analytics event, saves
 * display positions, then refreshes the adapter.
 */
package quavora.tool.appsorter;

import quavora.tool.appsorter.info.Category;

import com.mobclick.android.MobclickAgent;

class CategoryMoveListener implements ItemSelectListener {  	//分类位移监听器
	final TypeManagerActivity activity;
	CategoryMoveListener(TypeManagerActivity activity)
	  {
	    this.activity = activity;
	  }
	public void onSelectionChanged(int fromPosition, int toPosition){
	    Category tmp = (Category)activity.typeAdapter.getItem(fromPosition);
	    // Remove then insert: toPosition indexes the shortened list, so moving 0 to 2 in [A,B,C]
	    // gives [B,C,A].
	    activity.typeAdapter.remove(tmp);
	    activity.typeAdapter.insert(tmp, toPosition);

        //在Umeng中记录排序事件
        MobclickAgent.onEvent(activity, "umeng_event_change_category_order");

	    activity.saveDisplayPositions();
	    activity.updateAdapter();
        return;
	}
}
