/*
 * Maps each view identifier name to an int value, for finding views inside layouts. The names are
 * sorted by character code, so the names that start with a capital letter come before all the
 * lowercase ones. Because of that sort, the listing order has no link to the numbers. The values
 * lie between 2131427328 and 2131427489. Many names come in close variants that differ only by
 * case, suffix or prefix. Each variant is its own constant, so a view has to be found with exactly
 * the identifier given to it in its layout.
 */
package quavora.tool.appsorter;

public final class R$id {
    /**
     * The capitalised names, from here down to ScrollView01, come before the lowercase names
     * because of how they are sorted, not because of their values.
     */
    public static final int HorizontalScrollView01 = 2131427409;
    public static final int LinearLayout = 2131427341;
    public static final int LinearLayout1 = 2131427356;
    public static final int LinearLayout2 = 2131427353;
    public static final int LinearLayoutAbove = 2131427346;
    public static final int LinearLayouttitles = 2131427420;
    public static final int QQ = 2131427335;
    public static final int RelativeLayout = 2131427352;
    public static final int ScrollView = 2131427481;
    /**
     * This is the lowest id value, 2131427328, even though it is the tenth entry listed.
     */
    public static final int ScrollView01 = 2131427328;
    /**
     * This marks the start of the lowercase names, which run to the end of the class in their own
     * sorted order.
     */
    public static final int adLayout = 2131427340;
    public static final int add = 2131427338;
    public static final int addapk = 2131427437;
    public static final int addnewtype = 2131427436;
    public static final int alltypes = 2131427433;
    public static final int app = 2131427342;
    /**
     * The three icon ids differ only in case or suffix: appIcon is 2131427476, appicon is
     * 2131427414 and appiconimage is 2131427329. A lookup with the wrong one will not find the
     * intended view.
     */
    public static final int appIcon = 2131427476;
    public static final int appList = 2131427336;
    public static final int appicon = 2131427414;
    public static final int appiconimage = 2131427329;
    public static final int appname = 2131427357;
    public static final int apps = 2131427419;
    public static final int appsize = 2131427427;
    public static final int body = 2131427331;
    public static final int bottom = 2131427337;
    public static final int btnApp2SD = 2131427417;
    public static final int btnBackup = 2131427418;
    public static final int cancel = 2131427339;
    /**
     * This plain checkbox id, 2131427343, is separate from setting_checkbox at 2131427439.
     */
    public static final int checkbox = 2131427343;
    public static final int d_addtype = 2131427360;
    public static final int delete = 2131427355;
    public static final int description = 2131427479;
    public static final int divider = 2131427377;
    public static final int dlCon = 2131427384;
    public static final int email = 2131427333;
    /**
     * This starts forty-seven entries that share the exchange_ prefix. Their values are scattered
     * between 2131427361 and 2131427412, and do not follow the listing order.
     */
    public static final int exchange_ScrollView = 2131427382;
    public static final int exchange_app = 2131427397;
    public static final int exchange_appIcon = 2131427398;
    /**
     * Names with a 0 suffix, such as this one at 2131427366 and exchange_appIcon at 2131427398,
     * are separate ids.
     */
    public static final int exchange_appIcon0 = 2131427366;
    public static final int exchange_appname = 2131427380;
    public static final int exchange_back = 2131427375;
    public static final int exchange_background = 2131427386;
    public static final int exchange_banner = 2131427378;
    public static final int exchange_banner_bg = 2131427365;
    public static final int exchange_bkContainer = 2131427372;
    public static final int exchange_bottom = 2131427362;
    public static final int exchange_cancel = 2131427396;
    public static final int exchange_content0 = 2131427371;
    public static final int exchange_des = 2131427389;
    public static final int exchange_des0 = 2131427383;
    public static final int exchange_description = 2131427402;
    public static final int exchange_detail0 = 2131427373;
    public static final int exchange_dev = 2131427381;
    public static final int exchange_display = 2131427363;
    public static final int exchange_dlCon = 2131427392;
    public static final int exchange_download = 2131427379;
    public static final int exchange_download_popup_title = 2131427391;
    public static final int exchange_flipper = 2131427367;
    /**
     * Footer and the other exchange_ ids keep the same sorted position whatever their values are.
     */
    public static final int exchange_footer = 2131427406;
    public static final int exchange_icon = 2131427387;
    public static final int exchange_list = 2131427405;
    public static final int exchange_message = 2131427390;
    public static final int exchange_more = 2131427376;
    public static final int exchange_name = 2131427388;
    public static final int exchange_name0 = 2131427369;
    public static final int exchange_notification = 2131427400;
    public static final int exchange_ok = 2131427395;
    public static final int exchange_open_type = 2131427407;
    public static final int exchange_panelHeight = 2131427361;
    public static final int exchange_pb = 2131427385;
    public static final int exchange_photo = 2131427393;
    public static final int exchange_progress_bar = 2131427403;
    public static final int exchange_progress_text = 2131427399;
    public static final int exchange_recom = 2131427408;
    public static final int exchange_rootId = 2131427404;
    public static final int exchange_scroll_view_item_id = 2131427411;
    public static final int exchange_size = 2131427394;
    public static final int exchange_size0 = 2131427370;
    public static final int exchange_title = 2131427401;
    public static final int exchange_titleContainer = 2131427368;
    public static final int exchange_top_ban = 2131427374;
    public static final int exchange_webview = 2131427412;
    public static final int favion = 2131427428;
    /**
     * These five feedback_ ids, from 2131427485 to 2131427489, are separate from the prefixed
     * feedback ids lower down. For example, the age spinner here is 2131427487, while its prefixed
     * version is 2131427473.
     */
    public static final int feedback_age_spinner = 2131427487;
    public static final int feedback_content = 2131427486;
    public static final int feedback_gender_spinner = 2131427488;
    /**
     * This is the highest id value, 2131427489.
     */
    public static final int feedback_submit = 2131427489;
    public static final int feedback_title = 2131427485;
    public static final int feedback_umeng_title = 2131427484;
    public static final int filesize = 2131427358;
    public static final int horizontalScrolView_list_id = 2131427410;
    /**
     * This view id is 2131427430, which is not the same as the drawable of the same name,
     * 2130837588.
     */
    public static final int icon = 2131427430;
    public static final int install = 2131427354;
    public static final int itemview = 2131427413;
    public static final int label = 2131427429;
    public static final int logo = 2131427332;
    /**
     * The ids lv, lv1 and lvs are three different constants: 2131427350, 2131427349 and
     * 2131427424.
     */
    public static final int lv = 2131427350;
    public static final int lv1 = 2131427349;
    public static final int lvs = 2131427424;
    public static final int middle = 2131427422;
    public static final int neg = 2131427432;
    public static final int notification = 2131427478;
    /**
     * This icon and text id pair for a notification, 2131427434 and 2131427435, is separate from
     * the plain notification id at 2131427478 and from the prefixed one at 2131427445.
     */
    public static final int notification_iv = 2131427434;
    public static final int notification_tv = 2131427435;
    public static final int phoneListView = 2131427425;
    public static final int pos = 2131427431;
    public static final int progress_bar = 2131427480;
    public static final int progress_text = 2131427477;
    public static final int radioBtn = 2131427345;
    public static final int rootId = 2131427482;
    public static final int sdListView = 2131427426;
    public static final int setting_checkbox = 2131427439;
    public static final int setting_notify = 2131427438;
    public static final int sv = 2131427440;
    public static final int tabframe = 2131427415;
    /**
     * This title id, 2131427330, is not the same as titles at 2131427347 or titlebar at
     * 2131427416.
     */
    public static final int title = 2131427330;
    public static final int title_backup = 2131427348;
    public static final int title_move2phone = 2131427421;
    public static final int title_move2sd = 2131427423;
    public static final int titlebar = 2131427416;
    public static final int titles = 2131427347;
    public static final int top_ban = 2131427364;
    public static final int tv_no_content = 2131427351;
    public static final int type = 2131427344;
    public static final int types = 2131427441;
    public static final int umengBannerTop = 2131427483;
    /**
     * This starts the last prefixed block, which runs to the end of the class apart from its final
     * two entries. Its values lie between 2131427442 and 2131427475.
     */
    public static final int umeng_analyse_app = 2131427442;
    public static final int umeng_analyse_appIcon = 2131427443;
    public static final int umeng_analyse_atomLinearLayout = 2131427449;
    public static final int umeng_analyse_atom_left_margin = 2131427450;
    public static final int umeng_analyse_atom_right_margin = 2131427454;
    public static final int umeng_analyse_atomtxt = 2131427452;
    public static final int umeng_analyse_bottom_sub = 2131427456;
    public static final int umeng_analyse_btnSendFb = 2131427458;
    public static final int umeng_analyse_bubble = 2131427451;
    public static final int umeng_analyse_description = 2131427447;
    public static final int umeng_analyse_dev_reply = 2131427463;
    public static final int umeng_analyse_editTxtFb = 2131427457;
    public static final int umeng_analyse_exitBtn = 2131427467;
    public static final int umeng_analyse_feedback_age_spinner = 2131427473;
    public static final int umeng_analyse_feedback_content = 2131427472;
    public static final int umeng_analyse_feedback_conversation_title = 2131427455;
    public static final int umeng_analyse_feedback_gender_spinner = 2131427474;
    public static final int umeng_analyse_feedback_see_list_btn = 2131427471;
    public static final int umeng_analyse_feedback_submit = 2131427475;
    public static final int umeng_analyse_feedback_umeng_title = 2131427470;
    public static final int umeng_analyse_feedbackpreview = 2131427462;
    public static final int umeng_analyse_imgBtn_submitFb = 2131427460;
    public static final int umeng_analyse_new_dev_reply_box = 2131427466;
    public static final int umeng_analyse_new_reply_alert_title = 2131427465;
    public static final int umeng_analyse_new_reply_notifier = 2131427461;
    public static final int umeng_analyse_notification = 2131427445;
    public static final int umeng_analyse_progress_bar = 2131427448;
    public static final int umeng_analyse_progress_text = 2131427444;
    public static final int umeng_analyse_rootId = 2131427469;
    public static final int umeng_analyse_see_detail_btn = 2131427468;
    public static final int umeng_analyse_stateOrTime = 2131427453;
    public static final int umeng_analyse_state_or_date = 2131427464;
    public static final int umeng_analyse_title = 2131427446;
    public static final int umeng_analyse_um_feedbacklist_title = 2131427459;
    /**
     * This id keeps its spelling as written, and any layout that uses it has to give the same
     * name.
     */
    public static final int verionname = 2131427359;
    public static final int weibo = 2131427334;
}
