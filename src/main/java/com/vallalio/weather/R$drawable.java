/*
 * Gives each drawable resource name a fixed int identifier, one public static final int field per
 * name, so code can name a drawable with a checked Java identifier instead of a raw number. The
 * 1431 values share the upper half 0x7f07 and run without gaps from 0x7f070008 to 0x7f07059e,
 * rising by one per field in the order written. Fields are listed in character order of their
 * names: digits sort before the underscore, and the underscore before lowercase letters. Because
 * of that order, a numbered series such as loading_pic_1 to loading_pic_35 does not get its ids in
 * numeric order. The class holds no state and has no callable methods.
 */
package com.vallalio.weather;

/**
 * Final, with a private constructor, so it can be neither subclassed nor instantiated and is used
 * only through its static fields. Each field is a static final int set from a constant expression,
 * which Java treats as a compile-time constant. Code that reads such a field has the literal value
 * copied into its own class file when it is compiled, so a new value here reaches another class
 * only after that class is compiled again. The same rule lets these fields serve as case labels in
 * a switch.
 */
public final class R$drawable {
  /**
   * Lowest value in the class and the first of 79 consecutive abc_ entries, which end at
   * abc_vector_test (0x7f070056). Because values rise by one per field, an entry's position is its
   * value minus 0x7f070008, plus one. For example, ic_launcher = 0x7f070160 gives 0x158 + 1 = 345,
   * so it is the 345th field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  /**
   * The _anim variant comes right after its base name because a name that is a prefix of another
   * sorts first. So abc_btn_check_material_anim = 0x7f07000c is the base value plus one, and the
   * radio pair further down follows the same rule (0x7f070011 and 0x7f070012).
   */
  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  /**
   * The _000 and _015 suffixes sort as plain text, which here matches their numeric order, so _015
   * = _000 + 1 (0x7f07000e). The two switch entries below, with suffixes _00001 and _00012, are
   * also consecutive: 0x7f070015 and 0x7f070016.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_voice_search_api_material = 0x7f070029;

  /**
   * Dark and light variants pair up with dark first, because 'd' sorts before 'l'. The light id is
   * the dark id plus one, here 0x7f07002a and 0x7f07002b. The same +1 pairing holds for the
   * list_pressed and list_selector holo pairs below.
   */
  public static final int abc_item_background_holo_dark = 0x7f07002a;

  public static final int abc_item_background_holo_light = 0x7f07002b;

  public static final int abc_list_divider_material = 0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;

  public static final int abc_list_focused_holo = 0x7f07002e;

  public static final int abc_list_longpressed_holo = 0x7f07002f;

  public static final int abc_list_pressed_holo_dark = 0x7f070030;

  public static final int abc_list_pressed_holo_light = 0x7f070031;

  /**
   * The three holo_dark/holo_light pairs in this run sit at 0x7f070032/33, 0x7f070034/35 and
   * 0x7f070036/37. Each light value is its dark partner plus one, and each pair starts two above
   * the one before.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070035;

  public static final int abc_list_selector_holo_dark = 0x7f070036;

  public static final int abc_list_selector_holo_light = 0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;

  public static final int abc_popup_background_mtrl_mult = 0x7f070039;

  public static final int abc_ratingbar_indicator_material = 0x7f07003a;

  public static final int abc_ratingbar_material = 0x7f07003b;

  public static final int abc_ratingbar_small_material = 0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;

  public static final int abc_seekbar_thumb_material = 0x7f070042;

  public static final int abc_seekbar_tick_mark_material = 0x7f070043;

  public static final int abc_seekbar_track_material = 0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;

  public static final int abc_spinner_textfield_background_material = 0x7f070046;

  public static final int abc_star_black_48dp = 0x7f070047;

  public static final int abc_star_half_black_48dp = 0x7f070048;

  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  public static final int abc_text_cursor_material = 0x7f07004d;

  /**
   * The left, middle and right handles take consecutive ids 0x7f07004e, 0x7f07004f and 0x7f070050.
   * This matches left-to-right order only because those words happen to sort alphabetically in
   * that sequence.
   */
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070050;

  /**
   * The five textfield entries run from 0x7f070051 to 0x7f070055. The search_activated and
   * search_default names sort after activated and default because "search" begins with 's'.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_search_material = 0x7f070055;

  /**
   * Last abc_ entry: 0x7f070056 - 0x7f070008 = 0x4e, so it is the 79th field and closes the
   * 79-entry block that began at 0x7f070008.
   */
  public static final int abc_vector_test = 0x7f070056;

  /**
   * The name is used as it stands. With value 0x7f070057 it sits right after the abc_ block,
   * because "ad" sorts after "abc" ('d' after 'b').
   */
  public static final int ad_stauts_1 = 0x7f070057;

  /**
   * The hide/show pair is consecutive, 0x7f070058 and 0x7f070059, with hide first because 'h'
   * sorts before 's'.
   */
  public static final int avd_hide_password = 0x7f070058;

  public static final int avd_show_password = 0x7f070059;

  /**
   * Start of six bd_ entries, 0x7f07005a to 0x7f07005f. "bd" sorts after "avd" and before "bg".
   */
  public static final int bd_bg_blur_white = 0x7f07005a;

  public static final int bd_bg_round_corner_blue = 0x7f07005b;

  public static final int bd_bg_square_round_corner_blue = 0x7f07005c;

  public static final int bd_progress_bar_horizontal_blue = 0x7f07005d;

  public static final int bd_rsp_big_red_heart = 0x7f07005e;

  public static final int bd_rsp_small_red_heart = 0x7f07005f;

  /**
   * Start of 29 consecutive bg_ entries, 0x7f070060 to 0x7f07007c (0x7c - 0x60 + 1 = 0x1d = 29).
   */
  public static final int bg_city_weather_detail_top = 0x7f070060;

  public static final int bg_city_weather_sunset = 0x7f070061;

  /**
   * bg_city_weather_top sorts before its suffixed variants because it is their prefix. The cloudy,
   * rain, snow and sun variants then follow at 0x7f070063 to 0x7f070066, so the variant for a
   * condition is this value plus 1 to 4, in alphabetical order of the suffix.
   */
  public static final int bg_city_weather_top = 0x7f070062;

  public static final int bg_city_weather_top_cloudy = 0x7f070063;

  public static final int bg_city_weather_top_rain = 0x7f070064;

  public static final int bg_city_weather_top_snow = 0x7f070065;

  public static final int bg_city_weather_top_sun = 0x7f070066;

  public static final int bg_dialog_open_notice_power_top = 0x7f070067;

  public static final int bg_dialog_weather_voice_play_top = 0x7f070068;

  public static final int bg_family_weather_content = 0x7f070069;

  public static final int bg_family_weather_item = 0x7f07006a;

  public static final int bg_family_weather_top = 0x7f07006b;

  public static final int bg_my_top = 0x7f07006c;

  /**
   * Five bg_prediction_weather_ entries run 0x7f07006d to 0x7f070071 in alphabetical suffix order:
   * cloudy, common, night, rain, sun.
   */
  public static final int bg_prediction_weather_cloudy = 0x7f07006d;

  public static final int bg_prediction_weather_common = 0x7f07006e;

  public static final int bg_prediction_weather_night = 0x7f07006f;

  public static final int bg_prediction_weather_rain = 0x7f070070;

  public static final int bg_prediction_weather_sun = 0x7f070071;

  public static final int bg_share_bottom_load = 0x7f070072;

  public static final int bg_start_location = 0x7f070073;

  /**
   * The select/unselect pair is consecutive with select first ('s' before 'u'), at 0x7f070074 and
   * 0x7f070075.
   */
  public static final int bg_weather_every_day_select = 0x7f070074;

  public static final int bg_weather_every_day_unselect = 0x7f070075;

  public static final int bg_weather_prediction_bottom = 0x7f070076;

  public static final int bg_weather_prediction_item = 0x7f070077;

  public static final int bg_weather_remind_bottom = 0x7f070078;

  public static final int bg_weather_remind_main_top = 0x7f070079;

  public static final int bg_weather_remind_top = 0x7f07007a;

  public static final int bg_weather_warning_top = 0x7f07007b;

  public static final int bg_wx_share_bottom = 0x7f07007c;

  /**
   * black_dot follows the bg_ block because "bl" sorts after "bg" ('l' after 'g'). Its position is
   * 0x7d - 0x08 + 1 = 118.
   */
  public static final int black_dot = 0x7f07007d;

  /**
   * The two brvah_ entries are consecutive (0x7f07007e, 0x7f07007f); the one with the _progress
   * suffix comes second because it extends the first name.
   */
  public static final int brvah_sample_footer_loading = 0x7f07007e;

  public static final int brvah_sample_footer_loading_progress = 0x7f07007f;

  /**
   * First of 16 btn_ entries, 0x7f070080 to 0x7f07008f. It leads the block because the digit '7'
   * sorts before any lowercase letter, so this name comes before btn_blue_bg_20dp.
   */
  public static final int btn_734edc_radius_10_shape = 0x7f070080;

  public static final int btn_blue_bg_20dp = 0x7f070081;

  /**
   * Four checkbox entries, 0x7f070082 to 0x7f070085, go checked, checked_to_unchecked animation,
   * unchecked, unchecked_to_checked animation. Each state image is directly followed by the
   * transition whose name begins with it.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070082;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070083;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070084;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070085;

  /**
   * The three _emui button states sort as disabled, normal, pressed and take 0x7f070086 to
   * 0x7f070088, one apart.
   */
  public static final int btn_default_disabled_emui = 0x7f070086;

  public static final int btn_default_normal_emui = 0x7f070087;

  public static final int btn_default_pressed_emui = 0x7f070088;

  public static final int btn_e9ecf1_radius_10_shape = 0x7f070089;

  public static final int btn_family_weather_add_city = 0x7f07008a;

  /**
   * The radio entries interleave the same way as the checkbox ones: off (0x7f07008b), off_to_on
   * (0x7f07008c), on (0x7f07008d), on_to_off (0x7f07008e).
   */
  public static final int btn_radio_off_mtrl = 0x7f07008b;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008c;

  public static final int btn_radio_on_mtrl = 0x7f07008d;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008e;

  public static final int btn_radius_10_gradient_shape = 0x7f07008f;

  /**
   * The _drawable variant directly follows its prefix name: 0x7f070090 and 0x7f070091.
   */
  public static final int caige_ripple_bg = 0x7f070090;

  public static final int caige_ripple_bg_drawable = 0x7f070091;

  /**
   * Single-word name at 0x7f070092. It sits between caige_ and cpu_ because "cl" sorts after "ca"
   * and before "cp".
   */
  public static final int close = 0x7f070092;

  public static final int cpu_drama_video = 0x7f070093;

  /**
   * custom_notification_bg (0x7f070094) comes before customactivityoncrash_error_image
   * (0x7f070095) because the underscore (0x5F) sorts before 'a' (0x61).
   */
  public static final int custom_notification_bg = 0x7f070094;

  public static final int customactivityoncrash_error_image = 0x7f070095;

  /**
   * Five design_ entries, 0x7f070096 to 0x7f07009a. design_ic_visibility_off directly follows
   * design_ic_visibility because it extends that name.
   */
  public static final int design_fab_background = 0x7f070096;

  public static final int design_ic_visibility = 0x7f070097;

  public static final int design_ic_visibility_off = 0x7f070098;

  public static final int design_password_eye = 0x7f070099;

  public static final int design_snackbar_background = 0x7f07009a;

  public static final int dialog_permission_tip_bg = 0x7f07009b;

  public static final int drawable_background_splash = 0x7f07009c;

  public static final int emui_button_select = 0x7f07009d;

  public static final int foreground_notification_bg = 0x7f07009e;

  public static final int foreground_samll_icon = 0x7f07009f;

  public static final int fragment_home_reward_red_packed = 0x7f0700a0;

  public static final int fragment_home_reward_star = 0x7f0700a1;

  /**
   * First of 25 consecutive gdt_ entries, 0x7f0700a2 to 0x7f0700ba (0xba - 0xa2 + 1 = 0x19 = 25).
   */
  public static final int gdt_ic_back = 0x7f0700a2;

  public static final int gdt_ic_browse = 0x7f0700a3;

  public static final int gdt_ic_download = 0x7f0700a4;

  public static final int gdt_ic_enter_fullscreen = 0x7f0700a5;

  public static final int gdt_ic_exit_fullscreen = 0x7f0700a6;

  public static final int gdt_ic_express_back_to_port = 0x7f0700a7;

  public static final int gdt_ic_express_close = 0x7f0700a8;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0700a9;

  public static final int gdt_ic_express_pause = 0x7f0700aa;

  public static final int gdt_ic_express_play = 0x7f0700ab;

  public static final int gdt_ic_express_volume_off = 0x7f0700ac;

  public static final int gdt_ic_express_volume_on = 0x7f0700ad;

  public static final int gdt_ic_native_back = 0x7f0700ae;

  public static final int gdt_ic_native_download = 0x7f0700af;

  public static final int gdt_ic_native_volume_off = 0x7f0700b0;

  public static final int gdt_ic_native_volume_on = 0x7f0700b1;

  /**
   * The plain pause/play pair at 0x7f0700b2/0x7f0700b3 is separate from the express_ and native_
   * pause/play entries. Each prefixed family is grouped by its own prefix, not by action.
   */
  public static final int gdt_ic_pause = 0x7f0700b2;

  public static final int gdt_ic_play = 0x7f0700b3;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0700b4;

  public static final int gdt_ic_replay = 0x7f0700b5;

  public static final int gdt_ic_seekbar_background = 0x7f0700b6;

  public static final int gdt_ic_seekbar_progress = 0x7f0700b7;

  public static final int gdt_ic_video_detail_close = 0x7f0700b8;

  public static final int gdt_ic_volume_off = 0x7f0700b9;

  public static final int gdt_ic_volume_on = 0x7f0700ba;

  /**
   * home_red_packed at 0x7f0700bb separates the gdt_ block from the ic_ block, since "ho" sorts
   * after "gd" and before "ic".
   */
  public static final int home_red_packed = 0x7f0700bb;

  /**
   * First of 397 consecutive ic_ entries, 0x7f0700bc to 0x7f070248 (0x248 - 0xbc + 1 = 0x18d =
   * 397). It leads them because the digit '2' sorts before every letter.
   */
  public static final int ic_24_solar_terms = 0x7f0700bc;

  public static final int ic_add_local_weather = 0x7f0700bd;

