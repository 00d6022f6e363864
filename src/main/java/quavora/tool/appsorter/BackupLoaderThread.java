/*
 * Scans the backup directory on a worker thread and rebuilds BackupFileActivity.backupFiles from
 * it. Each file is parsed into an AppDetails, and the ones that parse get a formatted size and
 * their full path. The list is then sorted by package name. A message with code 1 goes to the
 * activity's handler whether or not any files were found, and the handler builds the adapter and
 * closes the progress dialog.
 */
package quavora.tool.appsorter;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import quavora.tool.appsorter.info.AppDetails;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;

class BackupLoaderThread extends Thread
{
    final BackupFileActivity activity;
    BackupLoaderThread(BackupFileActivity backupfileactivity)
    {
        activity = backupfileactivity;
    }
    @Override
    public void run()
    {
        int i = 0;
        // Prepares a Looper for this thread; loop() is never called, so no messages are handled
        // here.
        Looper.prepare();
        // The list is cleared first so that a repeated scan replaces the entries instead of adding
        // to them.
        activity.backupFiles.clear();
        File filepath = new File(BackupFileActivity.backupDirectory);
        // listFiles returns null when the directory is missing or cannot be read, and that case is
        // handled like an empty folder.
        File afile[] = filepath.listFiles();
        if(afile != null && afile.length != 0){
            for(int sum = afile.length; i < sum; i++)
                {
                File file = afile[i];
                String name = file.getName();
                AppDetails appinfo = BackupFileActivity.parseApkInfo(activity.context, BackupFileActivity.backupDirectory + "/" + name);
                // Files that parseApkInfo cannot read are left out of the list.
                if(appinfo != null){
                    try{
                        FileInputStream filephone = new FileInputStream(file);
                        appinfo.setSize(MovetoSDActivity.formatSize(activity.context,filephone.available()));
                        filephone.close();
                    }
                    catch(FileNotFoundException filenotfoundexception){
                        filenotfoundexception.printStackTrace();
                    }
                    catch(IOException ioexception){
                        ioexception.printStackTrace();
                    }
                    appinfo.setFilePath(BackupFileActivity.backupDirectory + "/" + name);
                    activity.backupFiles.add(appinfo);
                }
            }

            Collections.sort(activity.backupFiles, new BackupComparator(this));
            Message message = new Message();
            message.what = 1;
            activity.handler.sendMessage(message);
        }
        else{
            // Views are changed on the UI thread only.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            });
            Message message = new Message();
            message.what = 1;
            activity.handler.sendMessage(message);
        }


        return ;
    }
}
