/*
 * Maps 418 names to distinct int constants, with values rising in steps of one from 0x7f050000 to
 * 0x7f0501a1. The names are in strict ASCII order, so uppercase letters, digits and the underscore
 * sort by code point rather than alphabetically. As a result, each constant's low 16 bits equal
 * its zero-based position in the list. The class keeps no state and runs no logic: it cannot be
 * instantiated, and every field is a static final int with a literal initializer, which makes each
 * one a compile-time constant.
 */
package com.vallalio.weather;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated; its
 * fields are reached statically. Each field is a constant variable, so Java code compiled against
 * it copies the literal value into its own class files. Editing a value here therefore does not
 * reach callers compiled earlier until they are recompiled. The same property lets these fields be
 * used as case labels in a switch.
 */
public final class R$color {
    /**
     * First entry, at position 0, so its low 16 bits are 0x0000. It comes before every abc_ name
     * because uppercase 'G' (0x47) has a lower code point than any lowercase letter. Any value can
     * be checked against its place this way: abc_tint_default below is the 22nd entry, so position
     * 21, which is 0x15, matching 0x7f050015.
     */
    public static final int Grey100 = 0x7f050000;
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f050001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f050002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f050003;
    public static final int abc_btn_colored_text_material = 0x7f050004;
    public static final int abc_color_highlight_material = 0x7f050005;
    public static final int abc_decor_view_status_guard = 0x7f050006;
    public static final int abc_decor_view_status_guard_light = 0x7f050007;
    public static final int abc_hint_foreground_material_dark = 0x7f050008;
    public static final int abc_hint_foreground_material_light = 0x7f050009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f05000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f05000b;
    public static final int abc_primary_text_material_dark = 0x7f05000c;
    public static final int abc_primary_text_material_light = 0x7f05000d;
    /**
     * abc_search_url_text is a prefix of the next three names and so sorts ahead of them. Those
     * three then follow as normal, pressed, selected, because 'n' < 'p' < 's'. Since position and
     * low bits are tied together, inserting a name anywhere in the middle of the list would
     * require renumbering every entry after it to keep that rule.
     */
    public static final int abc_search_url_text = 0x7f05000e;
    public static final int abc_search_url_text_normal = 0x7f05000f;
    public static final int abc_search_url_text_pressed = 0x7f050010;
    public static final int abc_search_url_text_selected = 0x7f050011;
    public static final int abc_secondary_text_material_dark = 0x7f050012;
    public static final int abc_secondary_text_material_light = 0x7f050013;
    public static final int abc_tint_btn_checkable = 0x7f050014;
    public static final int abc_tint_default = 0x7f050015;
    public static final int abc_tint_edittext = 0x7f050016;
    public static final int abc_tint_seek_thumb = 0x7f050017;
    public static final int abc_tint_spinner = 0x7f050018;
    public static final int abc_tint_switch_track = 0x7f050019;
    public static final int accent_material_dark = 0x7f05001a;
    public static final int accent_material_light = 0x7f05001b;
    public static final int androidx_core_ripple_material_light = 0x7f05001c;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f05001d;
    /**
     * back_white sorts ahead of background_floating_material_dark because at the fifth character
     * the underscore (0x5f) is lower than 'g' (0x67). The underscore sorts below every lowercase
     * letter throughout the list, which is why shorter underscore-separated names often land
     * before longer single words.
     */
    public static final int back_white = 0x7f05001e;
    public static final int background_floating_material_dark = 0x7f05001f;
    public static final int background_floating_material_light = 0x7f050020;
    public static final int background_light_dark = 0x7f050021;
    public static final int background_material_dark = 0x7f050022;
    public static final int background_material_light = 0x7f050023;
    public static final int black = 0x7f050024;
    public static final int black_overlay = 0x7f050025;
    public static final int blue_alarm = 0x7f050026;
    public static final int bright_foreground_disabled_material_dark = 0x7f050027;
    public static final int bright_foreground_disabled_material_light = 0x7f050028;
    public static final int bright_foreground_inverse_material_dark = 0x7f050029;
    public static final int bright_foreground_inverse_material_light = 0x7f05002a;
    public static final int bright_foreground_material_dark = 0x7f05002b;
    public static final int bright_foreground_material_light = 0x7f05002c;
    public static final int button_material_dark = 0x7f05002d;
    public static final int button_material_light = 0x7f05002e;
    public static final int cardview_dark_background = 0x7f05002f;
    public static final int cardview_light_background = 0x7f050030;
    public static final int cardview_shadow_end_color = 0x7f050031;
    public static final int cardview_shadow_start_color = 0x7f050032;
    public static final int checkbox_themeable_attribute_color = 0x7f050033;
    /**
     * These camel-case names come before color_212121 because the uppercase letter right after
     * "color" (for example 'A', 0x41) is lower than the underscore (0x5f). Within the group,
     * colorToolbarText precedes colorTransparent because 'o' < 'r' at the second letter after
     * "colorT".
     */
    public static final int colorAccent = 0x7f050034;
    public static final int colorControlActivated = 0x7f050035;
    public static final int colorGray = 0x7f050036;
    public static final int colorPrimary = 0x7f050037;
    public static final int colorPrimaryDark = 0x7f050038;
    public static final int colorSplashBackground = 0x7f050039;
    public static final int colorToolbarText = 0x7f05003a;
    public static final int colorTransparent = 0x7f05003b;
    /**
     * Order here follows code points, not case-insensitive or numeric order. Names with a digit
     * after "color_" come first, then color_DCDDE3 with uppercase 'D' (0x44), and only then the
     * names starting with a lowercase letter, from color_a4a4a4 on ('a' is 0x61). color_666 sorts
     * after color_497cff because characters are compared one at a time and '6' > '4', whatever the
     * lengths.
     */
    public static final int color_212121 = 0x7f05003c;
    public static final int color_497cff = 0x7f05003d;
    public static final int color_666 = 0x7f05003e;
    public static final int color_734EDC = 0x7f05003f;
    public static final int color_7A7A7A = 0x7f050040;
    public static final int color_DCDDE3 = 0x7f050041;
    public static final int color_a4a4a4 = 0x7f050042;
    public static final int color_black = 0x7f050043;
    public static final int color_e1e6f0 = 0x7f050044;
    public static final int color_ef2222 = 0x7f050045;
    public static final int color_f9f9f9 = 0x7f050046;
    public static final int color_ffea15 = 0x7f050047;
    public static final int color_permission_tips = 0x7f050048;
    public static final int color_tab_select = 0x7f050049;
    public static final int color_tab_unselect = 0x7f05004a;
    public static final int color_theme_333 = 0x7f05004b;
    public static final int color_white = 0x7f05004c;
    public static final int defaultDivisionLine = 0x7f05004d;
    public static final int defaultHintText = 0x7f05004e;
    public static final int defaultLinkText = 0x7f05004f;
    public static final int defaultMainText = 0x7f050050;
    public static final int design_bottom_navigation_shadow_color = 0x7f050051;
    public static final int design_box_stroke_color = 0x7f050052;
    public static final int design_dark_default_color_background = 0x7f050053;
    public static final int design_dark_default_color_error = 0x7f050054;
    public static final int design_dark_default_color_on_background = 0x7f050055;
    public static final int design_dark_default_color_on_error = 0x7f050056;
    public static final int design_dark_default_color_on_primary = 0x7f050057;
    public static final int design_dark_default_color_on_secondary = 0x7f050058;
    public static final int design_dark_default_color_on_surface = 0x7f050059;
    public static final int design_dark_default_color_primary = 0x7f05005a;
    public static final int design_dark_default_color_primary_dark = 0x7f05005b;
    public static final int design_dark_default_color_primary_variant = 0x7f05005c;
    public static final int design_dark_default_color_secondary = 0x7f05005d;
    public static final int design_dark_default_color_secondary_variant = 0x7f05005e;
    public static final int design_dark_default_color_surface = 0x7f05005f;
    public static final int design_default_color_background = 0x7f050060;
    public static final int design_default_color_error = 0x7f050061;
    public static final int design_default_color_on_background = 0x7f050062;
    public static final int design_default_color_on_error = 0x7f050063;
    public static final int design_default_color_on_primary = 0x7f050064;
    public static final int design_default_color_on_secondary = 0x7f050065;
    public static final int design_default_color_on_surface = 0x7f050066;
    public static final int design_default_color_primary = 0x7f050067;
    public static final int design_default_color_primary_dark = 0x7f050068;
    public static final int design_default_color_primary_variant = 0x7f050069;
    public static final int design_default_color_secondary = 0x7f05006a;
    public static final int design_default_color_secondary_variant = 0x7f05006b;
    public static final int design_default_color_surface = 0x7f05006c;
    public static final int design_error = 0x7f05006d;
    public static final int design_fab_shadow_end_color = 0x7f05006e;
    public static final int design_fab_shadow_mid_color = 0x7f05006f;
    public static final int design_fab_shadow_start_color = 0x7f050070;
    public static final int design_fab_stroke_end_inner_color = 0x7f050071;
    public static final int design_fab_stroke_end_outer_color = 0x7f050072;
    public static final int design_fab_stroke_top_inner_color = 0x7f050073;
    public static final int design_fab_stroke_top_outer_color = 0x7f050074;
    public static final int design_icon_tint = 0x7f050075;
    public static final int design_snackbar_background_color = 0x7f050076;
    public static final int dim_foreground_disabled_material_dark = 0x7f050077;
    public static final int dim_foreground_disabled_material_light = 0x7f050078;
    public static final int dim_foreground_material_dark = 0x7f050079;
    public static final int dim_foreground_material_light = 0x7f05007a;
    public static final int ec_store_window_background = 0x7f05007b;
    public static final int error_color_material_dark = 0x7f05007c;
    public static final int error_color_material_light = 0x7f05007d;
    public static final int foreground_material_dark = 0x7f05007e;
    public static final int foreground_material_light = 0x7f05007f;
    public static final int half_alpha = 0x7f050080;
    public static final int headers_text_color = 0x7f050081;
    public static final int highlighted_text_material_dark = 0x7f050082;
    public static final int highlighted_text_material_light = 0x7f050083;
    public static final int jad_banner_color_accent = 0x7f050084;
    public static final int jad_color_accent = 0x7f050085;
    public static final int jad_color_primary = 0x7f050086;
    public static final int jad_color_primary_dark = 0x7f050087;
    public static final int jad_common_half_alpha = 0x7f050088;
    public static final int jad_common_white = 0x7f050089;
    public static final int jad_default_window_bg = 0x7f05008a;
    public static final int jad_feed_color_accent = 0x7f05008b;
    public static final int jad_feed_white = 0x7f05008c;
    public static final int jad_interstitial_color_accent = 0x7f05008d;
    public static final int jad_splash_white = 0x7f05008e;
    public static final int jad_white = 0x7f05008f;
    /**
     * Digits sort below letters, so ksad_88_white and the two ksad_99_ names lead this group.
     * Further down, ksad_black_alpha100 precedes ksad_black_alpha20 because the first differing
     * characters are '1' and '2', not because of the numbers 100 and 20 themselves.
     */
    public static final int ksad_88_white = 0x7f050090;
    public static final int ksad_99_black = 0x7f050091;
    public static final int ksad_99_white = 0x7f050092;
    public static final int ksad_black_6c = 0x7f050093;
    public static final int ksad_black_alpha100 = 0x7f050094;
    public static final int ksad_black_alpha20 = 0x7f050095;
    public static final int ksad_black_alpha35 = 0x7f050096;
    public static final int ksad_black_alpha50 = 0x7f050097;
    public static final int ksad_default_dialog_bg_color = 0x7f050098;
    public static final int ksad_default_privacy_link_color = 0x7f050099;
    public static final int ksad_default_shake_btn_bg_color = 0x7f05009a;
    public static final int ksad_gray_9c = 0x7f05009b;
    public static final int ksad_jinniu_end_origin_color = 0x7f05009c;
    public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f05009d;
    public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f05009e;
    public static final int ksad_play_again_horizontal_bg = 0x7f05009f;
    public static final int ksad_play_again_horizontal_bg_light = 0x7f0500a0;
    public static final int ksad_playable_pre_tips_icon_bg = 0x7f0500a1;
    public static final int ksad_reward_main_color = 0x7f0500a2;
    public static final int ksad_reward_original_price = 0x7f0500a3;
    public static final int ksad_reward_undone_color = 0x7f0500a4;
    public static final int ksad_secondary_btn_color = 0x7f0500a5;
    public static final int ksad_shake_icon_bg_start_color = 0x7f0500a6;
    public static final int ksad_splash_endcard_appdesc_color = 0x7f0500a7;
    public static final int ksad_splash_endcard_appversion_color = 0x7f0500a8;
    public static final int ksad_splash_endcard_bg_color = 0x7f0500a9;
    public static final int ksad_splash_endcard_developer_color = 0x7f0500aa;
    public static final int ksad_splash_endcard_name_color = 0x7f0500ab;
    public static final int ksad_splash_endcard_ompliance_color = 0x7f0500ac;
    public static final int ksad_splash_endcard_title_color = 0x7f0500ad;
    public static final int ksad_text_black_222 = 0x7f0500ae;
    public static final int ksad_translucent = 0x7f0500af;
    public static final int ksad_white = 0x7f0500b0;
    public static final int ksad_white_alpha_20 = 0x7f0500b1;
    public static final int light_text_color = 0x7f0500b2;
    public static final int material_blue_grey_800 = 0x7f0500b3;
    public static final int material_blue_grey_900 = 0x7f0500b4;
    public static final int material_blue_grey_950 = 0x7f0500b5;
    public static final int material_cursor_color = 0x7f0500b6;
    public static final int material_deep_teal_200 = 0x7f0500b7;
    public static final int material_deep_teal_500 = 0x7f0500b8;
    /**
     * The same character-by-character rule applies to numeric suffixes. material_grey_300 precedes
     * material_grey_50 because '3' < '5', and material_grey_50 precedes material_grey_600 because
     * '5' < '6', so the suffixes are not in numeric order.
     */
    public static final int material_grey_100 = 0x7f0500b9;
    public static final int material_grey_300 = 0x7f0500ba;
    public static final int material_grey_50 = 0x7f0500bb;
    public static final int material_grey_600 = 0x7f0500bc;
    public static final int material_grey_800 = 0x7f0500bd;
    public static final int material_grey_850 = 0x7f0500be;
    public static final int material_grey_900 = 0x7f0500bf;
    public static final int material_on_background_disabled = 0x7f0500c0;
    public static final int material_on_background_emphasis_high_type = 0x7f0500c1;
    public static final int material_on_background_emphasis_medium = 0x7f0500c2;
    public static final int material_on_primary_disabled = 0x7f0500c3;
    public static final int material_on_primary_emphasis_high_type = 0x7f0500c4;
    public static final int material_on_primary_emphasis_medium = 0x7f0500c5;
    public static final int material_on_surface_disabled = 0x7f0500c6;
    public static final int material_on_surface_emphasis_high_type = 0x7f0500c7;
    public static final int material_on_surface_emphasis_medium = 0x7f0500c8;
    public static final int material_on_surface_stroke = 0x7f0500c9;
    public static final int material_slider_active_tick_marks_color = 0x7f0500ca;
    public static final int material_slider_active_track_color = 0x7f0500cb;
    public static final int material_slider_halo_color = 0x7f0500cc;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0500cd;
    public static final int material_slider_inactive_track_color = 0x7f0500ce;
    public static final int material_slider_thumb_color = 0x7f0500cf;
    public static final int material_timepicker_button_background = 0x7f0500d0;
    public static final int material_timepicker_button_stroke = 0x7f0500d1;
    /**
     * material_timepicker_clock_text_color precedes material_timepicker_clockface because, at
     * their first difference, the underscore (0x5f) is below 'f' (0x66).
     */
    public static final int material_timepicker_clock_text_color = 0x7f0500d2;
    public static final int material_timepicker_clockface = 0x7f0500d3;
    public static final int material_timepicker_modebutton_tint = 0x7f0500d4;
    public static final int md_btn_selected = 0x7f0500d5;
    public static final int md_btn_selected_dark = 0x7f0500d6;
    public static final int md_disabled_text_dark_theme = 0x7f0500d7;
    public static final int md_disabled_text_light_theme = 0x7f0500d8;
    public static final int md_divider_dark_theme = 0x7f0500d9;
    public static final int md_divider_light_theme = 0x7f0500da;
    public static final int md_list_item_textcolor = 0x7f0500db;
    public static final int mtrl_btn_bg_color_selector = 0x7f0500dc;
    public static final int mtrl_btn_ripple_color = 0x7f0500dd;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0500de;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0500df;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0500e0;
    public static final int mtrl_btn_text_color_disabled = 0x7f0500e1;
    public static final int mtrl_btn_text_color_selector = 0x7f0500e2;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0500e3;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0500e4;
    public static final int mtrl_calendar_selected_range = 0x7f0500e5;
    public static final int mtrl_card_view_foreground = 0x7f0500e6;
    public static final int mtrl_card_view_ripple = 0x7f0500e7;
    public static final int mtrl_chip_background_color = 0x7f0500e8;
    public static final int mtrl_chip_close_icon_tint = 0x7f0500e9;
    public static final int mtrl_chip_surface_color = 0x7f0500ea;
    public static final int mtrl_chip_text_color = 0x7f0500eb;
    public static final int mtrl_choice_chip_background_color = 0x7f0500ec;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0500ed;
    public static final int mtrl_choice_chip_text_color = 0x7f0500ee;
    public static final int mtrl_error = 0x7f0500ef;
    public static final int mtrl_fab_bg_color_selector = 0x7f0500f0;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0500f1;
    public static final int mtrl_fab_ripple_color = 0x7f0500f2;
    public static final int mtrl_filled_background_color = 0x7f0500f3;
    public static final int mtrl_filled_icon_tint = 0x7f0500f4;
    public static final int mtrl_filled_stroke_color = 0x7f0500f5;
    public static final int mtrl_indicator_text_color = 0x7f0500f6;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0500f7;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0500f8;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0500f9;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0500fa;
    public static final int mtrl_navigation_item_background_color = 0x7f0500fb;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0500fc;
    public static final int mtrl_navigation_item_text_color = 0x7f0500fd;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0500fe;
    public static final int mtrl_on_surface_ripple_color = 0x7f0500ff;
    public static final int mtrl_outlined_icon_tint = 0x7f050100;
    public static final int mtrl_outlined_stroke_color = 0x7f050101;
    public static final int mtrl_popupmenu_overlay_color = 0x7f050102;
    public static final int mtrl_scrim_color = 0x7f050103;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f050104;
    public static final int mtrl_tabs_icon_color_selector = 0x7f050105;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f050106;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f050107;
    public static final int mtrl_tabs_ripple_color = 0x7f050108;
    public static final int mtrl_text_btn_text_color_selector = 0x7f050109;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f05010a;
    public static final int mtrl_textinput_disabled_color = 0x7f05010b;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f05010c;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f05010d;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f05010e;
    public static final int notification_action_color_filter = 0x7f05010f;
    public static final int notification_icon_bg_color = 0x7f050110;
    public static final int notification_material_background_media_default_color = 0x7f050111;
    /**
     * opos_mob_primary precedes every opos_mobad_ name because, after the shared "opos_mob", the
     * underscore (0x5f) is below 'a' (0x61). opos_mobad_primary then falls between
     * opos_mobad_des_color and opos_mobad_root_bg_color, since 'd' < 'p' < 'r'.
     */
    public static final int opos_mob_primary = 0x7f050112;
    public static final int opos_mobad_ad_label_bg_color = 0x7f050113;
    public static final int opos_mobad_banner_split_color = 0x7f050114;
    public static final int opos_mobad_banner_version_color = 0x7f050115;
    public static final int opos_mobad_black_color = 0x7f050116;
    public static final int opos_mobad_button_bg_white_color = 0x7f050117;
    public static final int opos_mobad_button_txt_white_color = 0x7f050118;
    public static final int opos_mobad_des_color = 0x7f050119;
    public static final int opos_mobad_primary = 0x7f05011a;
    public static final int opos_mobad_root_bg_color = 0x7f05011b;
    public static final int opos_mobad_small_bar_bg_color = 0x7f05011c;
    public static final int opos_mobad_small_bar_title_color = 0x7f05011d;
    public static final int opos_mobad_small_top_title_color = 0x7f05011e;
    public static final int opos_mobad_stroke_icon_color = 0x7f05011f;
    public static final int opos_mobad_title_color = 0x7f050120;
    public static final int opos_mobad_video_progress_color = 0x7f050121;
    public static final int opos_mobad_white_color = 0x7f050122;
    public static final int orange_alarm = 0x7f050123;
    public static final int preference_fallback_accent_color = 0x7f050124;
    public static final int primary_dark_material_dark = 0x7f050125;
    public static final int primary_dark_material_light = 0x7f050126;
    public static final int primary_material_dark = 0x7f050127;
    public static final int primary_material_light = 0x7f050128;
    public static final int primary_text_default_material_dark = 0x7f050129;
    public static final int primary_text_default_material_light = 0x7f05012a;
    public static final int primary_text_disabled_material_dark = 0x7f05012b;
    public static final int primary_text_disabled_material_light = 0x7f05012c;
    public static final int purple_200 = 0x7f05012d;
    public static final int purple_500 = 0x7f05012e;
    public static final int purple_700 = 0x7f05012f;
    public static final int radiobutton_themeable_attribute_color = 0x7f050130;
    public static final int red_alarm = 0x7f050131;
    public static final int ripple_material_dark = 0x7f050132;
    public static final int ripple_material_light = 0x7f050133;
    /**
     * These six names come before secondary_text_default_material_dark because, at the seventh
     * character, uppercase 'C' (0x43) is below lowercase 'a' (0x61). Among them, secondColorGray
     * is a prefix of the next three names, which follow as Gray6, GrayBD, GrayE because '6' < 'B'
     * < 'E'.
     */
    public static final int secondColorBlack = 0x7f050134;
    public static final int secondColorBlack2 = 0x7f050135;
    public static final int secondColorGray = 0x7f050136;
    public static final int secondColorGray6 = 0x7f050137;
    public static final int secondColorGrayBD = 0x7f050138;
    public static final int secondColorGrayE = 0x7f050139;
    public static final int secondary_text_default_material_dark = 0x7f05013a;
    public static final int secondary_text_default_material_light = 0x7f05013b;
    public static final int secondary_text_disabled_material_dark = 0x7f05013c;
    public static final int secondary_text_disabled_material_light = 0x7f05013d;
    public static final int select_color = 0x7f05013e;
    public static final int switch_blue = 0x7f05013f;
    public static final int switch_thumb_disabled_material_dark = 0x7f050140;
    public static final int switch_thumb_disabled_material_light = 0x7f050141;
    public static final int switch_thumb_material_dark = 0x7f050142;
    public static final int switch_thumb_material_light = 0x7f050143;
    public static final int switch_thumb_normal_material_dark = 0x7f050144;
    public static final int switch_thumb_normal_material_light = 0x7f050145;
    public static final int teal_200 = 0x7f050146;
    public static final int teal_700 = 0x7f050147;
    public static final int test_mtrl_calendar_day = 0x7f050148;
    public static final int test_mtrl_calendar_day_selected = 0x7f050149;
    public static final int tooltip_background_dark = 0x7f05014a;
    public static final int tooltip_background_light = 0x7f05014b;
    public static final int transparent = 0x7f05014c;
    /**
     * tt_appdownloader_ names sort ahead of ttdownloader_transparent and all ttdp_ names because
     * the underscore at the third character is below 'd'. Within this group the suffixes run s1,
     * s13, s18, s4, s8. s1 is a prefix of s13 and s18 and so comes first, and then '1' < '4' < '8'
     * at the second character.
     */
    public static final int tt_appdownloader_notification_material_background_color = 0x7f05014d;
    public static final int tt_appdownloader_notification_title_color = 0x7f05014e;
    public static final int tt_appdownloader_s1 = 0x7f05014f;
    public static final int tt_appdownloader_s13 = 0x7f050150;
    public static final int tt_appdownloader_s18 = 0x7f050151;
    public static final int tt_appdownloader_s4 = 0x7f050152;
    public static final int tt_appdownloader_s8 = 0x7f050153;
    public static final int ttdownloader_transparent = 0x7f050154;
    /**
     * The ttdp_ group follows ttdownloader_transparent because 'o' < 'p' at the fourth character.
     * The group runs through ttdp_white_e6, after which upush_ names resume the order.
     */
    public static final int ttdp_background_switch_on = 0x7f050155;
    public static final int ttdp_background_tab_pressed = 0x7f050156;
    public static final int ttdp_banner_up_text_color = 0x7f050157;
    public static final int ttdp_black_color = 0x7f050158;
    public static final int ttdp_comment_background = 0x7f050159;
    public static final int ttdp_comment_delete = 0x7f05015a;
    public static final int ttdp_comment_delete_cancel_text = 0x7f05015b;
    public static final int ttdp_comment_dialog_background = 0x7f05015c;
    public static final int ttdp_comment_dialog_line = 0x7f05015d;
    public static final int ttdp_comment_dialog_text = 0x7f05015e;
    public static final int ttdp_comment_hint = 0x7f05015f;
    public static final int ttdp_comment_input_division = 0x7f050160;
    public static final int ttdp_cps_loading_error_color = 0x7f050161;
    public static final int ttdp_cps_tab_text_color = 0x7f050162;
    public static final int ttdp_cps_tab_text_highlight_color = 0x7f050163;
    public static final int ttdp_dislike_dialog_bg = 0x7f050164;
    public static final int ttdp_dislike_divider_color = 0x7f050165;
    public static final int ttdp_dislike_index_dislike_color = 0x7f050166;
    public static final int ttdp_dislike_index_dislike_des_color = 0x7f050167;
    public static final int ttdp_divider = 0x7f050168;
    public static final int ttdp_divider_privacy_dialog = 0x7f050169;
    public static final int ttdp_draw_author_activity_bg = 0x7f05016a;
    public static final int ttdp_draw_comment_error_btn_color = 0x7f05016b;
    public static final int ttdp_edittext_hint_color = 0x7f05016c;
    public static final int ttdp_favorite_invalid_clear = 0x7f05016d;
    public static final int ttdp_feed_grid_card_background_color = 0x7f05016e;
    public static final int ttdp_homepage_indicator_text_color = 0x7f05016f;
    public static final int ttdp_loading_color1 = 0x7f050170;
    public static final int ttdp_loading_color2 = 0x7f050171;
    public static final int ttdp_meiyou_bg_color = 0x7f050172;
    public static final int ttdp_native_ad_click_area_bg_color = 0x7f050173;
    public static final int ttdp_news_default_color = 0x7f050174;
    public static final int ttdp_news_detail_like_divide_line_color = 0x7f050175;
    public static final int ttdp_news_error_toast_bg_color = 0x7f050176;
    public static final int ttdp_news_error_toast_text_color = 0x7f050177;
    public static final int ttdp_news_item_divider_color = 0x7f050178;
    public static final int ttdp_news_no_network_tip_color = 0x7f050179;
    public static final int ttdp_news_source_text_color = 0x7f05017a;
    public static final int ttdp_news_stick_text_color = 0x7f05017b;
    public static final int ttdp_news_tab_divider_color = 0x7f05017c;
    public static final int ttdp_news_tab_indicator_color = 0x7f05017d;
    public static final int ttdp_news_tab_text_color = 0x7f05017e;
    public static final int ttdp_news_title_text_color = 0x7f05017f;
    public static final int ttdp_news_update_toast_bg_color = 0x7f050180;
    public static final int ttdp_news_video_duration_bg_color = 0x7f050181;
    public static final int ttdp_privacy_setting_title_color = 0x7f050182;
    public static final int ttdp_report_btn_background_disabled = 0x7f050183;
    public static final int ttdp_report_btn_background_enabled = 0x7f050184;
    public static final int ttdp_report_et_limit_text_color = 0x7f050185;
    public static final int ttdp_report_link_guide_known_color = 0x7f050186;
    public static final int ttdp_report_link_guide_seperate_line_color = 0x7f050187;
    public static final int ttdp_report_link_guide_tip_color = 0x7f050188;
    public static final int ttdp_report_link_guide_title_color = 0x7f050189;
    public static final int ttdp_report_split_line_color = 0x7f05018a;
    public static final int ttdp_report_text_color = 0x7f05018b;
    public static final int ttdp_report_title_text_color = 0x7f05018c;
    public static final int ttdp_text_color_privacy_btn = 0x7f05018d;
    public static final int ttdp_text_color_privacy_dialog = 0x7f05018e;
    public static final int ttdp_transparent_color = 0x7f05018f;
    public static final int ttdp_video_card_item_bg_color = 0x7f050190;
    public static final int ttdp_video_card_load_anim_color = 0x7f050191;
    public static final int ttdp_video_card_load_text_color = 0x7f050192;
    public static final int ttdp_webview_error_text_color = 0x7f050193;
    /**
     * ttdp_white_80 precedes ttdp_white_color, which precedes ttdp_white_e6, because '8' < 'c' <
     * 'e' at the first character after "white_".
     */
    public static final int ttdp_white_80 = 0x7f050194;
    public static final int ttdp_white_color = 0x7f050195;
    public static final int ttdp_white_e6 = 0x7f050196;
    public static final int upush_notification_content_color = 0x7f050197;
    public static final int upush_notification_title_color = 0x7f050198;
    public static final int w1 = 0x7f050199;
    public static final int w2 = 0x7f05019a;
    public static final int w3 = 0x7f05019b;
    public static final int w4 = 0x7f05019c;
    public static final int w5 = 0x7f05019d;
    public static final int white = 0x7f05019e;
    public static final int windowBackground = 0x7f05019f;
    public static final int x_recycler_color_text_gray = 0x7f0501a0;
    /**
     * Last entry, at position 417, which is 0x1a1. Counting from position 0 gives 418 constants in
     * total, one per field in this class.
     */
    public static final int yellow_alarm = 0x7f0501a1;

    /**
     * Private and empty, so no object of this class can be created from outside. The fields are
     * all static, so none is ever needed.
     */
    private R$color() {}
}
