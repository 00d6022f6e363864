/*
 * Rebuilds the "apps" database from what the package manager reports and fills caller-supplied
 * collections to match. buildAppDatabase recreates the apptypes and appsort tables and inserts six
 * default categories. It then records each launcher activity as a user or system entry, and each
 * remaining non-system package as a hidden entry. readInstallLocation reads a package's own
 * manifest to give the value stored in prop1. escapeSql doubles quotes in the text values spliced
 * into the SQL strings, and the Database handle is opened and closed around every statement.
 */
package quavora.tool.appsorter.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteException;

import quavora.tool.appsorter.R;
import quavora.tool.appsorter.info.AppInfo;
import quavora.tool.appsorter.info.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AppScanner {

	// Returns 0 when the manifest requests internal-only installation, 1 otherwise.
	public static int readInstallLocation(Context context, String pkgName) {
		// The status starts at 0, so an unknown package, a read or parse error, or a manifest
		// without installLocation also yields 0.
		int nativeInstallStatus = 0;
		XmlResourceParser mXml = null;
		String installLocation = "";
		try {
			Context pkgCxt = context.createPackageContext(pkgName, 0);
			mXml = pkgCxt.getAssets().openXmlResourceParser(
					"AndroidManifest.xml");
			boolean isDone = false;
			int eventType = mXml.getEventType();

			// Only the root tag matters: the loop ends once installLocation is read on the
			// manifest tag, or at the first start tag not named manifest.
			while (eventType != XmlPullParser.END_DOCUMENT && !isDone) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String name = mXml.getName();
					if (name.matches("manifest")) {
						for (int i = 0; i < mXml.getAttributeCount(); i++) {
							if (mXml.getAttributeName(i)
									.matches("installLocation")) {
								installLocation = mXml.getAttributeValue(i);
								// For example, a value of internalOnly gives 0, while auto or
								// preferExternal gives 1.
								nativeInstallStatus =
										(installLocation
												.contains("1") || installLocation
												.contains("internalOnly")) ? 0
												: 1;
								isDone = true;
								break;
							}
						}
					} else {
						isDone = true;
						break;
					}
				}
				eventType = mXml.nextToken();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			if (mXml != null)
				mXml.close();
		}
		return nativeInstallStatus;
	}
	
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example it's
	 * becomes it''s, and null becomes an empty string.
	 */
	public static String escapeSql(String str){
		return str != null ? str.replace("'", "''") : "";
	}

	public static void buildAppDatabase(Context context, Database db, Resources res,
			ArrayList<Category> typeList, PackageManager packageManager,
			HashMap<Integer, List<AppInfo>> mAppSortMap) {

		try {
			db.open("apps");
		} catch (SQLiteException e) {
		}
		// Dropping both tables first makes each call rebuild the data from scratch rather than add
		// to an earlier scan.
		db.execSql("drop table if exists apptypes;");
		db.execSql("drop table if exists appsort;");
		db.execSql("CREATE TABLE IF NOT EXISTS apptypes(id INTEGER PRIMARY KEY,typename TEXT,prop1 TEXT,prop2 TEXT,prop3 TEXT,displayposition INTEGER);");
		db.execSql("CREATE TABLE IF NOT EXISTS appsort  (id INTEGER primary key,pname text,appname text,classname text,system_flag INTEGER,version_name text,version_code text,source_dir text,prop1 text,prop2 text,prop3 text,prop4 text,prop5 text,icon blob,typeid INTEGER);");
		db.close();

		// Category ids 1 to 6 are the typeid values written to appsort below, and the third
		// argument sets display positions 0 to 5.
		Category typeUserInstall = new Category(1,
				res.getString(R.string.default_type_name_unstorted), 0);
		Category typeSystemApp = new Category(2,
				res.getString(R.string.default_type_name_system), 1);
		Category typeGamesApp = new Category(3,
				res.getString(R.string.default_type_name_game), 2);
		Category typeOfficeApp = new Category(4,
				res.getString(R.string.default_type_name_office), 3);
		Category typeToolApp = new Category(5,
				res.getString(R.string.default_type_name_tool), 4);
		Category typeUnknown = new Category(6,
				res.getString(R.string.default_type_name_hide), 5);

		// The categories are appended without clearing typeList, so any entries the caller left in
		// it are also written to apptypes.
		typeList.add(typeUserInstall);
		typeList.add(typeSystemApp);
		typeList.add(typeGamesApp);
		typeList.add(typeOfficeApp);
		typeList.add(typeToolApp);
		typeList.add(typeUnknown);

		// No id is given and the recreated table is empty, so SQLite assigns ids 1 to 6 in list
		// order, matching the Category ids.
		for (int i = 0; i < typeList.size(); i++) {
			String sql = "insert into apptypes (typename,displayposition) values('"
					+ typeList.get(i).name + "', "
					+ typeList.get(i).order + ");";
			db.open("apps");
			db.execSql(sql);
			db.close();
		}

		// query all launcher activities
		StringBuilder pnameBuilders = new StringBuilder();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> apps = packageManager.queryIntentActivities(
				mainIntent, 0);
		// Sorting by display name keeps userAdd and systemApp in label order, because both are
		// filled in this loop's order.
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(
				packageManager));

		List<AppInfo> userAdd = new ArrayList<AppInfo>();
		List<AppInfo> systemApp = new ArrayList<AppInfo>();
		List<AppInfo> hiddenApps = new ArrayList<AppInfo>();

		int size = apps.size();
		for (int i = 0; i < size; i++) {
			final ResolveInfo info = apps.get(i);
			ApplicationInfo ai = info.activityInfo.applicationInfo;
			String pckName = info.activityInfo.applicationInfo.packageName;
			pckName = escapeSql(pckName);
			CharSequence sequence = info.loadLabel(packageManager);
			String label = sequence.toString();
			label = escapeSql(label);
			String cname = info.activityInfo.name;
			cname = escapeSql(cname);
			// The result, 0 or 1, is stored as text in prop1.
			String installedLocation = String.valueOf(readInstallLocation(
					context, pckName));
			PackageInfo packageInfo = null;
			try {
				packageInfo = packageManager.getPackageInfo(pckName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				// The package was removed during the scan, so it is left out.
				continue;
			}
			String version_name = packageInfo.versionName;
			version_name = escapeSql(version_name);
			int version_code = packageInfo.versionCode;
			String version_code_text = String.valueOf(version_code);
			version_code_text = escapeSql(version_code_text);
			String source_dir = info.activityInfo.applicationInfo.sourceDir;
			source_dir = escapeSql(source_dir);
			if (pckName.equals("com.baidu.search")) {
				version_name = version_name.substring(0, 7);
			}
			// Records each launcher package between separators, so the second pass skips only
			// whole names.
			pnameBuilders.append(";").append(pckName).append(";");
			String sql;
			// Launcher apps with the system flag go to category 2 with system_flag 1; all others
			// go to category 1 with system_flag 0.
			if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
				// AppInfo gets the unescaped label; the escaped copy is only spliced into the SQL.
				systemApp.add(new AppInfo(pckName, sequence.toString(), cname, 2, info
						.loadIcon(packageManager), 1, version_name,
						version_code_text, source_dir, installedLocation));
				sql = "insert into appsort (appname,pname,classname,version_name,version_code,source_dir,typeid,system_flag,prop1) values ('"
						+ label + "', '" + pckName + "', '" + cname + "', '"
						+ version_name + "', '" + version_code_text + "', '"
						+ source_dir + "'," + 2 + ", "
						+ 1 + ", '" + installedLocation + "');";
			} else {
				userAdd.add(new AppInfo(pckName, sequence.toString(), cname, 1, info
						.loadIcon(packageManager), 0, version_name,
						version_code_text, source_dir, installedLocation));
				sql = "insert into appsort (appname,pname,classname,version_name,version_code,source_dir,typeid,system_flag,prop1) values ('"
						+ label + "', '" + pckName + "', '" + cname + "', '"
						+ version_name + "', '" + version_code_text + "', '"
						+ source_dir + "'," + 1 + ", " + 0
						+ ", '" + installedLocation + "');";
			}

			// Database.open replaces its handle, so each statement is wrapped in its own open and
			// close.
			db.open("apps");
			db.execSql(sql);
			db.close();

		}

		// Only categories 1, 2 and 6 get map entries in this method; categories 3, 4 and 5 get
		// none.
		mAppSortMap.put(typeUserInstall.id, userAdd);
		mAppSortMap.put(typeSystemApp.id, systemApp);

		// This second pass covers every installed package, including ones without a launcher
		// activity.
		List<PackageInfo> packages = packageManager
				.getInstalledPackages(0);
		int N = packages.size();
		for (int i = 0; i < N; i++) {
			PackageInfo packageInfo = packages.get(i);
			ApplicationInfo ai = packageInfo.applicationInfo;
			// System packages are skipped, so only user-installed packages without a recorded
			// launcher entry end up hidden.
			if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
				// For example, if only com.ab was recorded, the lookup for ;com.a; returns -1, so
				// com.a is still added.
				int iPosition = pnameBuilders.indexOf(";" + packageInfo.packageName + ";");
				if (iPosition == -1) {
					String pname = escapeSql(packageInfo.packageName);
					String label = escapeSql(packageManager
							.getApplicationLabel(ai).toString());
					// Hidden entries have no activity, so the class name is stored as an empty
					// string.
					String classname = escapeSql("");
					String versionName = escapeSql(packageInfo.versionName);
					String versionCode = escapeSql(String
							.valueOf(packageInfo.versionCode));
					String sourcePath = escapeSql(ai.sourceDir);
					String insertLocation = String.valueOf(readInstallLocation(
							context, packageInfo.packageName));

					// These rows use typeid 6, the last default category, and system_flag 0.
					String sql = "insert into appsort (appname,pname,classname,version_name,version_code,source_dir,typeid,system_flag,prop1) values ('"
							+ label + "', '" + pname + "', '"
							+ classname + "', '"
							+ versionName + "', '"
							+ versionCode + "', '"
							+ sourcePath + "',"
							+ 6 + ", " + 0 + ", '"
							+ insertLocation + "');";

					db.open("apps");
					db.execSql(sql);
					db.close();
					hiddenApps.add(new AppInfo(pname, packageManager.getApplicationLabel(ai).toString(), classname, 6,
							packageManager.getApplicationIcon(ai), 0,
							versionName, versionCode, sourcePath,
							insertLocation));
				}
			}
		}
		// The hidden list is sorted here by label, because this pass does not follow the
		// display-name sort applied to the launcher lists.
		Collections.sort(hiddenApps, new AppNameComparator());
		mAppSortMap.put(typeUnknown.id, hiddenApps);
	}
}
