/*
 * Checks that a finished request resizes the panel to a fixed number of rows. With five apps in
 * the ExchangeDataService, onRequestFinished is called with that count, and the panel's height
 * must become three rows of 61 dp converted to pixels.
 */
package com.solsalio.View;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solsalio.Controller.ExchangeDataService;
import com.solsalio.Public.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmbededContainerTest {

    @Test
    public void finishedRequestSizesPanelToShownRows() {
        Context context = RuntimeEnvironment.getApplication();
        ExchangeDataService service = new ExchangeDataService();
        for (int i = 0; i < 5; i++) {
            service.appList.add("app" + i);
        }
        View panel = new View(context);
        // Layout params are set in advance; the test later reads their height, and the 100-pixel
        // start shows that it really changed.
        panel.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        EmbededContainer container = new EmbededContainer(context, new ListView(context), panel, service);
        container.onRequestFinished(service.getAppCount());
        // 3 * 61 = 183 dp: five apps give the height of three rows, not five.
        assertEquals(ScreenUtils.dpToPx(3 * 61, context), panel.getLayoutParams().height);
    }
}
