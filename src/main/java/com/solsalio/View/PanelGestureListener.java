/*
 * Turns gestures on a sliding panel's handle into panel state and offsets. onDown claims a gesture
 * only while the panel is READY. onScroll moves the panel by the clamped drag distance and redraws
 * it. A fling or tap hands over to the panel's settle step, and a fling also stores the velocity
 * along the panel's axis.
 */
package com.solsalio.View;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class PanelGestureListener implements GestureDetector.OnGestureListener
{

    /**
     * Called by the touch listener on the first event after a down, seeding the offsets with a
     * full slide distance.
     */
    public void setOffset(int x, int y)
    {
        offsetX = x;
        offsetY = y;
    }

    @Override
    public boolean onDown(MotionEvent motionevent)
    {
        offsetY = 0.0F;
        offsetX = 0.0F;
        boolean flag;
        // Returning false makes the detector report the down as unhandled whenever the panel is
        // not READY.
        if (panel.state != PanelState.READY)
        {
            flag = false;
        } else
        {
            panel.state = PanelState.ABOUT_TO_ANIMATE;
            // Closed content is made visible so it can be dragged into view.
            panel.isOpen = panel.contentView.getVisibility() == View.VISIBLE;
            if (!panel.isOpen)
                panel.contentView.setVisibility(View.VISIBLE);
            flag = true;
        }
        return flag;
    }

    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        panel.state = PanelState.FLYING;
        if (panel.orientation == 1)
            panel.flingVelocity = f1;
        else
            panel.flingVelocity = f;
        panel.post(panel.settleRunnable);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionevent)
    {
    }

    @Override
    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        panel.state = PanelState.TRACKING;
        float f2;
        float f3;
        if (panel.orientation == 1)
        {
            // The scroll distance is the previous position minus the current one, so subtracting
            // it adds the finger's movement to the running offset.
            offsetY = offsetY - f1;
            // Direction 0 keeps the offset between -slideHeight and 0; e.g. with slideHeight 300
            // an offset of -350 is held at -300.
            if (panel.direction == 0)
                f2 = panel.clamp(offsetY, -panel.slideHeight, 0);
            else
                f2 = panel.clamp(offsetY, 0, panel.slideHeight);
            f3 = 0.0F;
        } else
        {
            offsetX = offsetX - f;
            if (panel.direction == 2)
            {
                f3 = panel.clamp(offsetX, -panel.slideWidth, 0);
                f2 = 0.0F;
            } else
            {
                f3 = panel.clamp(offsetX, 0, panel.slideWidth);
                f2 = 0.0F;
            }
        }
        // Redraws only when the clamped offset changed.
        if (f3 != panel.translateX || f2 != panel.translateY)
        {
            panel.translateX = f3;
            panel.translateY = f2;
            panel.invalidate();
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionevent)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionevent)
    {
        panel.post(panel.settleRunnable);
        return true;
    }

    final SlidingPanel panel;
    float offsetY;
    float offsetX;

    PanelGestureListener(SlidingPanel slidingpanel)
    {
        super();
        panel = slidingpanel;
    }
}