  public static final int ic_agreement_retention_top_bg = 0x7f0700be;

  public static final int ic_agreement_sun_bg = 0x7f0700bf;

  public static final int ic_agreement_top_bg = 0x7f0700c0;

  /**
   * Eight ic_air_quality_ entries run 0x7f0700c1 to 0x7f0700c8: six bg_ levels in alphabetical
   * order, then big_circle and small_circle.
   */
  public static final int ic_air_quality_bg_excellent = 0x7f0700c1;

  public static final int ic_air_quality_bg_good = 0x7f0700c2;

  public static final int ic_air_quality_bg_mild = 0x7f0700c3;

  public static final int ic_air_quality_bg_moderate = 0x7f0700c4;

  public static final int ic_air_quality_bg_serious = 0x7f0700c5;

  public static final int ic_air_quality_bg_severe = 0x7f0700c6;

  public static final int ic_air_quality_big_circle = 0x7f0700c7;

  public static final int ic_air_quality_small_circle = 0x7f0700c8;

  /**
   * The ic_aqi_ block runs 25 entries, 0x7f0700c9 to 0x7f0700e1. Its short_bg and small sub-series
   * come between moderate/serious/severe and very_excellent because "sh" and "sm" sort before "v".
   */
  public static final int ic_aqi_excellent = 0x7f0700c9;

  public static final int ic_aqi_good_people = 0x7f0700ca;

  public static final int ic_aqi_mild = 0x7f0700cb;

  public static final int ic_aqi_moderate = 0x7f0700cc;

  public static final int ic_aqi_serious = 0x7f0700cd;

  public static final int ic_aqi_severe = 0x7f0700ce;

  /**
   * The short_bg entries come in pairs, each base name followed by its "2" variant. The variant is
   * always the base value plus one: excellent 0x7f0700cf and excellent2 0x7f0700d0, through severe
   * 0x7f0700d9 and severe2 0x7f0700da, six pairs in all.
   */
  public static final int ic_aqi_short_bg_excellent = 0x7f0700cf;

  public static final int ic_aqi_short_bg_excellent2 = 0x7f0700d0;

  public static final int ic_aqi_short_bg_good = 0x7f0700d1;

  public static final int ic_aqi_short_bg_good2 = 0x7f0700d2;

  public static final int ic_aqi_short_bg_mild = 0x7f0700d3;

  public static final int ic_aqi_short_bg_mild2 = 0x7f0700d4;

  public static final int ic_aqi_short_bg_moderate = 0x7f0700d5;

  public static final int ic_aqi_short_bg_moderate2 = 0x7f0700d6;

  public static final int ic_aqi_short_bg_serious = 0x7f0700d7;

  public static final int ic_aqi_short_bg_serious2 = 0x7f0700d8;

  public static final int ic_aqi_short_bg_severe = 0x7f0700d9;

  public static final int ic_aqi_short_bg_severe2 = 0x7f0700da;

  public static final int ic_aqi_small_excellent = 0x7f0700db;

  public static final int ic_aqi_small_good = 0x7f0700dc;

  public static final int ic_aqi_small_mild = 0x7f0700dd;

  public static final int ic_aqi_small_moderate = 0x7f0700de;

  public static final int ic_aqi_small_serious = 0x7f0700df;

  public static final int ic_aqi_small_severe = 0x7f0700e0;

  public static final int ic_aqi_very_excellent = 0x7f0700e1;

  public static final int ic_arrow_down_24dp = 0x7f0700e2;

  public static final int ic_blue_volume = 0x7f0700e3;

  public static final int ic_chevron_left = 0x7f0700e4;

  public static final int ic_chevron_right = 0x7f0700e5;

  public static final int ic_clock_black_24dp = 0x7f0700e6;

  /**
   * The weather-type icons mostly come in pairs, where the "2" variant directly follows its base
   * name and equals its value plus one (0x7f0700e7 and 0x7f0700e8 here).
   * ic_night_sunny_weather_type at 0x7f07018e has no such partner: the next value, 0x7f07018f, is
   * ic_notification_placeholder.
   */
  public static final int ic_cloudy_night_weather_type = 0x7f0700e7;

  public static final int ic_cloudy_night_weather_type2 = 0x7f0700e8;

  public static final int ic_cloudy_weather_type = 0x7f0700e9;

  public static final int ic_cloudy_weather_type2 = 0x7f0700ea;

  /**
   * Six ic_current_wt_ entries run 0x7f0700eb to 0x7f0700f0 in alphabetical order: aqi, humidity,
   * ray, temp, visibility, wind.
   */
  public static final int ic_current_wt_aqi = 0x7f0700eb;

  public static final int ic_current_wt_humidity = 0x7f0700ec;

  public static final int ic_current_wt_ray = 0x7f0700ed;

  public static final int ic_current_wt_temp = 0x7f0700ee;

  public static final int ic_current_wt_visibility = 0x7f0700ef;

  public static final int ic_current_wt_wind = 0x7f0700f0;

  /**
   * ic_dense_fog2_weather_type sorts before ic_dense_fog_weather_type because '2' (0x32) sorts
   * before the underscore (0x5F). So the fog2 pair takes 0x7f0700f1/f2 and the fog pair
   * 0x7f0700f3/f4.
   */
  public static final int ic_dense_fog2_weather_type = 0x7f0700f1;

  public static final int ic_dense_fog2_weather_type2 = 0x7f0700f2;

  public static final int ic_dense_fog_weather_type = 0x7f0700f3;

  public static final int ic_dense_fog_weather_type2 = 0x7f0700f4;

  /**
   * Start of 23 consecutive ic_desk_widget entries, 0x7f0700f5 to 0x7f07010b. The bare name sorts
   * first because it is a prefix of the rest.
   */
  public static final int ic_desk_widget = 0x7f0700f5;

  /**
   * The background series alternates base and _2 variants. So bgN = 0x7f0700f6 + 2*(N-1), and
   * bgN_2 is that value plus one. For example, bg3 = 0x7f0700f6 + 4 = 0x7f0700fa, and bg6_2 =
   * 0x7f070100 + 1 = 0x7f070101.
   */
  public static final int ic_desk_widget_bg1 = 0x7f0700f6;

  public static final int ic_desk_widget_bg1_2 = 0x7f0700f7;

  public static final int ic_desk_widget_bg2 = 0x7f0700f8;

  public static final int ic_desk_widget_bg2_2 = 0x7f0700f9;

  public static final int ic_desk_widget_bg3 = 0x7f0700fa;

  public static final int ic_desk_widget_bg3_2 = 0x7f0700fb;

  public static final int ic_desk_widget_bg4 = 0x7f0700fc;

  public static final int ic_desk_widget_bg4_2 = 0x7f0700fd;

  public static final int ic_desk_widget_bg5 = 0x7f0700fe;

  public static final int ic_desk_widget_bg5_2 = 0x7f0700ff;

  public static final int ic_desk_widget_bg6 = 0x7f070100;

  public static final int ic_desk_widget_bg6_2 = 0x7f070101;

  public static final int ic_desk_widget_close = 0x7f070102;

  /**
   * guide1 to guide5 have single-digit suffixes, so their text order matches numeric order and
   * guideN = 0x7f070103 + (N-1); guide5 = 0x7f070107.
   */
  public static final int ic_desk_widget_guide1 = 0x7f070103;

  public static final int ic_desk_widget_guide2 = 0x7f070104;

  public static final int ic_desk_widget_guide3 = 0x7f070105;

  public static final int ic_desk_widget_guide4 = 0x7f070106;

  public static final int ic_desk_widget_guide5 = 0x7f070107;

  public static final int ic_desk_widget_listen1 = 0x7f070108;

  public static final int ic_desk_widget_local = 0x7f070109;

  public static final int ic_desk_widget_question = 0x7f07010a;

  public static final int ic_desk_widget_refresh = 0x7f07010b;

  public static final int ic_dust_weather_type = 0x7f07010c;

  public static final int ic_dust_weather_type2 = 0x7f07010d;

  public static final int ic_duststorm_weather_type = 0x7f07010e;

  public static final int ic_duststorm_weather_type2 = 0x7f07010f;

  public static final int ic_extra_heavy_fog_weather_type = 0x7f070110;

  public static final int ic_extra_heavy_fog_weather_type2 = 0x7f070111;

  public static final int ic_fifteen_day_top_bg = 0x7f070112;

  public static final int ic_foggy_weather_type = 0x7f070113;

  public static final int ic_foggy_weather_type2 = 0x7f070114;

  public static final int ic_forecast_chart_point = 0x7f070115;

  public static final int ic_gray_back = 0x7f070116;

  public static final int ic_gray_right_arrow = 0x7f070117;

  public static final int ic_haze_weather_type = 0x7f070118;

  public static final int ic_haze_weather_type2 = 0x7f070119;

  /**
   * The heavy_ entries sort by the word after "heavy_": rain_to_storm before rain_weather ('t'
   * before 'w'), then snow_to_snowstorm, snow, storm and to_severe_storm. Each one's "2" variant
   * still follows it at +1.
   */
  public static final int ic_heavy_rain_to_storm_weather_type = 0x7f07011a;

  public static final int ic_heavy_rain_to_storm_weather_type2 = 0x7f07011b;

  public static final int ic_heavy_rain_weather_type = 0x7f07011c;

  public static final int ic_heavy_rain_weather_type2 = 0x7f07011d;

  public static final int ic_heavy_snow_to_snowstorm_weather_type = 0x7f07011e;

  public static final int ic_heavy_snow_to_snowstorm_weather_type2 = 0x7f07011f;

  public static final int ic_heavy_snow_weather_type = 0x7f070120;

  public static final int ic_heavy_snow_weather_type2 = 0x7f070121;

  public static final int ic_heavy_storm_weather_type = 0x7f070122;

  public static final int ic_heavy_storm_weather_type2 = 0x7f070123;

  public static final int ic_heavy_to_severe_storm_weather_type = 0x7f070124;

  public static final int ic_heavy_to_severe_storm_weather_type2 = 0x7f070125;

  public static final int ic_history_today_notdata_bg = 0x7f070126;

  public static final int ic_home_bottom_big_bg = 0x7f070127;

  /**
   * Day and night home backgrounds sit next to each other even though the naming varies: cloudy_bg
   * 0x7f070128 and cloudy_bg_night 0x7f070129, and fog_bg 0x7f07012c and fog_night_bg 0x7f07012d.
   * In both forms "bg" sorts before "night", or the night name extends the day name.
   */
  public static final int ic_home_cloudy_bg = 0x7f070128;

  public static final int ic_home_cloudy_bg_night = 0x7f070129;

  public static final int ic_home_dust_bg = 0x7f07012a;

  public static final int ic_home_dust_bg_night = 0x7f07012b;

  public static final int ic_home_fog_bg = 0x7f07012c;

  public static final int ic_home_fog_night_bg = 0x7f07012d;

  public static final int ic_home_rain_bg = 0x7f07012e;

  public static final int ic_home_rain_bg_night = 0x7f07012f;

  public static final int ic_home_sand_bg = 0x7f070130;

  public static final int ic_home_sand_night_bg = 0x7f070131;

  public static final int ic_home_smog_bg = 0x7f070132;

  public static final int ic_home_smog_bg_night = 0x7f070133;

  public static final int ic_home_snow_bg = 0x7f070134;

  public static final int ic_home_snow_bg_night = 0x7f070135;

  public static final int ic_home_sun_bg = 0x7f070136;

  public static final int ic_home_sun_bg_night = 0x7f070137;

  public static final int ic_home_top_big_bg = 0x7f070138;

  public static final int ic_home_wind_bg = 0x7f070139;

  public static final int ic_home_wind_night_bg = 0x7f07013a;

  public static final int ic_ice_rain_weather_type = 0x7f07013b;

  public static final int ic_ice_rain_weather_type2 = 0x7f07013c;

  /**
   * Start of 34 ic_index_ entries, 0x7f07013d to 0x7f07015e. Only some topics have a "2" variant:
   * air_conditioning, allergy, diffuse and morning_exercise, each at its base value plus one.
   */
  public static final int ic_index_air_conditioning = 0x7f07013d;

  public static final int ic_index_air_conditioning2 = 0x7f07013e;

  public static final int ic_index_allergy = 0x7f07013f;

  public static final int ic_index_allergy2 = 0x7f070140;

  public static final int ic_index_beer = 0x7f070141;

  public static final int ic_index_bicycle = 0x7f070142;

  public static final int ic_index_car_wash = 0x7f070143;

  public static final int ic_index_cold = 0x7f070144;

  public static final int ic_index_comfort = 0x7f070145;

  public static final int ic_index_date = 0x7f070146;

  public static final int ic_index_diffuse = 0x7f070147;

  public static final int ic_index_diffuse2 = 0x7f070148;

  public static final int ic_index_dress = 0x7f070149;

  public static final int ic_index_field = 0x7f07014a;

  public static final int ic_index_fishing = 0x7f07014b;

  public static final int ic_index_fly_kite = 0x7f07014c;

  public static final int ic_index_hairdressing = 0x7f07014d;

  public static final int ic_index_heatstroke = 0x7f07014e;

  public static final int ic_index_laundry = 0x7f07014f;

  public static final int ic_index_make_up = 0x7f070150;

  public static final int ic_index_mood = 0x7f070151;

  public static final int ic_index_morning_exercise = 0x7f070152;

  public static final int ic_index_morning_exercise2 = 0x7f070153;

  public static final int ic_index_motion = 0x7f070154;

  public static final int ic_index_night_life = 0x7f070155;

  public static final int ic_index_rain_gear = 0x7f070156;

  public static final int ic_index_road_conditions = 0x7f070157;

  public static final int ic_index_row = 0x7f070158;

  public static final int ic_index_shopping = 0x7f070159;

  public static final int ic_index_stall = 0x7f07015a;

  public static final int ic_index_take_out = 0x7f07015b;

  public static final int ic_index_tourism = 0x7f07015c;

  public static final int ic_index_ultraviolet_rays = 0x7f07015d;

  public static final int ic_index_wind_chill = 0x7f07015e;

  public static final int ic_keyboard_black_24dp = 0x7f07015f;

  /**
   * Its position works out to 0x160 - 0x008 + 1 = 345.
   */
  public static final int ic_launcher = 0x7f070160;

  public static final int ic_light_rain_weather_type = 0x7f070161;

  public static final int ic_light_rain_weather_type2 = 0x7f070162;

  public static final int ic_light_snow_weather_type = 0x7f070163;

