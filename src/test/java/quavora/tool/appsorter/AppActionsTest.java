/*
 * Robolectric tests of what can be done with an app on the main grid: adding unsorted apps to a
 * category through the last tile, backing up, uninstalling, sharing, moving between categories,
 * and the shorter menu of system apps. setUp installs the fake apps through Device, starts
 * MainActivity and waits on its dialog. typeOf reads an app's category id straight from appsort,
 * and longPress mimics the grid's long press. In these tests ids run 1 Unsorted, 2 System, 3
 * Games, 4 Office, and tab index i shows id i + 1.
 */
package quavora.tool.appsorter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActionsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        Device.installApps();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The tests act only after Device.waitForDialog returns for the activity.
        Device.waitForDialog(activity);
    }

    /**
     * Assumes pkg has an appsort row; moveToFirst's result is not checked.
     */
    private int typeOf(String pkg) {
        activity.db.open("apps");
        Cursor c = activity.db.query("select typeid from appsort where pname = ?", new String[] { pkg });
        c.moveToFirst();
        int type = c.getInt(0);
        c.close();
        activity.db.close();
        return type;
    }

    /** Long-presses the named app and builds its menu as the grid does. */
    private Menu longPress(String name) {
        int position = MainScreenTest.position(activity, name);
        // A false result leaves the press to the grid so the context menu would open; the test
        // then fills a ContextMenuBuilder through onCreateContextMenu itself.
        assertFalse(activity.onItemLongClick(activity.appGrid, null, position, position));
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.appGrid, null);
        return menu;
    }

    /**
     * Clicks the tab button at index, which makes that category's apps the current grid.
     */
    private void tab(int index) {
        ((Button) activity.tabButtons.get(index)).performClick();
    }

    @Test
    public void addTileMovesTickedUnsortedAppsIntoCategory() {
        tab(2); // Games
        // The last grid position is the add tile, placed after the category's apps.
        activity.onItemClick(activity.appGrid, null, activity.currentApps.size() - 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppListActivity.class.getName(), intent.getComponent().getClassName());
        // Game, listed first, is uninstalled while the app was not told of it.
        shadowOf(activity.getPackageManager()).deletePackage(Device.GAME);
        // The list screen is built from the captured intent only after Game is gone from the
        // package manager.
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.app_selection_list);
        List<String> names = MainScreenTest.names(activity.appsByType.get(1));
        // Rows are found by appName and ticked by clicking them, so the test does not depend on
        // their order.
        for (String name : new String[] { "Notes", "Maps" }) {
            int i = -1;
            for (int j = 0; j < rows.getCount(); j++) {
                if (((quavora.tool.appsorter.info.AppInfo) rows.getItemAtPosition(j)).appName.equals(name)) {
                    i = j;
                }
            }
            rows.performItemClick(rows.getChildAt(i), i, i);
        }
        // Confirming closes the list screen and leaves its result intent.
        list.findViewById(R.id.add_successfully).performClick();
        assertTrue(list.isFinishing());

        // The result is delivered between pause and resume, the order a returning activity sees.
        controller.pause();
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        controller.resume();
        // The ticked Notes and Maps now have id 3, Games.
        assertEquals(3, typeOf(Device.NOTES));
        assertEquals(3, typeOf(Device.MAPS));
        // The uninstalled Game keeps its appsort row with id 1 and still shows under Unsorted in
        // appsByType.
        assertEquals(1, typeOf(Device.GAME));
        List<String> games = MainScreenTest.names(activity.currentApps);
        assertTrue(games.containsAll(List.of("Notes", "Maps")));
        assertFalse(games.contains("Game"));
        assertTrue(MainScreenTest.names(activity.appsByType.get(1)).contains("Game"));
        assertFalse(MainScreenTest.names(activity.appsByType.get(1)).contains("Notes"));
    }

    @Test
    public void addTileWithNoUnsortedAppsOnlyToasts() {
        ((List) activity.appsByType.get(1)).clear();
        tab(2);
        activity.onItemClick(activity.appGrid, null, activity.currentApps.size() - 1, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("There are no unsorted apps to add", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupCopiesApkAndRaisesCount() {
        Menu menu = longPress("Notes");
        // Menu.FIRST is Back up.
        activity.onContextItemSelected(menu.findItem(Menu.FIRST));
        final Button backups = (Button) activity.findViewById(R.id.cancel_button);
        // The backup finishes later; the button text turning to Backups (1) marks its end.
        Device.waitFor(() -> backups.getText().toString().equals("Backups (1)"));
        // The copy is named from the app name, its version name 1.2 and .apk.
        File copy = new File(BackupFileActivity.backupDirectory, "Notes1.2.apk");
        // selectedApp is the app long-pressed last, here Notes, so the copy must match its
        // installed apk in length.
        assertEquals(new File(activity.selectedApp.sourceDir).length(), copy.length());
        assertEquals("Notes is backed up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uninstallAndShareStartTheirIntents() {
        Menu menu = longPress("Notes");
        // FIRST + 1 is uninstall: an ACTION_DELETE intent with a package: URI.
        activity.onContextItemSelected(menu.findItem(Menu.FIRST + 1));
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + Device.NOTES, uninstall.getDataString());
        // FIRST + 2 is share; the share intent comes wrapped in a chooser as its EXTRA_INTENT.
        activity.onContextItemSelected(menu.findItem(Menu.FIRST + 2));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share:Notes", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Device.NOTES));
    }

    @Test
    public void moveToOtherCategoryThenBackToUnsorted() {
        Menu menu = longPress("Notes");
        assertNull(menu.findItem(Menu.FIRST + 3)); // already in Unsorted
        // FIRST + 4 opens the category choice dialog.
        activity.onContextItemSelected(menu.findItem(Menu.FIRST + 4));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The choice leaves out Unsorted (the current one) and Hidden.
        ListView choices = dialog.getListView();
        // Of the six categories, four remain: System, Games, Office, Tools, so Office is at index
        // 2.
        assertEquals(4, choices.getCount());
        assertEquals("Office", choices.getItemAtPosition(2));
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the database is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Office is id 4, and Notes has left the Unsorted grid.
        assertEquals(4, typeOf(Device.NOTES));
        assertFalse(MainScreenTest.names(activity.currentApps).contains("Notes"));

        tab(3); // Office
        assertTrue(MainScreenTest.names(activity.currentApps).contains("Notes"));
        // A new dialog starts at its checked first item, System, not at the last pick.
        activity.onContextItemSelected(longPress("Notes").findItem(Menu.FIRST + 4));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming without a pick stores System, id 2.
        assertEquals(2, typeOf(Device.NOTES));

        tab(1); // System
        menu = longPress("Notes");
        // FIRST + 3 moves the app back to Unsorted at once, with no dialog; it is offered only
        // outside Unsorted.
        activity.onContextItemSelected(menu.findItem(Menu.FIRST + 3));
        assertEquals(1, typeOf(Device.NOTES));
        assertFalse(MainScreenTest.names(activity.currentApps).contains("Notes"));
        assertTrue(MainScreenTest.names(activity.appsByType.get(1)).contains("Notes"));
    }

    @Test
    public void systemAppMenuHasNoUninstallOrShare() {
        tab(1);
        // Phone is a system app shown on the System tab.
        Menu menu = longPress("Phone");
        assertNull(menu.findItem(Menu.FIRST + 1));
        assertNull(menu.findItem(Menu.FIRST + 2));
        // Only Back up, at FIRST, remains for a system app.
        assertEquals("Back up", menu.findItem(Menu.FIRST).getTitle().toString());
    }
}
