/*
 * Hosts a curtain panel screen. onCreate inflates the layout and reads the start position from the
 * intent. It then builds a PearlCurtainPanel over the inflated view with a shared static data
 * service, applies the window settings and shows the view.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsalio.Controller.ExchangeDataService;
import com.solsalio.Public.ExchangeConstants;
import com.solsalio.View.res.ResourceHelper;

public class PearlCurtainActivity extends Activity {
    public static ExchangeDataService dataService = null;
    private Context context = this;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int viewId = ResourceHelper.getPearlCurtainLayout(context);
		Log.i(ExchangeConstants.logTag, "view id:" + viewId);
		// On -1 the activity finishes and shows nothing.
		if (viewId == -1) {
			finish();
		} else {
			// Extras may be null, in which case position stays 0.
			Bundle bundle = getIntent().getExtras();

			int position = 0;
			if (bundle != null) {
				// Bundle.getInt returns 0 when the key is missing.
				position = bundle.getInt("position");
			}

			ViewGroup view = (ViewGroup) View.inflate(this, viewId, null);

			if (dataService == null) {
				dataService = new ExchangeDataService();
			}

			new PearlCurtainPanel(this, view, position, dataService);

			if (ExchangeConstants.fullScreen) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			// Window features must be requested before setContentView, so this call stays above
			// it.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(view);
		}
	}

	@Override
	public void onDestroy() {
		// Clearing the static service means the next launch creates a new one.
		dataService = null;
		super.onDestroy();
	}
}
