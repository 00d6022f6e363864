/*
 * Prints a text picture of the main screen after a first launch: the two top buttons' labels, then
 * for each category tab, clicked in turn, the labels of the grid's items. installApps and
 * waitForDialog run first, so the scan and sort are finished before any view is read.
 */
package quavora.tool.appsorter;

import android.widget.Button;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavora.tool.appsorter.info.AppInfo;

/**
 * The start: the host's part and no more. Installs the stand-in device's apps, starts
 * MainActivity on a first launch, waits for the scan, and prints the main screen. Its name keeps
 * it out of the plain test run; run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void firstLaunch() {
        Device.installApps();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitForDialog(main);
        StringBuilder screen = new StringBuilder("\n=== App Sorter ===\n");
        screen.append("[").append(((Button) main.findViewById(R.id.welcome_button)).getText())
                .append("]  [").append(((Button) main.findViewById(R.id.cancel_button)).getText())
                .append("]\n");
        for (int i = 0; i < main.tabButtons.size(); i++) {
            Button tab = (Button) main.tabButtons.get(i);
            // Clicking a tab replaces the grid's contents, so the adapter is fetched after each
            // click rather than once.
            tab.performClick();
            screen.append("\nTab: ").append(tab.getText()).append('\n');
            ListAdapter grid = main.appGrid.getAdapter();
            for (int j = 0; j < grid.getCount(); j++) {
                AppInfo app = (AppInfo) grid.getItem(j);
                // The two special grid items are matched by identity with MainActivity's static
                // entries and printed as markers, since they are not real apps.
                String label = app == MainActivity.addAppItem ? "(+ add apps)"
                        : app == MainActivity.moreAppsItem ? "(more apps)" : app.label;
                screen.append("  ").append(label).append('\n');
            }
        }
        System.out.println(screen);
    }
}
