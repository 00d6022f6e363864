package com.solsalio.View;

import android.content.Context;
import android.widget.ListView;

import com.solsalio.Controller.ExchangeDataService;

import java.util.List;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: the list of promoted apps. With no ad layouts it shows nothing.
 */
class ItemListAdapter {
	ItemListAdapter(ListView listView, Context context, int layout, boolean extra, List items,
			int viewType) {
	}

	static List selectItems(int count, ExchangeDataService dataService) {
		return dataService.appList.subList(0, Math.min(count, dataService.getAppCount()));
	}
}
