/*
 * Rebuilds the activity's category list and per-category app lists from the apps database on a
 * worker thread, then hands control back to the UI. It reads categories in display order, appends
 * a hidden category, loads each category's stored apps, and records their package names and
 * install locations in parallel collections on the activity. Installed non-system packages missing
 * from those records are inserted into the database under the hidden category and merged into its
 * in-memory list. The run ends by posting a refresh to the grid, clearing the first-launch
 * preferences and sending message 1 to the activity's handler.
 */
package quavora.tool.appsorter;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;

import quavora.tool.appsorter.info.AppInfo;
import quavora.tool.appsorter.info.Category;
import quavora.tool.appsorter.storage.AppScanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AppLoadThread extends Thread {
	final MainActivity activity;

	AppLoadThread(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void run() {
		// Gives this worker thread a Looper, so code run from it that creates a Handler or Toast
		// does not throw.
		Looper.prepare();
		activity.loadAppLists();
		// commit() writes synchronously on this thread, so the flag is cleared before the scan
		// starts.
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("is_uninstall_in_app", false);
		editor.commit();

		activity.db.open("apps");

		// Both shared collections are rebuilt from scratch and stay partly filled until this run
		// finishes.
		activity.typeList.clear();
		activity.appsByType.clear();

		// seq counts the categories with a non-empty name and becomes the hidden category's
		// display position, e.g. 5 named rows put it at 5, after all of them.
		int seq = 0;
		String query = "select * from apptypes order by displayposition asc";
		Cursor cursor = activity.db.query(query, null);
		if ((cursor != null) && (cursor.moveToFirst())) {
			// An exception while reading ends the loop silently, keeping the categories read so
			// far.
			try {
				do {
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					String typeName = cursor.getString(cursor
							.getColumnIndex("typename"));
					int displayPosition = cursor.getInt(cursor
							.getColumnIndex("displayposition"));
					if ((typeName != null) && (!"".equals(typeName))) {
						Category category = new Category(id, typeName,
								displayPosition);
						activity.typeList.add(category);
						seq++;
					}
				} while (cursor.moveToNext());
			} catch (Exception localException) {

			}
		}
		cursor.close();

		String hide_category_name = activity.resources.getString(R.string.hide_category_name);
		String sql = "insert into apptypes(typename,displayposition)values ('" + hide_category_name + "'," + seq + ")";

		// The hidden category row is inserted on each run of this thread, then looked up by name
		// to learn the id the database gave it.
		activity.db.execSql(sql);

		String hide_query = "select * from apptypes where typename = "
								+ "'" + hide_category_name + "'";

		Cursor hideCursor = activity.db.query(hide_query, null);
		// The first row the query returns supplies the id, name and position used below.
		hideCursor.moveToFirst();
		{
			int id = hideCursor.getInt(cursor.getColumnIndex("id"));
			String typeName = hideCursor.getString(cursor
					.getColumnIndex("typename"));
			int displayPosition = hideCursor.getInt(cursor
					.getColumnIndex("displayposition"));
			if ((typeName != null) && (!"".equals(typeName))) {
				Category category = new Category(id, typeName,
						displayPosition);
				activity.typeList.add(category);
			}

			SharedPreferences.Editor hide_editor = activity.prefs.edit();
			// Other code reads this key with getInt("hide_type_id", 6), so 6 is the fallback only
			// while the key is unset.
			hide_editor.putInt("hide_type_id", id);
			hide_editor.commit();
		}

		hideCursor.close();

		// Category id 1 is selected first; TypeManagerActivity also moves the apps of a deleted
		// category to id 1.
		activity.currentTypeId = 1;

		int count = activity.typeList.size();
		// typeList now also holds the hidden category when its name is non-empty, so its stored
		// apps are loaded into appsByType as well.
		for (int i = 0; i < count; i++) {
			Category category = (Category) activity.typeList.get(i);
			query = "select * from appsort where typeid = " + category.id;
			cursor = activity.db.query(query, null);
			ArrayList appList = new ArrayList();
			if ((cursor != null) && (cursor.moveToFirst())) {
				try {
					do {
						int id = cursor.getInt(cursor.getColumnIndex("id"));
						String appName = cursor.getString(cursor
								.getColumnIndex("appname"));
						String pname = cursor.getString(cursor
								.getColumnIndex("pname"));
						String classname = cursor.getString(cursor
								.getColumnIndex("classname"));
						String versionname = cursor.getString(cursor
								.getColumnIndex("version_name"));
						String versioncode = cursor.getString(cursor
								.getColumnIndex("version_code"));
						String sourcedir = cursor.getString(cursor
								.getColumnIndex("source_dir"));
						Integer system_flag = Integer.valueOf( cursor.getInt(
								cursor.getColumnIndex("system_flag")));

						// Every stored app gets the no_sdcard drawable as a placeholder icon; only
						// packages added further down get their real icon.
						Drawable icon = activity.resources
								.getDrawable(R.drawable.no_sdcard);
						// The install location is read fresh for each package instead of being
						// taken from the table.
						String install_location = String.valueOf(
								AppScanner.readInstallLocation(activity, pname));
						// Rows without a package name are dropped and never recorded as stored.
						if (pname != null) {
							AppInfo appInfo = new AppInfo(pname, appName,
									classname, category.id, icon,
									system_flag, 
									versionname, versioncode, sourcedir, install_location);
							appInfo.id = id;
							appList.add(appInfo);

							// storedPackageNames decides which installed packages are new; each name
							// stands between separators, so only whole names match.
							activity.storedPackageNames.append(";").append(pname).append(";");
							activity.storedPackages.add(pname);
							activity.storedLocations.add(install_location);
						}
					} while (cursor.moveToNext());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			cursor.close();
			// Each list is sorted before it is put into appsByType under its category id.
			Collections.sort(appList, new AppLoadComparator(this));
			activity.appsByType.put(Integer.valueOf(category.id), appList);
		}

		// store each app's install location in prop1
		for(int i = 0; i < activity.storedPackages.size(); i++) {
			// storedPackages and storedLocations are filled together, so index i pairs a package
			// with its location.
			String pname = (String) activity.storedPackages.get(i);
			// Writes the freshly read location into prop1 of every row with that package name.
			String sql_up = "update appsort set prop1 = '" + activity.storedLocations.get(i) + "' where pname = '" + pname + "';";
			activity.db.execSql(sql_up);
		}
		
		ArrayList hideApplist = new ArrayList();

		List packageinfo = activity.packageManager.getInstalledPackages(0);
		int packagelength = packageinfo.size();
		for (int i = 0; i < packagelength; i++) {
			PackageInfo packageInfo = (PackageInfo) packageinfo.get(i);
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			// FLAG_SYSTEM is a single bit, so the mask gives 0 for a user app, which passes, and a
			// positive value for a system app, which is skipped; packages already in
			// storedPackageNames are skipped too.
			if (((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) &&
					(activity.storedPackageNames.indexOf(";" + packageInfo.packageName + ";") == -1))
				{
				// The escaped strings also go into the in-memory AppInfo below, except the label,
				// which is read again unescaped.
				String pname = AppScanner.escapeSql(packageInfo.packageName);
				String appname = AppScanner.escapeSql(activity.packageManager.getApplicationLabel(
						applicationInfo).toString());
				String classname = AppScanner.escapeSql("");
				String versionname = AppScanner.escapeSql(packageInfo.versionName);
				String versioncode = AppScanner.escapeSql(String.valueOf(packageInfo.versionCode));
				String sourcedir = AppScanner.escapeSql(applicationInfo.sourceDir);
				String install_location = String.valueOf(
						AppScanner.readInstallLocation(activity, packageInfo.packageName));

				// New packages go into the category whose id is stored under hide_type_id, with
				// system_flag 0.
				String sql1 = "insert into appsort (appname,pname,classname,version_name,version_code,source_dir,typeid,system_flag,prop1) values ('" // prop1 used by install location
						+ appname
						+ "', '"
						+ pname
						+ "', '"
						+ classname
						+ "', '"
						+ versionname
						+ "', '"
						+ versioncode
						+ "', '"
						+ sourcedir
						+ "',"
									+ activity.prefs.getInt("hide_type_id", 6)
									+ ", 0, '"
						+ install_location + "');";
				activity.db.execSql(sql1);

				// The in-memory entry uses the label as shown and the real icon.
				AppInfo info = new AppInfo(pname, activity.packageManager.getApplicationLabel(
						applicationInfo).toString(), classname,
											activity.prefs.getInt("hide_type_id", 6),
											activity.packageManager
																.getApplicationIcon(applicationInfo),
											0,
						 				versionname,
						 				versioncode,
						 				sourcedir,
											install_location);
				hideApplist.add(info);
			}

		}
		activity.db.close();
		// The apps the loop read for the hidden id stay beside the packages added in this run.
		List storedHidden = (List) activity.appsByType.get(Integer.valueOf(activity.prefs.getInt("hide_type_id", 6)));
		if (storedHidden != null)
			hideApplist.addAll(storedHidden);
		// Sorting after the merge puts new and stored hidden apps into a single order.
		Collections.sort(hideApplist, new AppLoadComparator(this));
		// Replaces the list the category loop stored for this id with the merged one.
		activity.appsByType.put(Integer.valueOf(activity.prefs.getInt("hide_type_id", 6)), hideApplist);
		
		// post runs RefreshToastTask on the UI thread, because the grid cannot be touched from
		// this worker.
		activity.appGrid.post(new RefreshToastTask(this));

		SharedPreferences.Editor finishEditor = activity.prefs.edit();
		finishEditor.putBoolean("is_first_lanunch", false);
		finishEditor.putBoolean("is_first_lanunch_v2", false);
		finishEditor.commit();
		activity.firstLaunch = false;
		// what = 1 makes MainMessageHandler dismiss the scanning dialog if it is showing.
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
