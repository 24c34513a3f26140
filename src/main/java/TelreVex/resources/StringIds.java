/*
 * Holds fixed int identifiers for string resources, one public static final field per name. Values
 * given in the declaration are constant variables that referencing classes copy in. Those left
 * blank are assigned in the static block and read from this class when used.
 */
package TelreVex.resources;

public final class StringIds {
    public static final int abc_action_bar_home_description = 2131820562;
    /**
     * Blank final set to 2131820563 in the static block, filling the slot between the inline
     * 2131820562 above and 2131820564 below.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131820564;
    public static final int abc_action_mode_done = 2131820565;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    /**
     * The nine shortcut labels from alt through sym take 2131820570 to 2131820578 in order, and
     * abc_prepend_shortcut_label follows at 2131820579.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131820580;
    public static final int abc_searchview_description_clear = 2131820581;
    public static final int abc_searchview_description_query = 2131820582;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131820584;
    public static final int abc_searchview_description_voice = 2131820585;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = 2131820588;
    /**
     * Jumps from 2131820588 to 2131820920, so nothing between them belongs to this class.
     */
    public static final int search_menu_title = 2131820920;
    public static final int status_bar_notification_info_overflow = 2131820944;

    static {
        // Runs once at class initialization and assigns each blank final exactly once. Omitting
        // one, or assigning one twice, fails to compile.
        abc_action_bar_up_description = 2131820563;
        abc_activity_chooser_view_see_all = 2131820566;
        abc_activitychooserview_choose_application = 2131820567;
        abc_capital_off = 2131820568;
        abc_capital_on = 2131820569;
        abc_menu_alt_shortcut_label = 2131820570;
        abc_menu_ctrl_shortcut_label = 2131820571;
        abc_menu_delete_shortcut_label = 2131820572;
        abc_menu_enter_shortcut_label = 2131820573;
        abc_menu_function_shortcut_label = 2131820574;
        abc_menu_meta_shortcut_label = 2131820575;
        abc_menu_shift_shortcut_label = 2131820576;
        abc_menu_space_shortcut_label = 2131820577;
        abc_menu_sym_shortcut_label = 2131820578;
        abc_prepend_shortcut_label = 2131820579;
        abc_searchview_description_search = 2131820583;
        abc_shareactionprovider_share_with = 2131820586;
        abc_shareactionprovider_share_with_application = 2131820587;
    }
}
