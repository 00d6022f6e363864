/*
 * Confirms a category rename. A non-blank name goes through the activity's renameType, is copied
 * into the Category object and appears after the adapter refreshes. Null or blank input shows an
 * invalid-name toast and changes nothing.
 */
package quavora.tool.appsorter;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import quavora.tool.appsorter.info.Category;

class RenameCategoryClickListener implements DialogInterface.OnClickListener {	//重命名分类对话框点击
	final TypeManagerActivity activity;
	private final EditText input;
	private final Category category;
	RenameCategoryClickListener(TypeManagerActivity activity, EditText input, Category category){
		this.activity = activity;
		this.input = input;
		this.category = category;
	}
	public void onClick(DialogInterface dialog, int which) {
		String value = null;
		Editable valueE = input.getText();
		if(valueE != null){value = valueE.toString();}
		// Whitespace-only input counts as blank, but accepted names are kept untrimmed, so " Games
		// " keeps its spaces.
		if((value != null) && !(value.trim().equals(""))){
			// The typed string goes to the database call, which escapes it, and to category.name.
			activity.renameType(value, category);
			// The in-memory object is also updated, so the list shows the new name without
			// reloading.
			category.name = value;
			activity.updateAdapter();
		}else{
		Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.invalid_name), Toast.LENGTH_LONG);
		toast.show();
		}
		return;
	}
}
