/*
 * Groups the title, bottom, list and side views, all null at first, with its own data service.
 */
package com.solsalio.View;

import com.solsalio.Controller.ExchangeDataService;

public class ExchangeViewManager {
	TitleBarView titleBarView = null;
	BottomBarView bottomBarView = null;
	ListPanelView listPanelView = null;
	SidePanelView sidePanelView = null;

	private ExchangeDataService dataService = new ExchangeDataService();
}