  public static final int ic_light_snow_weather_type2 = 0x7f070164;

  public static final int ic_light_to_moderate_rain_weather_type = 0x7f070165;

  public static final int ic_light_to_moderate_rain_weather_type2 = 0x7f070166;

  public static final int ic_light_to_moderate_snow_weather_type = 0x7f070167;

  public static final int ic_light_to_moderate_snow_weather_type2 = 0x7f070168;

  public static final int ic_limit_notify_bg1 = 0x7f070169;

  public static final int ic_limit_notify_bg2 = 0x7f07016a;

  public static final int ic_limit_notify_close = 0x7f07016b;

  public static final int ic_local_mark_black = 0x7f07016c;

  public static final int ic_local_mark_white = 0x7f07016d;

  public static final int ic_location = 0x7f07016e;

  public static final int ic_luck_sign_details_activity_bg_2 = 0x7f07016f;

  /**
   * ic_lucky_sign_1 to _12 take 0x7f070170 to 0x7f07017b in text order 1, 10, 11, 12, 2, ..., 9.
   * So the value for sign N cannot be computed as 0x7f070170 + (N-1): sign 2 is 0x7f070174, not
   * 0x7f070171, which is sign 10.
   */
  public static final int ic_lucky_sign_1 = 0x7f070170;

  public static final int ic_lucky_sign_10 = 0x7f070171;

  public static final int ic_lucky_sign_11 = 0x7f070172;

  public static final int ic_lucky_sign_12 = 0x7f070173;

  /**
   * Sign 2 lands at 0x7f070174 because signs 1, 10, 11 and 12 take the four values before it.
   * Signs 3 to 9 then follow one apart, up to sign 9 at 0x7f07017b.
   */
  public static final int ic_lucky_sign_2 = 0x7f070174;

  public static final int ic_lucky_sign_3 = 0x7f070175;

  public static final int ic_lucky_sign_4 = 0x7f070176;

  public static final int ic_lucky_sign_5 = 0x7f070177;

  public static final int ic_lucky_sign_6 = 0x7f070178;

  public static final int ic_lucky_sign_7 = 0x7f070179;

  public static final int ic_lucky_sign_8 = 0x7f07017a;

  public static final int ic_lucky_sign_9 = 0x7f07017b;

  /**
   * The non-numbered lucky_sign names (back, bg, bg2, title) come after the numbered ones because
   * letters sort after digits, and take 0x7f07017c to 0x7f07017f.
   */
  public static final int ic_lucky_sign_back = 0x7f07017c;

  public static final int ic_lucky_sign_bg = 0x7f07017d;

  public static final int ic_lucky_sign_bg2 = 0x7f07017e;

  public static final int ic_lucky_sign_title = 0x7f07017f;

  public static final int ic_moderate_haze_weather_type = 0x7f070180;

  public static final int ic_moderate_haze_weather_type2 = 0x7f070181;

  public static final int ic_moderate_rain_weather_type = 0x7f070182;

  public static final int ic_moderate_rain_weather_type2 = 0x7f070183;

  public static final int ic_moderate_snow_weather_type = 0x7f070184;

  public static final int ic_moderate_snow_weather_type2 = 0x7f070185;

  public static final int ic_moderate_to_heavy_rain_weather_type = 0x7f070186;

  public static final int ic_moderate_to_heavy_rain_weather_type2 = 0x7f070187;

  public static final int ic_moderate_to_heavy_snow_weather_type = 0x7f070188;

  public static final int ic_moderate_to_heavy_snow_weather_type2 = 0x7f070189;

  public static final int ic_mtrl_checked_circle = 0x7f07018a;

  public static final int ic_mtrl_chip_checked_black = 0x7f07018b;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07018c;

  public static final int ic_mtrl_chip_close_circle = 0x7f07018d;

  /**
   * This is the case where the weather-type pairing breaks: no ic_night_sunny_weather_type2
   * exists. The next field, 0x7f07018f, belongs to a notification name.
   */
  public static final int ic_night_sunny_weather_type = 0x7f07018e;

  public static final int ic_notification_placeholder = 0x7f07018f;

  public static final int ic_notification_small = 0x7f070190;

  public static final int ic_notify_app_logo = 0x7f070191;

  public static final int ic_notify_big_bg_night_style1 = 0x7f070192;

  public static final int ic_notify_big_bg_style1 = 0x7f070193;

  public static final int ic_notify_big_bg_style2 = 0x7f070194;

  public static final int ic_notify_linsten = 0x7f070195;

  public static final int ic_notify_local1 = 0x7f070196;

  public static final int ic_notify_local2 = 0x7f070197;

  public static final int ic_notify_local3 = 0x7f070198;

  /**
   * The style3 series has five bg_ entries (cloudy, normal, rain, snow, sun) at 0x7f070199 to
   * 0x7f07019d and five listen_ entries in the same suffix order right after. So listen_X = bg_X +
   * 5: bg_cloudy 0x7f070199 matches listen_cloudy 0x7f07019e.
   */
  public static final int ic_notify_style3_bg_cloudy = 0x7f070199;

  public static final int ic_notify_style3_bg_normal = 0x7f07019a;

  public static final int ic_notify_style3_bg_rain = 0x7f07019b;

  public static final int ic_notify_style3_bg_snow = 0x7f07019c;

  public static final int ic_notify_style3_bg_sun = 0x7f07019d;

  /**
   * Fifth entry after bg_cloudy (0x7f070199 + 5 = 0x7f07019e). The listen_ series keeps the bg_
   * series' suffix order, so the +5 offset holds through listen_sun at 0x7f0701a2.
   */
  public static final int ic_notify_style3_listen_cloudy = 0x7f07019e;

  public static final int ic_notify_style3_listen_normal = 0x7f07019f;

  public static final int ic_notify_style3_listen_rain = 0x7f0701a0;

  public static final int ic_notify_style3_listen_snow = 0x7f0701a1;

  public static final int ic_notify_style3_listen_sun = 0x7f0701a2;

  public static final int ic_on_way_weather = 0x7f0701a3;

  public static final int ic_overcast_weather_type = 0x7f0701a4;

  public static final int ic_overcast_weather_type2 = 0x7f0701a5;

  public static final int ic_prototype_right_arrow = 0x7f0701a6;

  public static final int ic_rain_weather_type = 0x7f0701a7;

  public static final int ic_rain_weather_type2 = 0x7f0701a8;

  public static final int ic_refresh_data_finish = 0x7f0701a9;

  public static final int ic_refresh_data_tips = 0x7f0701aa;

  /**
   * ic_refresh_state1 to _25 take the 25 values 0x7f0701ab to 0x7f0701c3 in text order 1, 10 to
   * 19, 2, 20 to 25, 3 to 9. Code that needs them by number must map each number to its field:
   * state2 is 0x7f0701b6, eleven above state1, because states 10 to 19 come between them.
   */
  public static final int ic_refresh_state1 = 0x7f0701ab;

  public static final int ic_refresh_state10 = 0x7f0701ac;

  public static final int ic_refresh_state11 = 0x7f0701ad;

  public static final int ic_refresh_state12 = 0x7f0701ae;

  public static final int ic_refresh_state13 = 0x7f0701af;

  public static final int ic_refresh_state14 = 0x7f0701b0;

  public static final int ic_refresh_state15 = 0x7f0701b1;

  public static final int ic_refresh_state16 = 0x7f0701b2;

  public static final int ic_refresh_state17 = 0x7f0701b3;

  public static final int ic_refresh_state18 = 0x7f0701b4;

  public static final int ic_refresh_state19 = 0x7f0701b5;

  /**
   * state2 = 0x7f0701b6 = state1 + 11, since the ten two-digit states 10 to 19 sit between them.
   * state3 only follows at 0x7f0701bd, after states 20 to 25.
   */
  public static final int ic_refresh_state2 = 0x7f0701b6;

  public static final int ic_refresh_state20 = 0x7f0701b7;

  public static final int ic_refresh_state21 = 0x7f0701b8;

  public static final int ic_refresh_state22 = 0x7f0701b9;

  public static final int ic_refresh_state23 = 0x7f0701ba;

  public static final int ic_refresh_state24 = 0x7f0701bb;

  public static final int ic_refresh_state25 = 0x7f0701bc;

  public static final int ic_refresh_state3 = 0x7f0701bd;

  public static final int ic_refresh_state4 = 0x7f0701be;

  public static final int ic_refresh_state5 = 0x7f0701bf;

  public static final int ic_refresh_state6 = 0x7f0701c0;

  public static final int ic_refresh_state7 = 0x7f0701c1;

  public static final int ic_refresh_state8 = 0x7f0701c2;

  public static final int ic_refresh_state9 = 0x7f0701c3;

  /**
   * The named states cloud and sun come after every numbered state because letters sort after
   * digits, at 0x7f0701c4 and 0x7f0701c5.
   */
  public static final int ic_refresh_state_cloud = 0x7f0701c4;

  public static final int ic_refresh_state_sun = 0x7f0701c5;

  /**
   * ic_refreshing_data sorts after every ic_refresh_state name because the underscore (0x5F) sorts
   * before 'i' (0x69).
   */
  public static final int ic_refreshing_data = 0x7f0701c6;

  public static final int ic_round_right_arrow = 0x7f0701c7;

  public static final int ic_sand_weather_type = 0x7f0701c8;

  public static final int ic_sand_weather_type2 = 0x7f0701c9;

  public static final int ic_sandstorm_weather_type = 0x7f0701ca;

  public static final int ic_sandstorm_weather_type2 = 0x7f0701cb;

  public static final int ic_search = 0x7f0701cc;

  /**
   * As with dense_fog2, severe_haze2 sorts before severe_haze_ ('2' before '_'), so the haze2 pair
   * takes 0x7f0701cd/ce and the haze pair 0x7f0701cf/d0.
   */
  public static final int ic_severe_haze2_weather_type = 0x7f0701cd;

  public static final int ic_severe_haze2_weather_type2 = 0x7f0701ce;

  public static final int ic_severe_haze_weather_type = 0x7f0701cf;

  public static final int ic_severe_haze_weather_type2 = 0x7f0701d0;

  public static final int ic_severe_storm_weather_type = 0x7f0701d1;

  public static final int ic_severe_storm_weather_type2 = 0x7f0701d2;

  public static final int ic_shower_weather_type = 0x7f0701d3;

  public static final int ic_shower_weather_type2 = 0x7f0701d4;

  public static final int ic_sleet_weather_type = 0x7f0701d5;

  public static final int ic_sleet_weather_type2 = 0x7f0701d6;

  public static final int ic_snow_flurry_weather_type = 0x7f0701d7;

  public static final int ic_snow_flurry_weather_type2 = 0x7f0701d8;

  public static final int ic_snow_weather_type = 0x7f0701d9;

  public static final int ic_snow_weather_type2 = 0x7f0701da;

  public static final int ic_snowstorm_weather_type = 0x7f0701db;

  public static final int ic_snowstorm_weather_type2 = 0x7f0701dc;

  /**
   * ic_solar_terms2_1 to _24 take 24 values, 0x7f0701dd to 0x7f0701f4, in text order (1, 10 to 19,
   * 2, 20 to 24, 3 to 9). Term N is therefore not 0x7f0701dd + (N-1): term 2 is 0x7f0701e8, eleven
   * above term 1.
   */
  public static final int ic_solar_terms2_1 = 0x7f0701dd;

  public static final int ic_solar_terms2_10 = 0x7f0701de;

  public static final int ic_solar_terms2_11 = 0x7f0701df;

  public static final int ic_solar_terms2_12 = 0x7f0701e0;

  public static final int ic_solar_terms2_13 = 0x7f0701e1;

  public static final int ic_solar_terms2_14 = 0x7f0701e2;

  public static final int ic_solar_terms2_15 = 0x7f0701e3;

  public static final int ic_solar_terms2_16 = 0x7f0701e4;

  public static final int ic_solar_terms2_17 = 0x7f0701e5;

  public static final int ic_solar_terms2_18 = 0x7f0701e6;

  public static final int ic_solar_terms2_19 = 0x7f0701e7;

  /**
   * Term 2 sits eleven above term 1 (0x7f0701e8 - 0x7f0701dd = 0xb). The entries after it are 20
   * to 24 and only then 3, at 0x7f0701ee.
   */
  public static final int ic_solar_terms2_2 = 0x7f0701e8;

  public static final int ic_solar_terms2_20 = 0x7f0701e9;

  public static final int ic_solar_terms2_21 = 0x7f0701ea;

  public static final int ic_solar_terms2_22 = 0x7f0701eb;

  public static final int ic_solar_terms2_23 = 0x7f0701ec;

  public static final int ic_solar_terms2_24 = 0x7f0701ed;

  public static final int ic_solar_terms2_3 = 0x7f0701ee;

  public static final int ic_solar_terms2_4 = 0x7f0701ef;

  public static final int ic_solar_terms2_5 = 0x7f0701f0;

  public static final int ic_solar_terms2_6 = 0x7f0701f1;

  public static final int ic_solar_terms2_7 = 0x7f0701f2;

  public static final int ic_solar_terms2_8 = 0x7f0701f3;

  public static final int ic_solar_terms2_9 = 0x7f0701f4;

  /**
   * top_bg follows the numbered terms because letters sort after digits. The whole
   * ic_solar_terms2_ group sorts before ic_solar_terms_title_ because '2' sorts before '_'.
   */
  public static final int ic_solar_terms2_top_bg = 0x7f0701f5;

  /**
   * The four season titles sort alphabetically as autumn, spring, summer, winter, at 0x7f0701f6 to
   * 0x7f0701f9. That is not calendar order, so a season cannot be turned into its id by adding an
   * offset in calendar order.
   */
  public static final int ic_solar_terms_title_autumn = 0x7f0701f6;

  public static final int ic_solar_terms_title_spring = 0x7f0701f7;

  public static final int ic_solar_terms_title_summer = 0x7f0701f8;

  public static final int ic_solar_terms_title_winter = 0x7f0701f9;

  public static final int ic_splash_big_bg = 0x7f0701fa;

  public static final int ic_splash_icon_bg = 0x7f0701fb;

  public static final int ic_stat_bd_notif_download = 0x7f0701fc;

  public static final int ic_storm_to_heavy_storm_weather_type = 0x7f0701fd;

  public static final int ic_storm_to_heavy_storm_weather_type2 = 0x7f0701fe;

  public static final int ic_storm_weather_type = 0x7f0701ff;

  public static final int ic_storm_weather_type2 = 0x7f070200;

