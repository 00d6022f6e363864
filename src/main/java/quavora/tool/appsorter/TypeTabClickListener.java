/*
 * Turns a tab tap into onItemMove(tapped, current) on the ScrollableView's tabListener, using the
 * view's Integer tag as the index. Tapping the current tab does nothing, and so does tapping when
 * there is no listener.
 */
package quavora.tool.appsorter;

import android.view.View;

class TypeTabClickListener
    implements android.view.View.OnClickListener
{
    final ScrollableView scrollView;
    TypeTabClickListener(ScrollableView scrollableview)
    {
        scrollView = scrollableview;
    }
    @Override
    public void onClick(View view)
    {
        int i = ((Integer)view.getTag()).intValue();
        if(MainActivity.currentIndex != i && scrollView.tabListener != null)
            scrollView.tabListener.onItemMove(i, MainActivity.currentIndex);
    }
}
