/*
 * Receives panel shown and hidden events; the shown view may be null.
 */
package com.solsalio.View;

import android.view.View;

public interface PanelStateListener
{

    public abstract void onPanelHidden(SlidingPanel slidingpanel);

    public abstract void onPanelShown(SlidingPanel slidingpanel, View view);
}
