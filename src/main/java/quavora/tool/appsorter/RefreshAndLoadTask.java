/*
 * Runnable that reloads the activity's data, notifies the adapter, updates the count labels and
 * shows an "add complete" toast. It reaches the activity through the InitialSetupThread's activity
 * field.
 */
package quavora.tool.appsorter;

import android.widget.Toast;

class RefreshAndLoadTask	//刷新列表任务
implements Runnable
{
	final InitialSetupThread controller;
	RefreshAndLoadTask(InitialSetupThread controller){
		this.controller = controller;
	}
  public void run()
  {
    // Reload, notify, then update the views, in that order.
    controller.activity.loadData();
    controller.activity.notifyDataChanged();
    controller.activity.updateCountLabels();
    
    Toast.makeText(controller.activity, controller.activity.resources.getString(R.string.Add_complete), Toast.LENGTH_LONG).show();
  }
}
