/*
 * Adds an over-scroll bounce to BounceGridView by shifting the whole view by a third of the
 * finger's travel once a drag runs past the first or last item. Only onScroll acts, and it returns
 * true when it moved the view. The anchor and the offset are kept in the grid's touchOffset and
 * touchDelta fields.
 */
package quavora.tool.appsorter;

import android.view.GestureDetector;
import android.view.MotionEvent;

class BounceGridGestureListener
    implements GestureDetector.OnGestureListener
{
    final BounceGridView grid;
    BounceGridGestureListener(BounceGridView bouncegridview)
    {
        grid = bouncegridview;
    }
    @Override
    public boolean onDown(MotionEvent motionevent)
    {
        return false;
    }
    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        return false;
    }
    @Override
    public void onLongPress(MotionEvent motionevent)
    {
    }
    @Override
    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        int i = grid.getFirstVisiblePosition();
        int j = grid.getLastVisiblePosition();
        int k = grid.getCount();
        if(!grid.gestureActive)
            grid.touchOffset = (int)motionevent1.getRawY();
        boolean flag;
        // Over-scroll past the top or bottom edge with a damped offset
        if(!grid.gestureActive && (i != 0 || !(f1 < 0.0F)))
        {
            if(!grid.gestureActive && (j != k - 1 || !(f1 > 0.0F)))
            {
                flag = false;
            }
            else
            {
                grid.touchDelta = grid.touchOffset - (int)motionevent1.getRawY();
                grid.scrollTo(0, grid.touchDelta / 3);
                flag = true;
            }
        } 
        else
        {
            // With touchOffset 400 and the finger at 460, touchDelta is -60 and the view scrolls
            // to -20. While gestureActive is false, the anchor was just reset to this Y, so the
            // delta is 0.
            grid.touchDelta = grid.touchOffset - (int)motionevent1.getRawY();
            grid.scrollTo(0, grid.touchDelta / 3);
            flag = true;
        }
        return flag;
    }
    @Override
    public void onShowPress(MotionEvent motionevent)
    {
    }
    @Override
    public boolean onSingleTapUp(MotionEvent motionevent)
    {
        return false;
    }
}
