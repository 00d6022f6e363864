package quavora.tool.appsorter;

/**
 * Rebuilds both grids and their count titles from appList and sdAppList. It changes views, so it
 * has to run on the UI thread.
 */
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
        MovetoSDAdapter movetosdadapter1 = new MovetoSDAdapter(owner.activity,owner.activity.context, owner.activity.appList);
        MovetoSDAdapter movetosdadapter2 = new MovetoSDAdapter(owner.activity,owner.activity.context, owner.activity.sdAppList);
        owner.activity.appGrid.setAdapter(movetosdadapter1);
        owner.activity.otherGrid.setAdapter(movetosdadapter2);
        owner.activity.appTitle.setText(owner.activity.resources.getString(R.string.thirduse) + " (" + owner.activity.appList.size() + ")");
        owner.activity.otherTitle.setText(owner.activity.resources.getString(R.string.systemuse) + " (" + owner.activity.sdAppList.size() + ")");
    }
}