  public static final int ic_strong_fog_weather_type = 0x7f070201;

  public static final int ic_strong_fog_weather_type2 = 0x7f070202;

  public static final int ic_sunny_weather_type = 0x7f070203;

  public static final int ic_sunny_weather_type2 = 0x7f070204;

  /**
   * The four surround backgrounds run day_bg1, day_bg2, night_bg1, night_bg2 at 0x7f070205 to
   * 0x7f070208, so a night entry is its day counterpart plus two.
   */
  public static final int ic_surround_day_bg1 = 0x7f070205;

  public static final int ic_surround_day_bg2 = 0x7f070206;

  public static final int ic_surround_night_bg1 = 0x7f070207;

  public static final int ic_surround_night_bg2 = 0x7f070208;

  public static final int ic_surrounding_fail_bg = 0x7f070209;

  public static final int ic_surrounding_weather_big_bg = 0x7f07020a;

  public static final int ic_surrounding_weather_big_bg_night = 0x7f07020b;

  /**
   * The tab icons pair select before unselect, each pair consecutive (aqi 0x7f07020c/0d, home
   * 0x7f07020f/10, my 0x7f070212/13, weather 0x7f070214/15). ic_tab_center and ic_tab_indicator_bg
   * break the run of pairs.
   */
  public static final int ic_tab_aqi_select = 0x7f07020c;

  public static final int ic_tab_aqi_unselect = 0x7f07020d;

  public static final int ic_tab_center = 0x7f07020e;

  public static final int ic_tab_home_select = 0x7f07020f;

  public static final int ic_tab_home_unselect = 0x7f070210;

  public static final int ic_tab_indicator_bg = 0x7f070211;

  public static final int ic_tab_my_select = 0x7f070212;

  public static final int ic_tab_my_unselect = 0x7f070213;

  public static final int ic_tab_weather_select = 0x7f070214;

  public static final int ic_tab_weather_unselect = 0x7f070215;

  public static final int ic_thundershower_weather_type = 0x7f070216;

  public static final int ic_thundershower_weather_type2 = 0x7f070217;

  public static final int ic_thundershower_with_hail_weather_type = 0x7f070218;

  public static final int ic_thundershower_with_hail_weather_type2 = 0x7f070219;

  /**
   * Fifteen ic_tips_ entries run 0x7f07021a to 0x7f070228. ic_tips_sun (0x7f070223) and
   * ic_tips_sun_mountain (0x7f070224) are adjacent because the second extends the first.
   */
  public static final int ic_tips_allergy = 0x7f07021a;

  public static final int ic_tips_big_sun = 0x7f07021b;

  public static final int ic_tips_car_wash = 0x7f07021c;

  public static final int ic_tips_cloudy = 0x7f07021d;

  public static final int ic_tips_cold = 0x7f07021e;

  public static final int ic_tips_go_fishing = 0x7f07021f;

  public static final int ic_tips_makeup = 0x7f070220;

  public static final int ic_tips_motion = 0x7f070221;

  public static final int ic_tips_road_conditions = 0x7f070222;

  public static final int ic_tips_sun = 0x7f070223;

  public static final int ic_tips_sun_mountain = 0x7f070224;

  public static final int ic_tips_thunderstorm = 0x7f070225;

  public static final int ic_tips_ultraviolet_rays = 0x7f070226;

  public static final int ic_tips_umbrella = 0x7f070227;

  public static final int ic_tips_yin = 0x7f070228;

  public static final int ic_toast_reward_failed = 0x7f070229;

  /**
   * Four ic_today_history_ entries run date, left_arrow, right_arrow, top_bg at 0x7f07022a to
   * 0x7f07022d.
   */
  public static final int ic_today_history_date = 0x7f07022a;

  public static final int ic_today_history_left_arrow = 0x7f07022b;

  public static final int ic_today_history_right_arrow = 0x7f07022c;

  public static final int ic_today_history_top_bg = 0x7f07022d;

  public static final int ic_today_weather_tips = 0x7f07022e;

  /**
   * end, middle and start take 0x7f07022f, 0x7f070230 and 0x7f070231, so alphabetical order puts
   * end before start. Index arithmetic from the first value gives end, not start.
   */
  public static final int ic_tube_end = 0x7f07022f;

  public static final int ic_tube_middle = 0x7f070230;

  public static final int ic_tube_start = 0x7f070231;

  public static final int ic_typhoon_path = 0x7f070232;

  public static final int ic_unknown_weather_type = 0x7f070233;

  public static final int ic_unknown_weather_type2 = 0x7f070234;

  public static final int ic_update_bg = 0x7f070235;

  public static final int ic_voice = 0x7f070236;

  public static final int ic_voice_playing = 0x7f070237;

  public static final int ic_weather_avoid = 0x7f070238;

  public static final int ic_weather_festival = 0x7f070239;

  public static final int ic_weather_real_time = 0x7f07023a;

  public static final int ic_weather_real_time_tips = 0x7f07023b;

  public static final int ic_weather_right_black_arrow = 0x7f07023c;

  public static final int ic_weather_suitable = 0x7f07023d;

  public static final int ic_weather_template1 = 0x7f07023e;

  public static final int ic_weather_tips = 0x7f07023f;

  /**
   * The ic_weather_video_ entries run 0x7f070240 to 0x7f070246. bg sorts before dialog_bg, and
   * start and stop are adjacent at 0x7f070244 and 0x7f070245.
   */
  public static final int ic_weather_video_bg = 0x7f070240;

  public static final int ic_weather_video_dialog_bg = 0x7f070241;

  public static final int ic_weather_video_item = 0x7f070242;

  public static final int ic_weather_video_playback_completed = 0x7f070243;

  public static final int ic_weather_video_start = 0x7f070244;

  public static final int ic_weather_video_stop = 0x7f070245;

  public static final int ic_weather_video_tiem = 0x7f070246;

  public static final int ic_weather_wran_listen = 0x7f070247;

  public static final int ic_white_play_button = 0x7f070248;

  /**
   * First of 189 consecutive icon_ entries, 0x7f070249 to 0x7f070305 (0x305 - 0x249 + 1 = 0xbd =
   * 189). The icon_ block follows all ic_ names because the underscore sorts before 'o'.
   */
  public static final int icon_add_city_white = 0x7f070249;

  public static final int icon_added_city_delete = 0x7f07024a;

  public static final int icon_added_city_left_delete = 0x7f07024b;

  public static final int icon_back_black = 0x7f07024c;

  public static final int icon_back_white = 0x7f07024d;

  /**
   * The two-letter icon_ groups (bb, bx, by, df, dw, dz, gh, gw, hc, hk, hz, jb, ld, scb, tf, wm)
   * each have suffixes 1 to 4. A single digit keeps text order equal to numeric order, so within a
   * group value N is the _1 value plus N-1: icon_bb_4 = 0x7f07024e + 3 = 0x7f070251.
   */
  public static final int icon_bb_1 = 0x7f07024e;

  public static final int icon_bb_2 = 0x7f07024f;

  public static final int icon_bb_3 = 0x7f070250;

  public static final int icon_bb_4 = 0x7f070251;

  public static final int icon_black_back = 0x7f070252;

  public static final int icon_black_top_close = 0x7f070253;

  /**
   * Same four-member rule for this group: icon_bx_1 is 0x7f070254, so icon_bx_4 is 0x7f070257. The
   * by group then starts directly at 0x7f070258.
   */
  public static final int icon_bx_1 = 0x7f070254;

  public static final int icon_bx_2 = 0x7f070255;

  public static final int icon_bx_3 = 0x7f070256;

  public static final int icon_bx_4 = 0x7f070257;

  public static final int icon_by_1 = 0x7f070258;

  public static final int icon_by_2 = 0x7f070259;

  public static final int icon_by_3 = 0x7f07025a;

  public static final int icon_by_4 = 0x7f07025b;

  public static final int icon_checkmark_black = 0x7f07025c;

  public static final int icon_checkmark_white = 0x7f07025d;

  /**
   * The icon_city_ entries run 0x7f07025e to 0x7f07026c. The three air_quality entries go base,
   * _max, _medium, since a bare prefix sorts first and "max" sorts before "medium".
   */
  public static final int icon_city_air_quality = 0x7f07025e;

  public static final int icon_city_air_quality_max = 0x7f07025f;

  public static final int icon_city_air_quality_medium = 0x7f070260;

  public static final int icon_city_humidity_trip = 0x7f070261;

  public static final int icon_city_pressure_trip = 0x7f070262;

  public static final int icon_city_rainfall_trip = 0x7f070263;

  public static final int icon_city_ultraviolet_trip = 0x7f070264;

  public static final int icon_city_visibility_trip = 0x7f070265;

  public static final int icon_city_weather_cloudy = 0x7f070266;

  public static final int icon_city_weather_every_day_thunderstorm = 0x7f070267;

  public static final int icon_city_weather_sunset_down = 0x7f070268;

  public static final int icon_city_weather_sunset_up = 0x7f070269;

  public static final int icon_city_weather_type_trip = 0x7f07026a;

  public static final int icon_city_wind_trip = 0x7f07026b;

  public static final int icon_city_yunliang_type_trip = 0x7f07026c;

  public static final int icon_common_white_warn = 0x7f07026d;

  public static final int icon_custom_black = 0x7f07026e;

  public static final int icon_custom_white = 0x7f07026f;

  public static final int icon_default_weather = 0x7f070270;

  /**
   * icon_df_1 to _4 take 0x7f070271 to 0x7f070274, followed at once by the icon_dialog_ entries,
   * because "df" sorts before "di".
   */
  public static final int icon_df_1 = 0x7f070271;

  public static final int icon_df_2 = 0x7f070272;

  public static final int icon_df_3 = 0x7f070273;

  public static final int icon_df_4 = 0x7f070274;

  /**
   * Five icon_dialog_ entries, 0x7f070275 to 0x7f070279. The four close variants are ordered by
   * their color or shape word, not grouped by size.
   */
  public static final int icon_dialog_black_close = 0x7f070275;

  public static final int icon_dialog_circular_close = 0x7f070276;

  public static final int icon_dialog_gary_close = 0x7f070277;

  public static final int icon_dialog_weather_voice = 0x7f070278;

  public static final int icon_dialog_white_close = 0x7f070279;

  /**
   * The dw and dz groups follow each other at 0x7f07027a to 0x7f07027d and 0x7f07027e to
   * 0x7f070281, each with the four-member +1 rule.
   */
  public static final int icon_dw_1 = 0x7f07027a;

  public static final int icon_dw_2 = 0x7f07027b;

  public static final int icon_dw_3 = 0x7f07027c;

  public static final int icon_dw_4 = 0x7f07027d;

  public static final int icon_dz_1 = 0x7f07027e;

  public static final int icon_dz_2 = 0x7f07027f;

  public static final int icon_dz_3 = 0x7f070280;

  public static final int icon_dz_4 = 0x7f070281;

  public static final int icon_edit_city_top = 0x7f070282;

  public static final int icon_edit_city_up = 0x7f070283;

  public static final int icon_edit_close = 0x7f070284;

  public static final int icon_edit_my_city = 0x7f070285;

  /**
   * The icon_family_weather_ entries run 0x7f070286 to 0x7f0702a4. The people_ series inside them
   * has two-digit suffixes and so does not follow numeric order.
   */
  public static final int icon_family_weather_add = 0x7f070286;

  public static final int icon_family_weather_data_update = 0x7f070287;

  public static final int icon_family_weather_defalut_people = 0x7f070288;

  /**
   * people_1 to people_21 take 21 values, 0x7f070289 to 0x7f07029d, in text order 1, 10 to 19, 2,
   * 20, 21, 3 to 9. For example, people_2 is 0x7f070294, eleven above people_1, and people_9 is
   * the last, at 0x7f07029d.
   */
  public static final int icon_family_weather_people_1 = 0x7f070289;

  public static final int icon_family_weather_people_10 = 0x7f07028a;

  public static final int icon_family_weather_people_11 = 0x7f07028b;

  public static final int icon_family_weather_people_12 = 0x7f07028c;

  public static final int icon_family_weather_people_13 = 0x7f07028d;

  public static final int icon_family_weather_people_14 = 0x7f07028e;

  public static final int icon_family_weather_people_15 = 0x7f07028f;

  public static final int icon_family_weather_people_16 = 0x7f070290;

  public static final int icon_family_weather_people_17 = 0x7f070291;

  public static final int icon_family_weather_people_18 = 0x7f070292;

  public static final int icon_family_weather_people_19 = 0x7f070293;

  /**
   * people_2 = 0x7f070294 because people_1 and people_10 to people_19 take the eleven values
   * before it. people_20 and people_21 follow at once, and people_3 only comes at 0x7f070297.
   */
  public static final int icon_family_weather_people_2 = 0x7f070294;

  public static final int icon_family_weather_people_20 = 0x7f070295;

  public static final int icon_family_weather_people_21 = 0x7f070296;

  public static final int icon_family_weather_people_3 = 0x7f070297;

  public static final int icon_family_weather_people_4 = 0x7f070298;

  public static final int icon_family_weather_people_5 = 0x7f070299;

  public static final int icon_family_weather_people_6 = 0x7f07029a;

  public static final int icon_family_weather_people_7 = 0x7f07029b;

  public static final int icon_family_weather_people_8 = 0x7f07029c;

  public static final int icon_family_weather_people_9 = 0x7f07029d;

  public static final int icon_family_weather_play_weather = 0x7f07029e;

  public static final int icon_family_weather_select_trip = 0x7f07029f;

  public static final int icon_family_weather_tag_edit = 0x7f0702a0;

  public static final int icon_family_weather_tag_location = 0x7f0702a1;

  public static final int icon_family_weather_tag_show_image = 0x7f0702a2;

  public static final int icon_family_weather_top_trip = 0x7f0702a3;

  public static final int icon_family_weather_wx_share = 0x7f0702a4;

  /**
   * Another run of four-member groups: gh 0x7f0702a5 to a8, gw a9 to ac, hc ad to b0, hk b1 to b4,
   * hz b5 to b8. Each new group starts four above the previous one.
   */
  public static final int icon_gh_1 = 0x7f0702a5;

  public static final int icon_gh_2 = 0x7f0702a6;

  public static final int icon_gh_3 = 0x7f0702a7;

  public static final int icon_gh_4 = 0x7f0702a8;

  public static final int icon_gw_1 = 0x7f0702a9;

  public static final int icon_gw_2 = 0x7f0702aa;

