/*
 * Pairs two attribute arrays with index constants. Each index is the position of one attribute
 * within its array, so reading an attribute value back only works while the array and its indexes
 * stay in step.
 */
package quavora.tool.appsorter;

public final class R$styleable {
    /**
     * Index 0 of the one-element array, which holds GH_APPKEY.
     */
    public static final int GuoheAdLayout_GH_APPKEY = 0;
    public static final int scrollable_ScrollableView_childCount = 0;
    public static final int scrollable_ScrollableView_childSelector = 3;
    public static final int scrollable_ScrollableView_childWidth = 2;
    public static final int scrollable_ScrollableView_currIndex = 1;
    public static final int[] guoheAdLayoutAttrs = {R$attr.GH_APPKEY};
    /**
     * The order here is childCount, currIndex, childWidth, childSelector, which gives the indexes
     * 0, 1, 2 and 3 declared above. Reordering this array would also mean changing those four
     * constants.
     */
    public static final int[] scrollableViewAttrs = {R$attr.childCount, R$attr.currIndex, R$attr.childWidth, R$attr.childSelector};
}
