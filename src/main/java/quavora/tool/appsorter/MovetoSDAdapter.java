/*
 * List adapter for MovetoSDActivity that shows each AppInfo's icon, name and package size, reusing
 * row views through an AppSortHolder kept as the row's tag.
 */
package quavora.tool.appsorter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import quavora.tool.appsorter.info.AppInfo;

import java.util.List;

public class MovetoSDAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items;
	final MovetoSDActivity activity;

	public MovetoSDAdapter(MovetoSDActivity movetosdactivity, Context context, List list) {
		super();
		activity = movetosdactivity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = list;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Ids are list positions, so an item's id changes when items before it are added or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppInfo item = (AppInfo) items.get(position);
		AppSortHolder holder = new AppSortHolder(this);
		View layout;
		// A recycled row brings its own holder in its tag, which replaces the one built above.
		if (convertView != null) {
			layout = convertView;
			holder = (AppSortHolder) layout.getTag();
		} else {
			// attachToRoot is false because the list attaches the row itself; parent only supplies
			// the layout params.
			layout = inflater.inflate(R.layout.movetosd_listitem, parent, false);
			holder.icon = (ImageView) layout.findViewById(R.id.adapterAppImage);
			holder.title = (TextView) layout.findViewById(R.id.adapterAppTitle);
			holder.size = (TextView) layout.findViewById(R.id.adapterAppSize);
			layout.setTag(holder);
		}
		// The size label text is filled by MovetoSDActivity from the package's size stats.
		MovetoSDActivity.loadPackageSize(activity, holder.size, item.packageName);
		// Title and icon are set on every call, so a recycled row never keeps the previous app's
		// values.
		holder.title.setText(item.appName);
		holder.icon.setBackgroundDrawable(item.icon);
		return layout;
	}
}
