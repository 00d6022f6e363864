/*
 * Exercises MainActivity's options menu and the screens it opens: the settings screen's two
 * checkboxes and their effect on starting an app, the About text, and the feedback dialog. It also
 * covers tapping App Sorter's own grid entry. menu passes a fake menu item to
 * onOptionsItemSelected and returns the started intent, which the test uses to build the target
 * activity. The ids are Menu.FIRST plus the offsets MainActivity handles.
 */
package quavora.tool.appsorter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutFeedbackTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Device.installApps();
        main = MainScreenTest.launch();
    }

    private Intent menu(int id) {
        main.onOptionsItemSelected(new RoboMenuItem(id));
        // This returns null when the item started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void settingsSwitchNotificationOffAndCloseAfterLaunchOn() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, menu(Menu.FIRST + 2))
                .setup().get();
        CheckBoxPreference notification = (CheckBoxPreference) settings.findPreference("notification");
        CheckBoxPreference close = (CheckBoxPreference) settings.findPreference("setting_close_appsorter");
        assertTrue(notification.isChecked());
        assertFalse(close.isChecked());
        // Each click toggles its box: notification goes from on to off, and closing after launch
        // from off to on.
        notification.performClick(settings.getPreferenceScreen());
        close.performClick(settings.getPreferenceScreen());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("notification", true));

        main.onItemClick(main.appGrid, null, MainScreenTest.position(main, "Notes"), 0);
        assertEquals(Device.NOTES, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        // With closing after launch on, starting an app also finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void ownEntryOnlyToasts() {
        // The app's own entry must be in currentApps; if it were missing, -1 would be passed as
        // the position.
        int own = MainScreenTest.position(main, "App Sorter");
        main.onItemClick(main.appGrid, null, own, 0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("App Sorter is already open", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsItsText() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, menu(Menu.FIRST + 1))
                .setup().get();
        TextView body = (TextView) about.findViewById(R.id.body);
        assertTrue(body.getText().toString().startsWith("App Sorter files the apps"));
    }

    private void sendFeedback(String text) {
        main.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST + 3));
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's custom view is the EditText the message is typed into.
        EditText input = (EditText) shadowOf(form).getView();
        input.setText(text);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the work posted by the click, such as the toast and the
        // file write, finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsStoredAndEmptyOneRefused() throws Exception {
        File stored = new File(main.getFilesDir(), "feedback.txt");
        // A message of only spaces counts as empty, so a toast is shown and no file is created.
        sendFeedback("  ");
        assertEquals("Please write a message first", ShadowToast.getTextOfLatestToast());
        assertFalse(stored.exists());
        sendFeedback("Please add a dark theme");
        assertEquals("Thank you, your feedback is sent", ShadowToast.getTextOfLatestToast());
        // The message is stored followed by a newline and read back as UTF-8.
        assertEquals("Please add a dark theme\n", new String(Files.readAllBytes(stored.toPath()), "UTF-8"));
    }
}
