package quavora.tool.appsorter;

import android.widget.Toast;

class RefreshToastTask	//刷新列表任务
implements Runnable
{
	final AppLoadThread controller;
	RefreshToastTask(AppLoadThread controller){
		this.controller = controller;
	}
  public void run()
  {
	  // Data is reloaded before the notify, so the adapter sees the new list.
	  controller.activity.loadData();
	  controller.activity.notifyDataChanged();
    Toast.makeText(controller.activity, controller.activity.resources.getString(R.string.Add_complete), Toast.LENGTH_LONG).show();
  }
}
