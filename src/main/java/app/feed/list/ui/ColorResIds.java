/*
 * Holds named int constants, one per field, with no methods and no instance state; other code
 * reads them as static fields. Almost every value is written inline, which makes it a compile-time
 * constant that javac copies into each class that reads it. Two fields, OpenColorWhite and
 * lsc__news_title_color, are blank finals filled in by the static block at the end, so reads of
 * those go through the field at run time and cause this class to be initialized. Taken in
 * declaration order the values are distinct and strictly increasing, with gaps between some
 * neighbours.
 */
package app.feed.list.ui;

/**
 * Declared final with no explicit constructor, so the compiler supplies a public no-arg one; an
 * instance would carry nothing, because every member is static.
 */
public final class ColorResIds {
  /**
   * Lowest value in the class; each later field holds a larger number, up to yellow at 2131100239.
   */
  public static final int OpenBackground = 2131099657;

  /**
   * The inline initializer makes this a constant variable: a class that reads OpenColorGray gets
   * 2131099658 compiled into it, so changing the value here reaches those callers only after they
   * are recompiled as well.
   */
  public static final int OpenColorGray = 2131099658;

  /**
   * From OpenColorGray through OpenColorTextHint50 the values step by exactly one, e.g.
   * 2131099658, 2131099659, 2131099660.
   */
  public static final int OpenColorGray50 = 2131099659;

  public static final int OpenColorText = 2131099660;

  public static final int OpenColorText50 = 2131099661;

  public static final int OpenColorTextBlack = 2131099662;

  public static final int OpenColorTextBlack50 = 2131099663;

  public static final int OpenColorTextHint = 2131099664;

  public static final int OpenColorTextHint50 = 2131099665;

  /**
   * Blank final: Java requires it to be assigned exactly once before class initialization
   * finishes, which the static block does with 2131099666, the one value between
   * OpenColorTextHint50 (2131099665) and OpenColorWhite50 (2131099667). Because it is not a
   * constant variable, it can't be used as a switch case label or an annotation element value,
   * unlike its inline neighbours.
   */
  public static final int OpenColorWhite;

  public static final int OpenColorWhite50 = 2131099667;

  public static final int OpenDivider = 2131099668;

  /**
   * The three OpenPurple fields take the consecutive values 2131099669, 2131099670 and 2131099671.
   */
  public static final int OpenPurple_200 = 2131099669;

  public static final int OpenPurple_500 = 2131099670;

  public static final int OpenPurple_700 = 2131099671;

  /**
   * Ends the first unbroken run at 2131099672; the next field jumps to 2131099689, so the 16
   * values 2131099673 through 2131099688 appear nowhere in this class.
   */
  public static final int OpenTextColorGray = 2131099672;

  public static final int abc_background_cache_hint_selector_material_dark = 2131099689;

  public static final int abc_background_cache_hint_selector_material_light = 2131099690;

  public static final int abc_btn_colored_borderless_text_material = 2131099691;

  public static final int abc_btn_colored_text_material = 2131099692;

  public static final int abc_color_highlight_material = 2131099693;

  public static final int abc_decor_view_status_guard = 2131099694;

  public static final int abc_decor_view_status_guard_light = 2131099695;

  public static final int abc_hint_foreground_material_dark = 2131099696;

  public static final int abc_hint_foreground_material_light = 2131099697;

  public static final int abc_primary_text_disable_only_material_dark = 2131099698;

  public static final int abc_primary_text_disable_only_material_light = 2131099699;

  public static final int abc_primary_text_material_dark = 2131099700;

  public static final int abc_primary_text_material_light = 2131099701;

  /**
   * The four abc_search_url_text fields run 2131099702 through 2131099705 with no gap.
   */
  public static final int abc_search_url_text = 2131099702;

  public static final int abc_search_url_text_normal = 2131099703;

  public static final int abc_search_url_text_pressed = 2131099704;

  public static final int abc_search_url_text_selected = 2131099705;

  public static final int abc_secondary_text_material_dark = 2131099706;

  public static final int abc_secondary_text_material_light = 2131099707;

