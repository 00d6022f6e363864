/*
 * Receives package size stats on the binder callback and posts a PackageSizeUpdater to the
 * TextView, so the view updates on its UI thread.
 */
package quavora.tool.appsorter;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.widget.TextView;

class StatsObserver extends IPackageStatsObserver.Stub {
	final MovetoSDActivity activity;
	private final TextView view;
	StatsObserver(MovetoSDActivity activity, TextView view)
	{
		this.activity = activity;
		this.view = view;
	}
    public void onGetStatsCompleted(final PackageStats pStats, boolean succeeded){
		// Posted whether or not succeeded is true.
		view.post(new PackageSizeUpdater(this, view, pStats));
	}
}
