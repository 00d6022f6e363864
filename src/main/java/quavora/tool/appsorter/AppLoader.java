/*
 * Worker thread that reads every app row with prop1 = 1 from the "apps" database and builds an
 * AppInfo for each. Each app goes into the activity's sdAppList or appList, chosen by the
 * installed package's flags. Both lists are then sorted, a refresher is posted to the root view
 * and message 1 is sent to the activity's handler. The lists belong to the activity and are filled
 * and sorted before either notification, so the UI only redraws from complete data.
 */
package quavora.tool.appsorter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;

import quavora.tool.appsorter.info.AppInfo;

import java.util.Collections;

//启动线程从数据库加载应用
class AppLoader extends Thread{
	final MovetoSDActivity activity;
	
	AppLoader(MovetoSDActivity activity){
		this.activity = activity;
	}

	public void run(){

		Looper.prepare();

		activity.database.open("apps");
		//在数据库中查询prop1为1的应用
		Cursor cursor = activity.database.query("select * from appsort where prop1 = 1", null);
		//遍历查询结果并根据安装位置分别加入到内部存储和SD卡应用集合中
		if(cursor.moveToFirst()){
			do{
				String name = cursor.getString(cursor.getColumnIndex("appname"));
				String pname = cursor.getString(cursor.getColumnIndex("pname"));
				String prop1 = cursor.getString(cursor.getColumnIndex("prop1"));

				// If the package is not found, the icon stays null and the AppInfo is still built.
				Drawable iconDrawable = null;
				try {
					iconDrawable = activity.packageManager.getApplicationIcon(pname);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				AppInfo appOne = new AppInfo(pname, name, "", 0, iconDrawable, 1, "", "", "", prop1);

				// A stored package that PackageManager no longer knows is logged and added to
				// neither list, even though its row was read.
				try {
					int flags = activity.packageManager.getApplicationInfo(pname, PackageManager.GET_UNINSTALLED_PACKAGES).flags;
					// Example: flags with FLAG_EXTERNAL_STORAGE set send the app to sdAppList;
					// flags of 0 send it to appList.
					if((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0){
						activity.sdAppList.add(appOne);		
					}else{
						activity.appList.add(appOne);		
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

			} while(cursor.moveToNext());
		}
		cursor.close();
		activity.database.close();

        // Sorting happens after the cursor and database are closed and before the UI is notified,
        // so the refresh sees ordered lists.
        Collections.sort(activity.sdAppList, new SortAppComparator(this));
        Collections.sort(activity.appList, new SortAppComparator(this));
        //通知界面更新列表
        activity.rootView.post(new AppSortRefresher(this));
        //向处理器发送消息
        Message msmg = new Message();
        // Code 1 tells the activity's handler that loading finished; it is sent after the
        // refresher has been queued.
        msmg.what = 1;
        activity.handler.sendMessage(msmg);
	}
}