  public static final int icon_gw_3 = 0x7f0702ab;

  public static final int icon_gw_4 = 0x7f0702ac;

  public static final int icon_hc_1 = 0x7f0702ad;

  public static final int icon_hc_2 = 0x7f0702ae;

  public static final int icon_hc_3 = 0x7f0702af;

  public static final int icon_hc_4 = 0x7f0702b0;

  public static final int icon_hk_1 = 0x7f0702b1;

  public static final int icon_hk_2 = 0x7f0702b2;

  public static final int icon_hk_3 = 0x7f0702b3;

  public static final int icon_hk_4 = 0x7f0702b4;

  public static final int icon_hz_1 = 0x7f0702b5;

  public static final int icon_hz_2 = 0x7f0702b6;

  public static final int icon_hz_3 = 0x7f0702b7;

  public static final int icon_hz_4 = 0x7f0702b8;

  public static final int icon_jb_1 = 0x7f0702b9;

  public static final int icon_jb_2 = 0x7f0702ba;

  public static final int icon_jb_3 = 0x7f0702bb;

  public static final int icon_jb_4 = 0x7f0702bc;

  public static final int icon_ld_1 = 0x7f0702bd;

  public static final int icon_ld_2 = 0x7f0702be;

  public static final int icon_ld_3 = 0x7f0702bf;

  public static final int icon_ld_4 = 0x7f0702c0;

  /**
   * detail_1 to detail_9 have single digits, so detail_N = 0x7f0702c1 + (N-1). The named details
   * air, speed, weather and wendu come after them at 0x7f0702ca to 0x7f0702cd because letters sort
   * after digits.
   */
  public static final int icon_living_index_detail_1 = 0x7f0702c1;

  public static final int icon_living_index_detail_2 = 0x7f0702c2;

  public static final int icon_living_index_detail_3 = 0x7f0702c3;

  public static final int icon_living_index_detail_4 = 0x7f0702c4;

  public static final int icon_living_index_detail_5 = 0x7f0702c5;

  public static final int icon_living_index_detail_6 = 0x7f0702c6;

  public static final int icon_living_index_detail_7 = 0x7f0702c7;

  public static final int icon_living_index_detail_8 = 0x7f0702c8;

  public static final int icon_living_index_detail_9 = 0x7f0702c9;

  public static final int icon_living_index_detail_air = 0x7f0702ca;

  public static final int icon_living_index_detail_speed = 0x7f0702cb;

  public static final int icon_living_index_detail_weather = 0x7f0702cc;

  public static final int icon_living_index_detail_wendu = 0x7f0702cd;

  /**
   * icon_living_index_recommendation (0x7f0702ce) follows every detail_ entry because 'r' sorts
   * after 'd'.
   */
  public static final int icon_living_index_recommendation = 0x7f0702ce;

  public static final int icon_lucky_zodiac = 0x7f0702cf;

  public static final int icon_main_item_trip = 0x7f0702d0;

  /**
   * Seventeen icon_my_ entries run 0x7f0702d1 to 0x7f0702e1. icon_my_24_solar comes first because
   * the digit '2' sorts before every letter.
   */
  public static final int icon_my_24_solar = 0x7f0702d1;

  public static final int icon_my_about = 0x7f0702d2;

  public static final int icon_my_add_city = 0x7f0702d3;

  public static final int icon_my_air_quality = 0x7f0702d4;

  public static final int icon_my_city_list_add = 0x7f0702d5;

  public static final int icon_my_city_location = 0x7f0702d6;

  public static final int icon_my_feedback = 0x7f0702d7;

  public static final int icon_my_onway_weather = 0x7f0702d8;

  public static final int icon_my_privacy_policy = 0x7f0702d9;

  public static final int icon_my_radar_detection = 0x7f0702da;

  public static final int icon_my_satellite = 0x7f0702db;

  public static final int icon_my_setting = 0x7f0702dc;

  public static final int icon_my_surrounding_weather = 0x7f0702dd;

  public static final int icon_my_tirp_right = 0x7f0702de;

  public static final int icon_my_typhoon = 0x7f0702df;

  public static final int icon_my_weather_cloudy = 0x7f0702e0;

  public static final int icon_my_weather_forecast = 0x7f0702e1;

  public static final int icon_native_ad_rain_top = 0x7f0702e2;

  public static final int icon_prediction_finish = 0x7f0702e3;

  public static final int icon_prediction_retore = 0x7f0702e4;

  public static final int icon_ranin_view = 0x7f0702e5;

  public static final int icon_ranin_view_max = 0x7f0702e6;

  /**
   * icon_scb_1 to _4 (0x7f0702e7 to 0x7f0702ea) come before icon_tf_ since 's' sorts before 't'.
   * Both are four-member groups with the +1 rule.
   */
  public static final int icon_scb_1 = 0x7f0702e7;

  public static final int icon_scb_2 = 0x7f0702e8;

  public static final int icon_scb_3 = 0x7f0702e9;

  public static final int icon_scb_4 = 0x7f0702ea;

  public static final int icon_tf_1 = 0x7f0702eb;

  public static final int icon_tf_2 = 0x7f0702ec;

  public static final int icon_tf_3 = 0x7f0702ed;

  public static final int icon_tf_4 = 0x7f0702ee;

  public static final int icon_top_back_black = 0x7f0702ef;

  public static final int icon_trip_location = 0x7f0702f0;

  /**
   * icon_warn_common_N = 0x7f0702f1 + (N-1) for N from 1 to 4; single-digit suffixes keep that
   * exact.
   */
  public static final int icon_warn_common_1 = 0x7f0702f1;

  public static final int icon_warn_common_2 = 0x7f0702f2;

  public static final int icon_warn_common_3 = 0x7f0702f3;

  public static final int icon_warn_common_4 = 0x7f0702f4;

  public static final int icon_weather_calendar = 0x7f0702f5;

  public static final int icon_weather_du = 0x7f0702f6;

  /**
   * The four icon_weather_prediction_ entries run back, play_in, play_pause, top_trip at
   * 0x7f0702f7 to 0x7f0702fa, so play_in and play_pause are adjacent.
   */
  public static final int icon_weather_prediction_back = 0x7f0702f7;

  public static final int icon_weather_prediction_play_in = 0x7f0702f8;

  public static final int icon_weather_prediction_play_pause = 0x7f0702f9;

  public static final int icon_weather_prediction_top_trip = 0x7f0702fa;

  public static final int icon_weather_remind_audio = 0x7f0702fb;

  public static final int icon_weather_remind_main_play = 0x7f0702fc;

  public static final int icon_wether_warning_rainy = 0x7f0702fd;

  public static final int icon_wether_warning_sun = 0x7f0702fe;

  public static final int icon_white_back = 0x7f0702ff;

  public static final int icon_white_right = 0x7f070300;

  /**
   * Last four-member group, icon_wm_1 to _4 at 0x7f070301 to 0x7f070304. After it, icon_wx_share
   * at 0x7f070305 closes the icon_ block.
   */
  public static final int icon_wm_1 = 0x7f070301;

  public static final int icon_wm_2 = 0x7f070302;

  public static final int icon_wm_3 = 0x7f070303;

  public static final int icon_wm_4 = 0x7f070304;

  public static final int icon_wx_share = 0x7f070305;

  /**
   * img_location_progress_fail (0x7f070307) directly follows img_location_progress (0x7f070306)
   * because it extends that name. img_star_empt likewise follows img_star.
   */
  public static final int img_location_progress = 0x7f070306;

  public static final int img_location_progress_fail = 0x7f070307;

  public static final int img_star = 0x7f070308;

  public static final int img_star_empt = 0x7f070309;

  public static final int img_task_award = 0x7f07030a;

  /**
   * First of 20 jad_ entries, 0x7f07030b to 0x7f07031e (0x31e - 0x30b + 1 = 0x14 = 20).
   */
  public static final int jad_back_close = 0x7f07030b;

  public static final int jad_back_ic = 0x7f07030c;

  public static final int jad_banner_logo_default = 0x7f07030d;

  public static final int jad_btn_skip_background = 0x7f07030e;

  public static final int jad_feed_border_download_btn = 0x7f07030f;

  public static final int jad_feed_border_view = 0x7f070310;

  public static final int jad_feed_group_image_ad_bg = 0x7f070311;

  public static final int jad_feed_group_image_close_bg = 0x7f070312;

  public static final int jad_feed_logo_default = 0x7f070313;

  public static final int jad_interstitial_close_view = 0x7f070314;

  public static final int jad_interstitial_logo_default = 0x7f070315;

  /**
   * The three jad_logo entries run base, _no_ic, _normal at 0x7f070316 to 0x7f070318; "no_" sorts
   * before "nor" because the underscore sorts before 'r'.
   */
  public static final int jad_logo = 0x7f070316;

  public static final int jad_logo_no_ic = 0x7f070317;

  public static final int jad_logo_normal = 0x7f070318;

  public static final int jad_shake_background = 0x7f070319;

  public static final int jad_shake_template = 0x7f07031a;

  public static final int jad_splash_click_area_arrow = 0x7f07031b;

  public static final int jad_splash_logo_default = 0x7f07031c;

  public static final int jad_swipe = 0x7f07031d;

  public static final int jad_swipe_background = 0x7f07031e;

  /**
   * First of 204 ksad_ entries, 0x7f07031f to 0x7f0703ea (0x3ea - 0x31f + 1 = 0xcc = 204). This is
   * the largest run under one prefix after ttdp_.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f07031f;

  public static final int ksad_ad_dislike_gray = 0x7f070320;

  public static final int ksad_ad_dislike_white = 0x7f070321;

  public static final int ksad_ad_hand = 0x7f070322;

  public static final int ksad_ad_live_end = 0x7f070323;

  public static final int ksad_api_default_app_icon = 0x7f070324;

  public static final int ksad_arrow_left = 0x7f070325;

  public static final int ksad_author_icon_bg = 0x7f070326;

  public static final int ksad_click_wave_bg = 0x7f070327;

  public static final int ksad_compliance_view_bg = 0x7f070328;

  public static final int ksad_compliance_white_bg = 0x7f070329;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f07032a;

  public static final int ksad_coupon_dialog_bg = 0x7f07032b;

  public static final int ksad_default_app_icon = 0x7f07032c;

  public static final int ksad_download_progress_mask_bg = 0x7f07032d;

  public static final int ksad_draw_bottom_bg = 0x7f07032e;

  public static final int ksad_draw_card_close = 0x7f07032f;

  public static final int ksad_draw_card_white_bg = 0x7f070330;

  public static final int ksad_draw_concert_light_bg = 0x7f070331;

  public static final int ksad_draw_convert_light_press = 0x7f070332;

  public static final int ksad_draw_convert_light_unpress = 0x7f070333;

  public static final int ksad_draw_convert_normal_bg = 0x7f070334;

  public static final int ksad_draw_download_progress = 0x7f070335;

  public static final int ksad_feed_app_download_before_bg = 0x7f070336;

  public static final int ksad_feed_download_progress = 0x7f070337;

  public static final int ksad_feed_immerse_image_bg = 0x7f070338;

  public static final int ksad_feed_immerse_video_bg = 0x7f070339;

  public static final int ksad_feed_shake_bg = 0x7f07033a;

  public static final int ksad_feed_webview_bg = 0x7f07033b;

  public static final int ksad_ic_arrow_right = 0x7f07033c;

  public static final int ksad_ic_arrow_right_main_color = 0x7f07033d;

  public static final int ksad_ic_clock = 0x7f07033e;

  public static final int ksad_ic_clock_grey = 0x7f07033f;

  public static final int ksad_ic_default_user_avatar = 0x7f070340;

  public static final int ksad_ic_fire = 0x7f070341;

  public static final int ksad_ic_reflux_recommend = 0x7f070342;

  public static final int ksad_ic_rotate_line = 0x7f070343;

  public static final int ksad_ic_rotate_phone = 0x7f070344;

  public static final int ksad_ic_shake_hand = 0x7f070345;

  public static final int ksad_ic_shake_phone = 0x7f070346;

  public static final int ksad_icon_auto_close = 0x7f070347;

  public static final int ksad_image_player_sweep1 = 0x7f070348;

  public static final int ksad_image_player_sweep2 = 0x7f070349;

  public static final int ksad_install_dialog_bg = 0x7f07034a;

  public static final int ksad_install_tips_bg = 0x7f07034b;

  public static final int ksad_install_tips_bottom_bg = 0x7f07034c;

  public static final int ksad_install_tips_btn_install_bg = 0x7f07034d;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f07034e;

  public static final int ksad_install_tips_ic_close = 0x7f07034f;

  /**
   * The ksad_interstitial_ entries run 0x7f070350 to 0x7f07035f. Paired names such as
   * left_arrow/left_slide_bg and right_arrow/right_slide_bg each sit next to each other.
   */
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f070350;

  public static final int ksad_interstitial_btn_bg = 0x7f070351;

  public static final int ksad_interstitial_btn_voice = 0x7f070352;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f070353;

  public static final int ksad_interstitial_close = 0x7f070354;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f070355;

  public static final int ksad_interstitial_left_arrow = 0x7f070356;

  public static final int ksad_interstitial_left_slide_bg = 0x7f070357;

  public static final int ksad_interstitial_mute = 0x7f070358;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f070359;

  public static final int ksad_interstitial_right_arrow = 0x7f07035a;

  public static final int ksad_interstitial_right_slide_bg = 0x7f07035b;

  public static final int ksad_interstitial_toast_bg = 0x7f07035c;

  public static final int ksad_interstitial_toast_logo = 0x7f07035d;

  public static final int ksad_interstitial_unmute = 0x7f07035e;

  public static final int ksad_interstitial_video_play = 0x7f07035f;

  public static final int ksad_jinniu_light_sweep = 0x7f070360;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f070361;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f070362;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f070363;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f070364;

  public static final int ksad_live_top_back = 0x7f070365;

  public static final int ksad_logo_bg_big_radius = 0x7f070366;

  public static final int ksad_logo_gray = 0x7f070367;

  public static final int ksad_logo_white = 0x7f070368;

  public static final int ksad_main_color_card_bg = 0x7f070369;

  public static final int ksad_message_toast_2_bg = 0x7f07036a;

  public static final int ksad_message_toast_bg = 0x7f07036b;

  public static final int ksad_native_video_duration_bg = 0x7f07036c;

  public static final int ksad_navi_back_selector = 0x7f07036d;

  public static final int ksad_navi_close_selector = 0x7f07036e;

