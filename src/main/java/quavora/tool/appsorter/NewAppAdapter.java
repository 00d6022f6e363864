/*
 * Adapter that lists NewAddedAppSortActivity's categories as rows with a checkbox image, checked
 * or not according to the activity's checkedStates array at the same index.
 */
package quavora.tool.appsorter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import quavora.tool.appsorter.info.Category;

class NewAppAdapter extends BaseAdapter {
	final NewAddedAppSortActivity activity;

	NewAppAdapter(NewAddedAppSortActivity newaddedappsortactivity) {
		super();
		activity = newaddedappsortactivity;
	}

	@Override
	public Category getItem(int position) {
		return (Category)activity.categories.get(position);
	}

	@Override
	public int getCount() {
		return activity.categories.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each row shows
		// checkedStates as it is at that moment.
		NewAppHolder holder = new NewAppHolder(activity);
		View view = activity.inflater.inflate(R.layout.category_list_layout,null);
		holder.label = (TextView)view.findViewById(R.id.item_text);
		holder.icon = (ImageView)view.findViewById(R.id.item_icon);
		view.setTag(holder);
		// checkedStates needs an entry for every category index, or this line throws
		// ArrayIndexOutOfBoundsException.
		if(activity.checkedStates[position]) {
			holder.icon.setImageResource(R.drawable.ui_checkbox_default_checked);
		}else {
			holder.icon.setImageResource(R.drawable.ui_checkbox_default);
		}

		holder.label.setText(((Category) activity.categories.get(position)).name);
		return view;

	}
}
