/*
 * Lets the user manage app categories kept in the apptypes table of the apps database: a draggable
 * list shows them in display order, a context menu and the options menu open dialogs to add,
 * rename or delete one, and saveDisplayPositions writes the list order back. Each database method
 * opens and closes the database itself. The types and typeNames lists are refilled from the table
 * on every resume and on each updateAdapter call. Category id 1 and the hidden category stored
 * under hide_type_id are refused rename and delete, and Back returns whether any category was
 * deleted.
 */
package quavora.tool.appsorter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import quavora.tool.appsorter.info.Category;
import quavora.tool.appsorter.storage.AppScanner;
import quavora.tool.appsorter.storage.Database;

import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;

public class TypeManagerActivity extends Activity {
    /**
     * Created in onCreate, before onResume first loads the types.
     */
    private Database database;
    /**
     * Assigned in onResume after initState and updateAdapter; the dialogs and the options menu
     * read it.
     */
    private Resources resources;
    private DragableListView typeList;
    TypeListAdapter typeAdapter;
    ArrayList<Category> types = new ArrayList<Category>();
    /**
     * Names of the entries in types, in the same order; addType checks new names against it.
     */
    ArrayList<String> typeNames = new ArrayList<String>();
    /**
     * Becomes true only in deleteType and is returned to the caller on Back.
     */
    private boolean updated = false;
    private boolean pending = false;
    SharedPreferences prefs;
    String pressedTypeName = "";
    /**
     * Preference key counting how often the manage-category tip has been shown.
     */
    private final String tipNumberKey = "tip_number";
    /**
     * CategoryMoveListener receives the drag moves reported by the list set up in setupListView.
     */
    private ItemSelectListener dragListener = new CategoryMoveListener(this);

