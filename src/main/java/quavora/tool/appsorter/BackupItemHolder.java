/*
 * Caches the views of one backup row, including its install and delete buttons, so
 * BackupListAdapter can rebind recycled rows and ItemButtonListener can tell which button was
 * tapped.
 */
package quavora.tool.appsorter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class BackupItemHolder
{
    public ImageView iconView;
    public TextView nameView;
    public TextView sizeView;
    public TextView pathView;
    public Button installButton;
    public Button deleteButton;
    final BackupListAdapter adapter;

    public BackupItemHolder(BackupListAdapter backuplistadapter)
    {
        adapter = backuplistadapter;
    }
}
