/*
 * Performs the first-launch scan off the UI thread: AppScanner fills the database and the
 * activity's typeList and appsByType, category 1 is selected, the grid refresh is posted to the UI
 * thread, the first-launch flags are cleared, and message 1 tells the handler to dismiss the
 * scanning dialog.
 */
package quavora.tool.appsorter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;

import quavora.tool.appsorter.storage.AppScanner;

class InitialSetupThread extends Thread {
    private final Context context;
    final MainActivity activity;

    InitialSetupThread(MainActivity mainactivity, Context context) {
        super();
        activity = mainactivity;
        this.context = context;
    }

    @Override
    public void run() {
        // A Looper lets handlers or toasts be created on this thread.
        Looper.prepare();
        AppScanner.buildAppDatabase(this.context, activity.db, activity.resources, activity.typeList, activity.packageManager, activity.appsByType);
        activity.currentTypeId = 1;
        activity.loadAppLists();
        activity.appGrid.post(new RefreshAndLoadTask(this));
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("is_first_lanunch", false);
        editor.putBoolean("is_first_lanunch_v2", false);
        editor.commit();
        activity.firstLaunch = false;
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
