/*
 * Holds fixed int identifiers for drawable resources, one public static final field per name, so
 * other code can pass a number wherever a drawable is wanted. Some fields get their value in the
 * declaration, and the rest are blank finals filled in by the static block at the end. The two
 * groups behave differently. The first are constant variables that referencing classes copy into
 * their own code, while the second are read from this class at run time once it has initialized.
 * Read across both groups in declaration order, each value is larger than the one declared above
 * it.
 */
package TelreVex.resources;

public final class DrawableIds {
    /**
     * Blank final, set to 2131230727 at the first line of the static block. Because it has no
     * initializer it is not a constant expression. Callers therefore fetch it from this class at
     * run time, and it cannot serve as a switch case label or an annotation value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * An initializer of a literal makes this a constant variable, so classes that use it hold
     * their own copy of 2131230728. Changing it here only takes effect in those classes once they
     * are recompiled. The value is one more than the 2131230727 given to the field above, so the
     * numbering runs on unbroken through both declaration styles.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * This frame pair takes 2131230732 and 2131230733. That is directly after
     * abc_btn_check_material_anim at 2131230731 and directly before abc_btn_colored_material at
     * 2131230734, which is assigned in the static block.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    /**
     * This run of eleven blank finals, through abc_star_half_black_48dp, is interrupted by inline
     * values 2131230780 to 2131230784. A field's style does not follow from its neighbours, so
     * check each declaration before relying on it as a constant.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * At 2131230805 this is the last of the abc-prefixed entries. The next value, 2131230874, is
     * 69 higher, so identifiers cannot be derived by adding an offset to a neighbour across
     * groups.
     */
    public static final int abc_vector_test = 2131230805;
    public static final int btn_checkbox_checked_mtrl = 2131230874;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230875;
    public static final int btn_checkbox_unchecked_mtrl = 2131230876;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230877;
    /**
     * Gap inside the group: the checkbox entries end at 2131230877 and this starts at 2131230879,
     * so 2131230878 belongs to no field here.
     */
    public static final int btn_radio_off_mtrl = 2131230879;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230880;
    public static final int btn_radio_on_mtrl = 2131230881;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230882;
    /**
     * Twelve consecutive values, 2131232165 through 2131232176 at
     * notify_panel_notification_icon_bg, all given inline.
     */
    public static final int notification_action_background = 2131232165;
    public static final int notification_bg = 2131232166;
    public static final int notification_bg_low = 2131232167;
    public static final int notification_bg_low_normal = 2131232168;
    public static final int notification_bg_low_pressed = 2131232169;
    public static final int notification_bg_normal = 2131232170;
    public static final int notification_bg_normal_pressed = 2131232171;
    public static final int notification_icon_background = 2131232172;
    public static final int notification_template_icon_bg = 2131232173;
    public static final int notification_template_icon_low_bg = 2131232174;
    public static final int notification_tile_bg = 2131232175;
    public static final int notify_panel_notification_icon_bg = 2131232176;
    /**
     * The dark and light variants sit at adjacent values, 2131232403 and 2131232404.
     */
    public static final int tooltip_frame_dark = 2131232403;
    public static final int tooltip_frame_light = 2131232404;

    static {
        // Runs once, when the class is first initialized. For example, that happens when code
        // first reads one of the blank finals; reading only the inline constants does not trigger
        // it. Java requires each blank final to be assigned exactly once here, so adding a blank
        // field without a line in this block, or assigning one twice, fails to compile.
        abc_ab_share_pack_mtrl_alpha = 2131230727;
        abc_btn_borderless_material = 2131230729;
        abc_btn_check_material = 2131230730;
        abc_btn_check_material_anim = 2131230731;
        abc_btn_colored_material = 2131230734;
        abc_btn_default_mtrl_shape = 2131230735;
        abc_btn_radio_material = 2131230736;
        abc_btn_radio_material_anim = 2131230737;
        abc_cab_background_internal_bg = 2131230742;
        abc_cab_background_top_material = 2131230743;
        abc_cab_background_top_mtrl_alpha = 2131230744;
        abc_dialog_material_background = 2131230746;
        abc_edit_text_material = 2131230747;
        abc_ic_commit_search_api_mtrl_alpha = 2131230751;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
        abc_ic_menu_cut_mtrl_alpha = 2131230754;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
        abc_ic_menu_selectall_mtrl_alpha = 2131230757;
        abc_ic_menu_share_mtrl_alpha = 2131230758;
        abc_list_divider_mtrl_alpha = 2131230764;
        abc_menu_hardkey_panel_mtrl_mult = 2131230775;
        abc_popup_background_mtrl_mult = 2131230776;
        abc_ratingbar_indicator_material = 2131230777;
        abc_ratingbar_material = 2131230778;
        abc_ratingbar_small_material = 2131230779;
        abc_seekbar_thumb_material = 2131230785;
        abc_seekbar_tick_mark_material = 2131230786;
        abc_seekbar_track_material = 2131230787;
        abc_spinner_mtrl_am_alpha = 2131230788;
        abc_spinner_textfield_background_material = 2131230789;
        abc_star_black_48dp = 2131230790;
        abc_star_half_black_48dp = 2131230791;
        abc_switch_thumb_material = 2131230792;
        abc_switch_track_mtrl_alpha = 2131230793;
        abc_tab_indicator_material = 2131230794;
        abc_text_cursor_material = 2131230796;
        abc_text_select_handle_left_mtrl = 2131230797;
        abc_text_select_handle_middle_mtrl = 2131230798;
        abc_text_select_handle_right_mtrl = 2131230799;
        abc_textfield_activated_mtrl_alpha = 2131230800;
        abc_textfield_default_mtrl_alpha = 2131230801;
        abc_textfield_search_activated_mtrl_alpha = 2131230802;
        abc_textfield_search_default_mtrl_alpha = 2131230803;
        // Assigned 2131230804, one below abc_vector_test's inline 2131230805, which shows both
        // styles draw from a single sequence.
        abc_textfield_search_material = 2131230804;
    }
}
