package quavora.tool.appsorter;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask	//显示软键盘延时
extends TimerTask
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
    InputMethodManager imm = (InputMethodManager)activity.getSystemService("input_method");
    // The arguments are showFlags 0 and hideFlags 2 (InputMethodManager.HIDE_NOT_ALWAYS).
    imm.toggleSoftInput(0, 
      2);
  }
}