  /**
   * Each navigation image is directly followed by its _pressed variant: back 0x7f07036f and
   * back_pressed 0x7f070370, close 0x7f070371 and close_pressed 0x7f070372.
   */
  public static final int ksad_navigation_back = 0x7f07036f;

  public static final int ksad_navigation_back_pressed = 0x7f070370;

  public static final int ksad_navigation_close = 0x7f070371;

  public static final int ksad_navigation_close_pressed = 0x7f070372;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f070373;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f070374;

  public static final int ksad_notification_default_icon = 0x7f070375;

  public static final int ksad_notification_install_bg = 0x7f070376;

  public static final int ksad_notification_progress = 0x7f070377;

  public static final int ksad_notification_small_icon = 0x7f070378;

  public static final int ksad_page_close = 0x7f070379;

  public static final int ksad_photo_video_play_icon_2 = 0x7f07037a;

  public static final int ksad_play_again_dialog_img = 0x7f07037b;

  public static final int ksad_play_again_dialog_img_bg = 0x7f07037c;

  public static final int ksad_playable_pre_tips_bg = 0x7f07037d;

  /**
   * The ksad_reward_ entries run 0x7f07037e to 0x7f0703a0, with sub-prefixes (card_, live_,
   * preview_, step_) grouped inside the run by sort order.
   */
  public static final int ksad_reward_apk_stars_divider = 0x7f07037e;

  public static final int ksad_reward_apk_tags_divider = 0x7f07037f;

  public static final int ksad_reward_call_bg = 0x7f070380;

  public static final int ksad_reward_card_bg = 0x7f070381;

  public static final int ksad_reward_card_close = 0x7f070382;

  public static final int ksad_reward_card_tag_bg = 0x7f070383;

  public static final int ksad_reward_card_tag_white_bg = 0x7f070384;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f070385;

  public static final int ksad_reward_deep_task_view_bg = 0x7f070386;

  public static final int ksad_reward_follow_add = 0x7f070387;

  public static final int ksad_reward_follow_arrow_down = 0x7f070388;

  public static final int ksad_reward_gift = 0x7f070389;

  public static final int ksad_reward_install_btn_bg = 0x7f07038a;

  public static final int ksad_reward_jinniu_close = 0x7f07038b;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f07038c;

  public static final int ksad_reward_live_app_download_bg = 0x7f07038d;

  public static final int ksad_reward_live_download_progress = 0x7f07038e;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f07038f;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f070390;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f070391;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f070392;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f070393;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f070394;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f070395;

  public static final int ksad_reward_preview_bottom_bg = 0x7f070396;

  public static final int ksad_reward_preview_close = 0x7f070397;

  public static final int ksad_reward_preview_top_gift = 0x7f070398;

  public static final int ksad_reward_preview_topbar_progress = 0x7f070399;

  public static final int ksad_reward_red_right_arrow = 0x7f07039a;

  public static final int ksad_reward_reflux_recommand = 0x7f07039b;

  public static final int ksad_reward_reflux_title_close = 0x7f07039c;

  public static final int ksad_reward_step_big_icon_forground = 0x7f07039d;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f07039e;

  public static final int ksad_reward_step_icon_checked = 0x7f07039f;

  public static final int ksad_reward_task_dialog_bg = 0x7f0703a0;

  public static final int ksad_sdk_logo = 0x7f0703a1;

  public static final int ksad_seekbar_btn_slider = 0x7f0703a2;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f0703a3;

  public static final int ksad_shake_center_bg = 0x7f0703a4;

  public static final int ksad_shake_layout_bg = 0x7f0703a5;

  public static final int ksad_shake_tips_bg = 0x7f0703a6;

  public static final int ksad_shake_tips_icon_bg = 0x7f0703a7;

  public static final int ksad_skip_view_bg = 0x7f0703a8;

  public static final int ksad_slide_hand = 0x7f0703a9;

  public static final int ksad_slide_hand_bg = 0x7f0703aa;

  /**
   * The ksad_splash_ entries run 0x7f0703ab to 0x7f0703c2. The mute/unmute images are each
   * followed by their _pressed variant: 0x7f0703bc/bd and 0x7f0703c0/c1.
   */
  public static final int ksad_splash_actionbar_bg = 0x7f0703ab;

  public static final int ksad_splash_bg_slide = 0x7f0703ac;

  public static final int ksad_splash_default_bgimg = 0x7f0703ad;

  public static final int ksad_splash_default_icon = 0x7f0703ae;

  public static final int ksad_splash_endcard_btn_bg = 0x7f0703af;

  public static final int ksad_splash_endcard_close = 0x7f0703b0;

  public static final int ksad_splash_endcard_close_bg = 0x7f0703b1;

  public static final int ksad_splash_endcard_giftbox = 0x7f0703b2;

  public static final int ksad_splash_endcard_title = 0x7f0703b3;

  public static final int ksad_splash_float_white_bg = 0x7f0703b4;

  public static final int ksad_splash_hand = 0x7f0703b5;

  /**
   * The four corner hand images sort lb, lt, rb, rt, at 0x7f0703b6 to 0x7f0703b9; the bare
   * ksad_splash_hand sits just before them at 0x7f0703b5.
   */
  public static final int ksad_splash_hand_lb = 0x7f0703b6;

  public static final int ksad_splash_hand_lt = 0x7f0703b7;

  public static final int ksad_splash_hand_rb = 0x7f0703b8;

  public static final int ksad_splash_hand_rt = 0x7f0703b9;

  public static final int ksad_splash_logo = 0x7f0703ba;

  public static final int ksad_splash_logo_bg = 0x7f0703bb;

  public static final int ksad_splash_mute = 0x7f0703bc;

  public static final int ksad_splash_mute_pressed = 0x7f0703bd;

  public static final int ksad_splash_side_bg = 0x7f0703be;

  public static final int ksad_splash_sound_selector = 0x7f0703bf;

  public static final int ksad_splash_unmute = 0x7f0703c0;

  public static final int ksad_splash_unmute_pressed = 0x7f0703c1;

  public static final int ksad_splash_vplus_close = 0x7f0703c2;

  public static final int ksad_split_mini_video_close_btn = 0x7f0703c3;

  /**
   * The three star states sort checked, half, unchecked, at 0x7f0703c4 to 0x7f0703c6, so half sits
   * between the two full states.
   */
  public static final int ksad_star_checked = 0x7f0703c4;

  public static final int ksad_star_half = 0x7f0703c5;

  public static final int ksad_star_unchecked = 0x7f0703c6;

  public static final int ksad_tips_card_bg = 0x7f0703c7;

  public static final int ksad_toast_corner_bg = 0x7f0703c8;

  public static final int ksad_toast_text = 0x7f0703c9;

  public static final int ksad_video_actionbar_app_progress = 0x7f0703ca;

  public static final int ksad_video_actionbar_cover_bg = 0x7f0703cb;

  public static final int ksad_video_actionbar_cover_normal = 0x7f0703cc;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f0703cd;

  public static final int ksad_video_actionbar_h5_bg = 0x7f0703ce;

  /**
   * The numbered video_app_ backgrounds (12, 16, 20) are all two digits long, so text order
   * matches numeric order here, at 0x7f0703cf to 0x7f0703d1.
   */
  public static final int ksad_video_app_12_bg = 0x7f0703cf;

  public static final int ksad_video_app_16_bg = 0x7f0703d0;

  public static final int ksad_video_app_20_bg = 0x7f0703d1;

  public static final int ksad_video_btn_bg = 0x7f0703d2;

  public static final int ksad_video_closedialog_bg = 0x7f0703d3;

  public static final int ksad_video_install_bg = 0x7f0703d4;

  /**
   * play_165 and play_176 are the same length, so text order matches numeric order: 0x7f0703d5 and
   * 0x7f0703d6.
   */
  public static final int ksad_video_play_165 = 0x7f0703d5;

  public static final int ksad_video_play_176 = 0x7f0703d6;

  public static final int ksad_video_player_back_btn = 0x7f0703d7;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0703d8;

  public static final int ksad_video_player_fullscreen_btn = 0x7f0703d9;

  public static final int ksad_video_player_pause_btn = 0x7f0703da;

  public static final int ksad_video_player_pause_center = 0x7f0703db;

  public static final int ksad_video_player_play_btn = 0x7f0703dc;

  public static final int ksad_video_progress = 0x7f0703dd;

  public static final int ksad_video_progress_normal = 0x7f0703de;

  public static final int ksad_video_reward_deep_task_icon = 0x7f0703df;

  public static final int ksad_video_reward_icon = 0x7f0703e0;

  public static final int ksad_video_skip_icon = 0x7f0703e1;

  public static final int ksad_video_sound_close = 0x7f0703e2;

  public static final int ksad_video_sound_open = 0x7f0703e3;

  public static final int ksad_video_sound_selector = 0x7f0703e4;

  /**
   * The three web_exit_intercept_ entries run dialog_bg, negative_btn_bg, positive_btn_bg at
   * 0x7f0703e5 to 0x7f0703e7.
   */
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0703e5;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0703e6;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0703e7;

  public static final int ksad_web_reward_task_img = 0x7f0703e8;

  public static final int ksad_web_reward_task_text_bg = 0x7f0703e9;

  public static final int ksad_web_tip_bar_close_button = 0x7f0703ea;

  /**
   * loading_pic_1 to _35 take 35 values, 0x7f0703eb to 0x7f07040d (0x40d - 0x3eb + 1 = 0x23 = 35),
   * in text order. The next value after loading_pic_1 belongs to loading_pic_10, not
   * loading_pic_2, so walking the ids by +1 does not play the pictures in numeric order.
   */
  public static final int loading_pic_1 = 0x7f0703eb;

  public static final int loading_pic_10 = 0x7f0703ec;

  public static final int loading_pic_11 = 0x7f0703ed;

  public static final int loading_pic_12 = 0x7f0703ee;

  public static final int loading_pic_13 = 0x7f0703ef;

  public static final int loading_pic_14 = 0x7f0703f0;

  public static final int loading_pic_15 = 0x7f0703f1;

  public static final int loading_pic_16 = 0x7f0703f2;

  public static final int loading_pic_17 = 0x7f0703f3;

  public static final int loading_pic_18 = 0x7f0703f4;

  public static final int loading_pic_19 = 0x7f0703f5;

  /**
   * loading_pic_2 = 0x7f0703f6, eleven above loading_pic_1, because pictures 10 to 19 come between
   * them. Likewise loading_pic_3 = 0x7f070401 follows pictures 20 to 29, and loading_pic_9 is the
   * highest value in the series, at 0x7f07040d.
   */
  public static final int loading_pic_2 = 0x7f0703f6;

  public static final int loading_pic_20 = 0x7f0703f7;

  public static final int loading_pic_21 = 0x7f0703f8;

  public static final int loading_pic_22 = 0x7f0703f9;

  public static final int loading_pic_23 = 0x7f0703fa;

  public static final int loading_pic_24 = 0x7f0703fb;

  public static final int loading_pic_25 = 0x7f0703fc;

  public static final int loading_pic_26 = 0x7f0703fd;

  public static final int loading_pic_27 = 0x7f0703fe;

  public static final int loading_pic_28 = 0x7f0703ff;

  public static final int loading_pic_29 = 0x7f070400;

  public static final int loading_pic_3 = 0x7f070401;

  public static final int loading_pic_30 = 0x7f070402;

  public static final int loading_pic_31 = 0x7f070403;

  public static final int loading_pic_32 = 0x7f070404;

  public static final int loading_pic_33 = 0x7f070405;

  public static final int loading_pic_34 = 0x7f070406;

  public static final int loading_pic_35 = 0x7f070407;

  public static final int loading_pic_4 = 0x7f070408;

  public static final int loading_pic_5 = 0x7f070409;

  public static final int loading_pic_6 = 0x7f07040a;

  public static final int loading_pic_7 = 0x7f07040b;

  public static final int loading_pic_8 = 0x7f07040c;

  public static final int loading_pic_9 = 0x7f07040d;

  /**
   * Ten material_ entries run 0x7f07040e to 0x7f070417. The four keyboard_arrow_ entries sort
   * left, next, previous, right.
   */
  public static final int material_cursor_drawable = 0x7f07040e;

  public static final int material_ic_calendar_black_24dp = 0x7f07040f;

  public static final int material_ic_clear_black_24dp = 0x7f070410;

  public static final int material_ic_edit_black_24dp = 0x7f070411;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070412;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070413;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070414;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070415;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070416;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070417;

  /**
   * Twelve md_ entries run 0x7f070418 to 0x7f070423. Each _dark variant directly follows its base
   * name: btn_selected 0x7f070418 and btn_selected_dark 0x7f070419.
   */
  public static final int md_btn_selected = 0x7f070418;

  public static final int md_btn_selected_dark = 0x7f070419;

  public static final int md_btn_selector = 0x7f07041a;

  public static final int md_btn_selector_dark = 0x7f07041b;

  public static final int md_btn_shape = 0x7f07041c;

  public static final int md_item_selected = 0x7f07041d;

  public static final int md_item_selected_dark = 0x7f07041e;

  public static final int md_item_selector = 0x7f07041f;

  public static final int md_item_selector_dark = 0x7f070420;

  public static final int md_item_shape = 0x7f070421;

  public static final int md_nav_back = 0x7f070422;

  public static final int md_transparent = 0x7f070423;

  /**
   * Ten mtrl_ entries run 0x7f070424 to 0x7f07042d. arrow_drop_down and arrow_drop_up are
   * adjacent, at 0x7f070426 and 0x7f070427.
   */
  public static final int mtrl_dialog_background = 0x7f070424;

  public static final int mtrl_dropdown_arrow = 0x7f070425;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070426;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070427;

  public static final int mtrl_ic_cancel = 0x7f070428;

  public static final int mtrl_ic_error = 0x7f070429;

  public static final int mtrl_navigation_bar_item_background = 0x7f07042a;

  public static final int mtrl_popupmenu_background = 0x7f07042b;

  public static final int mtrl_popupmenu_background_dark = 0x7f07042c;

  public static final int mtrl_tabs_default_indicator = 0x7f07042d;

  /**
   * Three native_ entries run 0x7f07042e to 0x7f070430, then navigation_empty_icon at 0x7f070431,
   * because "nav" sorts after "nat".
   */
  public static final int native_button_rounded_corners_shape = 0x7f07042e;

  public static final int native_flag_rounded_corners_shape = 0x7f07042f;

  public static final int native_video_bt = 0x7f070430;

