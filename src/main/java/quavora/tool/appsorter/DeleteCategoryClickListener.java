/*
 * Confirms deleting a category: it is removed from storage through the activity and from the
 * in-memory types list. Display positions are then saved and the adapter is refreshed.
 */
package quavora.tool.appsorter;

import android.content.DialogInterface;

import quavora.tool.appsorter.info.Category;

class DeleteCategoryClickListener implements DialogInterface.OnClickListener {	//删除分类对话框点击
	final TypeManagerActivity activity;
	private final Category category;
	DeleteCategoryClickListener(TypeManagerActivity activity, Category category){
		this.activity = activity;
		this.category = category;
	}
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteType(category);
		activity.types.remove(category);
		activity.saveDisplayPositions();
		
		activity.updateAdapter();
		return;
	}
}
