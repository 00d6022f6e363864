/*
 * Lets the user tick apps in category 1 of the appsort table and move them into the category whose
 * id and name arrive in the launching intent's extras. onCreate runs initData, which opens the
 * database and fills appItems, before the layout is set and initViews binds the list. List taps
 * flip each AppInfo's state between 1 and -1, and confirm rewrites the typeid of every row at -1.
 * Both buttons finish with RESULT_OK and the moved package names joined into one string under
 * updated_package_names.
 */
package quavora.tool.appsorter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import quavora.tool.appsorter.info.AppInfo;
import quavora.tool.appsorter.storage.AppScanner;
import quavora.tool.appsorter.storage.Database;

import java.util.ArrayList;
import java.util.Collections;

public class AppListActivity extends Activity implements OnClickListener, OnItemClickListener {
	
	/**
	 * Stays 0 when the launching intent carries no extras; otherwise it comes from
	 * current_type_id.
	 */
	private int currentTypeId = 0;
	private String currentTypeName;
	private Database database;
	private ArrayList appItems;
	private PackageManager packageManager;
	private ListView listView;
	private TextView titleView;
	/**
	 * Collects moved package names, each followed by ";", so moving a and b gives "a;b;". Only the
	 * confirm path appends to it, so cancel returns it empty.
	 */
	private String updatedPackageNames = "";
	private Button addButton;
	private Button cancelButton;
	private Resources resources;
	private Context context;
	
