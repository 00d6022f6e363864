package quavora.tool.appsorter;

import android.content.DialogInterface;

/**
 * Dialog button that does nothing beyond the dialog's own dismissal.
 */
class NoOpClickListenerB implements DialogInterface.OnClickListener {
	final TypeManagerActivity activity ;
	NoOpClickListenerB(TypeManagerActivity activity)
	  {
	    this.activity = activity;
	  }
	public void onClick(DialogInterface dialog, int which) {
	        // 点击后什么动作也不作
		return;
	}
}
