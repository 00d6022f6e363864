/*
 * A LinearLayout of tabs in which each child added through this addView overload gets its
 * insertion index as its tag and a TypeTabClickListener made with this view, so a tab click can be
 * reported to tabListener along with that index.
 */
package quavora.tool.appsorter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Row of category tabs. Each added tab is tagged with its index and reports its click through
 * TypeTabClickListener to tabListener.
 */
public class ScrollableView extends LinearLayout {

	/**
	 * Set only through setSelectionListener; null until then.
	 */
	ItemMoveCallback tabListener;

	public ScrollableView(Context context) {
		super(context);
	}

	public ScrollableView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public void setSelectionListener(ItemMoveCallback listener) {
		tabListener = listener;
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		// getChildCount is read before super.addView, so it is the new child's index: the first
		// tab gets 0, the third gets 2. The tags assume children are only ever appended.
		child.setTag(Integer.valueOf(getChildCount()));
		child.setOnClickListener(new TypeTabClickListener(this));
		super.addView(child, params);
	}
}
