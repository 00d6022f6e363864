/*
 * Checks how AppUninstallReceiver handles package added and removed broadcasts: how it files apps
 * in the apps database and when it posts a notification. setUp installs the apps and lets
 * MainActivity finish its first sort, so the database is filled before any broadcast. broadcast
 * hands a package intent straight to the registered receiver. typeOf reads an app's stored
 * category through the activity's db helper. Notifications are read from Robolectric's
 * notification manager shadow.
 */
package quavora.tool.appsorter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {
    private static final String CHAT = "com.example.chat";
    private Application app;
    private ActivityController<MainActivity> main;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        Device.installApps();
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Device.waitForDialog(main.get());
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Delivers the system's package broadcast to the receiver the manifest registers for it.
     * Robolectric keeps the filter's actions but drops its data scheme, so the intent is handed
     * over here rather than matched by sendBroadcast.
     */
    private void broadcast(String action, String pkg) {
        // Exactly one receiver must match the action; none or several fail the assertion.
        int delivered = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof AppUninstallReceiver && w.intentFilter.hasAction(action)) {
                // The intent carries a package: URI, the form the receiver reads the package name
                // from.
                w.broadcastReceiver.onReceive(app, new Intent(action, Uri.parse("package:" + pkg)));
                delivered++;
            }
        }
        assertEquals(1, delivered);
        // This runs any main-thread work the receiver posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Integer typeOf(String pkg) {
        // The database is opened and closed around each query, and the cursor is closed first.
        main.get().db.open("apps");
        Cursor c = main.get().db.query("select typeid from appsort where pname = ?", new String[] { pkg });
        // The Integer is null when the package has no row, which tells a removed app apart from
        // any stored id.
        Integer type = c.moveToFirst() ? c.getInt(0) : null;
        c.close();
        main.get().db.close();
        return type;
    }

    @Test
    public void reinstallingRemovedAppRestoresItsCategoryWithoutNotification() {
        main.get().db.open("apps");
        // Notes is moved to category 3 first, so restoring it can be told apart from landing in
        // Unsorted (1).
        main.get().db.execSql("update appsort set typeid = ? where pname = ?", new Object[] { 3, Device.NOTES });
        main.get().db.close();
        // The package leaves the package manager before the broadcast, as it would after a real
        // uninstall.
        shadowOf(app.getPackageManager()).removePackage(Device.NOTES);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, Device.NOTES);
        assertNull(typeOf(Device.NOTES));

        Device.install(Device.NOTES, "Notes", true, 0, null, 1000);
        broadcast(Intent.ACTION_PACKAGE_ADDED, Device.NOTES);
        // The row was gone after removal, yet the reinstalled app comes back in category 3, not in
        // Unsorted.
        assertEquals(Integer.valueOf(3), typeOf(Device.NOTES));
        // A reinstalled app gets no new-app notification.
        assertEquals(0, notifications.size());
    }

    @Test
    public void newAppGoesToUnsortedAndIsFiledFromItsNotification() {
        Device.install(CHAT, "Chat", true, 0, null, 1000);
        broadcast(Intent.ACTION_PACKAGE_ADDED, CHAT);
        // A new app with a launcher entry is filed under 1, Unsorted.
        assertEquals(Integer.valueOf(1), typeOf(CHAT));
        Notification notification = notifications.getNotification(2130903080);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NewAddedAppSortActivity.class.getName(), open.getComponent().getClassName());

        NewAddedAppSortActivity sort = Robolectric.buildActivity(NewAddedAppSortActivity.class, open).setup().get();
        assertTrue(((TextView) sort.findViewById(R.id.title)).getText().toString().contains("Chat"));
        // Row 0 starts checked. Clicking row 2 (Games) must move the single check there.
        assertTrue(sort.checkedStates[0]);
        ListView list = (ListView) sort.findViewById(R.id.lv);
        assertEquals("Games", ((TextView) list.getChildAt(2).findViewById(R.id.item_text)).getText());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(sort.checkedStates[2] && !sort.checkedStates[0]);
        // Confirming saves the chosen category, so the stored id becomes 3.
        sort.findViewById(R.id.pos).performClick();
        assertEquals(Integer.valueOf(3), typeOf(CHAT));

        // Pausing and resuming the main activity makes it show Chat under category 3.
        main.pause().resume();
        assertTrue(MainScreenTest.names(main.get().appsByType.get(3)).contains("Chat"));

        // A second new app's notification opens the screen for that app, not the first.
        Device.install(CHAT + "2", "Second Wind", true, 0, null, 1000);
        broadcast(Intent.ACTION_PACKAGE_ADDED, CHAT + "2");
        open = shadowOf(notifications.getNotification(2130903080).contentIntent).getSavedIntent();
        // The same notification id is looked up again, and its intent must now name the newer
        // package in the packagename extra.
        assertEquals(CHAT + "2", open.getStringExtra("packagename"));
    }

    @Test
    public void newAppWithoutLauncherGoesToHidden() {
        Device.install(CHAT, "Chat", false, 0, null, 1000);
        broadcast(Intent.ACTION_PACKAGE_ADDED, CHAT);
        // Without a launcher entry the app is filed under 6, Hidden, and exactly one notification
        // is posted, under a different id.
        assertEquals(Integer.valueOf(6), typeOf(CHAT));
        assertEquals(1, notifications.size());
        assertTrue(notifications.getNotification(2130903076) != null);
    }

    @Test
    public void noNotificationWithSettingOff() {
        // With the notification setting off, the app is still filed but nothing is posted.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notification", false).commit();
        Device.install(CHAT, "Chat", true, 0, null, 1000);
        broadcast(Intent.ACTION_PACKAGE_ADDED, CHAT);
        assertEquals(Integer.valueOf(1), typeOf(CHAT));
        assertEquals(0, notifications.size());
    }
}
