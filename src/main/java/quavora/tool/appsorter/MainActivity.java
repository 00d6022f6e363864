/*
 * Shows the apps recorded in a local database, grouped into user categories, as a row of tab
 * buttons over an icon grid. loadData reads the categories from apptypes and their apps from
 * appsort into typeList and appsByType. refreshTabs matches the tab buttons to typeList and
 * settles currentTypeId and currentIndex. showCurrentGrid then binds the current category's list
 * to the grid. onActivityResult only sets flags, and onResume reads those flags and shared
 * preferences to pick which of these steps to rerun. The context menu and click handlers move,
 * launch, share, uninstall or back up apps by updating both the database and the in-memory lists.
 */
package quavora.tool.appsorter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import quavora.tool.appsorter.info.AppInfo;
import quavora.tool.appsorter.info.Category;

import quavora.tool.appsorter.storage.AppScanner;
import quavora.tool.appsorter.storage.Database;

import com.solsalio.Public.ExchangeConstants;
import com.feedback.NotificationType;
import com.feedback.UMFeedbackService;
import com.guohead.sdk.GuoheAdManager;
import com.mobclick.android.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Handles grid clicks and long clicks itself; initialize registers it on the grid, and the
 * long-click result decides whether the grid's context menu opens.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Options-menu ids. The context-menu ids below reuse the same values, which works because
     * onOptionsItemSelected and onContextItemSelected each receive items from their own menu only.
     */
    private static final int MENU_MANAGE_TYPE = Menu.FIRST;

    private static final int MENU_ABOUT_US = Menu.FIRST + 1;

    private static final int MENU_SETTING = Menu.FIRST + 2;

    private static final int MENU_FEED_BACK = Menu.FIRST + 3;

    /**
     * Context-menu ids for an app. They are checked in onContextItemSelected, and the order
     * argument in onCreateContextMenu puts backup first.
     */
    private static final int MENU_APP_BACKUP = Menu.FIRST;

    private static final int MENU_APP_UNINSTALL = Menu.FIRST + 1;

    private static final int MENU_APP_SHARE = Menu.FIRST + 2;

    private static final int MENU_APP_MOVE_TO_UNSORTED = Menu.FIRST + 3;

    private static final int MENU_APP_MOVE_TO_OTHER_TYPE = Menu.FIRST + 4;

    /**
     * Request codes for startActivityForResult. onActivityResult branches on them, and the about
     * screen is also started with ACTIVITY_SETTING, so its result takes the settings branch.
     */
    private static final int ACTIVITY_ADD_APP = 1;

    private static final int ACTIVITY_SETTING = 2;

    private static final int ACTIVITY_MANAGE_TYPE = 3;

    static final int ACTIVITY_MOVE_TO_SD = 4;

    static final int ACTIVITY_RESTORE_FILE = 5;

    /**
     * Ids for showDialog; onCreateDialog builds both as indeterminate ProgressDialogs stored in
     * the same progressDialog field.
     */
    static final int DIALOG_BACKUP = 0;

    static final int DIALOG_SCANNING = 1;

    /**
     * Pseudo-entry with package name "addApp" and the add icon, built in initialize; its type id
     * -1 matches no category id read from the database.
     */
    public static AppInfo addAppItem; // 加号

    public static AppInfo moreAppsItem;

    /**
     * Holds the very list object stored in appsByType for currentTypeId, not a copy, so removing
     * from it also changes the map entry. It may be null when that id has no entry.
     */
    ArrayList currentApps = new ArrayList();

    AppGridAdapter gridAdapter;

    /**
     * Set in onCreateContextMenu from selectedPosition and read by the context-menu actions.
     */
    AppInfo selectedApp;

    boolean backupSucceeded;

    private ScrollableView tabScroller;

    /**
     * Kept index-aligned with the children of tabScroller: addTabButton appends to both, and
     * refreshTabs removes from the end of both.
     */
    ArrayList tabButtons = new ArrayList();

    private Button appCountButton;

    Button backupCountButton;

    private Button leftButton;

    private Button rightButton;

    /**
     * Package names returned by the add screen. The match in onResume prefixes ";" and looks for
     * ";name;", so each name must be followed by ";". For example "a;b;" becomes ";a;b;", which
     * contains ";b;".
     */
    private String updatedPackageNames = "";

    /**
     * Flags set in onActivityResult and consumed by onResume. onResume clears only the branch it
     * takes, so it handles at most one of them per resume.
     */
    private boolean hasUpdatedNames = false;

    private boolean appsChangedOnResult = false;

    private boolean settingsChanged = false;

    private boolean typesChanged = false;

    private boolean dataReloadNeeded = false;

    /**
     * Read from the preference key "is_first_lanunch", spelled that way; onResume reads it again
     * so changes made by the setup threads take effect.
     */
    boolean firstLaunch = false;

    private boolean firstLaunchV2 = false;

    /**
     * Grid position from the latest long click. onCreateContextMenu reads it, so a long click has
     * to come before the menu is built.
     */
    private int selectedPosition = 0;

    private boolean ready = false;

    /**
     * Suppresses one icon load: onIconsCollected sets it, and showCurrentGrid resets it after
     * skipping the load.
     */
    boolean skipReload = false;

    StringBuilder storedPackageNames = new StringBuilder();

    ArrayList storedPackages = new ArrayList();

    ArrayList storedLocations = new ArrayList();

    int lastIndex = 0;

    /**
     * Parallel lists filled for the move-to-category dialog, so index i of the dialog's choices is
     * the name at i with the id at i.
     */
    ArrayList unselectedTypeNames = new ArrayList();

    ArrayList unselectedTypeIds = new ArrayList();

    /**
     * Categories in ascending displayposition; rows with a null or empty name are left out.
     */
    ArrayList typeList;

    /**
     * Maps a boxed category id to the ArrayList of AppInfo in that category, sorted by name when
     * loaded.
     */
    HashMap appsByType;

    /**
     * currentTypeId is a category id, while currentIndex is the tab position taken from that
     * category's order. Both are saved in onDestroy and restored in initialize.
     */
    int currentTypeId;

    public static int currentIndex;

    /**
     * Filled by loadAppLists from rows with prop1 = 1, split by whether the package manager
     * reports external storage.
     */
    private List phoneApps;

    private List sdApps;

    private NotificationManager notificationManager;

    SharedPreferences prefs;

    Database db;

    Resources resources;

    PackageManager packageManager;

    GridView appGrid;

    ProgressDialog progressDialog;

    private int phoneAppCount = 0;

    int backupCount = 0;

    Context context;

    Handler handler = new MainMessageHandler(this);

    /**
     * Linear search for the category whose order equals the given tab position. It returns 0 when
     * none matches; for example, with orders 0,1,2 and order 5 it returns 0.
     */
    final int typeIdAt(int order) {
        Category c;
        for (int i = 0, N = typeList.size(); i < N; i++) {
            c = (Category)typeList.get(i);
            if (c.order == order) {
                return c.id;
            }
        }
        return 0;
    }

    // 初始化
    private void initialize() {
        // Sets up everything later steps depend on: setupButtons and addTabButton use resources,
        // and onCreate reads prefs only after this runs.
        db = new Database(this);
        appGrid = (GridView)findViewById(R.id.app_grid_view);
        appGrid.setOnItemLongClickListener(this);
        appGrid.setOnItemClickListener(this);
        appGrid.setOnCreateContextMenuListener(this);
        resources = getResources();
        packageManager = getPackageManager();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Drawable addIcon = resources.getDrawable(R.drawable.add);
        // Placeholder grid entries with type id -1, system flag 0 and location "0"; they are
        // static so they can be reached without this instance.
        addAppItem = new AppInfo("addApp", "", "", -1, addIcon, 0, "", "", "", "0");
        Drawable moreAppsIcon = resources.getDrawable(R.drawable.android_app);
        moreAppsItem = new AppInfo("moreApps", "", "", -1, moreAppsIcon, 0, "", "", "", "0");
        typeList = new ArrayList();
        appsByType = new HashMap();
        // With no saved state, the current category is id 1 at tab position 0.
        currentTypeId = prefs.getInt("current_type_id", 1);
        currentIndex = prefs.getInt("current_index", 0);
        selectedPosition = 0;
        sdApps = new ArrayList();
        phoneApps = new ArrayList();
        context = this;
    }

    private static String quote(Object value) {
        // sqlEscapeString wraps the text in single quotes and doubles any inner quote, so O'Neil
        // becomes 'O''Neil'; String.valueOf turns a null into the text "null".
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    // 通过id取得分类名称
    private String typeNameById(int id) {
        // Linear search over typeList; it returns an empty string when no category has the id.
        int N = typeList.size();
        for (int i = 0; i < N; i++) {
            Category c = (Category)typeList.get(i);
            if (c.id == id) {
                return c.name;
            }
        }

        return "";
    }

    private void setupButtons() {
        leftButton = (Button)findViewById(R.id.welcome_button);
        rightButton = (Button)findViewById(R.id.cancel_button);
        // The left button starts the move-to-SD flow and the right one the backup flow, each
        // through a listener that holds this activity.
        leftButton.setOnClickListener(new MovetoSDClickListener(this));
        rightButton.setOnClickListener(new BackupClickListener(this));

        // These look up the same two views as leftButton and rightButton, so updateCountLabels
        // writes its counts onto those buttons.
        appCountButton = (Button)findViewById(R.id.welcome_button);
        backupCountButton = (Button)findViewById(R.id.cancel_button);
        setupTabs();
    }

    private void setupTabs() {
        // Starts with six tab buttons; refreshTabs later adds or removes buttons to match the
        // number of categories.
        tabScroller = (ScrollableView)findViewById(R.id.tab_scroller);
        addTabButton();
        addTabButton();
        addTabButton();
        addTabButton();
        addTabButton();
        addTabButton();
        // Tab selection is reported through MainSelectionListener, which holds this activity.
        tabScroller.setSelectionListener(new MainSelectionListener(this));
    }

    private boolean addTabButton() {
        // Builds one two-line, white-text tab and appends it to tabScroller and to tabButtons; it
        // returns true in every case.
        final Button tab = new Button(this);
        tab.setClickable(true);
        tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tab.setLines(2);
        tab.setTextColor(Color.WHITE);
        tab.setTextSize(resources.getDimension(R.dimen.tab_text_size));
        int paddingTop = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                resources.getDimension(R.dimen.tab_text_padding_top),
                resources.getDisplayMetrics());
        tab.setPadding(0, paddingTop, 0, 0);
        tab.setBackgroundResource(R.drawable.main_tab_button_background);
        tab.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat without end, so long category names keep
        // scrolling.
        tab.setMarqueeRepeatLimit(-1);
        // Appending to the view and to the list together keeps tab index i pointing at the same
        // button in both.
        tabScroller.addView(tab, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tabButtons.add(tab);
        return true;
    }

    // 保存自己的记录
    final void saveSelfEntry() {
        PackageInfo packageInfo = null;
        try {
            // Builds the appsort row for this app itself, so the app can list itself after its own
            // entry was removed.
            packageInfo = packageManager.getPackageInfo("quavora.tool.appsorter", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ApplicationInfo ai = packageInfo.applicationInfo;
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Walks every launcher activity and stops at the first one whose package is this app, to
        // get the class name to store.
        List<ResolveInfo> list = packageManager.queryIntentActivities(mainIntent, 0);
        Iterator iterator = list.iterator();
        ResolveInfo resolveInfo = null;
        ResolveInfo info = null;
        while (iterator.hasNext()) {
            info = (ResolveInfo)iterator.next();
            String packageName = info.activityInfo.applicationInfo.packageName;
            if (packageName.equals("quavora.tool.appsorter")) {
                resolveInfo = info;
                break;
            }
        }

        String appName = packageManager.getApplicationLabel(ai).toString();
        String className = resolveInfo.activityInfo.name;
        String versionName = packageInfo.versionName;
        String versionCode = String.valueOf(packageInfo.versionCode);
        String sourceDir = ai.sourceDir;
        // The install location is stored as text in prop1; loadAppLists later selects rows where
        // prop1 = 1.
        String installLocation = String.valueOf(
                AppScanner.readInstallLocation(this, "quavora.tool.appsorter"));
        // Text values pass through quote(). The category id comes straight from the int preference
        // "uninstall_app_type_id" (default 1), and system_flag is fixed at 0.
        String sql = "insert into appsort "
                + "(appname,pname,classname,version_name,version_code"
                + ",source_dir,typeid,system_flag,prop1) values ("
                + quote(appName) + ", " + quote("quavora.tool.appsorter") + ", "
                + quote(className) + ", " + quote(versionName) + ", " + quote(versionCode)
                + ", " + quote(sourceDir) + ","
                + prefs.getInt("uninstall_app_type_id", 1)
                + ", 0, " + quote(installLocation) + ");";
        // The database is opened for this one statement and closed right after, as in the other
        // readers in this class.
        db.open("apps");
        db.execSql(sql);
        db.close();
    }

    // 程序ID等载入程序信息
    void loadData() {
        // Works in two passes: first the categories, then one appsort query per category. Both
        // collections are cleared first, so this replaces rather than merges.
        typeList.clear();
        appsByType.clear();
        db.open("apps");
        String typesQuery = "select * from apptypes order by displayposition asc";
        Cursor typesCursor = db.query(typesQuery, null);
        Category category;
        AppInfo appInfo;
        int id, displayPos;
        String name;
        // Any exception while reading ends the loop quietly and keeps the categories read so far.
        if (typesCursor != null && typesCursor.moveToFirst()) {
            try {
                do {
                    id = typesCursor.getInt(typesCursor.getColumnIndex("id"));
                    name = typesCursor.getString(typesCursor.getColumnIndex("typename"));
                    displayPos = typesCursor.getInt(typesCursor.getColumnIndex("displayposition"));
                    if (name != null && !"".equals(name)) {
                        category = new Category(id, name, displayPos);
                        typeList.add(category);
                    }
                } while (typesCursor.moveToNext());
            } catch (Exception e) {
            }
        }

        typesCursor.close();
        db.close();

        int typesCount = typeList.size();
        // The database is reopened only when there is at least one category, and it stays open
        // across all per-category queries.
        if (typesCount > 0) {
            db.open("apps");
            for (int i = 0; i < typesCount; i++) {
                category = (Category)typeList.get(i);
                String appsQuery = "select * from appsort where typeid = " + category.id;
                Cursor appsCursor = db.query(appsQuery, null);
                ArrayList appList = new ArrayList();
                
                String appName, className, packageName;
                Integer systemFlag;
                String versionName, versionCode, sourceDir, installLocation;
                Drawable icon;
                if (appsCursor != null && appsCursor.moveToFirst()) {
                    try {
                        do {
                            id = appsCursor.getInt(appsCursor.getColumnIndex("id"));
                            appName = appsCursor.getString(appsCursor.getColumnIndex("appname"));
                            packageName = appsCursor.getString(appsCursor.getColumnIndex("pname"));
                            className = appsCursor.getString(appsCursor.getColumnIndex("classname"));
                            versionName = appsCursor.getString(appsCursor.getColumnIndex("version_name"));
                            versionCode = appsCursor.getString(appsCursor.getColumnIndex("version_code"));
                            sourceDir = appsCursor.getString(appsCursor.getColumnIndex("source_dir"));
                            systemFlag = appsCursor.getInt(appsCursor.getColumnIndex("system_flag"));
                            installLocation = appsCursor.getString(appsCursor.getColumnIndex("prop1"));
                            // Every app starts with the default icon, since only the package data
                            // comes from the table here.
                            icon = resources.getDrawable(R.drawable.default_android_icon);
                            // Rows with a null package name are skipped; the row id is copied onto
                            // the AppInfo after construction.
                            if (packageName != null) {
                                appInfo = new AppInfo(packageName, appName, className,
                                        category.id, icon, systemFlag, versionName, versionCode,
                                        sourceDir, installLocation);
                                appInfo.id = id;
                                appList.add(appInfo);
                            }
                        } while (appsCursor.moveToNext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                appsCursor.close();
                // A category whose query returns no rows still gets an empty sorted list, so
                // appsByType has a key for it.
                Collections.sort(appList, new AppNameOrderComparator(this));
                appsByType.put(category.id, appList);
            }

            db.close();
        }
    }

    // 加载分类
    final void refreshTabs() {
        // Rereads only the category list, and only when onActivityResult set typesChanged; the
        // apps in appsByType are left as they are.
        if (typesChanged) {
            typeList.clear();
            db.open("apps");
            String typesQuery = "select * from apptypes order by displayposition asc";
            Cursor typesCursor = db.query(typesQuery, null);
            int id, displayPos;
            String name;
            Category category;
            if (typesCursor != null && typesCursor.moveToFirst()) {
                try {
                    do {
                        id = typesCursor.getInt(typesCursor.getColumnIndex("id"));
                        name = typesCursor.getString(typesCursor.getColumnIndex("typename"));
                        displayPos = typesCursor.getInt(typesCursor.getColumnIndex("displayposition"));
                        if (name != null && !"".equals(name)) {
                            category = new Category(id, name, displayPos);
                            typeList.add(category);
                        }
                    } while (typesCursor.moveToNext());
                } catch (Exception e) {
                }
            }

            typesCursor.close();
            db.close();
        }

        // Matches the tab count to the category count. For example, 6 buttons and 8 categories
        // adds 2, while 6 buttons and 4 categories removes the last 2.
        boolean shouldUnknownDisplay = true;
        int selectedIndex = currentIndex;
        int tabButtonCount = tabScroller.getChildCount();
        int typeCount = typeList.size();
        int remaining = typeCount - tabButtonCount;
        if (remaining > 0) {
            for (int i = 0; i < remaining; i++) {
                addTabButton();
            }
        } else if (remaining < 0) {
            // The loop runs -remaining times and always removes the last button, so the buttons
            // kept stay at the same indices.
            for (int i = 0; i > remaining; i--) {
                tabScroller.removeViewAt(tabButtonCount - 1);
                tabButtons.remove(tabButtonCount - 1);
                tabButtonCount--;
            }
        }

        Category category;
        int trashPos = 0;
        for (int i = 0; i < typeCount; i++) {
            category = (Category)typeList.get(i);
            // Category 1 and the hidden category (preference "hide_type_id", default 6) get a
            // different text color from the others.
            if (category.id == 1 || category.id == prefs.getInt("hide_type_id", 6)) {
                ((Button)tabButtons.get(i)).setTextColor(-13124022);
            } else {
                ((Button)tabButtons.get(i)).setTextColor(Color.WHITE);
            }
            ((Button)tabButtons.get(i)).setText(resources
                    .getString(R.string.main_tab_format) + category.name);
            ((Button)tabButtons.get(i)).setVisibility(View.VISIBLE);
            // currentIndex is set from the matching category's order and is used below as an index
            // into tabButtons.
            if (category.id == currentTypeId) {
                currentIndex = category.order;
                shouldUnknownDisplay = false;
            } else if (category.id == 1) {
                trashPos = category.order;
            }
        }

        // The current category no longer exists, so the view falls back to category 1 and saves
        // its position.
        if (shouldUnknownDisplay) {
            currentTypeId = 1;
            currentIndex = trashPos;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("current_index", currentIndex);
            editor.commit();
        }

        // selectedIndex was captured before currentIndex changed, so this clears the old highlight
        // before the new one is set.
        if (selectedIndex < typeCount) {
            ((Button)tabButtons.get(selectedIndex)).setBackgroundResource(
                    R.drawable.main_tab_button_background);
        }

        // Highlights the current tab; an index at or past the category count falls back to
        // category 1 instead.
        if (currentIndex < typeCount) {
            ((Button)tabButtons.get(currentIndex)).setBackgroundResource(
                    R.drawable.main_tab_button_background_selected);
        } else {
            currentTypeId = 1;
            currentIndex = trashPos;
        }
    }

    // 显示列表
    final void showCurrentGrid() {
        // With no categories loaded, the grid keeps whatever adapter it had.
        if (typeList == null || typeList.size() == 0) {
            return;
        }

        // The grid gets the map's own list, so later in-place edits of currentApps change this
        // category's data.
        currentApps = (ArrayList)appsByType.get(currentTypeId);
        gridAdapter = new AppGridAdapter(this, currentApps, currentTypeId);
        appGrid.setAdapter(gridAdapter);
        // Icon loading is skipped on first launch and once after onIconsCollected; reset below so
        // the next call loads again.
        if (!firstLaunch && !skipReload) {
            new AppIconLoadTask(this).execute((Object[])null);
        }
        skipReload = false;
    }

    // Redraws tabs and grid after loadData, as onResume does.
    final void notifyDataChanged() {
        // Rebuilds the tabs from typeList and then the grid, in the same order onResume uses after
        // loadData.
        refreshTabs();
        showCurrentGrid();
    }

    // Icons are in place; the grid refresh that follows starts no other icon load.
    final void onIconsCollected() {
        skipReload = true;
    }

    private void createShortcut() {
        // Asks the launcher to add a home-screen shortcut to this activity; the "duplicate" extra
        // set to false asks it not to add a second copy.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        String title = getResources().getString(R.string.shortcut_title);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        Parcelable icon = Intent.ShortcutIconResource.fromContext(
                this, R.drawable.shortcut_icon);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        shortcut.putExtra("duplicate", false);
        Intent intent = new Intent(this, getClass());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        sendBroadcast(shortcut);
    }

    /**
     * Reads only rows whose prop1 equals 1. Apps the package manager reports on external storage
     * go to sdApps, the rest to phoneApps. Packages no longer installed are dropped, and a
     * missing icon is left null. phoneAppCount counts only phoneApps.
     */
    final void loadAppLists() {
        phoneApps.clear();
        sdApps.clear();
        db.open("apps");
        String sql = "select * from appsort where prop1 = 1";
        Cursor cursor = db.query(sql, null);
        String appName;
        String packageName;
        String installLocation;
        Drawable icon;
        ApplicationInfo applicationInfo;
        AppInfo appInfo;
        if (cursor.moveToFirst()) {
            do {
                appName = cursor.getString(cursor.getColumnIndex("appname"));
                packageName = cursor.getString(cursor.getColumnIndex("pname"));
                installLocation = cursor.getString(
                        cursor.getColumnIndex("prop1"));

                try {
                    icon = packageManager.getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    icon = null;
                }

                // These entries carry type id 0 and system flag 1, with the location taken from
                // prop1.
                appInfo = new AppInfo(packageName, appName, "", 0, icon, 1, "", "", "", installLocation);
                try {
                    // GET_UNINSTALLED_PACKAGES widens the lookup to packages whose data is still
                    // present; a NameNotFoundException skips the row, so it lands in neither list.
                    applicationInfo = packageManager.getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    // 已安装在SD卡上的应用
                    if ((applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                        sdApps.add(appInfo);
                    } else {
                        phoneApps.add(appInfo);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        phoneAppCount = phoneApps.size();
        // The backup count is the number of entries in the backup directory; a missing or
        // unreadable directory gives null and a count of 0.
        File dirFile = new File(BackupFileActivity.backupDirectory);
        File[] files = dirFile.listFiles();
        if (null != files) {
            backupCount = files.length;
        } else {
            backupCount = 0;
        }
    }

    final void countBackups() {
        // Refreshes only backupCount, with the same rule as loadAppLists: the directory's entry
        // count, or 0 when listFiles returns null.
        File directory = new File(BackupFileActivity.backupDirectory);
        File[] backups = directory.listFiles();
        if (null != backups) {
            backupCount = backups.length;
        } else {
            backupCount = 0;
        }
    }

    final void updateCountLabels() {
        // Writes each count as its prefix followed by the number in parentheses, for example
        // prefix + " (3)".
        appCountButton.setText(resources.getString(R.string.count_prefix)
                + " (" + phoneAppCount + ")");
        backupCountButton.setText(resources.getString(R.string.backup_prefix)
                + " (" + backupCount + ")");
    }

    /**
     * Runs before onResume when a started screen returns, so it only records what changed;
     * onResume does the reloading.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_ADD_APP) {
            if (data != null && resultCode == RESULT_OK) {
                updatedPackageNames = data.getExtras().getString("updated_package_names");
                appsChangedOnResult = true;
            }
        } else if (requestCode == ACTIVITY_MANAGE_TYPE) {
            if (resultCode == RESULT_OK && data != null) {
                // Reads the same key the add screen returns as text, here as a boolean; getBoolean
                // gives false when the key is missing or holds another type.
                hasUpdatedNames = data.getExtras().getBoolean("updated_package_names", false);
                typesChanged = true;
            }
        } else if (requestCode == ACTIVITY_SETTING) {
            if (resultCode == RESULT_OK && data != null) {
                settingsChanged = true;
            }
        } else if (requestCode == ACTIVITY_MOVE_TO_SD) {
            if (resultCode == RESULT_OK) {
                dataReloadNeeded = true;
            }
        } else if (requestCode == ACTIVITY_RESTORE_FILE) {
            if (resultCode == RESULT_OK) {
                // A restore changes only the backup count, so just that label is refreshed here.
                countBackups();
                backupCountButton.setText(resources.getString(R.string.backup_prefix)
                        + " (" + backupCount + ")");
            }
        }
    }

    public boolean onContextItemSelected(MenuItem item) {
        String appName;
        switch (item.getItemId()) {
            case MENU_APP_BACKUP:
                MobclickAgent.onEvent(context, "umeng_event_app_backup");
                // The progress dialog is shown before BackupThread starts; nothing in this method
                // closes it.
                showDialog(DIALOG_BACKUP);
                final BackupThread backupThread = new BackupThread(this);
                backupThread.start();
                break;
            case MENU_APP_UNINSTALL:
                MobclickAgent.onEvent(context, "umeng_event_app_uninstall");
                // The ACTION_DELETE intent with a package: URI opens the system uninstall screen;
                // the database is not touched here.
                Uri uri = Uri.fromParts("package", selectedApp.packageName, null);
                Intent intent = new Intent(Intent.ACTION_DELETE, uri);
                startActivity(intent);
                break;
            case MENU_APP_MOVE_TO_UNSORTED:
                MobclickAgent.onEvent(context, "umeng_event_app_move_to_dustbin");
                // Moves the app to category 1 in the database by package name, then in memory: it
                // is added to category 1's list and removed from currentApps, which is the current
                // category's list.
                db.open("apps");
                String sql = "update appsort set typeid = 1 where pname = "
                        + quote(selectedApp.packageName);
                db.execSql(sql);
                db.close();
                ArrayList list = (ArrayList)appsByType.get(1);
                list.add(selectedApp);
                currentApps.remove(selectedApp);
                selectedApp.typeId = 1;
                // Only category 1's list is re-sorted, and a new adapter is bound so the grid
                // drops the moved app.
                Collections.sort(list, new MainAppComparator(this));
                gridAdapter = new AppGridAdapter(context, currentApps, currentTypeId);
                appGrid.setAdapter(gridAdapter);
                break;
            case MENU_APP_SHARE:
                MobclickAgent.onEvent(context, "umeng_event_app_share");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String title = resources.getString(R.string.app_share);
                // The subject is the share title plus ":" plus the app name; the body is the share
                // text followed by the package name.
                appName = title + ":" + selectedApp.appName;
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
                appName = resources.getString(R.string.app_share_text) + selectedApp.packageName;
                shareIntent.putExtra(Intent.EXTRA_TEXT, appName);
                startActivity(Intent.createChooser(shareIntent, title));
                break;
            case MENU_APP_MOVE_TO_OTHER_TYPE:
                MobclickAgent.onEvent(context, "umeng_event_app_move_to_other_category");
                // The choices skip the current category, category 1 and the hidden category.
                unselectedTypeNames.clear();
                unselectedTypeIds.clear();
                Category category;
                int count = typeList.size();
                for (int i = 0; i < count; i++) {
                    category = (Category)typeList.get(i);
                    if (category.id == currentTypeId || category.id == 1
                            || category.id == prefs.getInt("hide_type_id", 6)) {
                        continue;
                    }
                    unselectedTypeNames.add(category.name);
                    unselectedTypeIds.add(Integer.valueOf(category.id));
                }

                int unselectedTypeCount = count - 3;
                // Reset to 0 to match item 0, which setSingleChoiceItems shows as checked when the
                // dialog opens.
                lastIndex = 0;
                String[] items = (String[])unselectedTypeNames
                        .toArray(new String[unselectedTypeCount]);
                // The chosen index is handled by TypeChoiceListener and the move by
                // MoveAppToTypeListener; the negative button has no listener and just closes the
                // dialog.
                new AlertDialog.Builder(this).setTitle(
                        selectedApp.appName + " " + resources.getString(R.string.move_app_to_type))
                        .setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(items, 0,
                                new TypeChoiceListener(this)).setPositiveButton(
                                resources.getString(R.string.move_app_positive),
                                new MoveAppToTypeListener(this)).setNegativeButton(
                                resources.getString(R.string.move_app_negative), null).show();
        }
        // Every item, handled or not, also goes to the superclass, whose result is returned.
        return super.onContextItemSelected(item);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        MobclickAgent.c(this);
        MobclickAgent.d(this);
        MobclickAgent.a(false);
        ExchangeConstants.x = false;

        setContentView(R.layout.activity_main);
        UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);

        // cancelAll removes every notification this app has posted.
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // initialize has to run before the preference reads below, because it is what sets prefs.
        initialize();

        firstLaunch = prefs.getBoolean("is_first_lanunch", true);
        firstLaunchV2 = prefs.getBoolean("is_first_lanunch_v2", true);

        // On either first-launch path, the non-cancelable scanning dialog is shown while a
        // background thread runs. Otherwise nothing is loaded here and onResume does the loading.
        if (firstLaunchV2) {
            // A true first launch also adds the shortcut and runs InitialSetupThread. A launch
            // where only the v2 flag is set runs AppLoadThread instead.
            if (firstLaunch) {
                showDialog(DIALOG_SCANNING);
                createShortcut();
                Thread thread = new InitialSetupThread(this, this);
                thread.start();
            } else {
                showDialog(DIALOG_SCANNING);
                new AppLoadThread(this).start();
            }
        }

        // The buttons and tabs are set up whether or not a background thread was started.
        setupButtons();
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Uses the position stored by onItemLongClick, which returns false only for real app
        // positions.
        selectedApp = (AppInfo)currentApps.get(selectedPosition);
        menu.setHeaderTitle(selectedApp.appName);
        // Hidden-category apps get uninstall, share and backup whatever their flag. Otherwise a
        // user app (flag 0) outside category 1 gets all five actions, and a system app (flag 1) in
        // category 1 gets only backup and move. A flag other than 0 or 1 adds nothing.
        if (selectedApp.typeId == prefs.getInt("hide_type_id", 6)) {
            menu.add(0, MENU_APP_UNINSTALL, 1, R.string.app_uninstall); // 卸载
            menu.add(0, MENU_APP_SHARE, 2, R.string.app_share); // 分享
            menu.add(0, MENU_APP_BACKUP, 0, R.string.app_backup); // 备份
        } else if (selectedApp.systemFlag == 0 && selectedApp.typeId != 1) {
            menu.add(0, MENU_APP_UNINSTALL, 1, R.string.app_uninstall); // 卸载
            menu.add(0, MENU_APP_SHARE, 2, R.string.app_share); // 分享
            menu.add(0, MENU_APP_MOVE_TO_UNSORTED, 3, R.string.app_move_to_hide); // 移动到回收站
            menu.add(0, MENU_APP_BACKUP, 0, R.string.app_backup); // 备份
            menu.add(0, MENU_APP_MOVE_TO_OTHER_TYPE, 4,
                    R.string.app_move_to_other_type); // 移动到其他分类
        } else if (selectedApp.systemFlag == 0 && selectedApp.typeId == 1) {
            menu.add(0, MENU_APP_UNINSTALL, 1, R.string.app_uninstall); // 卸载
            menu.add(0, MENU_APP_SHARE, 2, R.string.app_share); // 分享
            menu.add(0, MENU_APP_BACKUP, 0, R.string.app_backup); // 备份
            menu.add(0, MENU_APP_MOVE_TO_OTHER_TYPE, 4,
                    R.string.app_move_to_other_type); // 移动到其他分类
        } else if (selectedApp.systemFlag == 1 && selectedApp.typeId != 1) {
            menu.add(0, MENU_APP_MOVE_TO_UNSORTED, 3, R.string.app_move_to_hide); // 移动到回收站
            menu.add(0, MENU_APP_BACKUP, 0, R.string.app_backup); // 备份
            menu.add(0, MENU_APP_MOVE_TO_OTHER_TYPE, 4,
                    R.string.app_move_to_other_type); // 移动到其他分类
        } else if (selectedApp.systemFlag == 1 && selectedApp.typeId == 1) {
            menu.add(0, MENU_APP_BACKUP, 0, R.string.app_backup); // 备份
            menu.add(0, MENU_APP_MOVE_TO_OTHER_TYPE, 4,
                    R.string.app_move_to_other_type); // 移动到其他分类
        }
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    protected Dialog onCreateDialog(int id) {
        // Managed dialogs are built once per id, so progressDialog refers to whichever of the two
        // was built most recently. Scanning cannot be cancelled, and backup can.
        Dialog dialog = null;
        switch (id) {
        	case DIALOG_SCANNING:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getResources().getString(R.string.scanning));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                dialog = progressDialog;
                break;
            case DIALOG_BACKUP:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getResources().getString(R.string.backup_now));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                dialog = progressDialog;
                break;
        }
        return dialog;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The order arguments place manage first, then feedback, settings and about, whatever the
        // order of these calls.
        menu.add(0, MENU_MANAGE_TYPE, 0, R.string.main_category)
                .setIcon(android.R.drawable.ic_menu_manage);
        menu.add(0, MENU_ABOUT_US, 4, R.string.main_about_us)
                .setIcon(android.R.drawable.ic_menu_info_details);
        menu.add(0, MENU_SETTING, 3, R.string.main_settings)
                .setIcon(android.R.drawable.ic_menu_preferences);
        menu.add(0, MENU_FEED_BACK, 2, R.string.main_feedback)
                .setIcon(android.R.drawable.ic_menu_edit);
        return super.onCreateOptionsMenu(menu);
    }

    protected void onDestroy() {
        // Saves the current category id and tab position, which initialize reads back on the next
        // launch.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("current_type_id", currentTypeId);
        editor.putInt("current_index", currentIndex);
        editor.commit();
        GuoheAdManager.a(this);
        super.onDestroy();
    }

    // 点击图标
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The last grid position is a trailing placeholder. In the hidden category it does
        // nothing, and the other positions there only show a toast.
        if (currentTypeId == prefs.getInt("hide_type_id", 6)
                && ((currentApps != null && position == currentApps.size() - 1) 
                        || (currentApps == null && position == 1))) {
            return;
        }

        if (currentTypeId == prefs.getInt("hide_type_id", 6)) {
            Toast.makeText(this, resources.getString(R.string.hide_toast), Toast.LENGTH_SHORT).show();
        } else if (currentTypeId != 1
                && ((currentApps != null && position == currentApps.size() - 1) 
                        || (currentApps == null && position == 1))) {
            MobclickAgent.onEvent(context, "umeng_event_click_add_icon");
            // Blocked when category 1 is empty, because onResume moves returned apps only out of
            // category 1's list.
            if (((ArrayList)appsByType.get(1)).size() == 0) {
                Toast.makeText(this, resources.getString(R.string.uninstalled_toast), Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(this, AppListActivity.class);
            Bundle data = new Bundle();
            // The add screen receives the category id and its name from typeNameById.
            data.putInt("current_type_id", currentTypeId);
            data.putString("current_type_name", typeNameById(currentTypeId));
            intent.putExtras(data);
            startActivityForResult(intent, ACTIVITY_ADD_APP);
        } else if (!(currentTypeId != 1
                && ((currentApps != null && position == currentApps.size() - 2) 
                        || (currentApps == null && position == 0)))
                && !(currentTypeId == 1 && currentApps != null
                        && position == currentApps.size() - 1)) {
            MobclickAgent.onEvent(context, "umeng_event_app_launch");
            // Counted as a launch before this check, so a tap on an empty or missing list is
            // counted but does nothing.
            if (currentApps == null || currentApps.size() == 0) {
                return;
            }

            AppInfo app = (AppInfo)currentApps.get(position);
            String packageName = app.packageName;
            String name = app.appName;
            String className = app.className;
            // Tapping this app's own entry shows a toast instead of starting itself.
            if (packageName.equals("quavora.tool.appsorter")) {
                String text = resources.getString(R.string.uninstall_toast);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Starts the stored component in a new task; when the "setting_close_appsorter"
            // preference is on, this activity finishes after the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = new ComponentName(packageName, className);
            intent.setComponent(cn);
            try {
                startActivity(intent);
                if (prefs.getBoolean("setting_close_appsorter", false)) {
                    finish();
                }
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "launch failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    // 长按
    public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
        // Returning true uses up the long click so no context menu opens; returning false lets the
        // grid open it. The position is stored either way.
        selectedPosition = position;
        if (currentApps == null) {
            return true;
        }

        int N = currentApps.size();
        // In the hidden category only the last position is blocked. Elsewhere the last two
        // positions are blocked, or only the last in category 1; for N = 5 in an ordinary
        // category, positions 3 and 4 get no menu.
        if (currentTypeId == prefs.getInt("hide_type_id", 6)
                && selectedPosition == N - 1) {
            return true; // 将菜单残忍的去掉
        } else if (currentTypeId == prefs.getInt("hide_type_id", 6)) {
            return false;
        }

        if (currentTypeId != 1 && (selectedPosition == N - 1 || selectedPosition == N - 2)) {
            return true; // 将菜单残忍的去掉
        } else if (currentTypeId == 1 && selectedPosition == N - 1) {
            return true; // 将菜单残忍的去掉
        }

        return false;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_MANAGE_TYPE:
                MobclickAgent.onEvent(context, "umeng_event_menu_category_manage");
                // Each screen is started for a result so onActivityResult can set the matching
                // flag.
                Intent intent = new Intent(this, TypeManagerActivity.class);
                startActivityForResult(intent, ACTIVITY_MANAGE_TYPE);
                break;
            case MENU_ABOUT_US:
                MobclickAgent.onEvent(context, "umeng_event_menu_about");
                startActivityForResult(new Intent(this, AboutUsActivity.class), ACTIVITY_SETTING);
                break;
            case MENU_SETTING:
                MobclickAgent.onEvent(context, "umeng_event_menu_setting");
                startActivityForResult(new Intent(this, SettingActivity.class), ACTIVITY_SETTING);
                break;
            case MENU_FEED_BACK:
                MobclickAgent.onEvent(context, "umeng_event_menu_feedback");
                UMFeedbackService.openUmengFeedbackSDK(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Re-read on each resume so preference changes made by the first-launch threads take
        // effect.
        firstLaunch = prefs.getBoolean("is_first_lanunch", true);
        firstLaunchV2 = prefs.getBoolean("is_first_lanunch_v2", true);
        int tipNumberForLongClick = prefs.getInt("tips_number_for_long_click", 0);
        // The tip shows while the counter is 0 through 3, so at most four times in total.
        if (tipNumberForLongClick <= 3) {
            Toast.makeText(this, resources.getString(R.string.click_prompt), Toast.LENGTH_LONG).show();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("tips_number_for_long_click", tipNumberForLongClick+1);
            editor.commit();
        }

        // Only after the v2 first-launch work has finished. The branches are checked in priority
        // order and one runs per resume.
        if (!firstLaunchV2) {
            if (appsChangedOnResult) {
                if (!updatedPackageNames.equals("")) {
                    // Apps chosen in the add screen are moved as objects from category 1's list to
                    // the current category's list. This local typeList hides the field of the same
                    // name.
                    ArrayList noTypeList = (ArrayList)appsByType.get(1);
                    ArrayList typeList = (ArrayList)appsByType.get(currentTypeId);
                    boolean makeNewList = false;
                    if (typeList == null) {
                        typeList = new ArrayList();
                        makeNewList = true;
                    }
                    int size;
                    size = noTypeList.size();
                    AppInfo app;
                    for (int i = 0; i < size; i++) {
                        app = (AppInfo)noTypeList.get(i);
                        // Matches whole names only: ";ab;" is not found inside ";xab;".
                        if ((";" + updatedPackageNames).contains(";" + app.packageName + ";")) {
                            app.typeId = currentTypeId;
                            typeList.add(app);
                        }
                    }
                    size = typeList.size();
                    // Removes every app in the target list from category 1's list; apps that were
                    // already in the target list are simply not found there.
                    for (int i = 0; i < size; i++) {
                        app = (AppInfo)typeList.get(i);
                        noTypeList.remove(app);
                    }
                    // A newly created list is stored in the map unsorted; an existing list is
                    // sorted by name.
                    if (makeNewList) {
                        appsByType.put(currentTypeId, typeList);
                    } else {
                        Collections.sort(typeList, new AppNameComparator(this));
                    }
                }
                showCurrentGrid();
                appsChangedOnResult = false;
            } else if (settingsChanged) {
                // A settings change only clears the flag; nothing is reloaded.
                settingsChanged = false;
            } else if (dataReloadNeeded) {
                dataReloadNeeded = false;
                loadData();
                refreshTabs();
                showCurrentGrid();
            } else if (typesChanged) {
                // hasUpdatedNames decides between a full reload and a tabs-only refresh; both
                // flags are cleared afterwards.
                if (hasUpdatedNames) {
                    loadData();
                    refreshTabs();
                    showCurrentGrid();
                } else {
                    refreshTabs();
                }
                typesChanged = false;
                hasUpdatedNames = false;
            } else if (typeList.size() == 0 || appsByType.size() == 0) {
                // When the stored uninstall package is this app and "is_uninstall_in_app" is set,
                // saveSelfEntry inserts this app's row before the reload, and the flag is then
                // cleared.
                if (prefs.getString("uninstall_package_name", "").equals("quavora.tool.appsorter")
                        && prefs.getBoolean("is_uninstall_in_app", false)) {
                    saveSelfEntry();
                    loadData();
                    refreshTabs();
                    showCurrentGrid();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("is_uninstall_in_app", false);
                    editor.commit();
                } else {
                    loadData();
                    refreshTabs();
                    showCurrentGrid();
                }
            } else {
                // The "is_uninstall_in_app" or "is_install" preference forces a full reload and is
                // cleared afterwards; otherwise only the backup count is refreshed.
                if (prefs.getBoolean("is_uninstall_in_app", false)
                        || prefs.getBoolean("is_install", false)) {
                    loadData();
                    refreshTabs();
                    showCurrentGrid();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("is_uninstall_in_app", false);
                    editor.putBoolean("is_install", false);
                    editor.commit();
                } else {
                    countBackups();
                    backupCountButton.setText(resources.getString(R.string.backup_prefix)
                            + " (" + backupCount + ")");
                }
            }
        }
    }

    /**
     * Does nothing beyond the superclass; state is saved in onDestroy.
     */
    protected void onStop() {
        super.onStop();
    }
}