  public static final int abc_tint_btn_checkable = 2131099708;

  public static final int abc_tint_default = 2131099709;

  public static final int abc_tint_edittext = 2131099710;

  public static final int abc_tint_seek_thumb = 2131099711;

  public static final int abc_tint_spinner = 2131099712;

  public static final int abc_tint_switch_track = 2131099713;

  public static final int about_gray = 2131099714;

  public static final int accent_material_dark = 2131099715;

  public static final int accent_material_light = 2131099716;

  public static final int androidx_core_ripple_material_light = 2131099717;

  public static final int androidx_core_secondary_text_default_material_light = 2131099718;

  public static final int api_black = 2131099719;

  public static final int api_text = 2131099720;

  public static final int api_text_black = 2131099721;

  public static final int api_text_hint = 2131099722;

  /**
   * Followed by back at 2131099725, so 2131099724 is skipped here.
   */
  public static final int api_white = 2131099723;

  public static final int back = 2131099725;

  public static final int background_floating_material_dark = 2131099726;

  public static final int background_floating_material_light = 2131099727;

  public static final int background_material_dark = 2131099728;

  public static final int background_material_light = 2131099729;

  /**
   * 2131099735 follows background_material_light at 2131099729, skipping the five values
   * 2131099730 to 2131099734.
   */
  public static final int black = 2131099735;

  public static final int black50 = 2131099736;

  /**
   * Six values, 2131099737 to 2131099742, lie between black50 and this field.
   */
  public static final int blue = 2131099743;

  public static final int bottom_nav_text = 2131099746;

  public static final int bright_foreground_disabled_material_dark = 2131099748;

  public static final int bright_foreground_disabled_material_light = 2131099749;

  public static final int bright_foreground_inverse_material_dark = 2131099750;

  public static final int bright_foreground_inverse_material_light = 2131099751;

  public static final int bright_foreground_material_dark = 2131099752;

  public static final int bright_foreground_material_light = 2131099753;

  public static final int btn_color = 2131099754;

  public static final int btn_text_blue = 2131099755;

  public static final int btn_text_gray = 2131099756;

  public static final int button_material_dark = 2131099757;

  public static final int button_material_light = 2131099758;

  public static final int buy_color = 2131099759;

  public static final int buy_text = 2131099760;

  public static final int cache_color_hint = 2131099761;

  public static final int cardview_dark_background = 2131099762;

  public static final int cardview_light_background = 2131099763;

  public static final int cardview_shadow_end_color = 2131099764;

  public static final int cardview_shadow_start_color = 2131099765;

  public static final int checkbox_themeable_attribute_color = 2131099766;

  /**
   * Comes six values after checkbox_themeable_attribute_color (2131099766 to 2131099773), leaving
   * 2131099767 through 2131099772 out.
   */
  public static final int colorPrimary = 2131099773;

  /**
   * Suffixes such as 00b248 and 16B334 differ in letter case, and Java identifiers are
   * case-sensitive, so a reader must match each spelling exactly.
   */
  public static final int color_00b248 = 2131099779;

  public static final int color_16B334 = 2131099780;

  public static final int color_9cff57 = 2131099783;

  public static final int color_selector = 2131099787;

  public static final int default_circle_indicator_fill_color = 2131099795;

  public static final int default_circle_indicator_stroke_color = 2131099796;

  public static final int default_title_indicator_footer_color = 2131099797;

  public static final int default_title_indicator_selected_color = 2131099798;

  public static final int default_title_indicator_text_color = 2131099799;

  public static final int desc_color = 2131099800;

  public static final int design_bottom_navigation_shadow_color = 2131099801;

  public static final int design_box_stroke_color = 2131099802;

  /**
   * The design_ fields from here through design_default_color_surface form one unbroken run of 26
   * values, 2131099803 to 2131099828.
   */
  public static final int design_dark_default_color_background = 2131099803;

  public static final int design_dark_default_color_error = 2131099804;

  public static final int design_dark_default_color_on_background = 2131099805;

  public static final int design_dark_default_color_on_error = 2131099806;

