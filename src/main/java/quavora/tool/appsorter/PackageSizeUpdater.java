/*
 * Runnable built with a StatsObserver, a label and a PackageStats; run adds the three sizes and
 * shows the result, formatted through MovetoSDActivity.formatSize with the activity context
 * reached via owner.
 */
package quavora.tool.appsorter;

import android.content.pm.PackageStats;
import android.widget.TextView;

/**
 * Shows a package's total size, data plus code plus cache, in the given label. Example: 2 MB, 5 MB
 * and 1 MB show 8 MB.
 */
class PackageSizeUpdater
    implements Runnable
{
    final StatsObserver owner;
    private final TextView label;
    private final PackageStats stats;
    PackageSizeUpdater(StatsObserver statsobserver, TextView textview, PackageStats packagestats)
    {
        owner = statsobserver;
        label = textview;
        stats = packagestats;
    }
    @Override
    public void run()
    {
        // Bytes summed as long values; 2,000,000 + 5,000,000 + 1,000,000 gives 8,000,000.
        long l = (0L + stats.dataSize + stats.codeSize + stats.cacheSize);
        // setText touches a view, so run must execute on the thread that owns label.
        label.setText(MovetoSDActivity.formatSize(owner.activity.context, l));
    }
}
