/*
 * Handles the confirm button of the add-category dialog: reads the typed text and, when it is not
 * blank, asks the activity to add it, reload the category list and refresh the adapter.
 */
package quavora.tool.appsorter;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

class AddCategoryClickListener implements DialogInterface.OnClickListener {	//添加分类对话框按钮点击
	final TypeManagerActivity activity;
	private final EditText input;
	AddCategoryClickListener(TypeManagerActivity activity, EditText input){
		this.activity = activity;
		this.input = input;
	}
	public void onClick(DialogInterface dialog, int which) {
		String value = null;
		Editable valueE = input.getText();
		if(valueE != null){value = valueE.toString();}
		
		// Null or whitespace-only input such as "   " is ignored: nothing is added and no message
		// is shown.
		if((value != null) && !(value.trim().equals(""))){
			activity.addType(value);
			// The reload runs after addType, so the list it loads can include the new entry before
			// the adapter redraws.
			activity.loadTypes();
	        activity.updateAdapter();
		}
		return;
	}
}
