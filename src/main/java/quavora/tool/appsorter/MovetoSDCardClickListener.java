/*
 * Click handler for the SD card list of MovetoSDActivity: it turns the tapped row position into an
 * app from sdAppList and opens that package's details through the activity.
 */
package quavora.tool.appsorter;

import android.view.View;
import android.widget.AdapterView;

import quavora.tool.appsorter.info.AppInfo;

import com.mobclick.android.MobclickAgent;

/**
 * Opens details for the tapped app, taking the position from sdAppList. An analytics event is
 * recorded first.
 */
class MovetoSDCardClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final MovetoSDActivity activity;
    MovetoSDCardClickListener(MovetoSDActivity movetosdactivity)
    {
        activity = movetosdactivity;
    }
    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        MobclickAgent.onEvent(activity.context, "umeng_event_app_detail");
        // The position is used directly as an index, so sdAppList must hold the apps in the same
        // order as the rows shown.
        activity.showAppDetail(activity.context, ((AppInfo)activity.sdAppList.get(i)).packageName);
    }
}
