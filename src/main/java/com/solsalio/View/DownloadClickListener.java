/*
 * Handles a click on an app entry by starting a data request thread for the app and constructing a
 * download dialog with the app's URL and title. Both use the owning panel's context and view type.
 */
package com.solsalio.View;

import android.view.View;

import com.solsalio.Controller.DataRequestThread;
import com.solsalio.Public.DownloadDialog;
import com.solsalio.model.AppInfo;

class DownloadClickListener implements View.OnClickListener {
    final PearlCurtainPanel owner;

    private final AppInfo app;

    DownloadClickListener(PearlCurtainPanel pearlcurtainpanel,
                          AppInfo appInfo) {
        super();
        owner = pearlcurtainpanel;
        this.app = appInfo;
    }

    @Override
    public void onClick(View view) {
        new DataRequestThread(3,
                owner.context, app, owner.viewType, 2, 0).start();
        new DownloadDialog(owner.context,
                app.url, "正在下载应用", "正在下载应用" + app.title, "", app, owner.viewType, 0);
    }
}
