/*
 * Dialog button listener whose click does nothing, so the button only closes the dialog as usual.
 */
package quavora.tool.appsorter;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {//空操作点击监听器
	final TypeManagerActivity activity ;
	NoOpClickListener(TypeManagerActivity activity)
	  {
	    this.activity = activity;
	  }
	public void onClick(DialogInterface dialog, int which) {
	        // 点击后什么动作也不作
		return;
	}
}
