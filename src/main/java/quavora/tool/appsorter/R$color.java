/*
 * Holds the int identifier of the only color resource.
 */
package quavora.tool.appsorter;

public final class R$color {
    public static final int bright_text_dark_focused = 2131361792;
}
