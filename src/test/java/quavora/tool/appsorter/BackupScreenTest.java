/*
 * Robolectric tests of the backup list screen. backUp makes a backup through the long-press menu
 * and waits until the backups button shows the expected running count, and openBackups clicks that
 * button, builds BackupFileActivity from the intent it fires and waits on the screen's dialog. The
 * tests then check listing, install, delete and the empty view.
 */
package quavora.tool.appsorter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BackupScreenTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Device.installApps();
        main = MainScreenTest.launch();
    }

    private void backUp(String name, final int count) {
        int position = MainScreenTest.position(main, name);
        main.onItemLongClick(main.appGrid, null, position, position);
        ContextMenuBuilder menu = new ContextMenuBuilder(main);
        main.onCreateContextMenu(menu, main.appGrid, null);
        main.onContextItemSelected(menu.findItem(Menu.FIRST));
        final Button backups = (Button) main.findViewById(R.id.cancel_button);
        // count must be the running total, so backups are made in order: 1 first, then 2.
        Device.waitFor(() -> backups.getText().toString().equals("Backups (" + count + ")"));
    }

    private ActivityController<BackupFileActivity> openBackups() {
        main.findViewById(R.id.cancel_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<BackupFileActivity> screen = Robolectric.buildActivity(BackupFileActivity.class, intent).setup();
        Device.waitForDialog(screen.get());
        return screen;
    }

    @Test
    public void listsInstallsAndDeletesBackups() {
        backUp("Notes", 1);
        backUp("Maps", 2);
        BackupFileActivity screen = openBackups().get();
        ListView list = (ListView) screen.findViewById(R.id.backup_file_list);
        // Two backups give two rows and a header count of 2.
        assertEquals(2, list.getCount());
        assertEquals("Backups (2)", ((TextView) screen.findViewById(R.id.backup_file_text)).getText());
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 is the Maps backup, and its label shows the package name.
        assertEquals(Device.MAPS, ((TextView) row.findViewById(R.id.grid_label)).getText());
        String size = ((TextView) row.findViewById(R.id.app_size)).getText().toString();
        // selectedApp is Maps, pressed last, so the shown size is its apk length formatted as
        // MovetoSDActivity does.
        assertEquals(MovetoSDActivity.formatSize(screen, new File(main.selectedApp.sourceDir).length()), size);

        row.findViewById(R.id.btn_install).performClick();
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File mapsBackup = new File(BackupFileActivity.backupDirectory, "Maps1.2.apk");
        assertEquals("file://" + mapsBackup.getPath(), install.getDataString());

        // Delete removes only the Maps file; both the list and the header drop to 1.
        row.findViewById(R.id.btn_delete).performClick();
        assertFalse(mapsBackup.exists());
        assertTrue(new File(BackupFileActivity.backupDirectory, "Notes1.2.apk").exists());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Backups (1)", ((TextView) screen.findViewById(R.id.backup_file_text)).getText());
    }

    @Test
    public void noBackupsShowsEmptyView() {
        backUp("Notes", 1);
        ActivityController<BackupFileActivity> controller = openBackups();
        BackupFileActivity screen = controller.get();
        // With one backup the empty view is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.backup_list_empty).getVisibility());
        // The last backup is removed outside the app, then the screen is shown again.
        new File(BackupFileActivity.backupDirectory, "Notes1.2.apk").delete();
        // After pause and resume and the screen's dialog, the list is shown again with no files
        // left.
        controller.pause().resume();
        Device.waitForDialog(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.backup_list_empty).getVisibility());
        assertEquals(0, ((ListView) screen.findViewById(R.id.backup_file_list)).getCount());
    }
}
