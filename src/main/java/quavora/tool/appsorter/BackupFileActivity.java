/*
 * Lists APK backups from the AppSorter folder on external storage and lets the user reinstall or
 * delete them. Each onResume shows the progress dialog and starts a BackupLoaderThread with this
 * activity, except the one right after returning from the package installer. parseApkInfo reads an
 * archive's label, icon, package name and version without installing it. installApk and
 * deleteBackupFile act on backupFiles by position, and deleteBackupFile keeps the count text,
 * empty view and adapter in step with the list.
 */
package quavora.tool.appsorter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import quavora.tool.appsorter.info.AppDetails;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BackupFileActivity extends Activity {
	/**
	 * The id passed to showDialog in onResume and matched in onCreateDialog.
	 */
	public final int progressDialogId = 1;
	/**
	 * Computed once when the class loads, from the external storage root at that time.
	 */
	public static final String backupDirectory = Environment.getExternalStorageDirectory().getAbsolutePath()+"/AppSorter";
	ProgressDialog progressDialog;
	BackupListAdapter adapter;
	Resources resources;
	Context context;
	TextView countText;
	//备份文件列表
	ListView fileListView;
	List backupFiles;
	/**
	 * Set when the installer started by installApk returns, so the next onResume skips one reload.
	 */
	private boolean returnedFromInstaller=false;
	
	//列表为空时显示
	TextView emptyView;
	
	Handler handler = new BackupHandler(this);
	
	//得到应用信息
	public static AppDetails parseApkInfo(Context context, String apkPath){

        // Returns null for a missing file or a path not ending in .apk, compared without regard to
        // case. The hidden PackageParser gives the ApplicationInfo. A Resources built on an
        // AssetManager pointed at the file resolves the icon and label ids, and
        // getPackageArchiveInfo supplies the version name. Any reflection or parsing failure is
        // printed and also gives null.
        File apkFile = new File(apkPath);
        if (!apkFile.exists() || !apkPath.toLowerCase().endsWith(".apk")) {
            return null;
        }
        // These classes are loaded by name and reached through reflection because they are not in
        // the public SDK.
        String PATH_PackageParser = "android.content.pm.PackageParser";
        String PATH_AssetManager = "android.content.res.AssetManager";

        try {
	           // 这是一个Package 解释器, 是隐藏的
	           // The host's constructor takes no arguments.
	            Class pkgParserCls = Class.forName(PATH_PackageParser);

	            Constructor pkgParserCt = pkgParserCls.getConstructor();

	            Object pkgParser = pkgParserCt.newInstance();

	            // The host's signature is parsePackage(File, int), and flags 0 are passed.
	            Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", File.class, Integer.TYPE);

	           // 调用 pkgParser 解析 apk 文件
	            Object pkgParserPkg = pkgParser_parsePackageMtd.invoke(pkgParser, new File(apkPath), 0);
	            
	            if (pkgParserPkg == null) {
	                return null;
	            }

	            //获取 application 元素
	            Field appInfoFld = pkgParserPkg.getClass().getDeclaredField("applicationInfo");

	            if (appInfoFld.get(pkgParserPkg) == null) {
	                return null;
	            }

	            ApplicationInfo info = (ApplicationInfo) appInfoFld.get(pkgParserPkg);

	            //反射出AssetManager，因为下面要用addAssetPath方法。
	            Class assetMagCls = Class.forName(PATH_AssetManager);
	           // 因为AssetManager的构造函数是无参的
	            Object assetMag = assetMagCls.newInstance();

	            Class[] typeArgs = new Class[1];
	            typeArgs[0] = String.class;

	            Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", typeArgs);
	            Object[] valueArgs = new Object[1];
	            valueArgs[0] = apkPath;
	           // 调用隐藏的addAssetPath方法, 把apk文件加入资源路径
	            assetMag_addAssetPathMtd.invoke(assetMag, valueArgs);

	            // The new Resources reuses this app's display metrics and configuration, so the
	            // archive's icon and label resolve for the current screen and locale.
	            Resources res = context.getResources();
	            typeArgs = new Class[3];
	            typeArgs[0] = assetMag.getClass();
	            typeArgs[1] = res.getDisplayMetrics().getClass();
	            typeArgs[2] = res.getConfiguration().getClass();
	            
	            Constructor resCt = Resources.class.getConstructor(typeArgs);
	            valueArgs = new Object[3];
	            valueArgs[0] = assetMag;
	            valueArgs[1] = res.getDisplayMetrics();
	            valueArgs[2] = res.getConfiguration();
	            res = (Resources) resCt.newInstance(valueArgs);

	            AppDetails appDetails = new AppDetails();
	           
	            if (info != null) {
	                if (info.icon != 0) {
	                    Drawable icon = res.getDrawable(info.icon);
	                    appDetails.setIcon(icon);
	                }

	                // Without a label resource the file name is used with its last extension
	                // removed: "Notes_1.2.apk" gives "Notes_1.2".
	                if (info.labelRes != 0) {
	                    String appName = res.getText(info.labelRes).toString();
	                    appDetails.setAppName(appName.trim());
	                } else {
	                    String name = apkFile.getName();
	                    appDetails.setAppName(name.substring(0, name.lastIndexOf(".")).trim());
	                }
	                appDetails.setPackageName(info.packageName);
	                
	                // The version name stays unset when the archive info cannot be read.
	                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES); 
	                if (packageInfo != null) {
	                	appDetails.setVersionName(packageInfo.versionName);
	                }
	            } else {
	                return null;
	            }
	            return appDetails;
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        return null;
    }
	
	private void initViews() {
		resources = getResources();
		context = this;
		backupFiles = new ArrayList();
		countText = (TextView)findViewById(R.id.backup_file_text);
		fileListView = (ListView)findViewById(R.id.backup_file_list);
		emptyView = (TextView)findViewById(R.id.backup_list_empty);
	}
	
	final void installApk(int apkPosition) {
		//安装点击列表项中的应用程序
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + ((AppDetails)backupFiles.get(apkPosition)).getFilePath()), "application/vnd.android.package-archive");
		
		startActivityForResult(intent, 1);
	}
	
	/**
	 * The position must index backupFiles, the list the adapter shows. The count is rebuilt from
	 * the remaining size, so deleting one of three files shows (2).
	 */
	final void deleteBackupFile(int apkPosition) {
		String name = ((AppDetails)backupFiles.get(apkPosition)).getAppName(); 
		File file = new File(((AppDetails)backupFiles.get(apkPosition)).getFilePath());
		// A file that cannot be deleted keeps its entry, and no deletion is reported.
		if (!file.delete()) {
			return;
		}
		backupFiles.remove(apkPosition);
		Toast.makeText(context, name + " " + resources.getString(R.string.deleted), Toast.LENGTH_LONG).show();
		countText.setText(resources.getString(R.string.backup_files) + " (" + backupFiles.size() + ")");
		
		if (backupFiles.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code counts, because only the request code is checked.
		if (requestCode == 1) {
			returnedFromInstaller = true;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.backup_file_layout);
		initViews();
	}
	
	/**
	 * The progress dialog is indeterminate and cannot be cancelled, so the user cannot dismiss it
	 * during loading. Unknown ids return null.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        case progressDialogId:
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.waiting));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            dialog = progressDialog;
            break;
        default:
            dialog = null;
            break;
        }
        return dialog;
    }
	
	protected void onDestroy() {
		super.onDestroy();
	}
	
    /**
     * Back sets RESULT_OK with the launching intent before the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = getIntent();
			setResult(RESULT_OK, intent);
			finish();        	
    	}
    	return super.onKeyDown(keyCode, event);
    }
	
	public void onResume() {
		super.onResume();
		
		// The flag is used up by a single resume, so every later resume reloads again.
		if (returnedFromInstaller == true) {
			returnedFromInstaller = false;
		} else {
			showDialog(progressDialogId);
			new BackupLoaderThread(this).start();			
		}
	}
}
