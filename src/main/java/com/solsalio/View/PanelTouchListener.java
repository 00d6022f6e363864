/*
 * Feeds touches on a panel handle to the panel's gesture detector, shifting them by a full slide
 * distance. It logs each event and always returns false, so the view's own handling continues. It
 * posts the settle step when the detector does not use a release.
 */
package com.solsalio.View;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener {
    int dragX;
    int dragY;
    boolean isDragging;
    final SlidingPanel panel;

    PanelTouchListener(SlidingPanel slidingpanel) {
        super();
        panel = slidingpanel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        Log.d("Panel2","state: " + panel.state
                        + " x: " + motionevent.getX()
                        + " y: " + motionevent.getY());
        int i = motionevent.getAction();

        if (i == MotionEvent.ACTION_DOWN) {
            dragX = 0;
            dragY = 0;
            // A locked panel keeps both shifts at zero, so its drags are not offset.
            if (!panel.isLocked) {

                if (panel.orientation == 1) {

                    if (panel.direction == 0) {
                        dragY = -1;
                    } else {
                        dragY = 1;
                    }

                } else {

                    if (panel.direction == 2) {
                        dragX = -1;
                    } else {
                        dragX = 1;
                    }

                }

            }

            isDragging = true;
        } else {
            // On the first event after a down, seeds the gesture offset and flips the sign. E.g.
            // direction 0 with slideHeight 300 seeds -300, and this and later events move by +300,
            // so the first onScroll nets out to the real finger movement.
            if (isDragging) {
                panel.hideHint();
                dragX *= panel.slideWidth;
                dragY *= panel.slideHeight;
                panel.gestureListener.setOffset(dragX, dragY);
                isDragging = false;
                // 之后的事件按相反方向偏移，抵消起始偏移
                dragX = -dragX;
                dragY = -dragY;
            }
            motionevent.offsetLocation(dragX, dragY);
        }

        if (!panel.gestureDetector.onTouchEvent(motionevent) && i == MotionEvent.ACTION_UP) {
            panel.post(panel.settleRunnable);
        }
        return false;
    }
}
