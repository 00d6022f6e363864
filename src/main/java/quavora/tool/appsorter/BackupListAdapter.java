/*
 * Shows the backup APKs in BackupFileActivity.backupFiles as rows with an icon, package name, size
 * and app name, plus install and delete buttons. The adapter reads the same list the activity
 * fills. Each row's buttons forward to the activity through ItemButtonListener, along with the
 * row's position.
 */
package quavora.tool.appsorter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import quavora.tool.appsorter.info.AppDetails;

import java.util.List;

public class BackupListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List items;
    /**
     * ItemButtonListener reaches the activity through this field to call installApk and
     * deleteBackupFile.
     */
    final BackupFileActivity activity;

    public BackupListAdapter(BackupFileActivity backupfileactivity, Context context, List list)
    {
        activity = backupfileactivity;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = list;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        AppDetails detailsinfo = (AppDetails)items.get(i);
        BackupItemHolder itemholder;
        // A fresh row gets a new holder stored in its tag; a recycled row reuses the holder it
        // already carries.
        if(view == null)
        {
            itemholder = new BackupItemHolder(this);
            view = inflater.inflate(R.layout.backup_list_item, viewgroup, false);
            itemholder.iconView = (ImageView)view.findViewById(R.id.icon);
            itemholder.nameView = (TextView)view.findViewById(R.id.grid_label);
            itemholder.sizeView = (TextView)view.findViewById(R.id.app_size);
            itemholder.pathView = (TextView)view.findViewById(R.id.path);
            itemholder.installButton = (Button)view.findViewById(R.id.btn_install);
            itemholder.deleteButton = (Button)view.findViewById(R.id.btn_delete);
            view.setTag(itemholder);
        } else
        {
            itemholder = (BackupItemHolder)view.getTag();
        }
        // A new listener is attached on every bind because it captures the position: a recycled
        // row that moved from position 2 to 7 must now act on item 7, not 2.
        ItemButtonListener itembuttonlistener = new ItemButtonListener(this, itemholder, i);
        itemholder.installButton.setOnClickListener(itembuttonlistener);
        itemholder.deleteButton.setOnClickListener(itembuttonlistener);
        itemholder.nameView.setText(detailsinfo.getPackageName());
        itemholder.iconView.setBackgroundDrawable(detailsinfo.getIcon());
        itemholder.sizeView.setText(detailsinfo.getSize());
        itemholder.pathView.setText(detailsinfo.getAppName());
        return view;
    }
}
