/*
 * Handles taps on one backup row's install and delete buttons, which share this listener. The
 * clicked view is matched against the row's holder, and an analytics event is logged through
 * MobclickAgent. The activity is then asked to install or delete the backup at the captured
 * position.
 */
package quavora.tool.appsorter;

import android.view.View;

import com.mobclick.android.MobclickAgent;

class ItemButtonListener implements android.view.View.OnClickListener
{
    final BackupListAdapter adapter;
    private final BackupItemHolder holder;
    private final int position;

    ItemButtonListener(BackupListAdapter backuplistadapter, BackupItemHolder backupitemholder, int i)
    {
        adapter = backuplistadapter;
        holder = backupitemholder;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        if (view == holder.installButton)
        {
            MobclickAgent.onEvent(adapter.activity.context, "umeng_event_backup_install");
            adapter.activity.installApk(position);
        }
        if (view == holder.deleteButton)
        {
            MobclickAgent.onEvent(adapter.activity.context, "umeng_event_backup_delete");
            adapter.activity.deleteBackupFile(position);
        }
    }
}
