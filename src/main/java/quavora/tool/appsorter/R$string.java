/*
 * Maps each string resource name to an int identifier, for text in menus, dialogs, toasts,
 * notifications and settings. The names are sorted by character code, so the thirty-three
 * UM-prefixed names with capital letters come before the lowercase names, and the listing order
 * does not follow the values. The values lie between 2131230720 and 2131230839. Several texts come
 * in variants picked by a condition, such as whether apps are hidden or can be moved to the SD
 * card. Each variant is its own constant, so the code showing the text has to choose among them.
 */
package quavora.tool.appsorter;

public final class R$string {
    /**
     * This starts the thirty-three capitalised entries, which take the values 2131230807 to
     * 2131230839 in a different order from their names.
     */
    public static final int UMAppUpdate = 2131230835;
    public static final int UMBreak_Network = 2131230830;
    public static final int UMContentTooLong = 2131230808;
    public static final int UMDeleteFeedback = 2131230824;
    public static final int UMDeleteMsg = 2131230826;
    public static final int UMDeleteThread = 2131230822;
    /**
     * This is the highest string value, 2131230839, even though it is not listed last.
     */
    public static final int UMDialog_InstallAPK = 2131230839;
    public static final int UMEmptyFbNotAllowed = 2131230807;
    public static final int UMFbList_ListItem_State_Fail = 2131230811;
    public static final int UMFbList_ListItem_State_ReSend = 2131230809;
    public static final int UMFbList_ListItem_State_Sending = 2131230810;
    public static final int UMFb_Atom_State_Resend = 2131230813;
    public static final int UMFb_Atom_State_Sending = 2131230812;
    public static final int UMFeedbackContent = 2131230818;
    public static final int UMFeedbackConversationTitle = 2131230816;
    public static final int UMFeedbackListTitle = 2131230815;
    public static final int UMFeedbackSummit = 2131230819;
    public static final int UMFeedbackTitle = 2131230817;
    public static final int UMFeedbackUmengTitle = 2131230814;
    public static final int UMGprsCondition = 2131230833;
    public static final int UMNewReplyAlertTitle = 2131230821;
    public static final int UMNewReplyFlick = 2131230827;
    public static final int UMNewReplyHint = 2131230829;
    public static final int UMNewReplyTitle = 2131230828;
    public static final int UMNewVersion = 2131230832;
    public static final int UMNotNow = 2131230837;
    public static final int UMResendFeedback = 2131230825;
    public static final int UMToast_IsUpdating = 2131230838;
    public static final int UMUpdateNow = 2131230834;
    public static final int UMUpdateTitle = 2131230831;
    public static final int UMUpdatingNow = 2131230836;
    public static final int UMViewFeedback = 2131230823;
    public static final int UMViewThread = 2131230820;
    /**
     * This starts the lowercase entries, which run to the end of the class.
     */
    public static final int about_body = 2131230736;
    public static final int about_email = 2131230740;
    public static final int about_logo = 2131230737;
    public static final int about_qq = 2131230742;
    public static final int about_studio1 = 2131230738;
    public static final int about_studio2 = 2131230739;
    public static final int about_title = 2131230735;
    public static final int about_weibo = 2131230741;
    /**
     * This is the text resource 2131230723, which is not the same as the id and drawable fields of
     * the same name.
     */
    public static final int add = 2131230723;
    public static final int add_to_one_type_title = 2131230783;
    public static final int addnewappfail = 2131230781;
    public static final int addtype = 2131230722;
    public static final int allapp = 2131230726;
    public static final int app_name = 2131230721;
    public static final int backup_fail = 2131230778;
    public static final int backup_file_delete = 2131230797;
    public static final int backup_file_install = 2131230796;
    public static final int backup_succeed = 2131230777;
    public static final int backuping = 2131230779;
    public static final int can_not_launch_appsoter = 2131230769;
    /**
     * This general cancel text, 2131230724, is separate from the dialog button cancel text at
     * 2131230774. The same goes for ok at 2131230730 and the dialog yes text at 2131230773.
     */
    public static final int cancel = 2131230724;
    public static final int cannot_launch_hide_app = 2131230772;
    public static final int choose_type = 2131230784;
    public static final int con_have_no_unsorted_apps = 2131230771;
    public static final int date_loading = 2131230801;
    public static final int def_btn_value = 2131230725;
    /**
     * The six default type names run from 2131230763 to 2131230768, one per built-in category.
     */
    public static final int default_type_name_game = 2131230765;
    public static final int default_type_name_hide = 2131230768;
    public static final int default_type_name_office = 2131230766;
    public static final int default_type_name_system = 2131230764;
    public static final int default_type_name_tool = 2131230767;
    public static final int default_type_name_unstorted = 2131230763;
    public static final int delete_apk_file_successfully = 2131230799;
    public static final int dialog_delete_type = 2131230745;
    public static final int dialog_typename_empty = 2131230744;
    public static final int dialog_update_typname = 2131230743;
    public static final int diolog_btn_cancel = 2131230774;
    public static final int diolog_btn_yes = 2131230773;
    public static final int first_launch_loading = 2131230782;
    public static final int have_no_unsorted_apps = 2131230770;
    /**
     * This is the lowest string value, 2131230720.
     */
    public static final int hello = 2131230720;
    public static final int menu_about = 2131230732;
    public static final int menu_add_type = 2131230746;
    public static final int menu_backup = 2131230749;
    public static final int menu_delete_type = 2131230748;
    public static final int menu_feedback = 2131230734;
    public static final int menu_move = 2131230753;
    public static final int menu_remove = 2131230752;
    public static final int menu_setting = 2131230733;
    public static final int menu_share = 2131230751;
    public static final int menu_type_manager = 2131230731;
    public static final int menu_uninstall = 2131230750;
    public static final int menu_update_typename = 2131230747;
    public static final int movetoothertype = 2131230780;
    /**
     * This title, 2131230775, and the similarly named entry after it, 2131230806, are two
     * resources. Code gets whichever one it names exactly.
     */
    public static final int new_category_dialog_title = 2131230775;
    public static final int new_category_dialog_tityle = 2131230806;
    public static final int no_backup_files_tip = 2131230800;
    public static final int no_more_app = 2131230727;
    /**
     * These four message variants cover two conditions, hidden apps and SD card support. The plain
     * version is 2131230756, hidden is 2131230757, SD card is 2131230804, and both together is
     * 2131230805.
     */
    public static final int notifiation_msg = 2131230756;
    public static final int notifiation_msg_hide_app = 2131230757;
    public static final int notifiation_msg_hide_app_suppport_app2sd = 2131230805;
    public static final int notifiation_msg_suppport_app2sd = 2131230804;
    /**
     * The four tip variants cover the same two conditions. The plain version is 2131230788, hidden
     * is 2131230789, SD card is 2131230802, and both together is 2131230803.
     */
    public static final int notification_tip = 2131230788;
    public static final int notification_tip_hide_app = 2131230789;
    public static final int notification_tip_hide_support_app2sd = 2131230803;
    public static final int notification_tip_support_app2sd = 2131230802;
    public static final int ok = 2131230730;
    public static final int setting_category = 2131230758;
    public static final int setting_close_myself = 2131230762;
    public static final int setting_close_myself_description = 2131230761;
    public static final int setting_notfication = 2131230759;
    public static final int setting_summary = 2131230760;
    public static final int share_content_pre = 2131230776;
    public static final int tips_fling_category_bar = 2131230785;
    public static final int tips_move_up_down = 2131230786;
    public static final int title_backuped = 2131230798;
    public static final int title_btn_app2sd = 2131230792;
    public static final int title_btn_backup = 2131230793;
    public static final int title_move2phone = 2131230794;
    public static final int title_move2sd = 2131230795;
    /**
     * These two toasts, 2131230755 and 2131230754, are for delete and rename requests on the
     * built-in default types.
     */
    public static final int toast_delete_system_default_type = 2131230755;
    public static final int toast_lookaround = 2131230728;
    public static final int toast_update_system_default_type = 2131230754;
    public static final int try_to_get_more_functions = 2131230791;
    public static final int type_chose = 2131230729;
    public static final int type_is_already_exit = 2131230790;
    public static final int type_name_pre = 2131230787;
}
