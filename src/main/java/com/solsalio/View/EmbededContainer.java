/*
 * Fills an embedded list with the data service's apps once a request succeeds, then sizes the
 * surrounding panel to fit. onRequestFinished forwards any nonzero result to updateLayout.
 * updateLayout binds an adapter and starts a request thread with the stored position. Unless
 * configuration keeps the panel height fixed, it also sets that height to one row per shown app.
 */
package com.solsalio.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solsalio.Controller.DataRequestThread;
import com.solsalio.Controller.ExchangeDataRequestListener;
import com.solsalio.Controller.ExchangeDataService;
import com.solsalio.Public.ExchangeConstants;
import com.solsalio.Public.ScreenUtils;
import com.solsalio.View.res.ResourceHelper;

public class EmbededContainer implements ExchangeDataRequestListener {

	public int position;
	private ListView listView;
	private View panelView;
	private Context context;
	private ExchangeDataService dataService;

	public EmbededContainer(Context context, ListView listView, View panelView,
			ExchangeDataService dataService) {
		this.context = context;
		this.listView = listView;
		this.panelView = panelView;
		this.dataService = dataService;
	}

	public void updateLayout(int result) {
		new ItemListAdapter(listView, context,
				ResourceHelper.getEmbeddedItemLayout(context), false,
				dataService.appList, 8);

		new DataRequestThread(0, context,
				dataService.appList, position, 1, 0).start();

		// 显示的条数不超过数据条数
		int newShow = ExchangeConstants.embeddedMaxCount;
		// Caps the row count at the number of loaded apps; e.g. a maximum of 5 with 3 apps gives 3
		// rows, and the height becomes 3 times one more than the item height, converted from dp.
		if (newShow > dataService.getAppCount()) {
			newShow = dataService.getAppCount();
		}

		if (!ExchangeConstants.keepPanelHeight) {
			ViewGroup.LayoutParams params = panelView.getLayoutParams();
			params.height = ScreenUtils
					.dpToPx((newShow * (ExchangeConstants.itemHeightDp + 1)),
							context);
			panelView.setLayoutParams(params);
		}
	}	

	@Override
	public void onRequestFinished(int result) {
		if (result != 0) {
			updateLayout(0);
		}
	}

}
