/*
 * Holds int identifiers for ten style resources. Nine share the exchange_ prefix and take the
 * values 2131165184 to 2131165192. The tab style is last at 2131165193. The listing order is by
 * name, not by value.
 */
package quavora.tool.appsorter;

public final class R$style {
    public static final int exchange_dialog_but = 2131165187;
    public static final int exchange_dialog_cancel = 2131165189;
    public static final int exchange_dialog_download = 2131165188;
    public static final int exchange_download_but = 2131165185;
    public static final int exchange_grad_but = 2131165184;
    public static final int exchange_more_but = 2131165186;
    public static final int exchange_scroll_view_item = 2131165190;
    public static final int exchange_scroll_view_item_image = 2131165191;
    public static final int exchange_scroll_view_item_title = 2131165192;
    public static final int main_tab_bottom = 2131165193;
}
