/*
 * Maps each layout resource name to an int identifier, for inflating a screen, a list row or a
 * dialog. The names are sorted, and the values rise by one in that same order, from 2130903040 for
 * the first entry to 2130903097 for the last, which is 58 constants. Each row or dialog layout has
 * its own constant, so a list with a separate row layout uses two identifiers, such as app_list at
 * 2130903041 and app_list_item at 2130903042.
 */
package quavora.tool.appsorter;

public final class R$layout {
    /**
     * This is the lowest layout value, 2130903040.
     */
    public static final int about = 2130903040;
    public static final int app_list = 2130903041;
    public static final int app_list_item = 2130903042;
    /**
     * The two type item layouts, 2130903043 and its _2 version at 2130903044, are separate, and
     * code inflates whichever one it names.
     */
    public static final int app_type_item = 2130903043;
    public static final int app_type_item_2 = 2130903044;
    public static final int backuplist = 2130903045;
    public static final int backuplist_item = 2130903046;
    public static final int dialog_add_type = 2130903047;
    /**
     * This starts the exchange_ layouts, twenty-seven entries from 2130903048 to 2130903074.
     */
    public static final int exchange_big_handler_bottom_content = 2130903048;
    public static final int exchange_big_handler_bottom_handler = 2130903049;
    public static final int exchange_big_handler_flipper_content = 2130903050;
    public static final int exchange_big_handler_top_content = 2130903051;
    public static final int exchange_big_handler_top_handler = 2130903052;
    public static final int exchange_component_back_bottom = 2130903053;
    public static final int exchange_component_back_top = 2130903054;
    public static final int exchange_component_focus_banner = 2130903055;
    public static final int exchange_component_foucused_app = 2130903056;
    public static final int exchange_container_banner = 2130903057;
    /**
     * The portrait and landscape download dialogs are separate constants, 2130903058 and
     * 2130903059. Code that needs the one matching the screen has to choose between them itself.
     */
    public static final int exchange_download_dialog = 2130903058;
    public static final int exchange_download_dialog_landscape = 2130903059;
    public static final int exchange_download_notification = 2130903060;
    public static final int exchange_full_screen_focus = 2130903061;
    public static final int exchange_full_screen_list = 2130903062;
    public static final int exchange_highlight_banner = 2130903063;
    public static final int exchange_normal_banner = 2130903064;
    public static final int exchange_recom_header = 2130903065;
    public static final int exchange_scroll_view_list = 2130903066;
    public static final int exchange_scroll_view_list_item = 2130903067;
    public static final int exchange_small_handler_bottom_focus = 2130903068;
    public static final int exchange_small_handler_bottom_list = 2130903069;
    public static final int exchange_small_handler_grid = 2130903070;
    public static final int exchange_small_handler_grid_item = 2130903071;
    public static final int exchange_small_handler_top_focus = 2130903072;
    public static final int exchange_small_handler_top_list = 2130903073;
    public static final int exchange_webview_landing_page = 2130903074;
    public static final int gridview_item = 2130903075;
    public static final int main = 2130903076;
    public static final int movetosd = 2130903077;
    public static final int movetosd_list_item = 2130903078;
    public static final int mylistview = 2130903079;
    public static final int new_addapp_sort = 2130903080;
    public static final int notifycation = 2130903081;
    public static final int pop_view = 2130903082;
    /**
     * This layout, 2130903083, has the same name as the one XML resource, whose value is
     * 2131034112. The class the field comes from decides which file is loaded.
     */
    public static final int setting = 2130903083;
    public static final int tabs = 2130903084;
    public static final int test = 2130903085;
    public static final int type_manager = 2130903086;
    /**
     * This starts the last prefixed block, which runs from here to the end at 2130903097.
     */
    public static final int umeng_analyse_download_notification = 2130903087;
    public static final int umeng_analyse_feedback_atom = 2130903088;
    public static final int umeng_analyse_feedback_conversation = 2130903089;
    public static final int umeng_analyse_feedback_conversation_item = 2130903090;
    public static final int umeng_analyse_feedback_conversations = 2130903091;
    public static final int umeng_analyse_feedback_conversations_item = 2130903092;
    public static final int umeng_analyse_feedback_list_item = 2130903093;
    public static final int umeng_analyse_new_reply_alert_dialog = 2130903094;
    public static final int umeng_analyse_send_feedback = 2130903095;
    public static final int umeng_download_notification = 2130903096;
    public static final int umeng_feedback = 2130903097;
}
