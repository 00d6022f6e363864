/*
 * Toggles a sliding panel on a tap. It records whether the content was visible, shows hidden
 * content so it can slide in, and posts the panel's settle step.
 */
package com.solsalio.View;

import android.view.View;

class PanelClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        panel.state = PanelState.ABOUT_TO_ANIMATE;
        panel.isOpen = panel.contentView.getVisibility() == View.VISIBLE;
        if (!panel.isOpen)
            panel.contentView.setVisibility(View.VISIBLE);
        panel.post(panel.settleRunnable);
    }

    final SlidingPanel panel;

     PanelClickListener(SlidingPanel slidingpanel)
    {
        super();
        panel = slidingpanel;
    }
}
