/*
 * Shows a list of apps in its own screen. onCreate applies the full-screen and no-title window
 * settings and inflates the list layout. It then hands the list view and the shared static data
 * service to a ListDataLoader, which requests and binds the data.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solsalio.Controller.ExchangeDataService;
import com.solsalio.Controller.PauseCallback;
import com.solsalio.Public.ExchangeConstants;
import com.solsalio.View.res.ResourceHelper;
import com.solsalio.View.res.ViewIds;

public class ListCurtainActivity extends Activity {
	/**
	 * Set from outside; when present it is told of each pause before super.onPause runs.
	 */
	public static PauseCallback pauseCallback = null;
	public static ExchangeDataService dataService = null;
    private Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置全屏
		if (ExchangeConstants.fullScreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		int viewId = ResourceHelper.getListCurtainLayout(context);
		// On -1 the activity finishes without showing anything.
		if (viewId == -1) {
			finish();
		} else {
			ViewGroup rootContainer = (ViewGroup) View.inflate(this, viewId,
					null);

			setContentView(rootContainer);
			// A service assigned to the static field before launch is reused; otherwise a new one
			// is made.
			if (dataService == null) {
				dataService = new ExchangeDataService();
			}
			ListView listView = (ListView) rootContainer
					.findViewById(ViewIds.getListViewId(context));
			new ListDataLoader(this, listView,
					dataService);

			ImageButton backButton = ((ImageButton) rootContainer
					.findViewById(ViewIds.getBackButtonId(context)));
			backButton.setOnClickListener(new ListBackClickListener(
					this));
		}
	}

	@Override
	public void onDestroy() {
		// Clearing the static service means the next launch creates a new one unless another is
		// assigned first.
		dataService = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (null != pauseCallback) {
			pauseCallback.onPause();
		}
		super.onPause();
	}
}
