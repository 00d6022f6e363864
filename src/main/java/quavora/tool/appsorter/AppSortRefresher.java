/*
 * Rebuilds both app lists on the MovetoSD screen from the activity's current appList and
 * sdAppList, each with a new MovetoSDAdapter. It touches views, so it has to run on the UI thread.
 * Each title becomes its resource string followed by the list size, such as " (12)" for twelve
 * apps.
 */
package quavora.tool.appsorter;

class AppSortRefresher
    implements Runnable
{
    final AppLoader owner;
    AppSortRefresher(AppLoader apploader)
    {
        owner = apploader;
    }
    @Override
    public void run()
    {
        MovetoSDAdapter phoneAdapter = new MovetoSDAdapter(owner.activity,owner.activity.context, owner.activity.appList);
        MovetoSDAdapter sdAdapter = new MovetoSDAdapter(owner.activity,owner.activity.context, owner.activity.sdAppList);
        owner.activity.phoneListView.setAdapter(phoneAdapter);
        owner.activity.sdListView.setAdapter(sdAdapter);
        owner.activity.phoneTitle.setText(owner.activity.resources.getString(R.string.thirduse) + " (" + owner.activity.appList.size() + ")");
        owner.activity.sdTitle.setText(owner.activity.resources.getString(R.string.systemuse) + " (" + owner.activity.sdAppList.size() + ")");
    }
}
