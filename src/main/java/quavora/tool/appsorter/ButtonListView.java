/*
 * A ListView that passes every touch event to a GestureDetector driven by ScrollGestureListener
 * and records in gestureActive whether the detector handled it. When a finger lifts or the gesture
 * is cancelled while gestureActive is set, the view scrolls back to 0,0 and drops any scroll
 * offset. Every event then still goes on to the list's normal dispatch.
 */
package quavora.tool.appsorter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class ButtonListView extends ListView {

	boolean gestureActive = false;
	GestureDetector gestureDetector ;
	
	int touchOffset;
	int touchDelta;
	
	private Context context;
	
	public ButtonListView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		this.context = context;
	}
	
	public ButtonListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		this.context = context;
	}
	
	public ButtonListView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		this.context = context;		
	}
	
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// This check runs before the current event reaches the detector, so it uses the state left
		// by the previous event.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) { 
			if (gestureActive == true) {
				gestureActive = false;
				scrollTo(0, 0);
			}
		}
		
		if (!gestureDetector.onTouchEvent(ev)) {
			gestureActive = false;
		} else {
			gestureActive = true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
