/*
 * Gesture listener for a ButtonListView that acts only on scroll. When the list is at its top and
 * the finger drags down, or at its bottom and the finger drags up, it shifts the whole view by a
 * third of the finger's travel. The start point and distance are kept in the list's touchOffset
 * and touchDelta fields. gestureActive is only read here, so the list decides when a gesture is in
 * progress.
 */
package quavora.tool.appsorter;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener implements GestureDetector.OnGestureListener {      	//滑动手势监听
	final ButtonListView list;
	ScrollGestureListener(ButtonListView list){
		this.list = list;
	}
	public boolean onDown(MotionEvent arg0) {								//点击下去
		return false;
	}
	public boolean onFling(MotionEvent arg0, MotionEvent arg1,       //快速滑动
             float arg2, float arg3) {
		return false;
	}
	public void onLongPress(MotionEvent arg0) {							//长按
	}
	public boolean onScroll(MotionEvent downEvent,
							MotionEvent eventMo,
							float arg2,
							float arg3){
		//获取首项、尾项与列表项总数的值
		boolean consumed = false;
		int firstIndex = list.getFirstVisiblePosition();
		int lastIndex = list.getLastVisiblePosition();
		int count = list.getCount();
		
		if(!list.gestureActive){
			// With no active gesture, the offset is reset to this event's own Y on every scroll.
			list.touchOffset = (int)eventMo.getRawY();
		}
		/**
		 * 当首项为第一项或者尾项为最后一项的时候，向上或者向下滑动
		 */
		//当首项为第一项的时候向上滑动或者当尾项为最后一项的时候向下滑动
		if(!(list.gestureActive) &&
				((firstIndex == 0 && arg3 < 0) ||
				  !(list.gestureActive) && (lastIndex == count - 1 && arg3 > 0))){
			// This is the same Y just stored in touchOffset, so here touchDelta is 0 and the call
			// is scrollTo(0, 0).
			int currOffset = (int)eventMo.getRawY();
			list.touchDelta = list.touchOffset - currOffset;
			list.scrollTo(0, list.touchDelta / 3);
			return true;
		}
		//当首项为第一项的时候向上滑动并且列表还在上升或者当尾项为最后一项的时候向下滑动并且列表还在下降
		else if(list.gestureActive &&
				((firstIndex == 0 && arg3 < 0) ||
				  list.gestureActive && (lastIndex == count - 1 && arg3 > 0))){
			// Example: touchOffset 900 and current Y 1200 give touchDelta -300 and scrollTo(0,
			// -100); integer division truncates, so -4 gives -1.
			int currOffset = (int)eventMo.getRawY();
			list.touchDelta = list.touchOffset - currOffset;
			list.scrollTo(0, list.touchDelta / 3);
			return true;
		}
		
		
		/**
		 * 当首项不为第一项或者尾项不为最后一项的时候，向下或者向上滑动
		 */
		//当首项不为第一项的时候向下滑动或者当尾项不是最后一项的时候向上滑动
	    else if (!(list.gestureActive) &&
	                ((firstIndex > 0 && arg3 > 0) ||
	                 (lastIndex < count - 1 && arg3 < 0))){
	      // Scrolling away from the edges returns false, leaving the event unconsumed.
	      consumed = false;
	    }
	    else if (!(list.gestureActive) && 
	    			((firstIndex > 0 && arg3 < 0) ||
	                 (lastIndex < count - 1 && arg3 > 0))){
	      consumed = false;
	    }
	    else if (list.gestureActive){
				int currOffset = (int)eventMo.getRawY();
				list.touchDelta = list.touchOffset - currOffset;
				list.scrollTo(0, list.touchDelta / 3);
	    		consumed = true;
	    }
	    return consumed;
	}
	
	/**
	 * 其他没用
	 */
	public void onShowPress(MotionEvent arg0) {
	}
	/**
	 * Taps are never consumed here.
	 */
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
}
