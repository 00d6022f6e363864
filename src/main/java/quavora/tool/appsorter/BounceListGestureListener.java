/*
 * Gives BounceListView the same bounce as the grid version: once a drag runs past the first or
 * last row, the whole list is shifted by a third of the finger's travel. Only onScroll acts, and
 * it returns true when it moved the list. The anchor and the offset live in the list's touchOffset
 * and touchDelta fields.
 */
package quavora.tool.appsorter;

import android.view.GestureDetector;
import android.view.MotionEvent;

class BounceListGestureListener
    implements GestureDetector.OnGestureListener
{
    final BounceListView list;
    BounceListGestureListener(BounceListView bouncelistview)
    {
        list = bouncelistview;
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
        int i = list.getFirstVisiblePosition();
        int j = list.getLastVisiblePosition();
        int k = list.getCount();
        if(!list.gestureActive)
            list.touchOffset = (int)motionevent1.getRawY();
        boolean flag;
        // Over-scroll past the top or bottom edge with a damped offset
        if(!list.gestureActive && (i != 0 || !(f1 < 0.0F)))
        {
            if(!list.gestureActive && (j != k - 1 || !(f1 > 0.0F)))
            {
                flag = false;
            }
            else
            {
                list.touchDelta = list.touchOffset - (int)motionevent1.getRawY();
                list.scrollTo(0, list.touchDelta / 3);
                flag = true;
            }
        } 
        else
        {
            // With touchOffset 300 and the finger at 390, touchDelta is -90 and the list scrolls
            // to -30. While gestureActive is false, the anchor equals this Y, so the delta is 0.
            list.touchDelta = list.touchOffset - (int)motionevent1.getRawY();
            list.scrollTo(0, list.touchDelta / 3);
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
