/*
 * Requests app data as soon as it is constructed. When the request succeeds, it fills the list
 * view with a selection of the apps and starts a request thread for the full app list.
 */
package com.solsalio.View;

import android.content.Context;
import android.widget.ListView;

import com.solsalio.Controller.DataRequestThread;
import com.solsalio.Controller.ExchangeDataRequestListener;
import com.solsalio.Controller.ExchangeDataService;
import com.solsalio.Public.ExchangeConstants;
import com.solsalio.Public.ScreenUtils;
import com.solsalio.View.res.ResourceHelper;

import java.util.List;

public class ListDataLoader implements ExchangeDataRequestListener {

	ListView listView;
	private int itemCount;
    Context context;
	private ExchangeDataService dataService;

	public ListDataLoader(Context context, ListView listView,
			ExchangeDataService dataService) {
		this.listView = listView;
        this.context = context;
		this.dataService = dataService;

        // A null service is replaced so the request below always has a target.
        if (this.dataService == null) {
            this.dataService = new ExchangeDataService();
        }
        this.dataService.requestData(this.context, this);
	}

	private void loadList() {
		List itemList = ItemListAdapter.selectItems(itemCount, dataService);
		new ItemListAdapter(listView, context,
				ResourceHelper.getListItemLayout(context), false,
				itemList, 7);
		new DataRequestThread(0, context, dataService.appList,
						7, 1, 0).start();
	}

	@Override
	public void onRequestFinished(int result) {
		// A zero result leaves the list untouched.
		if (result != 0) {
            // Large screens show every loaded app; others show the configured default count, which
            // selectItems uses to pick the rows.
            if (ScreenUtils.isLargeScreen(context)) {
                itemCount = dataService.getAppCount();
            } else {
                itemCount = ExchangeConstants.defaultItemCount;
            }
			loadList();
		}
	}
}