  public static final int navigation_empty_icon = 0x7f070431;

  /**
   * Eleven notification_ entries run 0x7f070432 to 0x7f07043c. The bg_low and bg_normal entries
   * are grouped with their _normal or _pressed variants by name extension.
   */
  public static final int notification_action_background = 0x7f070432;

  public static final int notification_bg = 0x7f070433;

  public static final int notification_bg_low = 0x7f070434;

  public static final int notification_bg_low_normal = 0x7f070435;

  public static final int notification_bg_low_pressed = 0x7f070436;

  public static final int notification_bg_normal = 0x7f070437;

  public static final int notification_bg_normal_pressed = 0x7f070438;

  public static final int notification_icon_background = 0x7f070439;

  public static final int notification_template_icon_bg = 0x7f07043a;

  public static final int notification_template_icon_low_bg = 0x7f07043b;

  public static final int notification_tile_bg = 0x7f07043c;

  public static final int notify_panel_notification_icon_bg = 0x7f07043d;

  /**
   * The nine opos_mob_drawable_ entries (0x7f07043e to 0x7f070446) sort before the opos_mobad_
   * entries because the underscore after "mob" sorts before 'a'.
   */
  public static final int opos_mob_drawable_close = 0x7f07043e;

  public static final int opos_mob_drawable_download_barcolor = 0x7f07043f;

  public static final int opos_mob_drawable_download_btn = 0x7f070440;

  public static final int opos_mob_drawable_download_icon = 0x7f070441;

  public static final int opos_mob_drawable_loading = 0x7f070442;

  public static final int opos_mob_drawable_loading_img = 0x7f070443;

  public static final int opos_mob_drawable_sound_off = 0x7f070444;

  public static final int opos_mob_drawable_sound_on = 0x7f070445;

  public static final int opos_mob_drawable_video_btn_background = 0x7f070446;

  /**
   * First of 57 opos_mobad_ entries, 0x7f070447 to 0x7f07047f (0x47f - 0x447 + 1 = 0x39 = 57).
   */
  public static final int opos_mobad_bg_banner_icon_new_img = 0x7f070447;

  public static final int opos_mobad_bg_circle_light = 0x7f070448;

  public static final int opos_mobad_bg_cricle_black = 0x7f070449;

  public static final int opos_mobad_bg_splash = 0x7f07044a;

  public static final int opos_mobad_bg_split_shadow = 0x7f07044b;

  public static final int opos_mobad_bn_black_vector = 0x7f07044c;

  public static final int opos_mobad_bn_white_vector = 0x7f07044d;

  public static final int opos_mobad_bottom_img_block_close = 0x7f07044e;

  public static final int opos_mobad_btn_fading = 0x7f07044f;

  public static final int opos_mobad_btn_splash = 0x7f070450;

  public static final int opos_mobad_close_bn = 0x7f070451;

  public static final int opos_mobad_continue_bn = 0x7f070452;

  public static final int opos_mobad_dialog_close = 0x7f070453;

  public static final int opos_mobad_download_vector = 0x7f070454;

  public static final int opos_mobad_drawable_block_close = 0x7f070455;

  public static final int opos_mobad_drawable_block_icon_stroke = 0x7f070456;

  public static final int opos_mobad_drawable_block_small_close = 0x7f070457;

  /**
   * The block sound_off and sound_on pair is adjacent, off first ('f' before 'n'), at 0x7f070458
   * and 0x7f070459. The unprefixed sound pair lower in the block follows the same order at
   * 0x7f070472 and 0x7f070473.
   */
  public static final int opos_mobad_drawable_block_sound_off = 0x7f070458;

  public static final int opos_mobad_drawable_block_sound_on = 0x7f070459;

  public static final int opos_mobad_drawable_choose = 0x7f07045a;

  public static final int opos_mobad_drawable_circlr_block_ad_txt = 0x7f07045b;

  public static final int opos_mobad_drawable_circlr_block_btn = 0x7f07045c;

  public static final int opos_mobad_drawable_circlr_block_click_btn = 0x7f07045d;

  public static final int opos_mobad_drawable_circlr_block_click_white_btn = 0x7f07045e;

  public static final int opos_mobad_drawable_circlr_btn = 0x7f07045f;

  public static final int opos_mobad_drawable_click_bn_normal_red_bg_img = 0x7f070460;

  public static final int opos_mobad_drawable_click_bn_pressed_red_bg_img = 0x7f070461;

  public static final int opos_mobad_drawable_close = 0x7f070462;

  public static final int opos_mobad_drawable_loading = 0x7f070463;

  public static final int opos_mobad_drawable_loading_img = 0x7f070464;

  public static final int opos_mobad_drawable_no_choose = 0x7f070465;

  public static final int opos_mobad_drawable_rectangle_btn_background = 0x7f070466;

  public static final int opos_mobad_drawable_reward_block_click_btn = 0x7f070467;

  public static final int opos_mobad_drawable_reward_bottom_bg = 0x7f070468;

  public static final int opos_mobad_drawable_reward_dialog_bg = 0x7f070469;

  public static final int opos_mobad_drawable_reward_endclick_btn = 0x7f07046a;

  public static final int opos_mobad_drawable_reward_label_bg = 0x7f07046b;

  public static final int opos_mobad_drawable_reward_no_radius_bottom_bg = 0x7f07046c;

  public static final int opos_mobad_drawable_reward_title_bg = 0x7f07046d;

  public static final int opos_mobad_drawable_reward_video_click_bn_normal_img = 0x7f07046e;

  public static final int opos_mobad_drawable_reward_video_click_bn_pressed_img = 0x7f07046f;

  public static final int opos_mobad_drawable_shape_gradient = 0x7f070470;

  public static final int opos_mobad_drawable_shape_gradient_top = 0x7f070471;

  public static final int opos_mobad_drawable_sound_off = 0x7f070472;

  public static final int opos_mobad_drawable_sound_on = 0x7f070473;

  public static final int opos_mobad_drawable_splash_click = 0x7f070474;

  public static final int opos_mobad_drawable_txt_tips_bg = 0x7f070475;

  public static final int opos_mobad_drawable_video_btn_background = 0x7f070476;

  public static final int opos_mobad_drawable_view_pager_selector = 0x7f070477;

  public static final int opos_mobad_feedback_down_arrow = 0x7f070478;

  public static final int opos_mobad_feedback_down_vector = 0x7f070479;

  public static final int opos_mobad_full_btn_splash = 0x7f07047a;

  public static final int opos_mobad_full_button_shading = 0x7f07047b;

  public static final int opos_mobad_half_background = 0x7f07047c;

  public static final int opos_mobad_icon_hand = 0x7f07047d;

  public static final int opos_mobad_slide_up = 0x7f07047e;

  public static final int opos_mobad_splash_right_side_arrow = 0x7f07047f;

  /**
   * Three personal_recommend_ entries, close_view, open_view, selector, at 0x7f070480 to
   * 0x7f070482.
   */
  public static final int personal_recommend_close_view = 0x7f070480;

  public static final int personal_recommend_open_view = 0x7f070481;

  public static final int personal_recommend_selector = 0x7f070482;

  public static final int preference_list_divider_material = 0x7f070483;

  public static final int progress_bg = 0x7f070484;

  public static final int refresh_data_anim = 0x7f070485;

  /**
   * Twelve shape_ entries run 0x7f070486 to 0x7f070491. The five *_alarm colors are not adjacent,
   * because other shape_ names sort between them: blue at 0x7f070486 and orange at 0x7f070489.
   */
  public static final int shape_blue_alarm = 0x7f070486;

  public static final int shape_custom_toast_bg = 0x7f070487;

  public static final int shape_desk_widget_bg = 0x7f070488;

  public static final int shape_orange_alarm = 0x7f070489;

  public static final int shape_rect_blue_radius_90 = 0x7f07048a;

  public static final int shape_rect_gray_radius_90 = 0x7f07048b;

  public static final int shape_rect_white_radius_15 = 0x7f07048c;

  public static final int shape_red_alarm = 0x7f07048d;

  public static final int shape_search = 0x7f07048e;

  public static final int shape_view_placeholder = 0x7f07048f;

  public static final int shape_white_alarm = 0x7f070490;

  public static final int shape_yellow_alarm = 0x7f070491;

  /**
   * Twenty sig_ entries run 0x7f070492 to 0x7f0704a5. The sig_image_video_ sub-series takes
   * 0x7f070497 to 0x7f0704a1.
   */
  public static final int sig_circle_gray = 0x7f070492;

  public static final int sig_cta_bg = 0x7f070493;

  public static final int sig_dislike_layout_background = 0x7f070494;

  public static final int sig_dislike_suggest_ev = 0x7f070495;

  public static final int sig_image_shake = 0x7f070496;

  public static final int sig_image_video_back_left = 0x7f070497;

  public static final int sig_image_video_back_left_black = 0x7f070498;

  public static final int sig_image_video_back_right = 0x7f070499;

  public static final int sig_image_video_background_block = 0x7f07049a;

  public static final int sig_image_video_background_white = 0x7f07049b;

  public static final int sig_image_video_fullscreen = 0x7f07049c;

  public static final int sig_image_video_mute = 0x7f07049d;

  public static final int sig_image_video_play = 0x7f07049e;

  public static final int sig_image_video_replay = 0x7f07049f;

  public static final int sig_image_video_small = 0x7f0704a0;

  public static final int sig_image_video_unmute = 0x7f0704a1;

  public static final int sig_interstitial_cta_bg = 0x7f0704a2;

  public static final int sig_layout_background_left_right_radius = 0x7f0704a3;

  public static final int sig_shake_layout_background = 0x7f0704a4;

  public static final int sig_video_bottom_progress = 0x7f0704a5;

  /**
   * td_loading (0x7f0704a6) sorts before test_custom_background (0x7f0704a7) because 'd' sorts
   * before 'e'.
   */
  public static final int td_loading = 0x7f0704a6;

  public static final int test_custom_background = 0x7f0704a7;

  public static final int tooltip_frame_dark = 0x7f0704a8;

  public static final int tooltip_frame_light = 0x7f0704a9;

  /**
   * The transparent_rect pair is consecutive, with _repeat extending the base name;
   * transparentgrid follows at 0x7f0704ac because the underscore sorts before 'g'.
   */
  public static final int transparent_rect = 0x7f0704aa;

  public static final int transparent_rect_repeat = 0x7f0704ab;

  public static final int transparentgrid = 0x7f0704ac;

  /**
   * The seven tt_appdownloader_ entries (0x7f0704ad to 0x7f0704b3) sort before the ttdownloader_
   * entries because the underscore after "tt" sorts before 'd'.
   */
  public static final int tt_appdownloader_action_bg = 0x7f0704ad;

  public static final int tt_appdownloader_action_new_bg = 0x7f0704ae;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0704af;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0704b0;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0704b1;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0704b2;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0704b3;

  /**
   * Eleven ttdownloader_ entries run 0x7f0704b4 to 0x7f0704be. The kllk_btn1 and kllk_btn2 pair is
   * consecutive.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0704b4;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0704b5;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0704b6;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0704b7;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0704b8;

  public static final int ttdownloader_bg_transparent = 0x7f0704b9;

  public static final int ttdownloader_bg_white_corner = 0x7f0704ba;

  public static final int ttdownloader_dash_line = 0x7f0704bb;

  public static final int ttdownloader_icon_back_arrow = 0x7f0704bc;

  public static final int ttdownloader_icon_download = 0x7f0704bd;

  public static final int ttdownloader_icon_yes = 0x7f0704be;

  /**
   * First of 219 ttdp_ entries, 0x7f0704bf to 0x7f070599 (0x599 - 0x4bf + 1 = 0xdb = 219), the
   * largest single-prefix run in the class.
   */
  public static final int ttdp_ad_close = 0x7f0704bf;

  public static final int ttdp_ad_logo = 0x7f0704c0;

  public static final int ttdp_ad_play = 0x7f0704c1;

  public static final int ttdp_arrow_circle_icon = 0x7f0704c2;

  public static final int ttdp_author_draw_mix_enter_icon = 0x7f0704c3;

  public static final int ttdp_author_header_bg = 0x7f0704c4;

  public static final int ttdp_author_like = 0x7f0704c5;

  public static final int ttdp_avatar_live_pendant = 0x7f0704c6;

  /**
   * ttdp_back is followed by ttdp_back1 and then the ttdp_back_author pair, because '1' (0x31)
   * sorts before the underscore.
   */
  public static final int ttdp_back = 0x7f0704c7;

  public static final int ttdp_back1 = 0x7f0704c8;

  public static final int ttdp_back_author = 0x7f0704c9;

  public static final int ttdp_back_author_pack = 0x7f0704ca;

  public static final int ttdp_background_author_draw_mix_item = 0x7f0704cb;

  public static final int ttdp_background_banner_title = 0x7f0704cc;

  public static final int ttdp_background_bubble = 0x7f0704cd;

  public static final int ttdp_background_comment_count = 0x7f0704ce;

  public static final int ttdp_background_comment_view = 0x7f0704cf;

  public static final int ttdp_background_cps_grid_card = 0x7f0704d0;

  public static final int ttdp_background_dialog_scrollbar = 0x7f0704d1;

  public static final int ttdp_background_empty_card = 0x7f0704d2;

  public static final int ttdp_background_enter_live_btn = 0x7f0704d3;

  public static final int ttdp_background_enter_live_btn_inner = 0x7f0704d4;

  public static final int ttdp_background_expand_text = 0x7f0704d5;

  public static final int ttdp_background_grid_card = 0x7f0704d6;

  public static final int ttdp_background_linear_gradient_white = 0x7f0704d7;

  public static final int ttdp_background_news_item_close = 0x7f0704d8;

  public static final int ttdp_background_privacy_dialog = 0x7f0704d9;

  public static final int ttdp_background_push = 0x7f0704da;

  public static final int ttdp_background_search = 0x7f0704db;

  public static final int ttdp_background_search_word = 0x7f0704dc;

  public static final int ttdp_background_shake_btn = 0x7f0704dd;

  public static final int ttdp_background_survey_option = 0x7f0704de;

  public static final int ttdp_background_survey_option_checked = 0x7f0704df;

  public static final int ttdp_background_tab = 0x7f0704e0;

  public static final int ttdp_banner_default_indicator = 0x7f0704e1;

  public static final int ttdp_banner_select_indicator = 0x7f0704e2;

  public static final int ttdp_block_author = 0x7f0704e3;

  public static final int ttdp_block_icon_white = 0x7f0704e4;

