/*
 * Lets a row be moved by pressing its grabber and lifting the finger over another row.
 * onInterceptTouchEvent records the pressed row in dragFrom and claims the gesture, and
 * onTouchEvent then reads the drop position and reports the move. dragFrom is the only state the
 * two share: INVALID_POSITION means no drag is running, and every UP or CANCEL puts it back to
 * that.
 */
package quavora.tool.appsorter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows are moved by dragging their grabber. A drop reports the row's old and new
 * positions to the ItemSelectListener; touches elsewhere, long press included, stay the list's.
 */
public class DragableListView extends ListView {

	private ItemSelectListener itemSelectListener;
	/**
	 * Adapter position of the row being dragged, or INVALID_POSITION while no drag is in progress.
	 */
	private int dragFrom = INVALID_POSITION;

	public DragableListView(Context context) {
		super(context);
	}

	public DragableListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public void setOnItemSelectListener(ItemSelectListener listener) {
		itemSelectListener = listener;
	}

	/**
	 * A press on a row's grabber starts a drag of that row.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int position = pointToPosition(x, y);
			if (position != INVALID_POSITION) {
				// pointToPosition gives an adapter position, but getChildAt counts only visible
				// children, so the first visible position is subtracted; position 12 with row 10
				// at the top is child 2.
				View row = getChildAt(position - getFirstVisiblePosition());
				// Every row layout must hold a view with the id grabber, or this lookup gives
				// nothing to measure.
				View grabber = row.findViewById(R.id.grabber);
				Rect hit = new Rect();
				grabber.getHitRect(hit);
				// getHitRect is in the row's coordinates; shifting it by the row's left and top
				// puts it in the list's coordinates, which x and y use.
				hit.offset(row.getLeft(), row.getTop());
				if (hit.contains(x, y)) {
					dragFrom = position;
					// Returning true takes over the gesture, so its later events go to
					// onTouchEvent and not to the row.
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// No drag in progress: ordinary scrolling and clicks.
		if (dragFrom == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP) {
			int to = pointToPosition((int) ev.getX(), (int) ev.getY());
			// Dropped above or below the rows: the first or the last position.
			if (to == INVALID_POSITION) {
				to = ev.getY() < getChildAt(0).getTop() ? 0 : getCount() - 1;
			}
			// Dropping back on the starting row reports nothing.
			if (to != dragFrom && itemSelectListener != null) {
				itemSelectListener.onSelectionChanged(dragFrom, to);
			}
			dragFrom = INVALID_POSITION;
		} else if (action == MotionEvent.ACTION_CANCEL) {
			dragFrom = INVALID_POSITION;
		}
		// While a drag runs, every event, MOVE included, is consumed, so the list does not scroll
		// under the finger.
		return true;
	}
}