  public static final int design_dark_default_color_on_primary = 2131099807;

  public static final int design_dark_default_color_on_secondary = 2131099808;

  public static final int design_dark_default_color_on_surface = 2131099809;

  public static final int design_dark_default_color_primary = 2131099810;

  public static final int design_dark_default_color_primary_dark = 2131099811;

  public static final int design_dark_default_color_primary_variant = 2131099812;

  public static final int design_dark_default_color_secondary = 2131099813;

  public static final int design_dark_default_color_secondary_variant = 2131099814;

  public static final int design_dark_default_color_surface = 2131099815;

  public static final int design_default_color_background = 2131099816;

  public static final int design_default_color_error = 2131099817;

  public static final int design_default_color_on_background = 2131099818;

  public static final int design_default_color_on_error = 2131099819;

  public static final int design_default_color_on_primary = 2131099820;

  public static final int design_default_color_on_secondary = 2131099821;

  public static final int design_default_color_on_surface = 2131099822;

  public static final int design_default_color_primary = 2131099823;

  public static final int design_default_color_primary_dark = 2131099824;

  public static final int design_default_color_primary_variant = 2131099825;

  public static final int design_default_color_secondary = 2131099826;

  public static final int design_default_color_secondary_variant = 2131099827;

  public static final int design_default_color_surface = 2131099828;

  public static final int design_error = 2131099829;

  public static final int design_fab_shadow_end_color = 2131099830;

  public static final int design_fab_shadow_mid_color = 2131099831;

  public static final int design_fab_shadow_start_color = 2131099832;

  public static final int design_fab_stroke_end_inner_color = 2131099833;

  public static final int design_fab_stroke_end_outer_color = 2131099834;

  public static final int design_fab_stroke_top_inner_color = 2131099835;

  public static final int design_fab_stroke_top_outer_color = 2131099836;

  public static final int design_icon_tint = 2131099837;

  public static final int design_snackbar_background_color = 2131099838;

  public static final int detail_bg = 2131099839;

  public static final int detail_image_bg = 2131099840;

  public static final int diliver_color = 2131099841;

  public static final int dim_foreground_disabled_material_dark = 2131099842;

  public static final int dim_foreground_disabled_material_light = 2131099843;

  public static final int dim_foreground_material_dark = 2131099844;

  public static final int dim_foreground_material_light = 2131099845;

  public static final int disable_color = 2131099846;

  /**
   * Two values, 2131099847 and 2131099848, are skipped after disable_color.
   */
  public static final int error_color_material_dark = 2131099849;

  public static final int error_color_material_light = 2131099850;

  public static final int foreground_material_dark = 2131099851;

  public static final int foreground_material_light = 2131099852;

  public static final int frame_background_color = 2131099853;

  public static final int gray = 2131099855;

  public static final int gray_96 = 2131099858;

  public static final int gray_999 = 2131099859;

  public static final int gray_f0 = 2131099861;

  public static final int green = 2131099862;

  public static final int green_15b464 = 2131099863;

  public static final int green_60c48b = 2131099864;

  public static final int green_7acc9c = 2131099865;

  public static final int highlighted_text_material_dark = 2131099866;

  public static final int highlighted_text_material_light = 2131099867;

  public static final int history_version_btn_text_color = 2131099868;

  public static final int kit__home_menu_tint = 2131099871;

  public static final int kitsBottomColorNor = 2131099872;

  public static final int kitsBottomColorSel = 2131099873;

  public static final int kits_bottom_text = 2131099874;

  /**
   * Second blank final, assigned 2131099930 in the static block; the preceding field
   * kits_bottom_text holds 2131099874, so the 55 values 2131099875 to 2131099929 lie between them.
   */
  public static final int lsc__news_title_color;

  public static final int material_blue_grey_800 = 2131099931;

  public static final int material_blue_grey_900 = 2131099932;

  public static final int material_blue_grey_950 = 2131099933;

  /**
   * 2131099934 is skipped between material_blue_grey_950 and this field.
   */
  public static final int material_deep_teal_200 = 2131099935;