  public static final int ttdp_browser_progress_style = 0x7f0704e5;

  public static final int ttdp_button_arrow_right = 0x7f0704e6;

  public static final int ttdp_close = 0x7f0704e7;

  public static final int ttdp_close1 = 0x7f0704e8;

  public static final int ttdp_close_black = 0x7f0704e9;

  public static final int ttdp_comment = 0x7f0704ea;

  public static final int ttdp_comment_icon = 0x7f0704eb;

  public static final int ttdp_comment_input_icon = 0x7f0704ec;

  public static final int ttdp_default_follow_item_avatar = 0x7f0704ed;

  public static final int ttdp_delete_comment_layout_bg = 0x7f0704ee;

  public static final int ttdp_detail_video_ad_text_bg = 0x7f0704ef;

  public static final int ttdp_dialog_close = 0x7f0704f0;

  public static final int ttdp_dislike_arrow_down_popup = 0x7f0704f1;

  public static final int ttdp_dislike_arrow_up_popup = 0x7f0704f2;

  public static final int ttdp_dislike_dialog_bg = 0x7f0704f3;

  public static final int ttdp_dislike_item_icon = 0x7f0704f4;

  public static final int ttdp_dislike_label_bg = 0x7f0704f5;

  public static final int ttdp_down = 0x7f0704f6;

  public static final int ttdp_draw_ad_coupon_bg = 0x7f0704f7;

  public static final int ttdp_draw_ad_coupon_divider = 0x7f0704f8;

  public static final int ttdp_draw_ad_coupon_rmb = 0x7f0704f9;

  public static final int ttdp_draw_ad_permission_dialog_bg = 0x7f0704fa;

  public static final int ttdp_draw_follow_succ = 0x7f0704fb;

  public static final int ttdp_draw_follow_succ_arrow = 0x7f0704fc;

  public static final int ttdp_draw_item_ringtone_title_bg = 0x7f0704fd;

  public static final int ttdp_draw_item_video_ad_big_card_bg = 0x7f0704fe;

  public static final int ttdp_draw_item_video_ad_btn_bg = 0x7f0704ff;

  public static final int ttdp_draw_item_video_ad_btn_bg_blue = 0x7f070500;

  public static final int ttdp_draw_item_video_ad_btn_bg_dark = 0x7f070501;

  public static final int ttdp_draw_item_video_ad_small_card_bg = 0x7f070502;

  public static final int ttdp_draw_mix_dialog_bg = 0x7f070503;

  public static final int ttdp_draw_mix_enter_icon = 0x7f070504;

  public static final int ttdp_draw_mix_expand_icon = 0x7f070505;

  public static final int ttdp_draw_mix_icon = 0x7f070506;

  public static final int ttdp_draw_mix_inner_layout_bg = 0x7f070507;

  public static final int ttdp_draw_progress = 0x7f070508;

  public static final int ttdp_draw_progress_blue = 0x7f070509;

  public static final int ttdp_draw_progress_drag = 0x7f07050a;

  public static final int ttdp_draw_progress_drag_blue = 0x7f07050b;

  public static final int ttdp_draw_share_layout_bg = 0x7f07050c;

  public static final int ttdp_draw_thumb_dragged = 0x7f07050d;

  public static final int ttdp_draw_thumb_normal = 0x7f07050e;

  public static final int ttdp_edit_cursor = 0x7f07050f;

  /**
   * The five emoji suffixes sort as text, so 106 comes first, at 0x7f070510, followed by 28, 52,
   * 65 and 96 up to 0x7f070514. A longer number can sort before a shorter one when its first digit
   * is lower.
   */
  public static final int ttdp_emoji_106 = 0x7f070510;

  public static final int ttdp_emoji_28 = 0x7f070511;

  public static final int ttdp_emoji_52 = 0x7f070512;

  public static final int ttdp_emoji_65 = 0x7f070513;

  public static final int ttdp_emoji_96 = 0x7f070514;

  public static final int ttdp_enter_live = 0x7f070515;

  public static final int ttdp_fav_invalid_layout_bg = 0x7f070516;

  public static final int ttdp_feed_bg_follow_sky_live_tag = 0x7f070517;

  public static final int ttdp_feed_survey_check = 0x7f070518;

  public static final int ttdp_follow_no = 0x7f070519;

  public static final int ttdp_follow_nodata_arrow1 = 0x7f07051a;

  public static final int ttdp_follow_nodata_arrow2 = 0x7f07051b;

  public static final int ttdp_follow_yes = 0x7f07051c;

  public static final int ttdp_gird_divider = 0x7f07051d;

  public static final int ttdp_go_to_watch_video_background = 0x7f07051e;

  public static final int ttdp_goto_watch_arrow_left = 0x7f07051f;

  public static final int ttdp_goto_watch_arrow_right = 0x7f070520;

  public static final int ttdp_grid_dislike = 0x7f070521;

  public static final int ttdp_grid_item_bg = 0x7f070522;

  public static final int ttdp_guide_arrow = 0x7f070523;

  public static final int ttdp_guide_function_demo = 0x7f070524;

  public static final int ttdp_guide_hand = 0x7f070525;

  public static final int ttdp_head = 0x7f070526;

  public static final int ttdp_icon_empty_favourite_video = 0x7f070527;

  public static final int ttdp_icon_empty_follow_list = 0x7f070528;

  public static final int ttdp_icon_enter_live_room_arrow_right = 0x7f070529;

  public static final int ttdp_icon_enter_live_room_btn = 0x7f07052a;

  public static final int ttdp_icon_like = 0x7f07052b;

  public static final int ttdp_icon_speaker_slash = 0x7f07052c;

  public static final int ttdp_icon_speaker_wavetwo = 0x7f07052d;

  public static final int ttdp_layer_bottom_progress = 0x7f07052e;

  public static final int ttdp_left_quote = 0x7f07052f;

  public static final int ttdp_like = 0x7f070530;

  public static final int ttdp_like_big = 0x7f070531;

  public static final int ttdp_like_finger = 0x7f070532;

  public static final int ttdp_like_gesture = 0x7f070533;

  public static final int ttdp_like_yes = 0x7f070534;

  /**
   * link_anchor_1 to _3 have single digits, so anchor N = 0x7f070535 + (N-1), up to 0x7f070537.
   */
  public static final int ttdp_link_anchor_1 = 0x7f070535;

  public static final int ttdp_link_anchor_2 = 0x7f070536;

  public static final int ttdp_link_anchor_3 = 0x7f070537;

  public static final int ttdp_live_sale_tag = 0x7f070538;

  public static final int ttdp_loading_light = 0x7f070539;

  public static final int ttdp_logo_pangle = 0x7f07053a;

  public static final int ttdp_menu_author = 0x7f07053b;

  public static final int ttdp_menu_author_pack = 0x7f07053c;

  public static final int ttdp_mix_like = 0x7f07053d;

  public static final int ttdp_more = 0x7f07053e;

  public static final int ttdp_more_left = 0x7f07053f;

  public static final int ttdp_music_avatar_default = 0x7f070540;

  public static final int ttdp_music_bk = 0x7f070541;

  /**
   * music_note1 to note3 are consecutive at 0x7f070542 to 0x7f070544, with single-digit suffixes
   * in numeric order.
   */
  public static final int ttdp_music_note1 = 0x7f070542;

  public static final int ttdp_music_note2 = 0x7f070543;

  public static final int ttdp_music_note3 = 0x7f070544;

  public static final int ttdp_news_detail_ic_more = 0x7f070545;

  public static final int ttdp_news_detail_video_ic_more = 0x7f070546;

  public static final int ttdp_news_dislike = 0x7f070547;

  public static final int ttdp_news_dislike_close_icon = 0x7f070548;

  public static final int ttdp_news_error_image = 0x7f070549;

  public static final int ttdp_news_favor = 0x7f07054a;

  public static final int ttdp_news_item_bg = 0x7f07054b;

  public static final int ttdp_news_item_close = 0x7f07054c;

  public static final int ttdp_news_item_close_pressed = 0x7f07054d;

  public static final int ttdp_news_like = 0x7f07054e;

  public static final int ttdp_news_list_video_play = 0x7f07054f;

  public static final int ttdp_news_related_video_duration_bg = 0x7f070550;

  public static final int ttdp_news_share = 0x7f070551;

  public static final int ttdp_news_toast_bg = 0x7f070552;

  public static final int ttdp_news_unfavor = 0x7f070553;

  public static final int ttdp_news_unlike = 0x7f070554;

  public static final int ttdp_news_video_duration_bg = 0x7f070555;

  public static final int ttdp_news_video_pause = 0x7f070556;

  public static final int ttdp_news_video_play = 0x7f070557;

  public static final int ttdp_note = 0x7f070558;

  public static final int ttdp_play = 0x7f070559;

  public static final int ttdp_progress = 0x7f07055a;

  public static final int ttdp_recent_icon = 0x7f07055b;

  public static final int ttdp_refresh_icon = 0x7f07055c;

  public static final int ttdp_report_btn_background_selector = 0x7f07055d;

  public static final int ttdp_report_item_radio_btn = 0x7f07055e;

  public static final int ttdp_report_link_guide_bg = 0x7f07055f;

  public static final int ttdp_report_link_guide_icons = 0x7f070560;

  public static final int ttdp_report_radio = 0x7f070561;

  public static final int ttdp_report_radio_select = 0x7f070562;

  public static final int ttdp_right_quote = 0x7f070563;

  public static final int ttdp_ringtone = 0x7f070564;

  public static final int ttdp_ringtone_shop = 0x7f070565;

  public static final int ttdp_search = 0x7f070566;

  public static final int ttdp_search2 = 0x7f070567;

  /**
   * The ttdp_shape_ entries run 0x7f070568 to 0x7f070583. Names with numbers after "radius_" sort
   * by their first digit: radius_2 at 0x7f07057a, radius_37 at 0x7f07057b, then radius_4 twice.
   */
  public static final int ttdp_shape_author2_follow = 0x7f070568;

  public static final int ttdp_shape_author2_follow_yes = 0x7f070569;

  public static final int ttdp_shape_author2_item_bottom_bg = 0x7f07056a;

  public static final int ttdp_shape_author2_item_video_bg = 0x7f07056b;

  public static final int ttdp_shape_draw_bottom_bg = 0x7f07056c;

  public static final int ttdp_shape_draw_box_tab_bg = 0x7f07056d;

  public static final int ttdp_shape_draw_comment_bg = 0x7f07056e;

  public static final int ttdp_shape_draw_error_btn = 0x7f07056f;

  public static final int ttdp_shape_draw_error_btn_white_bg = 0x7f070570;

  public static final int ttdp_shape_enter_live_room_btn = 0x7f070571;

  public static final int ttdp_shape_follow_nodata_btn1 = 0x7f070572;

  public static final int ttdp_shape_follow_nodata_btn2 = 0x7f070573;

  public static final int ttdp_shape_guide_step = 0x7f070574;

  public static final int ttdp_shape_item_follow_no = 0x7f070575;

  public static final int ttdp_shape_item_follow_yes = 0x7f070576;

  public static final int ttdp_shape_layer_bottom_bg = 0x7f070577;

  public static final int ttdp_shape_layer_error_bg = 0x7f070578;

  public static final int ttdp_shape_meiyou_bg = 0x7f070579;

  public static final int ttdp_shape_radius_2_solid_80161823 = 0x7f07057a;

  public static final int ttdp_shape_radius_37_solid_33f = 0x7f07057b;

  public static final int ttdp_shape_radius_4_solid_80000000 = 0x7f07057c;

  public static final int ttdp_shape_radius_4_stroke_57f = 0x7f07057d;

  public static final int ttdp_shape_ringtone_shop = 0x7f07057e;

  public static final int ttdp_shape_shake_shake = 0x7f07057f;

  public static final int ttdp_shape_toast = 0x7f070580;

  public static final int ttdp_shape_toast_draw = 0x7f070581;

  public static final int ttdp_shape_video_card_bottom_bg = 0x7f070582;

  public static final int ttdp_shape_white_line = 0x7f070583;

  /**
   * ttdp_share (0x7f070584) sorts before its extended names copylink, dislike, mine,
   * privacy_setting, report and to_others, which follow at 0x7f070585 to 0x7f07058a.
   */
  public static final int ttdp_share = 0x7f070584;

  public static final int ttdp_share_copylink = 0x7f070585;

  public static final int ttdp_share_dislike = 0x7f070586;

  public static final int ttdp_share_mine = 0x7f070587;

  public static final int ttdp_share_privacy_setting = 0x7f070588;

  public static final int ttdp_share_report = 0x7f070589;

  public static final int ttdp_share_to_others = 0x7f07058a;

  public static final int ttdp_speaker_selector = 0x7f07058b;

  /**
   * The three swipe shadows sort bottom, left, right, at 0x7f07058c to 0x7f07058e.
   */
  public static final int ttdp_swipe_shadow_bottom = 0x7f07058c;

  public static final int ttdp_swipe_shadow_left = 0x7f07058d;

  public static final int ttdp_swipe_shadow_right = 0x7f07058e;

  public static final int ttdp_text_chain_hot = 0x7f07058f;

  public static final int ttdp_user_avatar = 0x7f070590;

  public static final int ttdp_video_card_empty = 0x7f070591;

  public static final int ttdp_video_card_item_ad_bg = 0x7f070592;

  public static final int ttdp_video_fullscreen = 0x7f070593;

  public static final int ttdp_video_fullscreen_no = 0x7f070594;

  public static final int ttdp_video_progress = 0x7f070595;

  public static final int ttdp_video_replay = 0x7f070596;

  public static final int ttdp_watch_video_icon = 0x7f070597;

  public static final int ttdp_white_back_icon = 0x7f070598;

  public static final int ttdp_write_icon = 0x7f070599;

  /**
   * utils_toast_bg (0x7f07059a) starts the last names after the ttdp_ block; "u" sorts after "t".
   */
  public static final int utils_toast_bg = 0x7f07059a;

  public static final int video_bottom_bg = 0x7f07059b;

  public static final int video_load_anim = 0x7f07059c;

  public static final int weather_ic_back = 0x7f07059d;

  /**
   * Highest value in the class: 0x59e - 0x008 + 1 = 1431, so this is the 1431st field and the end
   * of the gap-free run.
   */
  public static final int web_progress_bar_status = 0x7f07059e;

  /**
   * Private and empty, so no instance can be made from outside the class; callers only read the
   * static fields.
   */
  private R$drawable() {}
}
