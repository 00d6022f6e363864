/*
 * Names three animation resources, each by an int identifier whose value follows the one before
 * it.
 */
package quavora.tool.appsorter;

public final class R$anim {
    public static final int exchange_push_down_out = 2130968576;
    public static final int exchange_push_up_in = 2130968577;
    public static final int exchange_push_up_out = 2130968578;
}
