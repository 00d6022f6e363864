/*
 * Builds a SlidingPanel with the arguments 0 and false and checks its orientation and both
 * drawables. It then opens and closes the panel without animation and checks the content's
 * visibility after each step.
 */
package com.solsalio.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solsalio.Controller.ExchangeDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {

    @Test
    public void panelIsBuiltAndOpensWithoutAnimation() {
        SlidingPanel panel = new SlidingPanel(RuntimeEnvironment.getApplication(), 0, false,
                new ExchangeDataService());
        assertEquals(1, panel.orientation);
        assertTrue(panel.closedDrawable != null && panel.openedDrawable != null);
        // Handle and content views are supplied by hand before setOpen is called.
        panel.handleView = new View(panel.context);
        panel.contentView = new View(panel.context);
        // The second argument false means no animation, so visibility can be checked straight
        // away.
        panel.setOpen(true, false);
        assertTrue(panel.isContentVisible());
        panel.setOpen(false, false);
        assertFalse(panel.isContentVisible());
    }
}
