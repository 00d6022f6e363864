/*
 * Receives the load-finished signal from BackupLoaderThread and refreshes the backup screen on the
 * thread that owns this handler. Code 1 builds a fresh BackupListAdapter over backupFiles and
 * shows the count as the label plus the size in parentheses. It also closes the progress dialog if
 * it is still up. Other codes are ignored.
 */
package quavora.tool.appsorter;

import android.os.Handler;
import android.os.Message;

class BackupHandler extends Handler
{
    final BackupFileActivity activity;
    BackupHandler(BackupFileActivity backupfileactivity)
    {
        activity = backupfileactivity;
    }
    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            break;
        case 1:
            activity.adapter = new BackupListAdapter(activity,activity.context, activity.backupFiles);
            activity.fileListView.setAdapter(activity.adapter);
            activity.countText.setText(activity.resources.getString(R.string.backup_count) + " (" + activity.backupFiles.size() + ")");
            if (activity.progressDialog.isShowing())
                activity.dismissDialog(activity.progressDialogId);
            break;
        }
        super.handleMessage(message);
    }
}
