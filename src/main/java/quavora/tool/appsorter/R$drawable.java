/*
 * Maps each drawable resource name to an int identifier, one constant per image or shape. The
 * names are sorted, and here the values also rise one by one in listing order, from 2130837504 for
 * the first entry to 2130837616 for the last, which is 113 constants. Code that uses these
 * drawables refers to them through these fields, so renaming one means changing every use of it. A
 * few names also appear in the id and string classes, but each class has its own values.
 */
package quavora.tool.appsorter;

public final class R$drawable {
    /**
     * This holds the lowest drawable value, 2130837504. The same name in the id class is
     * 2131427338 and in the string class 2131230723, so the class prefix decides which resource a
     * call gets.
     */
    public static final int add = 2130837504;
    public static final int app2sd_lv_bg = 2130837505;
    public static final int bg_title_btn = 2130837506;
    public static final int bg_title_btn_press = 2130837507;
    public static final int bg_top_title = 2130837508;
    /**
     * The check and radio images sit together as separate entries: off is 2130837509 and on is
     * 2130837510. Code that switches a view's state has to pick between two identifiers, because
     * there is no single constant for both.
     */
    public static final int btn_check_off = 2130837509;
    public static final int btn_check_on = 2130837510;
    public static final int btn_radio = 2130837511;
    public static final int btn_radio_label_background = 2130837512;
    public static final int btn_radio_off = 2130837513;
    public static final int btn_radio_on = 2130837514;
    public static final int button_bkg = 2130837515;
    /**
     * This starts a block of sixty-six entries that share the exchange_ prefix, running in order
     * from 2130837516 to 2130837581.
     */
    public static final int exchange_back = 2130837516;
    public static final int exchange_back_click = 2130837517;
    public static final int exchange_ban = 2130837518;
    public static final int exchange_ban_bottom_reverse = 2130837519;
    public static final int exchange_ban_top = 2130837520;
    public static final int exchange_ban_top_reverse = 2130837521;
    public static final int exchange_banner_grey = 2130837522;
    public static final int exchange_bottom_switcher_collapsed_background = 2130837523;
    public static final int exchange_bottom_switcher_expanded_background = 2130837524;
    public static final int exchange_btn_gradient_dark_grey = 2130837525;
    public static final int exchange_btn_gradient_grey = 2130837526;
    public static final int exchange_button_cancel = 2130837527;
    public static final int exchange_button_cancel_click = 2130837528;
    public static final int exchange_button_download = 2130837529;
    public static final int exchange_button_download_click = 2130837530;
    public static final int exchange_darkbg = 2130837531;
    public static final int exchange_detail = 2130837532;
    public static final int exchange_detail365 = 2130837533;
    public static final int exchange_download_gradient_grey = 2130837534;
    public static final int exchange_gradient_grey = 2130837535;
    public static final int exchange_gradient_grey1 = 2130837536;
    public static final int exchange_gradient_grey2 = 2130837537;
    /**
     * The plain, clicked and selector-named versions of this grid background are three separate
     * identifiers, 2130837538 to 2130837540. Code has to name the one it wants.
     */
    public static final int exchange_grid_background = 2130837538;
    public static final int exchange_grid_background_clicked = 2130837539;
    public static final int exchange_grid_background_selector = 2130837540;
    public static final int exchange_grid_more = 2130837541;
    public static final int exchange_highlight_banner_bg = 2130837542;
    public static final int exchange_horizontal_divider = 2130837543;
    public static final int exchange_kaijuan_bg = 2130837544;
    public static final int exchange_landscape_background = 2130837545;
    public static final int exchange_landscape_background_clicked = 2130837546;
    public static final int exchange_landscape_background_selector = 2130837547;
    public static final int exchange_landscape_icon_background = 2130837548;
    public static final int exchange_link_radius_shape = 2130837549;
    public static final int exchange_loading = 2130837550;
    public static final int exchange_more_bottom = 2130837551;
    public static final int exchange_more_top = 2130837552;
    public static final int exchange_progressbar = 2130837553;
    public static final int exchange_radius_shape = 2130837554;
    public static final int exchange_recoleft = 2130837555;
    public static final int exchange_recoright = 2130837556;
    public static final int exchange_selector_back = 2130837557;
    public static final int exchange_selector_cancel = 2130837558;
    public static final int exchange_selector_download = 2130837559;
    public static final int exchange_shape_gradient_blue = 2130837560;
    public static final int exchange_shape_gradient_blue_container = 2130837561;
    /**
     * The six numbered grey gradient shapes run from _0 at 2130837562 to _5 at 2130837567, one
     * value per suffix.
     */
    public static final int exchange_shape_gradient_grey_0 = 2130837562;
    public static final int exchange_shape_gradient_grey_1 = 2130837563;
    public static final int exchange_shape_gradient_grey_2 = 2130837564;
    public static final int exchange_shape_gradient_grey_3 = 2130837565;
    public static final int exchange_shape_gradient_grey_4 = 2130837566;
    public static final int exchange_shape_gradient_grey_5 = 2130837567;
    public static final int exchange_shape_gradient_grey_list = 2130837568;
    public static final int exchange_shape_grey = 2130837569;
    public static final int exchange_strock_bg_1 = 2130837570;
    public static final int exchange_tag_l_2 = 2130837571;
    public static final int exchange_tag_r_collapsed = 2130837572;
    public static final int exchange_tag_r_expanded = 2130837573;
    public static final int exchange_tag_top_collapsed = 2130837574;
    public static final int exchange_tag_top_expanded = 2130837575;
    public static final int exchange_tagarrow = 2130837576;
    public static final int exchange_tagl = 2130837577;
    public static final int exchange_top_switcher_collapsed_background = 2130837578;
    public static final int exchange_top_switcher_expanded_background = 2130837579;
    public static final int exchange_vertical_divider = 2130837580;
    public static final int exchange_zhanwei = 2130837581;
    /**
     * The same name in the id class holds 2131427428, which is a different number from this
     * drawable's 2130837582.
     */
    public static final int favion = 2130837582;
    public static final int grabber = 2130837583;
    public static final int griditem_bkg = 2130837584;
    public static final int home_btn_bg = 2130837585;
    public static final int home_btn_bg_d = 2130837586;
    public static final int home_btn_bg_n = 2130837587;
    /**
     * This image is 2130837588, while the id class gives its own field of the same name
     * 2131427430. Passing one where the other is expected would look up a different kind of
     * resource.
     */
    public static final int icon = 2130837588;
    public static final int list_divider = 2130837589;
    public static final int loader = 2130837590;
    public static final int maintab_toolbar_bg = 2130837591;
    public static final int more = 2130837592;
    /**
     * This prefixed pair, 2130837593 and 2130837594, is separate from the write-feedback pair with
     * the same endings further down, at 2130837614 and 2130837615.
     */
    public static final int old_umeng_analyse_write_feedback_normal = 2130837593;
    public static final int old_umeng_analyse_write_feedback_pressed = 2130837594;
    public static final int title_btn_bg = 2130837595;
    /**
     * This starts the last block, twenty-one entries sharing one prefix, with values 2130837596 to
     * 2130837616.
     */
    public static final int umeng_analyse_blank_selector = 2130837596;
    public static final int umeng_analyse_bottom_banner = 2130837597;
    public static final int umeng_analyse_dev_bubble = 2130837598;
    public static final int umeng_analyse_feedback_bar_bg = 2130837599;
    public static final int umeng_analyse_feedback_list_item = 2130837600;
    public static final int umeng_analyse_feedback_list_item_pressed = 2130837601;
    public static final int umeng_analyse_feedback_list_item_selector = 2130837602;
    public static final int umeng_analyse_gradient_green = 2130837603;
    public static final int umeng_analyse_gradient_orange = 2130837604;
    public static final int umeng_analyse_gray_frame = 2130837605;
    public static final int umeng_analyse_point_new = 2130837606;
    public static final int umeng_analyse_point_normal = 2130837607;
    public static final int umeng_analyse_see_list_normal = 2130837608;
    public static final int umeng_analyse_see_list_pressed = 2130837609;
    public static final int umeng_analyse_see_list_selector = 2130837610;
    public static final int umeng_analyse_submit_selector = 2130837611;
    public static final int umeng_analyse_top_banner = 2130837612;
    public static final int umeng_analyse_user_bubble = 2130837613;
    public static final int umeng_analyse_write_feedback_normal = 2130837614;
    public static final int umeng_analyse_write_feedback_pressed = 2130837615;
    public static final int umeng_analyse_write_feedback_selector = 2130837616;
}
