package quavora.tool.appsorter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask	//显示软键盘延时
implements Runnable
{
	final TypeManagerActivity activity;
	ShowKeyboardTask(TypeManagerActivity activity){
		this.activity = activity;	
	}
  /**
   * Runs on the UI thread once the delay has passed.
   */
  public void run()
  {
    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