    /**
     * prefs is assigned after loadTypes, which does not use it.
     */
    private void initState() {
        loadTypes();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    private void showRenameDialog(Category category) {
        Context context = this;
        LayoutInflater factory = LayoutInflater.from(this);
        final View renameView = factory.inflate(R.layout.add_category, null);
        EditText editView = (EditText) renameView.findViewById(R.id.add_type_text);
        // Prefills the field with the category's current name.
        editView.setTextKeepState(category.name);
        // The keyboard is requested now and again 200 ms later through showKeyboardDelayed.
        showKeyboardDelayed();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editView, 0);
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_rename_category_title)
                .setView(renameView)
                .setPositiveButton(resources.getString(R.string.confirm_button_text),
                        new RenameCategoryClickListener(this, editView, category))
                .setNegativeButton(resources.getString(R.string.cancel_button_title),
                        new NoOpClickListener(this)).create().show();
    }

    void addType(String newTypeName) {
        database.open("apps");
        // Exact, case-sensitive match against the loaded names; the new row's display position is
        // types.size(), e.g. 4 categories put it at 4, after them all.
        if (!typeNames.contains(newTypeName)) {
            String insertTypeStatement = "insert into apptypes(typename,displayposition)"
                    + "values ('" + AppScanner.escapeSql(newTypeName) + "',"
                    + types.size() + ")";
            database.execSql(insertTypeStatement);
            Toast.makeText(this, getResources().getString(R.string.add_new_category_success), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.add_duplicate_category), Toast.LENGTH_LONG).show();
        }
        // The database is closed on both paths; types and typeNames are not reloaded here.
        database.close();
    }

    final void renameType(String newName, Category category) {
        database.open("apps");
        // Only the name changes, so the id that apps in appsort point to stays the same.
        String updateStatement = "update apptypes set typename = '" + AppScanner.escapeSql(newName)
                + "' where id = " + category.id;
        database.execSql(updateStatement);
        database.close();
    }

    private void setupListView() {
        typeList = (DragableListView) findViewById(R.id.type_manager_listview);
        typeList.setOnItemSelectListener(dragListener);
        typeList.setDivider(getResources().getDrawable(
                R.drawable.popup_content_list_divider));
        typeList.setDividerHeight(1);

        // registerForContextMenu lets a long press open the menu that ContextMenuBuilder fills.
        registerForContextMenu(typeList);
        typeList.setOnItemLongClickListener(new CategoryLongClickListener(this));
        typeList.setOnCreateContextMenuListener(new ContextMenuBuilder(this));
    }

    private void showDeleteDialog(final Category category) {
        String messageTip = getResources().getString(
                R.string.delete_category_tip);
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(messageTip + "'" + category.name + "'")
                .setPositiveButton(resources.getString(R.string.confirm_button_text),
                        new DeleteCategoryClickListener(this, category))
                .setNegativeButton(
                        resources.getString(R.string.cancel_button_title),
                        new NoOpDialogListener(this)).create();
        dialog.show();
    }

    /**
     * Reloads types and typeNames from the database, so the duplicate check and the long-press
     * header follow each change, then builds a new adapter over the types list.
     */
    final void updateAdapter() {
        loadTypes();
        typeAdapter = new TypeListAdapter(this, types);
        typeList.setAdapter(typeAdapter);
    }

    final void deleteType(Category category) {
        // The apps are moved to category 1 before the type row is deleted, so no app is left
        // pointing at the removed id.
        database.open("apps");
        updated = true;
        // 将属于该类型的app的typeid统一改为1
        String sqlTypeCleanUp = "update appsort set typeid = 1 where typeid = " + category.id;
        database.execSql(sqlTypeCleanUp);
        // 删除该类型id
        String sqlTypeDelete = "delete from apptypes where id = " + category.id;
        database.execSql(sqlTypeDelete);
        database.close();
    }

    final void loadTypes() {
        // Both lists are cleared and refilled together, so index i of types and of typeNames name
        // the same category.
        types.clear();
        typeNames.clear();
        database.open("apps");
        String query = "select * from apptypes order by displayposition asc";
        Cursor cursor = database.query(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String typeName = cursor.getString(cursor.getColumnIndex("typename"));
                int displayPosition = cursor.getInt(cursor.getColumnIndex("displayposition"));
                // Rows with a null or empty name are left out of both lists.
                if (typeName != null && !"".equals(typeName)) {
                    types.add(new Category(id, typeName, displayPosition));
                    typeNames.add(typeName);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
    }

    private void showNewTypeDialog() {
        Context context = this;
        LayoutInflater factory = LayoutInflater.from(this);
        final View addTypeView = factory.inflate(R.layout.add_category, null);
        EditText editText = (EditText) addTypeView
                .findViewById(R.id.add_type_text);
        showKeyboardDelayed();
        new AlertDialog.Builder(context)
                .setTitle(resources.getString(R.string.add_category))
                .setView(addTypeView)
                .setPositiveButton(resources.getString(R.string.confirm_button_text),
                        new AddCategoryClickListener(this, editText)
                )
                .setNegativeButton(resources.getString(R.string.cancel_button_title),
                        new NoOpClickListener(this)).create().show();
    }

    /**
     * One-shot: ShowKeyboardTask runs on the UI thread 200 ms after the dialog is requested, with
     * no thread left behind.
     */
    private void showKeyboardDelayed() {
        new Handler().postDelayed(new ShowKeyboardTask(this), 200);
    }

    final void saveDisplayPositions() {
        // success turns false if any update throws, and the loop still runs the remaining updates.
        boolean success = true;
        int count = types.size();

        // With no categories the database is not opened at all.
        if (count > 0) {
            database.open("apps");
            database.beginTransaction();

            for (int i = 0; i < count; i++) {
                Category category = types.get(i);
                // Positions are rewritten as 0 to count-1 in list order, e.g. a list [id 3, id 1]
                // gives id 3 position 0 and id 1 position 1, whatever the old values were.
                String updateStatement = "update apptypes set displayposition = "
                        + i
                        + " where id = "
                        + category.id;
                // The in-memory order is updated even if the statement below fails.
                category.order = i;
                try {
                    database.execSql(updateStatement);
                } catch (Exception e) {
                    success = false;
                }
            }

            // The transaction is marked successful only when every update ran without an
            // exception.
            if (success) {
                database.setTransactionSuccessful();
            }
            database.endTransaction();

            database.close();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        AdapterView.AdapterContextMenuInfo menuinfo;
        menuinfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The row id from the menu info indexes types, and this lookup runs for every menu item
        // before the switch.
        Category category = types.get((int) menuinfo.id);
        // Item ids 1, 2 and 3 mean new, rename and delete.
        switch (id) {
            case 1:
                showNewTypeDialog();
                MobclickAgent.onEvent(this, "umeng_event_new_category");
                break;
            case 2:

                MobclickAgent.onEvent(this, "umeng_event_change_category_name");

                // 6 is the fallback when hide_type_id has never been stored.
                if (category.id != 1 && category.id != prefs.getInt("hide_type_id", 6)) {
                    showRenameDialog(category);
                } else {
                    String toastMessage = this.getResources().getString(R.string.cant_rename_category_tip);
                    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                MobclickAgent.onEvent(this, "umeng_event_delete_category");
                if (category.id != 1 && category.id != prefs.getInt("hide_type_id", 6)) {
                    showDeleteDialog(category);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.cant_delete_category_tip), Toast.LENGTH_LONG).show();
                }
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.database = new Database(this);
        // no title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.type_manager);
        this.setupListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu has one item, and onOptionsItemSelected treats any selected item as New
        // category.
        menu.add(this.resources.getString(R.string.new_category))
                .setIcon(android.R.drawable.ic_menu_add);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * On Back the caller gets RESULT_OK with "updated_package_names" telling it whether a
     * category was deleted.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // pass the updated flag back to the caller
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The launching intent is reused as the result intent.
            Intent intent = getIntent();
            Bundle bun = new Bundle();
            bun.putBoolean("updated_package_names", updated);
            intent.putExtras(bun);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.showNewTypeDialog();
        MobclickAgent.onEvent(this, "umeng_event_new_category");
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Types are reloaded and the adapter rebuilt on every resume, so changes made elsewhere
        // show up.
        this.initState();
        this.updateAdapter();

        this.resources = getResources();
        int number = prefs.getInt(tipNumberKey, 0);
        // The tip shows on the first three resumes: stored values 0, 1 and 2 pass and are saved as
        // 1, 2 and 3, and 3 stops it.
        if (number < 3) {
            String message = resources.getString(R.string.manage_category_tip);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            number++;
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(tipNumberKey, number);
            edit.commit();
        }

    }
}
