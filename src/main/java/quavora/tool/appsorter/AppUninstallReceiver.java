/*
 * Keeps the appsort table in step with package install and removal broadcasts, and does nothing
 * unless both appsort and apptypes exist. On removal it deletes the package's rows and saves its
 * name, label and category in the default shared preferences. On addition it reads the label,
 * launcher class, version, source path and install location and inserts a row. A package re-added
 * right after its removal gets its saved category back; any other gets category 1 or the hidden
 * category, with a notification if enabled. m_database and prefs are reassigned at the start of
 * each onReceive, and the helpers use them.
 */
package quavora.tool.appsorter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.preference.PreferenceManager;

import quavora.tool.appsorter.info.ShortcutItem;
import quavora.tool.appsorter.storage.AppScanner;
import quavora.tool.appsorter.storage.Database;

import java.util.List;

public class AppUninstallReceiver extends BroadcastReceiver {

	/**
	 * Created afresh in each onReceive; tableExists depends on it being set first.
	 */
	private Database m_database;
	private SharedPreferences prefs;
	
	//创建ShortcutItem
	private ShortcutItem createPackageEntry(String packageName, Context context) {
		
		Intent intent = null;
		
		// getLaunchIntentForPackage gives null for a package with no launcher activity. The label
		// stays null when the application info cannot be found, and both go into the ShortcutItem
		// as they are.
		PackageManager packageManager = context.getPackageManager();
		
		intent = packageManager.getLaunchIntentForPackage(packageName);
		
		String applicationName = null;
		
		try {
			applicationName = packageManager
					.getApplicationInfo(
							packageName,
							PackageManager.GET_META_DATA)
					.loadLabel(packageManager).toString();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return new ShortcutItem(applicationName, packageName, null, intent);
	}
	
	/**
	 * Posts one of two notifications. A visible app's notification opens NewAddedAppSortActivity
	 * with the package name and label. A hidden app's notification opens MainActivity. movableToSd
	 * only chooses which ticker and title strings are shown. Each branch uses its own fixed id, so
	 * a new notification replaces only the earlier one of the same kind.
	 */
	private void showNotification(ShortcutItem item, Context context,
			boolean isHide, boolean movableToSd) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(ns);

		int icon = R.drawable.notification_icon;
		Notification notification = new Notification();
		PendingIntent contentIntent = null;
		Intent notificationIntent = null;

		if (isHide == false) {
			// 创建跳转至NewAddedAppSortActivity的事件通知
			notificationIntent = new Intent(context,
					NewAddedAppSortActivity.class);
			notificationIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notificationIntent.putExtra("packagename", item.packageName);
			notificationIntent.putExtra("label", item.title);
			notification.icon = icon;
			if (!movableToSd) {
				notification.tickerText = context.getResources().getString(
						R.string.new_app_added);
			} else {
				notification.tickerText = context.getResources().getString(
						R.string.system_app_added);
			}
			notification.defaults = Notification.DEFAULT_SOUND;
			// FLAG_UPDATE_CURRENT makes a pending intent that already exists carry the newest
			// package name and label extras. The hidden branch passes no flags, and its intent has
			// no extras.
			contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			if (!movableToSd) {
				notification.setLatestEventInfo(context, context.getResources().getString(
						R.string.sort), item.title, contentIntent);
			} else {
				notification.setLatestEventInfo(context, context.getResources().getString(
						R.string.system_app_sort), item.title, contentIntent);
			}
			mNotificationManager.notify(
					2130903080,
					notification);
		} else {
			// 创建跳转至MainActivity的事件通知
			notificationIntent = new Intent(context, MainActivity.class);
			notificationIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notification.icon = icon;
			if (!movableToSd) {
				notification.tickerText = context.getResources().getString(
						R.string.new_hide_app_added);
			} else {
				notification.tickerText = context.getResources().getString(
						R.string.hide_system_app_added);
			}
			notification.defaults = Notification.DEFAULT_SOUND;
			contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			if (!movableToSd) {
				notification.setLatestEventInfo(context, context.getResources().getString(
						R.string.hide), item.title, contentIntent);
			} else {
				notification.setLatestEventInfo(context, context.getResources().getString(
						R.string.hide_system), item.title, contentIntent);
			}
			mNotificationManager.notify(
					2130903076, notification);
		}
	}
	
