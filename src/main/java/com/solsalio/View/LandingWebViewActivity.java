/*
 * Shows a web page passed in the "url" intent extra. onCreate builds the screen and starts the
 * loading animation. It then attaches the chrome, page and download clients and loads the page,
 * and the back button gets its own listener. hideLoadingImage is package-visible so the image can
 * be hidden again from outside this class.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.solsalio.Public.ExchangeConstants;
import com.solsalio.View.res.DrawableIds;
import com.solsalio.View.res.ResourceHelper;
import com.solsalio.View.res.ViewIds;

public class LandingWebViewActivity extends Activity {

	Animation fadeAnimation;
    private Context context = this;

	public void showLoadingAnimation() {
		ImageView loading = (ImageView) findViewById(ViewIds
				.getLoadingImageId(context));
		loading.setBackgroundResource(DrawableIds.getLoadingDrawable(context));
		loading.setVisibility(View.VISIBLE);

		// The animation is loaded only once and kept for later calls; the interpolator and
		// listener are set again on each call.
		if (fadeAnimation == null) {
			fadeAnimation = AnimationUtils.loadAnimation(this,
					DrawableIds.getLoadingAnimation(context));
		}

		fadeAnimation.setInterpolator(new LinearInterpolator());
		fadeAnimation.setAnimationListener(new LoadingAnimationListener(this));
		loading.startAnimation(fadeAnimation);
	}

	void hideLoadingImage() {
		ImageView loading = (ImageView) findViewById(ViewIds
				.getLoadingImageId(context));
		loading.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window features requested after
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceHelper.getWebViewLayout(context));

		Bundle bundle = getIntent().getExtras();
		// With no extras or no url, no page is loaded and the back button gets no listener.
		String url = bundle != null ? bundle.getString("url") : null;

		// String.valueOf logs a missing URL as "null" instead of throwing.
		Log.i(ExchangeConstants.logTag, String.valueOf(url));
		if (url != null) {
			showLoadingAnimation();

			WebView webView = (WebView) findViewById(ViewIds
					.getWebViewId(context));
			webView.setWebChromeClient(new LandingChromeClient(this));
			webView.setWebViewClient(new LandingWebViewClient(this));

			// set DownloadListener
			webView.setDownloadListener(new LandingDownloadListener(this));
			webView.loadUrl(url);

			Button btnBack = (Button) findViewById(ViewIds
					.getBackButtonId(context));
			btnBack.setOnClickListener(new WebBackClickListener(this));
		}
	}
}