  public static final int material_deep_teal_500 = 2131099936;

  public static final int material_grey_100 = 2131099937;

  public static final int material_grey_300 = 2131099938;

  public static final int material_grey_50 = 2131099939;

  public static final int material_grey_600 = 2131099940;

  public static final int material_grey_800 = 2131099941;

  public static final int material_grey_850 = 2131099942;

  public static final int material_grey_900 = 2131099943;

  public static final int material_on_background_disabled = 2131099944;

  public static final int material_on_background_emphasis_high_type = 2131099945;

  public static final int material_on_background_emphasis_medium = 2131099946;

  public static final int material_on_primary_disabled = 2131099947;

  public static final int material_on_primary_emphasis_high_type = 2131099948;

  public static final int material_on_primary_emphasis_medium = 2131099949;

  public static final int material_on_surface_disabled = 2131099950;

  public static final int material_on_surface_emphasis_high_type = 2131099951;

  public static final int material_on_surface_emphasis_medium = 2131099952;

  public static final int material_on_surface_stroke = 2131099953;

  public static final int material_slider_active_tick_marks_color = 2131099954;

  public static final int material_slider_active_track_color = 2131099955;

  public static final int material_slider_halo_color = 2131099956;

  public static final int material_slider_inactive_tick_marks_color = 2131099957;

  public static final int material_slider_inactive_track_color = 2131099958;

  public static final int material_slider_thumb_color = 2131099959;

  /**
   * Jumps from material_slider_thumb_color at 2131099959 to 2131099983, leaving the 23 values
   * 2131099960 through 2131099982 out.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131099983;

  public static final int mtrl_bottom_nav_colored_ripple_color = 2131099984;

  public static final int mtrl_bottom_nav_item_tint = 2131099985;

  public static final int mtrl_bottom_nav_ripple_color = 2131099986;

  public static final int mtrl_btn_bg_color_selector = 2131099987;

  public static final int mtrl_btn_ripple_color = 2131099988;

  public static final int mtrl_btn_stroke_color_selector = 2131099989;

  public static final int mtrl_btn_text_btn_bg_color_selector = 2131099990;

  public static final int mtrl_btn_text_btn_ripple_color = 2131099991;

  public static final int mtrl_btn_text_color_disabled = 2131099992;

  public static final int mtrl_btn_text_color_selector = 2131099993;

  public static final int mtrl_btn_transparent_bg_color = 2131099994;

  public static final int mtrl_calendar_item_stroke_color = 2131099995;

  public static final int mtrl_calendar_selected_range = 2131099996;

  public static final int mtrl_card_view_foreground = 2131099997;

  public static final int mtrl_card_view_ripple = 2131099998;

  public static final int mtrl_chip_background_color = 2131099999;

  /**
   * One above mtrl_chip_background_color (2131099999 to 2131100000); only the decimal digits roll
   * over, the step is an ordinary +1.
   */
  public static final int mtrl_chip_close_icon_tint = 2131100000;

  public static final int mtrl_chip_surface_color = 2131100001;

  public static final int mtrl_chip_text_color = 2131100002;

  public static final int mtrl_choice_chip_background_color = 2131100003;

  public static final int mtrl_choice_chip_ripple_color = 2131100004;

  public static final int mtrl_choice_chip_text_color = 2131100005;

  public static final int mtrl_error = 2131100006;

  public static final int mtrl_fab_bg_color_selector = 2131100007;

  public static final int mtrl_fab_icon_text_color_selector = 2131100008;

  public static final int mtrl_fab_ripple_color = 2131100009;

  public static final int mtrl_filled_background_color = 2131100010;

  public static final int mtrl_filled_icon_tint = 2131100011;

  public static final int mtrl_filled_stroke_color = 2131100012;

  public static final int mtrl_indicator_text_color = 2131100013;

  public static final int mtrl_navigation_item_background_color = 2131100014;

  public static final int mtrl_navigation_item_icon_tint = 2131100015;

  public static final int mtrl_navigation_item_text_color = 2131100016;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100017;

