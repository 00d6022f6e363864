/*
 * Checks MainActivity's main screen against the apps Device installs: first-launch sorting into
 * six categories, upgrading an existing database, reloading on a later launch, switching tabs and
 * starting an app. setUp installs the apps before every test. launch starts the activity and waits
 * for its loading dialog to close. names and position read appName values from the activity's
 * lists, so assertions can refer to apps by name.
 */
package quavora.tool.appsorter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.SpannedString;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import quavora.tool.appsorter.info.AppInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Running before every test gives each test the same installs and no leftover backups.
        Device.installApps();
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitForDialog(activity);
        return activity;
    }

    /**
     * The argument is typed Object so any of the activity's list fields can be passed in. Each
     * element must be an AppInfo, or the cast fails.
     */
    static List<String> names(Object apps) {
        List<String> names = new ArrayList<String>();
        for (Object o : (List) apps) {
            names.add(((AppInfo) o).appName);
        }
        return names;
    }

    static int position(MainActivity activity, String name) {
        // This gives -1 when the name is absent. Callers use the result as a grid position, which
        // assumes currentApps is in the adapter's order.
        return names(activity.currentApps).indexOf(name);
    }

    @Test
    public void firstLaunchFilesAppsIntoSixCategories() {
        // A launcher entry whose label loads as styled text.
        PackageInfo styled = Device.install("com.example.styled", "Styled", false, 0, null, 100);
        ResolveInfo entry = new ResolveInfo();
        entry.activityInfo = new ActivityInfo();
        entry.activityInfo.packageName = styled.packageName;
        entry.activityInfo.name = styled.packageName + ".MainActivity";
        entry.activityInfo.applicationInfo = styled.applicationInfo;
        // The label is a SpannedString rather than a String; the assertion below expects it to
        // appear as the plain text "Kid's Notes".
        entry.nonLocalizedLabel = new SpannedString("Kid's Notes");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), entry);
        MainActivity activity = launch();
        assertEquals(6, activity.typeList.size());
        assertEquals(6, ((ScrollableView) activity.findViewById(R.id.tab_scroller)).getChildCount());
        assertEquals("Unsorted", ((Button) activity.tabButtons.get(0)).getText().toString());
        assertEquals("Hidden", ((Button) activity.tabButtons.get(5)).getText().toString());
        // appsByType is keyed by category id: 1 holds the launcher apps, 2 the system app Phone,
        // and 6 Sync Service, which has no launcher entry.
        List<String> unsorted = names(activity.appsByType.get(1));
        assertTrue(unsorted.contains("Notes"));
        assertTrue(unsorted.contains("Maps"));
        assertTrue(unsorted.contains("Kid's Notes"));
        assertFalse(unsorted.contains("Phone"));
        assertEquals(List.of("Phone"), names(activity.appsByType.get(2)));
        assertEquals(List.of("Sync Service"), names(activity.appsByType.get(6)));
        // After launch the grid shows the first category, Unsorted.
        assertEquals(activity.appsByType.get(1), activity.currentApps);
        TextView label = (TextView) activity.appGrid.getAdapter()
                .getView(position(activity, "Notes"), null, activity.appGrid).findViewById(R.id.grid_label);
        assertEquals("Notes", label.getText().toString());
        // Maps' manifest allows SD install: one movable app on the phone, one on SD.
        assertEquals("Move to SD (1)", ((Button) activity.findViewById(R.id.welcome_button)).getText());
        Intent shortcut = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("Your apps are sorted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchOverOlderDataAddsHiddenCategoryWithUnknownPackages() {
        Context context = RuntimeEnvironment.getApplication();
        // This builds the older layout before launch: five categories with no Hidden, so the
        // upgrade has to add Hidden as id 6.
        SQLiteDatabase db = context.openOrCreateDatabase("apps", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE apptypes(id INTEGER PRIMARY KEY,typename TEXT,prop1 TEXT,prop2 TEXT,prop3 TEXT,displayposition INTEGER);");
        db.execSQL("CREATE TABLE appsort (id INTEGER primary key,pname text,appname text,classname text,system_flag INTEGER,version_name text,version_code text,source_dir text,prop1 text,prop2 text,prop3 text,prop4 text,prop5 text,icon blob,typeid INTEGER);");
        String[] names = { "Unsorted", "System", "Games", "Office", "Tools" };
        for (int i = 0; i < names.length; i++) {
            ContentValues type = new ContentValues();
            type.put("typename", names[i]);
            type.put("displayposition", i);
            db.insert("apptypes", null, type);
        }
        ContentValues notes = new ContentValues();
        notes.put("pname", Device.NOTES);
        notes.put("appname", "Notes");
        notes.put("classname", Device.NOTES + ".MainActivity");
        notes.put("system_flag", 0);
        // The categories were inserted into an empty table in order, so SQLite gave them ids 1 to
        // 5, and Games is 3.
        notes.put("typeid", 3);
        db.insert("appsort", null, notes);
        // Filed under the id the hidden category is about to get.
        ContentValues sync = new ContentValues();
        sync.put("pname", Device.SYNC);
        sync.put("appname", "Sync Service");
        sync.put("classname", "");
        sync.put("system_flag", 0);
        // No category has id 6 yet. The test later checks that Sync Service appears in Hidden only
        // once.
        sync.put("typeid", 6);
        db.insert("appsort", null, sync);
        db.close();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Marking the first launch as done makes the activity take the upgrade path instead of a
        // fresh sort.
        prefs.edit().putBoolean("is_first_lanunch", false).commit();
        // Its name is part of the stored com.example.notes.
        Device.install("com.example.note", "Note", false, 0, null, 100);

        MainActivity activity = launch();
        // The default 0 makes an unset key fail the check against 6.
        int hidden = prefs.getInt("hide_type_id", 0);
        assertEquals(6, hidden);
        assertEquals("Hidden", ((Button) activity.tabButtons.get(5)).getText().toString());
        assertEquals(List.of("Notes"), names(activity.appsByType.get(3)));
        List<String> hiddenApps = names(activity.appsByType.get(hidden));
        // Maps, Game and Note have no stored rows, so they land in Hidden. Note must not be
        // matched to com.example.notes just because its name is a prefix.
        assertTrue(hiddenApps.containsAll(List.of("Maps", "Game", "Sync Service", "Note")));
        assertEquals(hiddenApps.indexOf("Sync Service"), hiddenApps.lastIndexOf("Sync Service"));
        assertFalse(hiddenApps.contains("Phone"));
        // The upgrade must also record that the second first-launch step has run.
        assertFalse(prefs.getBoolean("is_first_lanunch_v2", true));
    }

    @Test
    public void laterLaunchReloadsAndLoadsRealIcons() {
        // The first launch sorts and stores the apps. The second is asserted right after setup,
        // because its categories come from the stored data.
        launch().finish();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(6, activity.typeList.size());
        final AppInfo notes = (AppInfo) activity.currentApps.get(position(activity, "Notes"));
        final Drawable.ConstantState placeholder =
                activity.resources.getDrawable(R.drawable.default_android_icon).getConstantState();
        // The constant states are compared by reference: the icon counts as loaded once it no
        // longer shares the placeholder's state.
        Device.waitFor(() -> notes.icon.getConstantState() != placeholder);
        assertEquals("Long-press an app for more actions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTabShowsThatCategory() {
        MainActivity activity = launch();
        ((Button) activity.tabButtons.get(1)).performClick();
        // Tab index 1 maps to category id 2, the one holding Phone.
        assertEquals(1, MainActivity.currentIndex);
        assertEquals(2, activity.currentTypeId);
        // Only the first entry is checked, since the list can hold more items after Phone.
        assertEquals(List.of("Phone"), names(activity.currentApps).subList(0, 1));
        assertEquals(activity.currentApps.size(), activity.appGrid.getAdapter().getCount());
    }

    @Test
    public void tappingAppStartsIt() {
        MainActivity activity = launch();
        // The click handler is called directly; the view is null and the id 0.
        activity.onItemClick(activity.appGrid, null, position(activity, "Notes"), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device.NOTES + ".MainActivity", started.getComponent().getClassName());
        // With the default settings, starting an app leaves the main screen open.
        assertFalse(activity.isFinishing());
    }
}
