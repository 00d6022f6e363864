/*
 * Click handler for the phone list of MovetoSDActivity: it turns the tapped row position into an
 * app from appList and opens that package's details through the activity.
 */
package quavora.tool.appsorter;

import android.view.View;
import android.widget.AdapterView;

import quavora.tool.appsorter.info.AppInfo;

import com.mobclick.android.MobclickAgent;

/**
 * Opens details for the tapped app, taking the position from appList. An analytics event is
 * recorded first.
 */
class MovetoSDPhoneClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final MovetoSDActivity activity;
    MovetoSDPhoneClickListener(MovetoSDActivity movetosdactivity)
    {
        activity = movetosdactivity;
    }
    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        MobclickAgent.onEvent(activity.context, "umeng_event_app_detail");
        // The position is used directly as an index, so appList must hold the apps in the same
        // order as the rows shown.
        activity.showAppDetail(activity.context, ((AppInfo)activity.appList.get(i)).packageName);
    }
}