  /**
   * 2131100018 is skipped between mtrl_on_primary_text_btn_text_color_selector and this field.
   */
  public static final int mtrl_outlined_icon_tint = 2131100019;

  public static final int mtrl_outlined_stroke_color = 2131100020;

  public static final int mtrl_popupmenu_overlay_color = 2131100021;

  public static final int mtrl_scrim_color = 2131100022;

  public static final int mtrl_tabs_colored_ripple_color = 2131100023;

  public static final int mtrl_tabs_icon_color_selector = 2131100024;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131100025;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131100026;

  public static final int mtrl_tabs_ripple_color = 2131100027;

  public static final int mtrl_text_btn_text_color_selector = 2131100028;

  public static final int mtrl_textinput_default_box_stroke_color = 2131100029;

  public static final int mtrl_textinput_disabled_color = 2131100030;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131100031;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131100032;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100033;

  public static final int native_msg_solid_color = 2131100034;

  public static final int native_newplaque_text_bg_456 = 2131100035;

  public static final int native_newplaque_text_bg_7 = 2131100036;

  public static final int native_newplaque_text_bg_9 = 2131100037;

  public static final int native_newplaque_title_color_456 = 2131100038;

  public static final int native_newplaque_title_color_9 = 2131100039;

  /**
   * Follows native_newplaque_title_color_9 (2131100039) with 2131100040 and 2131100041 skipped;
   * the digits at the end of the name are part of the identifier and are not read by any code
   * here.
   */
  public static final int native_plaque_text_color1011 = 2131100042;

  public static final int native_plaque_text_color123 = 2131100043;

  public static final int native_plaque_text_color9 = 2131100044;

  public static final int network_check = 2131100045;

  public static final int network_connect = 2131100046;

  public static final int news__cateTabBackgroundColor = 2131100047;

  public static final int news__cateTextColor = 2131100048;

  public static final int news__indicatorColor = 2131100049;

  public static final int news__selectedCateTextColor = 2131100050;

  public static final int news__selected_color = 2131100051;

  /**
   * 2131100052 is skipped after news__selected_color.
   */
  public static final int nfScenesColorNor = 2131100053;

  public static final int nfScenesColorSel = 2131100054;

  public static final int nf_scenes_clean = 2131100055;

  public static final int no_data_link = 2131100056;

  /**
   * 2131100057 lies between no_data_link and this field.
   */
  public static final int notification_action_color_filter = 2131100058;

  public static final int notification_icon_bg_color = 2131100059;

  public static final int notification_material_background_media_default_color = 2131100060;

  public static final int open_text = 2131100061;

  public static final int open_text_black = 2131100062;

  public static final int open_text_hint = 2131100063;

  public static final int open_text_white = 2131100064;

  public static final int orange = 2131100065;

  public static final int payresult_title = 2131100067;

  public static final int payresult_youhui = 2131100068;

  /**
   * Eleven values, 2131100069 to 2131100079, separate payresult_youhui from this field.
   */
  public static final int plaque_background = 2131100080;

  public static final int preference_fallback_accent_color = 2131100082;

  public static final int primaryTextColor = 2131100085;

  public static final int primary_dark_material_dark = 2131100086;

  public static final int primary_dark_material_light = 2131100087;

  public static final int primary_material_dark = 2131100088;

  public static final int primary_material_light = 2131100089;

  public static final int primary_text_default_material_dark = 2131100090;

  public static final int primary_text_default_material_light = 2131100091;

  public static final int primary_text_disabled_material_dark = 2131100092;

  public static final int primary_text_disabled_material_light = 2131100093;

  public static final int progress_color = 2131100094;

  public static final int radiobutton_themeable_attribute_color = 2131100098;

  public static final int recommend_color = 2131100099;

  public static final int red = 2131100100;

  public static final int red_f47f6f = 2131100105;

  public static final int red_f59285 = 2131100106;

  public static final int resource_item_other_color = 2131100107;

  public static final int resource_item_other_selected_color = 2131100108;

  public static final int resource_item_title_color = 2131100109;

  public static final int resource_item_title_selected_color = 2131100110;

  public static final int ripple_material_dark = 2131100111;