	//判断数据库表是否存在
	private boolean tableExists(String tableName) {
		// Looks for a table with the trimmed name in sqlite_master, opening and closing the apps
		// database itself. A null name, no matching row or any exception gives false.
		boolean isExists = false;
		try {
			if (tableName != null) {
				//从系统表中查询指定的表名称
				String sql = "select * from Sqlite_master where type ='table' and name ='"
						+tableName.trim()+"' ";
				
				m_database.open("apps");
				
				Cursor cursor = m_database.query(sql, null);
				if (cursor.moveToFirst()) {
					if (cursor.getCount()==1) {
						isExists = true;
					}
				}
				cursor.close();
				m_database.close();
			}
		} catch (Exception e) {
		}
		return isExists;
	}
	
	//实现接收广播，并进行处理
	public void onReceive(Context context, Intent intent) {
		
		// Both fields are reset for each broadcast. Only what is written to preferences carries
		// over from one broadcast to the next.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		//New一个数据库工具类，实现数据库的操作，如执行sql查询语句、显示更新等相关操作
		m_database = new Database(context);
		
		//判断appsort、apptypes两个表是否存在
		if (tableExists("appsort") && tableExists("apptypes")) {
			//得到广播类型，卸载或安装广播
			String action = intent.getAction();
			//getDataString()时得到的字符串为：package:packagename
			String pckName = intent.getDataString().replace("package:", "");
			
			//判断若为卸载，更新数据库
			if (action != null
					&& Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				String sql;
				m_database.open("apps");
				
				//根据卸载的包名查询并删除记录
				
				//返回字段为该应用所属类型的Id、应用程序名称
				String escapedPckName = AppScanner.escapeSql(pckName);
				// The package name is escaped before it goes inside quotes. The first matching row
				// supplies the saved type id and name, and the delete removes every row with that
				// pname.
				String isql = "select * from appsort where pname= '" + escapedPckName + "'";
				Cursor cursor = m_database.query(isql, null);
				int typeId ;
				String appNameStr = "";
				// A package with no row deletes nothing and leaves any earlier uninstall record in
				// preferences unchanged.
				if (cursor.moveToFirst()) {
					typeId = cursor.getInt(cursor.getColumnIndex("typeid"));
					appNameStr = cursor.getString(cursor.getColumnIndex("appname"));
					cursor.close();
					sql = "delete from appsort where pname= '" + escapedPckName + "'";
					m_database.execSql(sql);
					m_database.close();

					//记录卸载的应用信息，重新安装时恢复其类别
					Editor editor = prefs.edit();
					// This record lets a later ACTION_PACKAGE_ADDED for the same package put it
					// back in its old category instead of treating it as new.
					editor.putBoolean("is_uninstall_in_app", true);
					editor.putString("uninstall_package_name", pckName);
					editor.putString("uninstall_app_name", appNameStr);
					editor.putInt("uninstall_app_type_id", typeId);
					editor.commit();
				} else {
					cursor.close();
					m_database.close();
				}
			} else if (action != null
					&& Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				//上次卸载的应用包名
				String uninstall_package_name = prefs.getString("uninstall_package_name", "");
				PackageInfo packageInfo = null;
				PackageManager pkManager = context.getPackageManager();
				try {
					//得到包信息
					packageInfo = pkManager.getPackageInfo(pckName, 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
					// Already removed again, so there is nothing to file.
					return;
				}

				// The added package's ApplicationInfo supplies the label, the source path and the
				// external-storage flag used further down.
				ApplicationInfo app = packageInfo.applicationInfo;
				//封装应用程序名称、类名、版本名称
				String className = "";
				String version = packageInfo.versionName;
				
				Intent intentClassName = new Intent(Intent.ACTION_MAIN, null);
				intentClassName.addCategory(Intent.CATEGORY_LAUNCHER);
				List<ResolveInfo> resolveInfoList = pkManager.queryIntentActivities(intentClassName, 0);

				ResolveInfo resolveInfo = null;
				// Walks every launcher activity on the device and keeps the first from this
				// package. resolveInfo is reset to null on each pass, so it stays null when none
				// match and className stays empty.
				for (int i = 0, len = resolveInfoList.size(); i < len; i ++ ) {
					resolveInfo = resolveInfoList.get(i);
					if (resolveInfo.activityInfo.applicationInfo.packageName.equals(pckName)) {
						break;
					}
					resolveInfo = null;
				}
				if (resolveInfo != null)
					className = resolveInfo.activityInfo.name;
				// Every text value is escaped for the quoted insert statements. The raw pckName is
				// kept for preferences and for the comparison with the saved uninstall name.
				String packageName = AppScanner.escapeSql(pckName);
				String appName = AppScanner.escapeSql(pkManager
						.getApplicationLabel(app).toString());
				className = AppScanner.escapeSql(className);
				String appVersionName = AppScanner.escapeSql(version);
				String appVersionCode = AppScanner.escapeSql(String.valueOf(packageInfo.versionCode));
				String sourceDir = AppScanner.escapeSql(app.sourceDir);
				// Gets the escaped package name. Its result is stored as text in prop1, and the
				// notification branch later compares that text with "1".
				String isMoveToSD = String.valueOf(AppScanner.readInstallLocation(context, packageName));
				// For this one package the version name is cut to its first seven characters.
				if (packageName.equals("com.baidu.search")) {
					appVersionName = appVersionName.substring(0, 7);
				}
				// The install record is written before the row is inserted. The same editor clears
				// uninstall_package_name at the end.
				Editor editor = prefs.edit();
				editor.putBoolean("is_install", true);
				editor.putString("install_package_name", pckName);
				editor.putString("install_app_name", appName);
				editor.commit();
				
				// The default category is 1. A package with no launcher activity goes to
				// hide_type_id (default 6) and is flagged hidden, unless is_first_lanunch_v2 is
				// still true.
				int typeId = 1;
				boolean isHide = false;
				//没有启动类且不是首次启动时，归入隐藏类别
				if (className.equals("") && 
						prefs.getBoolean("is_first_lanunch_v2", true) == false) {
					typeId = prefs.getInt("hide_type_id", 6);
					isHide = true;
				}
				
				// Re-adding the package removed last uses the saved uninstall_app_type_id (default
				// 1) and posts no notification. On this path typeId and isHide are not used.
				if(uninstall_package_name.equals(pckName)) {
					String isql  = "insert into appsort " +
							     "(appname,pname,classname," +
							     "version_name,version_code," +
							     "source_dir,typeid,system_flag," +
								 "prop1)" +
							     " values ('" + appName + "', '" + packageName + "', '" + className +
							     "', '" + appVersionName + "', '" + appVersionCode + 
							     "', '" + sourceDir + "'," + prefs.getInt("uninstall_app_type_id", 1) + ", " + 0 
							     + ",'" + isMoveToSD + "');";
					
					m_database.open("apps");
					m_database.execSql(isql);
					m_database.close();
				} else {
					// Any other install is filed under the typeId chosen above, with system_flag 0
					// and the install-location value in prop1.
					String isql = "insert into appsort " +
							"(appname,pname,classname," +
							"version_name,version_code," +
							"source_dir,typeid,system_flag," +
							"prop1)" +
							" values ('" + appName + "', '" + packageName + "', '" + className +
							"', '" + appVersionName + "', '" + appVersionCode + 
							"', '" + sourceDir + "'," + typeId + ", " + 0 
							+ ",'" + isMoveToSD + "');";
					
					m_database.open("apps");
					m_database.execSql(isql);
					m_database.close();
					
					// The notification preference defaults to true, so a new install notifies
					// unless it has been set to false.
					if (prefs.getBoolean("notification", true)) {
						ShortcutItem item = createPackageEntry(pckName, context);
						// Movable to SD only when prop1 is "1" and the app lacks
						// FLAG_EXTERNAL_STORAGE.
						showNotification(item, context, isHide, (isMoveToSD.equals("1") 
							? ((app.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0) : false));							
					}
				}
				// Each install that reaches here clears the saved name. A category is therefore
				// restored only when the removed package is the very next one added.
				editor.putString("uninstall_package_name", "");
				editor.commit();
			}
		}
	}
}
