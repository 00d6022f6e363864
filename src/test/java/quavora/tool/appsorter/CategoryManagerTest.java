/*
 * Robolectric tests of TypeManagerActivity, opened from the main screen's first options item:
 * adding, renaming, deleting, rejected names, the protected Unsorted and Hidden rows, and
 * reordering by drag. The helpers drive it as a user would: menu long-presses a row and selects a
 * context item that carries that row, answer fills and confirms the latest dialog, and back leaves
 * the manager and hands its result to the main screen so its tabs can be checked. The six default
 * categories are, in order, Unsorted, System, Games, Office, Tools and Hidden.
 */
package quavora.tool.appsorter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import quavora.tool.appsorter.info.Category;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryManagerTest {
    private ActivityController<MainActivity> main;
    private ActivityController<TypeManagerActivity> managerController;
    private TypeManagerActivity manager;
    private Intent managerIntent;

    @Before
    public void setUp() {
        Device.installApps();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Device.waitForDialog(main.get());
        // Menu.FIRST opens the manager; its intent is kept to build the manager here and later to
        // return its result.
        main.get().onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        managerIntent = shadowOf(main.get()).getNextStartedActivity();
        managerController = Robolectric.buildActivity(TypeManagerActivity.class, managerIntent).setup();
        manager = managerController.get();
    }

    /**
     * Category names in the manager's current order.
     */
    private List<String> managerNames() {
        List<String> names = new ArrayList<String>();
        for (Category c : manager.types) {
            names.add(c.name);
        }
        return names;
    }

    /**
     * Texts of the main screen's tab buttons, in order.
     */
    private List<String> tabs() {
        List<String> names = new ArrayList<String>();
        for (Object b : main.get().tabButtons) {
            names.add(((Button) b).getText().toString());
        }
        return names;
    }

    /** Long-presses a row and picks a menu entry: 1 add, 2 rename, 3 delete. */
    private void menu(int position, int action) {
        ListView list = (ListView) manager.findViewById(R.id.type_manager_listview);
        // The long-press listener runs first, as on a device, so the manager knows the pressed row
        // before the item arrives.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        final AdapterView.AdapterContextMenuInfo info =
                new AdapterView.AdapterContextMenuInfo(null, position, position);
        final RoboMenuItem plain = new RoboMenuItem(action);
        // The menu item as the list's context menu hands it over, with the pressed row.
        MenuItem item = (MenuItem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { MenuItem.class }, (proxy, method, args) ->
                        method.getName().equals("getMenuInfo") ? info : method.invoke(plain, args));
        manager.onContextItemSelected(item);
    }

    private void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // null leaves the text field alone, for dialogs such as the delete confirmation.
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.add_type_text)).setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the click posted before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back to the main screen, which takes the result and resumes. */
    private void back() {
        // Back on the manager, then its result reaches the main screen between pause and resume.
        manager.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.pause();
        shadowOf(main.get()).receiveResult(managerIntent, Activity.RESULT_OK,
                shadowOf(manager).getResultIntent());
        main.resume();
    }

    @Test
    public void contextMenuOffersAddRenameDelete() {
        ContextMenuBuilder menu = new ContextMenuBuilder(manager);
        // The app's own ContextMenuBuilder, named in full because its simple name clashes with the
        // Android class, fills the menu with ids 1 to 3.
        new quavora.tool.appsorter.ContextMenuBuilder(manager).onCreateContextMenu(menu, null, null);
        assertEquals("Add category", menu.findItem(1).getTitle().toString());
        assertEquals("Rename category", menu.findItem(2).getTitle().toString());
        assertEquals("Delete category", menu.findItem(3).getTitle().toString());
    }

    @Test
    public void addAndRenameShowInManagerAndTabs() {
        // Adding appends Music after the six defaults, at index 6.
        menu(0, 1);
        answer("Music");
        assertEquals("Music", managerNames().get(6));
        // Row 2, Games, is renamed to a name holding an apostrophe.
        menu(2, 2);
        answer("Kid's Corner");
        assertEquals("Kid's Corner", managerNames().get(2));
        // The duplicate check knows the new name.
        menu(0, 1);
        answer("Kid's Corner");
        assertEquals("A category with this name already exists", ShadowToast.getTextOfLatestToast());
        back();
        // Seven tabs: the six defaults plus Music, with the renamed category in place of Games.
        assertEquals(7, tabs().size());
        assertEquals("Music", tabs().get(6));
        assertEquals("Kid's Corner", tabs().get(2));
    }

    @Test
    public void blankOrDuplicateNamesChangeNothing() {
        menu(0, 1);
        answer("Games");
        assertEquals("A category with this name already exists", ShadowToast.getTextOfLatestToast());
        menu(0, 1);
        // A name of only spaces counts as blank.
        answer("   ");
        menu(2, 2);
        answer(" ");
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        // After loadTypes runs again, the list still holds the six defaults in their order.
        manager.loadTypes();
        assertEquals(List.of("Unsorted", "System", "Games", "Office", "Tools", "Hidden"), managerNames());
    }

    @Test
    public void unsortedAndHiddenCanBeNeitherRenamedNorDeleted() {
        // No new dialog may appear: the latest dialog is the same before and after both refused
        // actions.
        Object before = ShadowAlertDialog.getLatestDialog();
        // Row 0 is Unsorted, renamed here; row 5 is Hidden, deleted next.
        menu(0, 2);
        assertEquals("This category cannot be renamed", ShadowToast.getTextOfLatestToast());
        menu(5, 3);
        assertEquals("This category cannot be deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void deleteMovesItsAppsToUnsorted() {
        main.get().db.open("apps");
        // Notes is stored under id 3, Games, and the main screen reloads to show it there.
        main.get().db.execSql("update appsort set typeid = ? where pname = ?", new Object[] { 3, Device.NOTES });
        main.get().db.close();
        main.get().loadData(); // the main screen shows Notes under Games
        // Row 2 is Games; answer(null) confirms the deletion.
        menu(2, 3);
        answer(null);
        assertFalse(managerNames().contains("Games"));
        managerController.pause().resume(); // left for a moment and come back
        back();
        // Five tabs remain, and Notes is back in the Unsorted list, id 1.
        assertEquals(5, tabs().size());
        assertTrue(MainScreenTest.names(main.get().appsByType.get(1)).contains("Notes"));
    }

    @Test
    public void draggingThirdRowToTopSavesPositions() {
        ListView list = (ListView) manager.findViewById(R.id.type_manager_listview);
        View row = list.getChildAt(2);
        View grabber = row.findViewById(R.id.grabber);
        // Centre of the grabber in list coordinates: row offset, plus grabber offset, plus half
        // its size.
        float x = row.getLeft() + grabber.getLeft() + grabber.getWidth() / 2f;
        float y = row.getTop() + grabber.getTop() + grabber.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN on row 2's grabber (Games) starts the drag; MOVE and UP at y = 1 land on row 0, so
        // Games moves to the top and the rows above it shift down one place.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals(List.of("Games", "Unsorted", "System", "Office", "Tools", "Hidden"), managerNames());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals("Games", manager.pressedTypeName); // the long-press menu's header
        main.get().db.open("apps");
        // The stored displayposition order must match the manager's new order.
        Cursor c = main.get().db.query("select typename from apptypes order by displayposition", null);
        List<String> stored = new ArrayList<String>();
        while (c.moveToNext()) {
            stored.add(c.getString(0));
        }
        c.close();
        main.get().db.close();
        assertEquals(managerNames(), stored);
        back();
        // After going back, the main screen's tabs follow the new order.
        assertEquals(List.of("Games", "Unsorted", "System", "Office", "Tools", "Hidden"), tabs());
    }
}