  public static final int ripple_material_light = 2131100112;

  /**
   * ripple_material_light holds 2131100112, so 2131100113 and 2131100114 are skipped before this
   * value.
   */
  public static final int search_title_color = 2131100115;

  public static final int second_title_color = 2131100116;

  /**
   * Two above second_title_color, skipping 2131100117.
   */
  public static final int secondaryTextColor = 2131100118;

  public static final int secondary_text_default_material_dark = 2131100119;

  public static final int secondary_text_default_material_light = 2131100120;

  public static final int secondary_text_disabled_material_dark = 2131100121;

  public static final int secondary_text_disabled_material_light = 2131100122;

  public static final int slide_gallery_divider_bg = 2131100123;

  public static final int snTitleColorNor = 2131100124;

  public static final int snTitleColorSel = 2131100125;

  public static final int state_blue_color = 2131100126;

  public static final int state_green_color = 2131100127;

  public static final int state_orange_color = 2131100128;

  public static final int switch_thumb_disabled_material_dark = 2131100130;

  public static final int switch_thumb_disabled_material_light = 2131100131;

  public static final int switch_thumb_material_dark = 2131100132;

  public static final int switch_thumb_material_light = 2131100133;

  public static final int switch_thumb_normal_material_dark = 2131100134;

  public static final int switch_thumb_normal_material_light = 2131100135;

  public static final int tabColor = 2131100136;

  public static final int telephone_color = 2131100139;

  public static final int ten_color = 2131100140;

  /**
   * 2131100141 lies between ten_color and this field.
   */
  public static final int test_mtrl_calendar_day = 2131100142;

  public static final int test_mtrl_calendar_day_selected = 2131100143;

  public static final int text = 2131100144;

  public static final int text50 = 2131100145;

  public static final int textBlack = 2131100146;

  public static final int textBlack50 = 2131100147;

  /**
   * 2131100148 is skipped after textBlack50.
   */
  public static final int textHint = 2131100149;

  public static final int textHint50 = 2131100150;

  public static final int textRed = 2131100151;

  /**
   * Four values, 2131100152 to 2131100155, lie between textRed and this field, and two more
   * (2131100157, 2131100158) before title_color.
   */
  public static final int text_small = 2131100156;

  public static final int title_color = 2131100159;

  public static final int tooltip_background_dark = 2131100160;

  public static final int tooltip_background_light = 2131100161;

  public static final int topic_des_color = 2131100162;

  public static final int topic_des_color_bg = 2131100163;

  public static final int topic_des_text = 2131100164;

  /**
   * Seven values, 2131100165 to 2131100171, separate topic_des_text from this field, and
   * 2131100173 is skipped before transparent_background.
   */
  public static final int translucent = 2131100172;

  public static final int transparent_background = 2131100174;

  /**
   * The widest gap in the class: from transparent_background at 2131100174 to 2131100229, so the
   * 54 values 2131100175 through 2131100228 are not present.
   */
  public static final int uninstall_text_color = 2131100229;

  public static final int upgrade_bottom_bg = 2131100230;

  public static final int upgrade_state = 2131100231;

  public static final int upgrade_text = 2131100232;

  public static final int weixin_color = 2131100234;

  public static final int white = 2131100235;

  public static final int white50 = 2131100237;

  /**
   * Highest value in the class. Integer.MAX_VALUE is 2147483647, leaving 16383408 of headroom; an
   * int literal past that limit would not compile, so any larger value would need a wider type.
   */
  public static final int yellow = 2131100239;

  static {
    // Runs once, when the class is first initialized, for instance on the first read of
    // OpenColorWhite or lsc__news_title_color from another class; reads of the inline constants
    // are replaced by their values at compile time and do not trigger it. Each blank final must be
    // assigned here exactly once, and dropping either assignment is a compile error.
    OpenColorWhite = 2131099666;
    // 2131099930 falls between kits_bottom_text (2131099874) and material_blue_grey_800
    // (2131099931), which keeps the values ascending in declaration order.
    lsc__news_title_color = 2131099930;
  }
}