	private void initData() {
		this.database = new Database(this);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			currentTypeId = bundle.getInt("current_type_id");
			currentTypeName = bundle.getString("current_type_name");
		}
		appItems = new ArrayList();
		updatedPackageNames = "";
		packageManager = getPackageManager();
		loadApps();
	}

	/**
	 * Reads every appsort row with typeid 1, ordered by appname, and adds an AppInfo for each row
	 * that has a package name. It then re-sorts the list with AppListComparator. The database is
	 * opened and closed within the call.
	 */
	private void loadApps() {
		database.open("apps");
		
		//查询appsort表中typeid=1的数据
		String isql = "select * from appsort where typeid = 1 order by appname asc";
		Cursor cursor = database.query(isql, null);		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// An exception while reading rows or sorting is only printed. Rows added before it
				// stay in appItems, the sort is skipped, and the cursor is still closed below.
				try {
					do {
						//查询得到id、应用名、包名、类名、版本名、版本号、源目录、系统标志、prop1字段
						int id = cursor.getInt(cursor.getColumnIndex("id"));
						String appname = cursor.getString(cursor.getColumnIndex("appname"));
						String pname = cursor.getString(cursor.getColumnIndex("pname"));
						String classname = cursor.getString(cursor.getColumnIndex("classname"));
						String versionname = cursor.getString(cursor.getColumnIndex("version_name"));
						String versioncode = cursor.getString(cursor.getColumnIndex("version_code"));
						String sourcedir = cursor.getString(cursor.getColumnIndex("source_dir"));
						Integer isSystem = cursor.getInt(cursor.getColumnIndex("system_flag"));
						String prop1 = cursor.getString(cursor.getColumnIndex("prop1"));
						ComponentName componentName = new ComponentName(pname, classname);
						// A component that cannot be found keeps the default icon, as on the main grid.
						Drawable icon;
						try {
							icon = packageManager.getActivityIcon(componentName);
						} catch (PackageManager.NameNotFoundException e) {
							icon = getResources().getDrawable(R.drawable.default_android_icon);
						}
						if (pname != null) {
							AppInfo appInfo = new AppInfo(pname, appname, classname, 1, icon, isSystem, versionname, versioncode ,sourcedir, prop1);
							appInfo.id = id;
							appItems.add(appInfo);
						}
					} while (cursor.moveToNext());
					// The comparator's order replaces the SQL order, and that is the order the
					// adapter shows.
					Collections.sort(appItems, new AppListComparator(this));
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			cursor.close();
		}
		database.close();
	}
	
	/**
	 * Uses resources, so onCreate must assign it before calling this. With no items only a toast
	 * appears, and no adapter or click listener is attached.
	 */
	private void initViews() {
		addButton   =  (Button)findViewById(R.id.add_successfully);
		cancelButton = (Button)findViewById(R.id.add_cancel);
		addButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title_text);
		// An empty name keeps the layout's own title text.
		if (!currentTypeName.equals("")) {
			titleView.setText(resources.getString(R.string.text_add_app_to) + " " + currentTypeName);
		}
		
		listView = (ListView)findViewById(R.id.app_selection_list);
		if (appItems == null || appItems.size() == 0) {
			Toast.makeText(this, getResources().getString(R.string.text_no_app_add), Toast.LENGTH_LONG).show();
		} else {
			listView.setAdapter(new AppSelectAdapter(this, appItems));
			listView.setOnItemClickListener(this);
		}
		
	}
	
	public void onClick(View v) {
		if (v.getId() == R.id.add_successfully) {
			//友盟自定义事件统计接口
			com.mobclick.android.MobclickAgent.onEvent(context, "umeng_event_add_successfully");
			
			// The update matches on pname, so every appsort row with that package name moves
			// together.
			database.open("apps");
			int count = appItems.size();
			for (int i = 0; i < count; i++) {
				AppInfo appInfo = (AppInfo) appItems.get(i);
				// State -1 marks a ticked row, and only those rows are moved. Each package name is
				// appended with a ";" after it, so the caller receives one joined string.
				if (appInfo.state == -1) {
					String isql;
					// The package name is escaped because it sits inside quotes; the int type id
					// is concatenated as it stands.
					isql = "update appsort set typeid = " + currentTypeId + " where pname = '" + AppScanner.escapeSql(appInfo.packageName) + "'";
					database.execSql(isql);
					updatedPackageNames += appInfo.packageName + ";";
				}
			}
			database.close();
			
			Intent currentIntent = getIntent();
			Bundle bundle = new Bundle();
			bundle.putString("updated_package_names", updatedPackageNames);
			currentIntent.putExtras(bundle);
			setResult(RESULT_OK, currentIntent);
			finish();
		} else if (v.getId() == R.id.add_cancel) {
			// Cancel returns the same result code and extra as confirm, but no rows have been
			// changed.
			Intent currentIntent = getIntent();
			Bundle bundle = new Bundle();
			bundle.putString("updated_package_names", updatedPackageNames);
			currentIntent.putExtras(bundle);
			setResult(RESULT_OK, currentIntent);
			finish();
		}
	}

	/**
	 * Order matters here. requestWindowFeature must come before setContentView, initData fills
	 * appItems before the views exist, and resources and context are set before initViews and
	 * onClick use them.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initData();
		setContentView(R.layout.app_select_layout);
		resources = this.getResources();
		context = this;
		initViews();
	}

	/**
	 * Turns the adapter position into a visible child index by subtracting the first visible
	 * position: position 12 with row 10 at the top is child 2. It then flips both the item's state
	 * and that row's icon. States other than 1 and -1 are left unchanged.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		AppSelectHolder tagHolderInfo = (AppSelectHolder) listView.getChildAt(position - listView.getFirstVisiblePosition()).getTag();
		AppInfo appInfo = (AppInfo) appItems.get(position);
		if (appInfo.state == 1) {
			appInfo.state = -1;
			tagHolderInfo.statusIcon.setImageResource(R.drawable.add_selected);
		} else if (appInfo.state == -1) {
			appInfo.state = 1;
			tagHolderInfo.statusIcon.setImageResource(R.drawable.add);
		}
	}
	
	
	/*添加onPause和onResume函数   友盟统计数据*/
	public void onPause() {
		super.onPause();
		com.mobclick.android.MobclickAgent.onPause(this);
	}
	public void onResume() {
		super.onResume();		
		com.mobclick.android.MobclickAgent.onResume(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
}
