/*
 * Maps each dimension resource name to an int identifier. The constants are sorted by name, not by
 * value, so position in the class tells nothing about the number.
 */
package quavora.tool.appsorter;

public final class R$dimen {
    public static final int bottom_tab_font_size = 2131099649;
    public static final int bottom_tab_padding_drawable = 2131099652;
    public static final int bottom_tab_padding_left = 2131099651;
    public static final int bottom_tab_padding_up = 2131099650;
    /**
     * This is the lowest value here, 2131099648. The eighteen constants take every value from this
     * one up to 2131099665, so each name has its own number.
     */
    public static final int button_height = 2131099648;
    public static final int emotion_item_view_height = 2131099663;
    public static final int new_blog_size = 2131099662;
    public static final int splash_test_center_margin_right = 2131099665;
    public static final int splash_test_top_margin_top = 2131099664;
    public static final int sta_height = 2131099655;
    public static final int switch_logo_bottom_padding = 2131099653;
    public static final int title_height = 2131099661;
    public static final int widget_content_margin_left = 2131099659;
    public static final int widget_content_margin_top = 2131099658;
    public static final int widget_height = 2131099654;
    public static final int widget_logo_size = 2131099660;
    public static final int widget_write_margin_left = 2131099657;
    public static final int widget_write_margin_top = 2131099656;
}
