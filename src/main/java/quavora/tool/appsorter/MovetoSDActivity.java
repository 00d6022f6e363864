/*
 * Shows two lists of installed apps, one for apps on the phone and one for apps on the SD card,
 * and opens the system details screen for a tapped app. onCreate wires the views and listeners,
 * shows the progress dialog and only then starts AppLoader; MovetoSDHandler is built with this
 * activity to take the loader's messages. The package-level fields are shared with helper classes:
 * the click listeners index appList and sdAppList by row position, and loadPackageSize,
 * StatsObserver and PackageSizeUpdater reach packageManager and context through the activity.
 */
package quavora.tool.appsorter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import quavora.tool.appsorter.storage.Database;

import java.util.ArrayList;

/**
 * Lists the apps that may move to the SD card, those still on the phone and those already on the
 * card. Tapping one opens its system details screen, where the user moves it.
 */
public class MovetoSDActivity extends Activity {
	Database database;
	PackageManager packageManager;
	Context context;
	Resources resources;
	View rootView;
	/**
	 * Built when the instance is created, before onCreate has set any of the other fields.
	 */
	Handler handler = new MovetoSDHandler(this);
	ProgressDialog progressDialog;
	//手机上的应用
	ArrayList appList = new ArrayList();
	//SD卡上的应用
	ArrayList sdAppList = new ArrayList();
	ListView phoneListView;
	ListView sdListView;
	TextView phoneTitle;
	TextView sdTitle;

	/**
	 * Formats a byte count for display, for example 2048 gives 2.05 kB.
	 */
	public static String formatSize(Context context, long size) {
		return Formatter.formatFileSize(context, size);
	}

	/**
	 * Asks the package manager for the package's sizes; StatsObserver shows their total in view.
	 */
	static void loadPackageSize(MovetoSDActivity activity, TextView view, String packageName) {
		activity.packageManager.getPackageSizeInfo(packageName, new StatsObserver(activity, view));
	}

	/**
	 * Builds a package: URI for the settings details action and starts it from the context passed
	 * in, which need not be this activity.
	 */
	final void showAppDetail(Context context, String packageName) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null));
		context.startActivity(intent);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.movetosd);
		database = new Database(this);
		packageManager = getPackageManager();
		// Kept as a field so the listeners and size helpers can reach a Context through the
		// activity.
		context = this;
		resources = getResources();
		rootView = findViewById(R.id.rootId);
		phoneTitle = (TextView)findViewById(R.id.title_move2phone);
		sdTitle = (TextView)findViewById(R.id.title_move2sd);
		phoneListView = (ListView)findViewById(R.id.phoneListView);
		sdListView = (ListView)findViewById(R.id.sdListView);
		// Each list has its own listener because the row positions index different lists: appList
		// for the phone list, sdAppList for the card list.
		phoneListView.setOnItemClickListener(new MovetoSDPhoneClickListener(this));
		sdListView.setOnItemClickListener(new MovetoSDCardClickListener(this));
		// Dialog id 1 is the progress dialog made in onCreateDialog; it is up before AppLoader
		// starts, so it covers the whole load.
		showDialog(1);
		new AppLoader(this).start();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 1 is known here; every other id yields no dialog.
		if (id != 1) {
			return null;
		}
		// Not cancelable: AppLoader dismisses it through MovetoSDHandler.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.waiting));
		// Indeterminate, so no count or percentage is shown while apps load.
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		return progressDialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On Back the caller gets RESULT_OK, so the main screen reloads.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK, getIntent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
