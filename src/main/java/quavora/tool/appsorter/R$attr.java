/*
 * Gives int identifiers to five custom attributes, and the arrays in the styleable class are built
 * from these values. The constants are listed by name, with the uppercase one first, so the
 * listing order does not match their values.
 */
package quavora.tool.appsorter;

public final class R$attr {
    public static final int GH_APPKEY = 2130771972;
    public static final int childCount = 2130771968;
    public static final int childSelector = 2130771971;
    public static final int childWidth = 2130771970;
    public static final int currIndex = 2130771969;
}
