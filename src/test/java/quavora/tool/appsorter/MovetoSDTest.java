/*
 * Follows the Move to SD button from the main screen to MovetoSDActivity and checks its two lists:
 * Maps movable but still on the phone, Game on the SD card, each row with its title and size.
 * Tapping a row must open the system's app details screen for that package. The intent the main
 * activity started is used to build the new activity, so it starts with what the button sent.
 */
package quavora.tool.appsorter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovetoSDTest {

    @Test
    public void listsMovableAppsWithSizesAndOpensDetails() {
        Device.installApps();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitForDialog(main);
        main.findViewById(R.id.welcome_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MovetoSDActivity screen = Robolectric.buildActivity(MovetoSDActivity.class, intent).setup().get();
        Device.waitForDialog(screen);

        assertEquals("On the phone (1)", ((TextView) screen.findViewById(R.id.title_move2phone)).getText());
        assertEquals("On the SD card (1)", ((TextView) screen.findViewById(R.id.title_move2sd)).getText());
        ListView phone = (ListView) screen.findViewById(R.id.phoneListView);
        ListView sd = (ListView) screen.findViewById(R.id.sdListView);
        // This runs pending main-thread work before the rows are read, so the lists' child views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        View mapsRow = phone.getChildAt(0);
        View gameRow = sd.getChildAt(0);
        assertEquals("Maps", ((TextView) mapsRow.findViewById(R.id.adapterAppTitle)).getText());
        assertEquals("Game", ((TextView) gameRow.findViewById(R.id.adapterAppTitle)).getText());
        // The expected size is code plus data plus cache: 40000 + 100 + 10 = 40110 for Maps, and
        // 5000000 + 110 = 5000110 for Game. Both go through the activity's own formatSize, so the
        // test does not depend on the units shown.
        assertEquals(MovetoSDActivity.formatSize(screen, 40110),
                ((TextView) mapsRow.findViewById(R.id.adapterAppSize)).getText());
        assertEquals(MovetoSDActivity.formatSize(screen, 5000110),
                ((TextView) gameRow.findViewById(R.id.adapterAppSize)).getText());

        phone.performItemClick(mapsRow, 0, 0);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The package is passed as a package: URI in the intent's data.
        assertEquals("package:" + Device.MAPS, details.getDataString());
    }
}
