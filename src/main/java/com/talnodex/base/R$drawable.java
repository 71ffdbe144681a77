/*
 * Holds integer IDs for drawable resources, one public static final int per drawable name, so
 * other code can refer to a drawable by number. Every value here shares the high bits 0x7f08 and
 * differs only in its low 16 bits. The values rise in the same order as the names are listed, so
 * names that sort next to each other get numbers that are close together. No method reads or
 * changes these fields. They are compile-time constants, so the Java compiler copies each value
 * into any class that names it instead of reading it from here at run time, and this file and its
 * users must be rebuilt together whenever a number changes.
 */
package com.talnodex.base;

/**
 * Declared final, so no class can extend it. It has no instance fields or methods, so an instance
 * would carry nothing; all access goes through the static fields. Because every field is a
 * constant int, the fields can also serve as case labels in a switch statement.
 */
public final class R$drawable
{
    /**
     * Each name must be a valid Java identifier and unique within the class, or the file will not
     * compile. Each value here is also distinct, so a lookup by number finds at most one name.
     * Example: 0x7f080006 keeps the common 0x7f08 prefix, and its low 16 bits are 0x0006, which is
     * 6.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * The numeric suffixes in these names do not predict the IDs. _000 maps to 0x7f08000a and _015
     * to 0x7f08000b, one apart rather than fifteen apart. Any code that needs the second ID should
     * name it directly rather than derive it from the first.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * As above, the suffixes _00001 and _00012 get the adjacent values 0x7f080011 and 0x7f080012.
     * Only the sorted order of the names sets the numbers, not the digits inside them.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    /**
     * Names sort as text, so all three full-star sizes (16dp, 36dp, 48dp at 0x7f080025 to
     * 0x7f080027) come before all three half-star sizes (0x7f080028 to 0x7f08002a). They are not
     * interleaved by size.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    /**
     * The dark and light variants of each name sit one apart, dark first, because "dark" sorts
     * before "light". For example, abc_item_background_holo_dark is 0x7f08002c and the light
     * variant is 0x7f08002d.
     */
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_material = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    /**
     * These transition, disabled and plain selector names each come as a dark and light pair with
     * consecutive values, from 0x7f080034 to 0x7f080039. Six fields cover three names times two
     * variants.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    /**
     * The text select handle names cover three positions (left, middle, right), each in a dark and
     * light variant. That gives six consecutive values, 0x7f08004e through 0x7f080053, ordered by
     * position first and then by variant.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    public static final int abc_vector_test = 0x7f080059;
    public static final int about_back_black = 0x7f08005a;
    /**
     * Numbers are not consecutive across the whole list. about_back_black is 0x7f08005a and this
     * field is 0x7f080061. Offsets between IDs may be relied on only inside a run whose values are
     * shown to step by one.
     */
    public static final int ad_gift_icon_bg = 0x7f080061;
    public static final int ad_ic_close_white = 0x7f080062;
    public static final int ad_ic_lock_button = 0x7f080063;
    public static final int ad_ic_unlock_close = 0x7f080064;
    public static final int ad_loading_black = 0x7f080066;
    /**
     * The black and white loading sets each have a base entry followed by bg_1 to bg_3 at
     * consecutive values. For the black set, bg_n equals 0x7f080066 + n, so bg_2 is 0x7f080068.
     */
    public static final int ad_loading_black_bg_1 = 0x7f080067;
    public static final int ad_loading_black_bg_2 = 0x7f080068;
    public static final int ad_loading_black_bg_3 = 0x7f080069;
    /**
     * The white set starts right after the black one. ad_loading_white is 0x7f08006a, and its bg_n
     * equals 0x7f08006a + n, giving bg_3 = 0x7f08006d.
     */
    public static final int ad_loading_white = 0x7f08006a;
    public static final int ad_loading_white_bg_1 = 0x7f08006b;
    public static final int ad_loading_white_bg_2 = 0x7f08006c;
    public static final int ad_loading_white_bg_3 = 0x7f08006d;
    public static final int app_test_icon = 0x7f080078;
    public static final int avd_hide_password = 0x7f080079;
    public static final int avd_show_password = 0x7f08007a;
    public static final int bd_bg_square_round_corner_blue = 0x7f08007c;
    public static final int bd_progress_bar_horizontal_blue = 0x7f08007d;
    public static final int bg_ad_loading = 0x7f08007e;
    public static final int bg_big_toast = 0x7f08007f;
    public static final int bg_btn_continue_retain = 0x7f080084;
    public static final int bg_card = 0x7f080088;
    public static final int bg_custom_toast = 0x7f08008b;
    public static final int bg_loading = 0x7f0800a0;
    public static final int brvah_sample_footer_loading = 0x7f0800c6;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800c7;
    /**
     * The commercialize_ names form one block of eleven consecutive values, 0x7f0800d2 to
     * 0x7f0800dc, ordered alphabetically by the text after the prefix.
     */
    public static final int commercialize_ad_adtag = 0x7f0800d2;
    public static final int commercialize_ad_btn_bg_blue = 0x7f0800d3;
    public static final int commercialize_ad_cover_shadow = 0x7f0800d4;
    public static final int commercialize_ad_icon = 0x7f0800d5;
    public static final int commercialize_ad_icon_default = 0x7f0800d6;
    public static final int commercialize_ad_lock_bg = 0x7f0800d7;
    public static final int commercialize_ad_star = 0x7f0800d8;
    public static final int commercialize_interstitial_bg = 0x7f0800d9;
    public static final int commercialize_interstitial_cancel = 0x7f0800da;
    public static final int commercialize_star_blank = 0x7f0800db;
    public static final int commercialize_star_half = 0x7f0800dc;
    public static final int default_image = 0x7f080108;
    public static final int design_bottom_navigation_item_background = 0x7f080109;
    public static final int design_fab_background = 0x7f08010a;
    /**
     * design_ic_visibility (0x7f08010b) and design_ic_visibility_off (0x7f08010c) are adjacent
     * because a name sorts directly before any longer name that starts with it.
     */
    public static final int design_ic_visibility = 0x7f08010b;
    public static final int design_ic_visibility_off = 0x7f08010c;
    public static final int design_password_eye = 0x7f08010d;
    public static final int design_snackbar_background = 0x7f08010e;
    /**
     * The gdt_ names run without a break from 0x7f08012f to 0x7f08014a. That is 0x1b + 1 = 28
     * entries, matching the 28 fields declared from here on.
     */
    public static final int gdt_ic_back = 0x7f08012f;
    public static final int gdt_ic_browse = 0x7f080130;
    public static final int gdt_ic_download = 0x7f080131;
    public static final int gdt_ic_enter_fullscreen = 0x7f080132;
    public static final int gdt_ic_exit_fullscreen = 0x7f080133;
    public static final int gdt_ic_express_back_to_port = 0x7f080134;
    public static final int gdt_ic_express_close = 0x7f080135;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f080136;
    public static final int gdt_ic_express_pause = 0x7f080137;
    public static final int gdt_ic_express_play = 0x7f080138;
    public static final int gdt_ic_express_volume_off = 0x7f080139;
    public static final int gdt_ic_express_volume_on = 0x7f08013a;
    public static final int gdt_ic_gesture_arrow_down = 0x7f08013b;
    public static final int gdt_ic_gesture_arrow_right = 0x7f08013c;
    public static final int gdt_ic_gesture_hand = 0x7f08013d;
    public static final int gdt_ic_native_back = 0x7f08013e;
    public static final int gdt_ic_native_download = 0x7f08013f;
    public static final int gdt_ic_native_volume_off = 0x7f080140;
    public static final int gdt_ic_native_volume_on = 0x7f080141;
    public static final int gdt_ic_pause = 0x7f080142;
    public static final int gdt_ic_play = 0x7f080143;
    public static final int gdt_ic_progress_thumb_normal = 0x7f080144;
    public static final int gdt_ic_replay = 0x7f080145;
    public static final int gdt_ic_seekbar_background = 0x7f080146;
    public static final int gdt_ic_seekbar_progress = 0x7f080147;
    public static final int gdt_ic_video_detail_close = 0x7f080148;
    public static final int gdt_ic_volume_off = 0x7f080149;
    public static final int gdt_ic_volume_on = 0x7f08014a;
    public static final int ic_launcher_about = 0x7f0801f0;
    public static final int ic_mtrl_chip_checked_black = 0x7f08020b;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08020c;
    public static final int ic_mtrl_chip_close_circle = 0x7f08020d;
    public static final int ic_notification_starter = 0x7f080214;
    /**
     * These four shortcut entries are consecutive, 0x7f08022f to 0x7f080232, in alphabetical order
     * of their last word.
     */
    public static final int ic_shortcut_battery = 0x7f08022f;
    public static final int ic_shortcut_cooling = 0x7f080230;
    public static final int ic_shortcut_img_clean = 0x7f080231;
    public static final int ic_shortcut_uninstall = 0x7f080232;
    public static final int ic_stat_bd_notif_download = 0x7f080243;
    public static final int icon_arrow_right = 0x7f08026c;
    /**
     * The kasd_ prefix sorts ahead of ksad_ because 'a' comes before 's'. That is why these two
     * fields precede the ksad_ block and take 0x7f0802b9 and 0x7f0802ba. A search for the ksad_
     * prefix will not match them.
     */
    public static final int kasd_news_detail_expand_icon = 0x7f0802b9;
    public static final int kasd_news_more_icon = 0x7f0802ba;
    public static final int ksad_ad_dislike_bottom = 0x7f0802bb;
    public static final int ksad_ad_dislike_gray = 0x7f0802bc;
    public static final int ksad_ad_dislike_white = 0x7f0802bd;
    public static final int ksad_ad_hand = 0x7f0802be;
    public static final int ksad_app_score_gray = 0x7f0802bf;
    public static final int ksad_app_score_half = 0x7f0802c0;
    public static final int ksad_app_score_yellow = 0x7f0802c1;
    public static final int ksad_arrow_left = 0x7f0802c2;
    public static final int ksad_author_icon_bg = 0x7f0802c3;
    public static final int ksad_author_live_tip = 0x7f0802c4;
    public static final int ksad_blur_def_bg = 0x7f0802c5;
    public static final int ksad_bottom_ad_tag_icon = 0x7f0802c6;
    public static final int ksad_bottom_adtag_bg = 0x7f0802c7;
    public static final int ksad_btn_arrow_gray = 0x7f0802c8;
    public static final int ksad_btn_arrow_light = 0x7f0802c9;
    public static final int ksad_click_wave_bg = 0x7f0802ca;
    public static final int ksad_comment_bottom_ad_bg = 0x7f0802cb;
    /**
     * Night variants take the value one above their base name, because the base name is a prefix
     * of the _night name. For example, ksad_comment_bottom_ad_bg is 0x7f0802cb and
     * ksad_comment_bottom_ad_night_bg is 0x7f0802cc; the suffix position does not change the sort
     * here because "ad_bg" sorts before "ad_night".
     */
    public static final int ksad_comment_bottom_ad_night_bg = 0x7f0802cc;
    public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f0802cd;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f0802ce;
    public static final int ksad_comment_bottom_link_btn_bg = 0x7f0802cf;
    public static final int ksad_compliance_view_bg = 0x7f0802d0;
    public static final int ksad_content_ad_dislike_bottom = 0x7f0802d1;
    public static final int ksad_content_alliance_detail_bottom_bg = 0x7f0802d2;
    public static final int ksad_content_bottom_bg = 0x7f0802d3;
    public static final int ksad_content_bottom_ec_red = 0x7f0802d4;
    public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f0802d5;
    public static final int ksad_content_draw_force_look_icon = 0x7f0802d6;
    public static final int ksad_content_feed_home_item_bg = 0x7f0802d7;
    public static final int ksad_content_feed_item_close = 0x7f0802d8;
    /**
     * Here the _night suffix comes at the end, so the pair is base 0x7f0802d8 and _night
     * 0x7f0802d9. Swapping either name would renumber both.
     */
    public static final int ksad_content_feed_item_close_night = 0x7f0802d9;
    public static final int ksad_content_feed_item_video_bottom_bg = 0x7f0802da;
    public static final int ksad_content_feed_item_video_dislike_img = 0x7f0802db;
    public static final int ksad_content_feed_item_video_play_img = 0x7f0802dc;
    public static final int ksad_content_feed_item_video_title_bg = 0x7f0802dd;
    public static final int ksad_content_feed_play = 0x7f0802de;
    public static final int ksad_content_feed_right_arrow = 0x7f0802df;
    public static final int ksad_content_logo_bg = 0x7f0802e0;
    public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f0802e1;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f0802e2;
    public static final int ksad_content_navi_back = 0x7f0802e3;
    public static final int ksad_content_network_error = 0x7f0802e4;
    public static final int ksad_convert_app_icon_blank = 0x7f0802e5;
    public static final int ksad_convert_app_icon_white = 0x7f0802e6;
    public static final int ksad_convert_app_small_icon_blue = 0x7f0802e7;
    public static final int ksad_convert_h5_icon_blank = 0x7f0802e8;
    public static final int ksad_convert_h5_icon_white = 0x7f0802e9;
    public static final int ksad_convert_h5_small_icon_blue = 0x7f0802ea;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0802eb;
    public static final int ksad_coupon_dialog_bg = 0x7f0802ec;
    public static final int ksad_coupon_entry_close_img = 0x7f0802ed;
    public static final int ksad_default_ad_author_icon = 0x7f0802ee;
    public static final int ksad_default_app_icon = 0x7f0802ef;
    public static final int ksad_dialog_left_button_bg = 0x7f0802f0;
    public static final int ksad_dialog_panel_bg = 0x7f0802f1;
    public static final int ksad_dialog_right_button_bg = 0x7f0802f2;
    public static final int ksad_download_progress_mask_bg = 0x7f0802f3;
    public static final int ksad_draw_bottom_bg = 0x7f0802f4;
    public static final int ksad_draw_card_close = 0x7f0802f5;
    public static final int ksad_draw_card_white_bg = 0x7f0802f6;
    public static final int ksad_draw_concert_light_bg = 0x7f0802f7;
    public static final int ksad_draw_convert_light_press = 0x7f0802f8;
    public static final int ksad_draw_convert_light_unpress = 0x7f0802f9;
    public static final int ksad_draw_convert_normal_bg = 0x7f0802fa;
    public static final int ksad_draw_download_progress = 0x7f0802fb;
    public static final int ksad_draw_force_look_bg = 0x7f0802fc;
    public static final int ksad_edittext_background = 0x7f0802fd;
    public static final int ksad_emotion_loading = 0x7f0802fe;
    public static final int ksad_enter_5_like = 0x7f0802ff;
    public static final int ksad_entry_5_video_bg = 0x7f080300;
    public static final int ksad_entry_arrow = 0x7f080301;
    public static final int ksad_entry_bg_ad_bottom = 0x7f080302;
    /**
     * Each entry in this trio is one above the previous: plain black (0x7f080303), black_pressed
     * (0x7f080304), then black_selector (0x7f080305). The gray trio that follows repeats the same
     * layout from 0x7f080306.
     */
    public static final int ksad_entry_bg_black = 0x7f080303;
    public static final int ksad_entry_bg_black_pressed = 0x7f080304;
    public static final int ksad_entry_bg_black_selector = 0x7f080305;
    public static final int ksad_entry_bg_gray = 0x7f080306;
    public static final int ksad_entry_bg_gray_pressed = 0x7f080307;
    public static final int ksad_entry_bg_gray_selector = 0x7f080308;
    public static final int ksad_entry_duration_bg = 0x7f080309;
    public static final int ksad_entry_item_ad_button_bg = 0x7f08030a;
    public static final int ksad_entry_item_ad_button_bg_selector = 0x7f08030b;
    public static final int ksad_entry_item_ad_button_focus_bg = 0x7f08030c;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f08030d;
    public static final int ksad_entry_like = 0x7f08030e;
    public static final int ksad_entry_lookmore_black_bg = 0x7f08030f;
    /**
     * The play, play_pressed and play_selector names repeat the trio pattern twice, once for
     * entry_ and once for entrybig_. That gives six consecutive values from 0x7f080310 to
     * 0x7f080315.
     */
    public static final int ksad_entry_play = 0x7f080310;
    public static final int ksad_entry_play_pressed = 0x7f080311;
    public static final int ksad_entry_play_selector = 0x7f080312;
    public static final int ksad_entrybig_play = 0x7f080313;
    public static final int ksad_entrybig_play_pressed = 0x7f080314;
    public static final int ksad_entrybig_play_selector = 0x7f080315;
    public static final int ksad_entryitem4_play = 0x7f080316;
    public static final int ksad_entryitem5_play = 0x7f080317;
    public static final int ksad_entryitem_top_bg = 0x7f080318;
    public static final int ksad_entrytitle_arrow = 0x7f080319;
    public static final int ksad_entrytitle_arrow_night = 0x7f08031a;
    public static final int ksad_feed_app_download_before_bg = 0x7f08031b;
    public static final int ksad_feed_download_progress = 0x7f08031c;
    public static final int ksad_feed_immerse_image_bg = 0x7f08031d;
    public static final int ksad_feed_item_cover_bg = 0x7f08031e;
    public static final int ksad_feed_item_cover_bg_night = 0x7f08031f;
    public static final int ksad_feed_item_cover_large_bg = 0x7f080320;
    public static final int ksad_feed_item_cover_large_bg_night = 0x7f080321;
    public static final int ksad_feed_item_cover_small_bg = 0x7f080322;
    public static final int ksad_feed_item_cover_small_bg_night = 0x7f080323;
    public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f080324;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f080325;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f080326;
    /**
     * The idle button names come in normal and selected forms, each with a night variant. Sorting
     * places every base name directly before its _night form: idle_bg is 0x7f080327 and
     * idle_bg_night is 0x7f080328.
     */
    public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f080327;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f080328;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f080329;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f08032a;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f08032b;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f08032c;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f08032d;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f08032e;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f08032f;
    public static final int ksad_feed_wallpaper_like_selected = 0x7f080330;
    public static final int ksad_feed_wallpaper_like_unselected = 0x7f080331;
    public static final int ksad_feed_wallpaper_video_like_item = 0x7f080332;
    public static final int ksad_feedback_submit_btn_gb = 0x7f080333;
    public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f080334;
    public static final int ksad_feedback_submit_btn_gb_selector = 0x7f080335;
    public static final int ksad_front_page_close = 0x7f080336;
    public static final int ksad_front_page_float_close = 0x7f080337;
    /**
     * Each func_button name is followed by its _night form, so the IDs alternate between day and
     * night from 0x7f080338 to 0x7f080341.
     */
    public static final int ksad_func_button_media_share = 0x7f080338;
    public static final int ksad_func_button_media_share_night = 0x7f080339;
    public static final int ksad_func_button_photo_author_shield = 0x7f08033a;
    public static final int ksad_func_button_photo_author_shield_night = 0x7f08033b;
    public static final int ksad_func_button_photo_report_dislike = 0x7f08033c;
    public static final int ksad_func_button_photo_report_dislike_night = 0x7f08033d;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f08033e;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f08033f;
    public static final int ksad_func_button_photo_share_2 = 0x7f080340;
    public static final int ksad_func_button_photo_share_night = 0x7f080341;
    public static final int ksad_home_banner_ad_link_btn = 0x7f080342;
    public static final int ksad_home_banner_bg = 0x7f080343;
    public static final int ksad_home_banner_close_img = 0x7f080344;
    public static final int ksad_home_feed_item_like_icon = 0x7f080345;
    public static final int ksad_home_tab_color = 0x7f080346;
    public static final int ksad_horizontal_back_btn = 0x7f080347;
    public static final int ksad_horizontal_detail_ad_close = 0x7f080348;
    public static final int ksad_horizontal_detail_bottom_bg = 0x7f080349;
    public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f08034a;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f08034b;
    public static final int ksad_horizontal_detail_related_cover_bg = 0x7f08034c;
    public static final int ksad_horizontal_detail_top_bg = 0x7f08034d;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f08034e;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f08034f;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f080350;
    public static final int ksad_horizontal_detail_video_pause_img = 0x7f080351;
    public static final int ksad_horizontal_detail_video_play_img = 0x7f080352;
    public static final int ksad_horizontal_detail_video_progress_bg = 0x7f080353;
    public static final int ksad_horizontal_detail_video_related_arrow = 0x7f080354;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f080355;
    public static final int ksad_horizontal_detail_video_replay_img = 0x7f080356;
    public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f080357;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f080358;
    public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f080359;
    public static final int ksad_horizontal_feed_news_divider_bg = 0x7f08035a;
    public static final int ksad_horizontal_feed_video_pause_img = 0x7f08035b;
    public static final int ksad_horizontal_feed_video_play_img = 0x7f08035c;
    public static final int ksad_horizontal_video_like_item = 0x7f08035d;
    public static final int ksad_ic_ad_logo_weak = 0x7f08035e;
    public static final int ksad_ic_arrow_right = 0x7f08035f;
    public static final int ksad_ic_fire = 0x7f080360;
    public static final int ksad_ic_reflux_recommend = 0x7f080361;
    public static final int ksad_ic_relate_vide_play = 0x7f080362;
    public static final int ksad_ic_rotate_line = 0x7f080363;
    public static final int ksad_ic_rotate_phone = 0x7f080364;
    public static final int ksad_ic_shake_hand = 0x7f080365;
    public static final int ksad_ic_shake_phone = 0x7f080366;
    public static final int ksad_ic_shopping = 0x7f080367;
    public static final int ksad_icon_ad_logo = 0x7f080368;
    public static final int ksad_icon_auto_close = 0x7f080369;
    public static final int ksad_install_tips_bg = 0x7f08036a;
    public static final int ksad_install_tips_btn_install_bg = 0x7f08036b;
    public static final int ksad_install_tips_ic_close = 0x7f08036c;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f08036d;
    public static final int ksad_interstitial_btn_bg = 0x7f08036e;
    public static final int ksad_interstitial_btn_voice = 0x7f08036f;
    public static final int ksad_interstitial_close = 0x7f080370;
    public static final int ksad_interstitial_mute = 0x7f080371;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f080372;
    public static final int ksad_interstitial_toast_bg = 0x7f080373;
    public static final int ksad_interstitial_toast_logo = 0x7f080374;
    public static final int ksad_interstitial_unmute = 0x7f080375;
    public static final int ksad_interstitial_video_play = 0x7f080376;
    public static final int ksad_jinniu_light_sweep = 0x7f080377;
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080378;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080379;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f08037a;
    public static final int ksad_kwai_loading_view_gradient = 0x7f08037b;
    public static final int ksad_kwai_loading_view_gray = 0x7f08037c;
    public static final int ksad_kwai_loading_view_live = 0x7f08037d;
    public static final int ksad_kwai_loading_view_white = 0x7f08037e;
    public static final int ksad_live_top_back = 0x7f08037f;
    public static final int ksad_loading_btn_bg = 0x7f080380;
    public static final int ksad_loading_btn_rect_bg = 0x7f080381;
    public static final int ksad_loading_entry = 0x7f080382;
    public static final int ksad_login_back = 0x7f080383;
    public static final int ksad_logo_gray = 0x7f080384;
    public static final int ksad_logo_white = 0x7f080385;
    public static final int ksad_look_related_close_btn = 0x7f080386;
    public static final int ksad_message_toast_2_bg = 0x7f080387;
    public static final int ksad_message_toast_bg = 0x7f080388;
    public static final int ksad_native_video_duration_bg = 0x7f080389;
    /**
     * The four nav button names take consecutive values 0x7f08038a to 0x7f08038d. "back" sorts
     * before "more" and "normal" before "shadow", which sets the order of all four.
     */
    public static final int ksad_nav_btn_back_white_normal = 0x7f08038a;
    public static final int ksad_nav_btn_back_white_shadow = 0x7f08038b;
    public static final int ksad_nav_btn_more_white_normal = 0x7f08038c;
    public static final int ksad_nav_btn_more_white_shadow = 0x7f08038d;
    public static final int ksad_navi_back_selector = 0x7f08038e;
    public static final int ksad_navi_close_selector = 0x7f08038f;
    public static final int ksad_navigation_back = 0x7f080390;
    public static final int ksad_navigation_back_pressed = 0x7f080391;
    public static final int ksad_navigation_close = 0x7f080392;
    public static final int ksad_navigation_close_pressed = 0x7f080393;
    public static final int ksad_new_goods_discount_bg = 0x7f080394;
    public static final int ksad_news_back_icon = 0x7f080395;
    public static final int ksad_news_detail_expand_bg = 0x7f080396;
    public static final int ksad_news_web_expand_bg = 0x7f080397;
    /**
     * The checked and unchecked control backgrounds are adjacent, 0x7f080398 and 0x7f080399.
     * "checked" sorts before "unchecked".
     */
    public static final int ksad_notification_control_btn_bg_checked = 0x7f080398;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080399;
    public static final int ksad_notification_default_icon = 0x7f08039a;
    public static final int ksad_notification_install_bg = 0x7f08039b;
    public static final int ksad_notification_progress = 0x7f08039c;
    public static final int ksad_notification_small_icon = 0x7f08039d;
    public static final int ksad_page_close = 0x7f08039e;
    public static final int ksad_page_loading_error_retry_dark_bg = 0x7f08039f;
    public static final int ksad_page_loading_error_retry_light_bg = 0x7f0803a0;
    public static final int ksad_page_loading_network_error = 0x7f0803a1;
    public static final int ksad_patch_ad_actionbar_bg = 0x7f0803a2;
    public static final int ksad_patch_ad_close_btn = 0x7f0803a3;
    public static final int ksad_patch_goods_source_jd = 0x7f0803a4;
    public static final int ksad_patch_goods_source_kwai = 0x7f0803a5;
    public static final int ksad_patch_goods_source_tb = 0x7f0803a6;
    public static final int ksad_photo_bottom_ec_text_bg = 0x7f0803a7;
    public static final int ksad_photo_bottom_panel_bg = 0x7f0803a8;
    public static final int ksad_photo_bottom_panel_night_bg = 0x7f0803a9;
    public static final int ksad_photo_comment_ad_item_link_img = 0x7f0803aa;
    public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f0803ab;
    public static final int ksad_photo_comment_button_2 = 0x7f0803ac;
    public static final int ksad_photo_comment_button_normal = 0x7f0803ad;
    public static final int ksad_photo_comment_button_pressed = 0x7f0803ae;
    public static final int ksad_photo_comment_item_self = 0x7f0803af;
    public static final int ksad_photo_comment_like_button_2_normal = 0x7f0803b0;
    public static final int ksad_photo_comment_like_button_2_selected = 0x7f0803b1;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f0803b2;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f0803b3;
    public static final int ksad_photo_default_author_icon = 0x7f0803b4;
    public static final int ksad_photo_default_author_icon_2 = 0x7f0803b5;
    public static final int ksad_photo_detail_bottom_mask_bg = 0x7f0803b6;
    public static final int ksad_photo_detail_top_mask_bg = 0x7f0803b7;
    public static final int ksad_photo_hot_enter_label = 0x7f0803b8;
    public static final int ksad_photo_like_button_2_normal = 0x7f0803b9;
    public static final int ksad_photo_like_button_2_selected = 0x7f0803ba;
    public static final int ksad_photo_look_related_bottom_button = 0x7f0803bb;
    public static final int ksad_photo_more_button_2_bg = 0x7f0803bc;
    public static final int ksad_photo_more_button_normal = 0x7f0803bd;
    public static final int ksad_photo_more_button_pressed = 0x7f0803be;
    public static final int ksad_photo_related_cover_bg = 0x7f0803bf;
    public static final int ksad_photo_video_play_icon = 0x7f0803c0;
    public static final int ksad_photo_video_play_icon_2 = 0x7f0803c1;
    public static final int ksad_play_again_dialog_img = 0x7f0803c2;
    public static final int ksad_play_again_dialog_img_bg = 0x7f0803c3;
    public static final int ksad_playable_pre_tips_bg = 0x7f0803c4;
    public static final int ksad_profile_author_icon = 0x7f0803c5;
    public static final int ksad_profile_author_shield_image = 0x7f0803c6;
    public static final int ksad_profile_like_icon = 0x7f0803c7;
    public static final int ksad_profile_nav_btn_back_shadow = 0x7f0803c8;
    public static final int ksad_profile_nav_btn_back_white = 0x7f0803c9;
    public static final int ksad_profile_nav_btn_more_shadow = 0x7f0803ca;
    public static final int ksad_profile_nav_btn_more_white = 0x7f0803cb;
    public static final int ksad_profile_shield_relief_btn_bg = 0x7f0803cc;
    public static final int ksad_profile_watched_icon = 0x7f0803cd;
    public static final int ksad_progress_panel_bg = 0x7f0803ce;
    public static final int ksad_realted_video_cover_bg = 0x7f0803cf;
    public static final int ksad_reflux_actionbar_bg = 0x7f0803d0;
    public static final int ksad_reflux_card_cover = 0x7f0803d1;
    public static final int ksad_reflux_card_divider = 0x7f0803d2;
    public static final int ksad_reflux_left_app_download_before_bg = 0x7f0803d3;
    public static final int ksad_reflux_left_download_progress = 0x7f0803d4;
    public static final int ksad_reflux_title_bg = 0x7f0803d5;
    public static final int ksad_reflux_top_app_download_before_bg = 0x7f0803d6;
    public static final int ksad_reflux_top_download_progress = 0x7f0803d7;
    /**
     * Forty gradient frames, 000 to 039, occupy the consecutive values 0x7f0803d8 to 0x7f0803ff,
     * so frame n is 0x7f0803d8 + n. Check: frame 025 gives 0x7f0803d8 + 0x19 = 0x7f0803f1, which
     * matches its field below.
     */
    public static final int ksad_refresh_gradient_000 = 0x7f0803d8;
    public static final int ksad_refresh_gradient_001 = 0x7f0803d9;
    public static final int ksad_refresh_gradient_002 = 0x7f0803da;
    public static final int ksad_refresh_gradient_003 = 0x7f0803db;
    public static final int ksad_refresh_gradient_004 = 0x7f0803dc;
    public static final int ksad_refresh_gradient_005 = 0x7f0803dd;
    public static final int ksad_refresh_gradient_006 = 0x7f0803de;
    public static final int ksad_refresh_gradient_007 = 0x7f0803df;
    public static final int ksad_refresh_gradient_008 = 0x7f0803e0;
    public static final int ksad_refresh_gradient_009 = 0x7f0803e1;
    public static final int ksad_refresh_gradient_010 = 0x7f0803e2;
    public static final int ksad_refresh_gradient_011 = 0x7f0803e3;
    public static final int ksad_refresh_gradient_012 = 0x7f0803e4;
    public static final int ksad_refresh_gradient_013 = 0x7f0803e5;
    public static final int ksad_refresh_gradient_014 = 0x7f0803e6;
    public static final int ksad_refresh_gradient_015 = 0x7f0803e7;
    public static final int ksad_refresh_gradient_016 = 0x7f0803e8;
    public static final int ksad_refresh_gradient_017 = 0x7f0803e9;
    public static final int ksad_refresh_gradient_018 = 0x7f0803ea;
    public static final int ksad_refresh_gradient_019 = 0x7f0803eb;
    public static final int ksad_refresh_gradient_020 = 0x7f0803ec;
    public static final int ksad_refresh_gradient_021 = 0x7f0803ed;
    public static final int ksad_refresh_gradient_022 = 0x7f0803ee;
    public static final int ksad_refresh_gradient_023 = 0x7f0803ef;
    public static final int ksad_refresh_gradient_024 = 0x7f0803f0;
    /**
     * The last gradient frame (039, 0x7f0803ff) is followed directly by the first grey frame
     * (0x7f080400). The four refresh sets therefore form one unbroken run of 160 values, and
     * adding or removing a frame in one set shifts every ID after it.
     */
    public static final int ksad_refresh_gradient_025 = 0x7f0803f1;
    public static final int ksad_refresh_gradient_026 = 0x7f0803f2;
    public static final int ksad_refresh_gradient_027 = 0x7f0803f3;
    public static final int ksad_refresh_gradient_028 = 0x7f0803f4;
    public static final int ksad_refresh_gradient_029 = 0x7f0803f5;
    public static final int ksad_refresh_gradient_030 = 0x7f0803f6;
    public static final int ksad_refresh_gradient_031 = 0x7f0803f7;
    public static final int ksad_refresh_gradient_032 = 0x7f0803f8;
    public static final int ksad_refresh_gradient_033 = 0x7f0803f9;
    public static final int ksad_refresh_gradient_034 = 0x7f0803fa;
    public static final int ksad_refresh_gradient_035 = 0x7f0803fb;
    public static final int ksad_refresh_gradient_036 = 0x7f0803fc;
    public static final int ksad_refresh_gradient_037 = 0x7f0803fd;
    public static final int ksad_refresh_gradient_038 = 0x7f0803fe;
    public static final int ksad_refresh_gradient_039 = 0x7f0803ff;
    /**
     * The grey frames take 0x7f080400 to 0x7f080427, so frame n is 0x7f080400 + n. Frame 010 gives
     * 0x7f080400 + 0x0a = 0x7f08040a.
     */
    public static final int ksad_refresh_grey_000 = 0x7f080400;
    public static final int ksad_refresh_grey_001 = 0x7f080401;
    public static final int ksad_refresh_grey_002 = 0x7f080402;
    public static final int ksad_refresh_grey_003 = 0x7f080403;
    public static final int ksad_refresh_grey_004 = 0x7f080404;
    public static final int ksad_refresh_grey_005 = 0x7f080405;
    public static final int ksad_refresh_grey_006 = 0x7f080406;
    public static final int ksad_refresh_grey_007 = 0x7f080407;
    public static final int ksad_refresh_grey_008 = 0x7f080408;
    public static final int ksad_refresh_grey_009 = 0x7f080409;
    public static final int ksad_refresh_grey_010 = 0x7f08040a;
    public static final int ksad_refresh_grey_011 = 0x7f08040b;
    public static final int ksad_refresh_grey_012 = 0x7f08040c;
    public static final int ksad_refresh_grey_013 = 0x7f08040d;
    public static final int ksad_refresh_grey_014 = 0x7f08040e;
    public static final int ksad_refresh_grey_015 = 0x7f08040f;
    public static final int ksad_refresh_grey_016 = 0x7f080410;
    public static final int ksad_refresh_grey_017 = 0x7f080411;
    public static final int ksad_refresh_grey_018 = 0x7f080412;
    public static final int ksad_refresh_grey_019 = 0x7f080413;
    public static final int ksad_refresh_grey_020 = 0x7f080414;
    public static final int ksad_refresh_grey_021 = 0x7f080415;
    public static final int ksad_refresh_grey_022 = 0x7f080416;
    public static final int ksad_refresh_grey_023 = 0x7f080417;
    public static final int ksad_refresh_grey_024 = 0x7f080418;
    public static final int ksad_refresh_grey_025 = 0x7f080419;
    public static final int ksad_refresh_grey_026 = 0x7f08041a;
    public static final int ksad_refresh_grey_027 = 0x7f08041b;
    public static final int ksad_refresh_grey_028 = 0x7f08041c;
    public static final int ksad_refresh_grey_029 = 0x7f08041d;
    public static final int ksad_refresh_grey_030 = 0x7f08041e;
    public static final int ksad_refresh_grey_031 = 0x7f08041f;
    public static final int ksad_refresh_grey_032 = 0x7f080420;
    public static final int ksad_refresh_grey_033 = 0x7f080421;
    public static final int ksad_refresh_grey_034 = 0x7f080422;
    public static final int ksad_refresh_grey_035 = 0x7f080423;
    public static final int ksad_refresh_grey_036 = 0x7f080424;
    public static final int ksad_refresh_grey_037 = 0x7f080425;
    public static final int ksad_refresh_grey_038 = 0x7f080426;
    public static final int ksad_refresh_grey_039 = 0x7f080427;
    /**
     * The live frames take 0x7f080428 to 0x7f08044f. Frame 020 is 0x7f080428 + 0x14 = 0x7f08043c.
     */
    public static final int ksad_refresh_live_000 = 0x7f080428;
    public static final int ksad_refresh_live_001 = 0x7f080429;
    public static final int ksad_refresh_live_002 = 0x7f08042a;
    public static final int ksad_refresh_live_003 = 0x7f08042b;
    public static final int ksad_refresh_live_004 = 0x7f08042c;
    public static final int ksad_refresh_live_005 = 0x7f08042d;
    public static final int ksad_refresh_live_006 = 0x7f08042e;
    public static final int ksad_refresh_live_007 = 0x7f08042f;
    public static final int ksad_refresh_live_008 = 0x7f080430;
    public static final int ksad_refresh_live_009 = 0x7f080431;
    public static final int ksad_refresh_live_010 = 0x7f080432;
    public static final int ksad_refresh_live_011 = 0x7f080433;
    public static final int ksad_refresh_live_012 = 0x7f080434;
    public static final int ksad_refresh_live_013 = 0x7f080435;
    public static final int ksad_refresh_live_014 = 0x7f080436;
    public static final int ksad_refresh_live_015 = 0x7f080437;
    public static final int ksad_refresh_live_016 = 0x7f080438;
    public static final int ksad_refresh_live_017 = 0x7f080439;
    public static final int ksad_refresh_live_018 = 0x7f08043a;
    public static final int ksad_refresh_live_019 = 0x7f08043b;
    public static final int ksad_refresh_live_020 = 0x7f08043c;
    public static final int ksad_refresh_live_021 = 0x7f08043d;
    public static final int ksad_refresh_live_022 = 0x7f08043e;
    public static final int ksad_refresh_live_023 = 0x7f08043f;
    public static final int ksad_refresh_live_024 = 0x7f080440;
    public static final int ksad_refresh_live_025 = 0x7f080441;
    public static final int ksad_refresh_live_026 = 0x7f080442;
    public static final int ksad_refresh_live_027 = 0x7f080443;
    public static final int ksad_refresh_live_028 = 0x7f080444;
    public static final int ksad_refresh_live_029 = 0x7f080445;
    public static final int ksad_refresh_live_030 = 0x7f080446;
    public static final int ksad_refresh_live_031 = 0x7f080447;
    public static final int ksad_refresh_live_032 = 0x7f080448;
    public static final int ksad_refresh_live_033 = 0x7f080449;
    public static final int ksad_refresh_live_034 = 0x7f08044a;
    public static final int ksad_refresh_live_035 = 0x7f08044b;
    public static final int ksad_refresh_live_036 = 0x7f08044c;
    public static final int ksad_refresh_live_037 = 0x7f08044d;
    public static final int ksad_refresh_live_038 = 0x7f08044e;
    public static final int ksad_refresh_live_039 = 0x7f08044f;
    /**
     * The white frames take 0x7f080450 to 0x7f080477. Across the four sets, in the order gradient,
     * grey, live, white, set k frame n is 0x7f0803d8 + 40k + n. White frame 005 has k = 3, giving
     * 0x7f0803d8 + 125 = 0x7f080455, which matches its field.
     */
    public static final int ksad_refresh_white_000 = 0x7f080450;
    public static final int ksad_refresh_white_001 = 0x7f080451;
    public static final int ksad_refresh_white_002 = 0x7f080452;
    public static final int ksad_refresh_white_003 = 0x7f080453;
    public static final int ksad_refresh_white_004 = 0x7f080454;
    public static final int ksad_refresh_white_005 = 0x7f080455;
    public static final int ksad_refresh_white_006 = 0x7f080456;
    public static final int ksad_refresh_white_007 = 0x7f080457;
    public static final int ksad_refresh_white_008 = 0x7f080458;
    public static final int ksad_refresh_white_009 = 0x7f080459;
    public static final int ksad_refresh_white_010 = 0x7f08045a;
    public static final int ksad_refresh_white_011 = 0x7f08045b;
    public static final int ksad_refresh_white_012 = 0x7f08045c;
    public static final int ksad_refresh_white_013 = 0x7f08045d;
    public static final int ksad_refresh_white_014 = 0x7f08045e;
    public static final int ksad_refresh_white_015 = 0x7f08045f;
    public static final int ksad_refresh_white_016 = 0x7f080460;
    public static final int ksad_refresh_white_017 = 0x7f080461;
    public static final int ksad_refresh_white_018 = 0x7f080462;
    public static final int ksad_refresh_white_019 = 0x7f080463;
    public static final int ksad_refresh_white_020 = 0x7f080464;
    public static final int ksad_refresh_white_021 = 0x7f080465;
    public static final int ksad_refresh_white_022 = 0x7f080466;
    public static final int ksad_refresh_white_023 = 0x7f080467;
    public static final int ksad_refresh_white_024 = 0x7f080468;
    public static final int ksad_refresh_white_025 = 0x7f080469;
    public static final int ksad_refresh_white_026 = 0x7f08046a;
    public static final int ksad_refresh_white_027 = 0x7f08046b;
    public static final int ksad_refresh_white_028 = 0x7f08046c;
    public static final int ksad_refresh_white_029 = 0x7f08046d;
    public static final int ksad_refresh_white_030 = 0x7f08046e;
    public static final int ksad_refresh_white_031 = 0x7f08046f;
    public static final int ksad_refresh_white_032 = 0x7f080470;
    public static final int ksad_refresh_white_033 = 0x7f080471;
    public static final int ksad_refresh_white_034 = 0x7f080472;
    public static final int ksad_refresh_white_035 = 0x7f080473;
    public static final int ksad_refresh_white_036 = 0x7f080474;
    public static final int ksad_refresh_white_037 = 0x7f080475;
    public static final int ksad_refresh_white_038 = 0x7f080476;
    public static final int ksad_refresh_white_039 = 0x7f080477;
    /**
     * The related_ names and the long reward_ group that follows continue the same alphabetical
     * numbering. ksad_related_item_bottom_bg takes 0x7f080478, directly after the last white
     * refresh frame.
     */
    public static final int ksad_related_item_bottom_bg = 0x7f080478;
    public static final int ksad_related_panel_bg = 0x7f080479;
    public static final int ksad_reward_apk_rating_bar = 0x7f08047a;
    public static final int ksad_reward_apk_stars_divider = 0x7f08047b;
    public static final int ksad_reward_apk_tags_divider = 0x7f08047c;
    public static final int ksad_reward_btn_for_live_bg = 0x7f08047d;
    public static final int ksad_reward_call_bg = 0x7f08047e;
    public static final int ksad_reward_card_bg = 0x7f08047f;
    public static final int ksad_reward_card_close = 0x7f080480;
    public static final int ksad_reward_card_tag_bg = 0x7f080481;
    public static final int ksad_reward_card_tag_white_bg = 0x7f080482;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f080483;
    public static final int ksad_reward_deep_task_view_bg = 0x7f080484;
    public static final int ksad_reward_dialog_image = 0x7f080485;
    public static final int ksad_reward_end_replay = 0x7f080486;
    public static final int ksad_reward_follow_add = 0x7f080487;
    public static final int ksad_reward_follow_arrow_down = 0x7f080488;
    public static final int ksad_reward_follow_arrow_down_orange = 0x7f080489;
    public static final int ksad_reward_icon_detail = 0x7f08048a;
    public static final int ksad_reward_install_btn_bg = 0x7f08048b;
    public static final int ksad_reward_jinniu_close = 0x7f08048c;
    public static final int ksad_reward_live_app_download_bg = 0x7f08048d;
    public static final int ksad_reward_live_download_progress = 0x7f08048e;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f08048f;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f080490;
    public static final int ksad_reward_reflux_recommand = 0x7f080491;
    public static final int ksad_reward_reflux_title_close = 0x7f080492;
    /**
     * These three reward step names are consecutive, 0x7f080493 to 0x7f080495, ordered by the text
     * after "step_" rather than by any state they share.
     */
    public static final int ksad_reward_step_big_icon_forground = 0x7f080493;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080494;
    public static final int ksad_reward_step_icon_checked = 0x7f080495;
    public static final int ksad_reward_task_dialog_bg = 0x7f080496;
    public static final int ksad_rotate_layout_bg = 0x7f080497;
    public static final int ksad_round_light = 0x7f080498;
    public static final int ksad_sdk_logo = 0x7f080499;
    public static final int ksad_seekbar_btn_slider = 0x7f08049a;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f08049b;
    public static final int ksad_shake_bg = 0x7f08049c;
    public static final int ksad_shake_layout_bg = 0x7f08049d;
    public static final int ksad_skip_view_bg = 0x7f08049e;
    /**
     * The four corner names go left_bottom, left_top, right_bottom, right_top, because the names
     * sort as text. Their values are 0x7f08049f to 0x7f0804a2.
     */
    public static final int ksad_slide_profile_corner_left_bottom = 0x7f08049f;
    public static final int ksad_slide_profile_corner_left_top = 0x7f0804a0;
    public static final int ksad_slide_profile_corner_right_bottom = 0x7f0804a1;
    public static final int ksad_slide_profile_corner_right_top = 0x7f0804a2;
    public static final int ksad_slide_profile_item_bg = 0x7f0804a3;
    public static final int ksad_slide_profile_item_bg_normal = 0x7f0804a4;
    public static final int ksad_slide_profile_item_bg_selected = 0x7f0804a5;
    public static final int ksad_slide_profile_item_play_icon = 0x7f0804a6;
    public static final int ksad_slide_profile_pause = 0x7f0804a7;
    public static final int ksad_slide_profile_play = 0x7f0804a8;
    public static final int ksad_splash_actionbar_bg = 0x7f0804a9;
    public static final int ksad_splash_bg_slide = 0x7f0804aa;
    public static final int ksad_splash_float_white_bg = 0x7f0804ab;
    /**
     * ksad_splash_hand (0x7f0804ac) precedes its four corner forms lb, lt, rb and rt (0x7f0804ad
     * to 0x7f0804b0), since the bare name sorts before any longer name that starts with it.
     */
    public static final int ksad_splash_hand = 0x7f0804ac;
    public static final int ksad_splash_hand_lb = 0x7f0804ad;
    public static final int ksad_splash_hand_lt = 0x7f0804ae;
    public static final int ksad_splash_hand_rb = 0x7f0804af;
    public static final int ksad_splash_hand_rt = 0x7f0804b0;
    public static final int ksad_splash_logo = 0x7f0804b1;
    public static final int ksad_splash_logo_bg = 0x7f0804b2;
    /**
     * mute, mute_pressed, then the sound_selector and side_bg names interleave with unmute and
     * unmute_pressed according to text order. The mute pair is 0x7f0804b3 and 0x7f0804b4, and the
     * unmute pair is 0x7f0804b8 and 0x7f0804b9.
     */
    public static final int ksad_splash_mute = 0x7f0804b3;
    public static final int ksad_splash_mute_pressed = 0x7f0804b4;
    public static final int ksad_splash_preload = 0x7f0804b5;
    public static final int ksad_splash_side_bg = 0x7f0804b6;
    public static final int ksad_splash_sound_selector = 0x7f0804b7;
    public static final int ksad_splash_unmute = 0x7f0804b8;
    public static final int ksad_splash_unmute_pressed = 0x7f0804b9;
    public static final int ksad_splash_vplus_close = 0x7f0804ba;
    public static final int ksad_star_checked = 0x7f0804bb;
    public static final int ksad_star_unchecked = 0x7f0804bc;
    public static final int ksad_stay_dialog_bg = 0x7f0804bd;
    public static final int ksad_stay_dialog_close = 0x7f0804be;
    public static final int ksad_stay_dialog_header = 0x7f0804bf;
    public static final int ksad_stay_dialog_positive_btn_bg = 0x7f0804c0;
    public static final int ksad_stay_dialog_right_arrow = 0x7f0804c1;
    public static final int ksad_toast_text = 0x7f0804c2;
    /**
     * The three trend list logos are consecutive, so logo_n is 0x7f0804c2 + n. logo_3 gives
     * 0x7f0804c5.
     */
    public static final int ksad_trend_list_logo_1 = 0x7f0804c3;
    public static final int ksad_trend_list_logo_2 = 0x7f0804c4;
    public static final int ksad_trend_list_logo_3 = 0x7f0804c5;
    public static final int ksad_trend_list_panel_bg = 0x7f0804c6;
    public static final int ksad_trend_list_panel_close_button = 0x7f0804c7;
    public static final int ksad_trend_panel_item_cover_bg = 0x7f0804c8;
    public static final int ksad_trend_title_bg = 0x7f0804c9;
    public static final int ksad_trends_rolling_bg = 0x7f0804ca;
    public static final int ksad_trends_rolling_up_arrow = 0x7f0804cb;
    public static final int ksad_tube_channel_enter_icon = 0x7f0804cc;
    public static final int ksad_tube_channel_enter_icon_dark = 0x7f0804cd;
    public static final int ksad_tube_cover_bg = 0x7f0804ce;
    public static final int ksad_tube_detail_tag_bg = 0x7f0804cf;
    public static final int ksad_tube_enter_bg = 0x7f0804d0;
    public static final int ksad_tube_enter_bg_dark = 0x7f0804d1;
    public static final int ksad_tube_enter_icon = 0x7f0804d2;
    public static final int ksad_tube_episode_cover_bg = 0x7f0804d3;
    public static final int ksad_tube_episode_more_button = 0x7f0804d4;
    public static final int ksad_tube_expand_arrow = 0x7f0804d5;
    public static final int ksad_tube_fragment_loading_masker = 0x7f0804d6;
    public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f0804d7;
    public static final int ksad_tube_icon_back_black = 0x7f0804d8;
    public static final int ksad_tube_item_cover_gradient = 0x7f0804d9;
    public static final int ksad_tube_navi_back = 0x7f0804da;
    public static final int ksad_tube_page_back_icon = 0x7f0804db;
    /**
     * The _dark forms here sit one above their base name. ksad_tube_page_back_icon is 0x7f0804db
     * and its _dark form is 0x7f0804dc; the panel, collapse-arrow and view-count entries below
     * follow the same pattern.
     */
    public static final int ksad_tube_page_back_icon_dark = 0x7f0804dc;
    public static final int ksad_tube_pannel_bg = 0x7f0804dd;
    public static final int ksad_tube_pannel_bg_dark = 0x7f0804de;
    public static final int ksad_tube_pannel_collapse_arrow = 0x7f0804df;
    public static final int ksad_tube_pannel_collapse_arrow_dark = 0x7f0804e0;
    public static final int ksad_tube_pannel_enter_bg = 0x7f0804e1;
    public static final int ksad_tube_pannel_item_view_count_icon = 0x7f0804e2;
    public static final int ksad_tube_pannel_item_view_count_icon_dark = 0x7f0804e3;
    public static final int ksad_tube_play_icon = 0x7f0804e4;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f0804e5;
    public static final int ksad_tube_trend_title_drawable = 0x7f0804e6;
    public static final int ksad_universal_icon_closepanel_grey_s_normal = 0x7f0804e7;
    public static final int ksad_video_actionbar_app_progress = 0x7f0804e8;
    public static final int ksad_video_actionbar_app_progress_new = 0x7f0804e9;
    public static final int ksad_video_actionbar_cover_bg = 0x7f0804ea;
    public static final int ksad_video_actionbar_cover_normal = 0x7f0804eb;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f0804ec;
    public static final int ksad_video_actionbar_h5_bg = 0x7f0804ed;
    /**
     * The digits 12, 16 and 20 sort as text, so the order and the values 0x7f0804ee to 0x7f0804f0
     * match here.
     */
    public static final int ksad_video_app_12_bg = 0x7f0804ee;
    public static final int ksad_video_app_16_bg = 0x7f0804ef;
    public static final int ksad_video_app_20_bg = 0x7f0804f0;
    public static final int ksad_video_btn_bg = 0x7f0804f1;
    public static final int ksad_video_closedialog_bg = 0x7f0804f2;
    public static final int ksad_video_install_bg = 0x7f0804f3;
    public static final int ksad_video_play = 0x7f0804f4;
    public static final int ksad_video_player_back_btn = 0x7f0804f5;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0804f6;
    public static final int ksad_video_player_fullscreen_btn = 0x7f0804f7;
    public static final int ksad_video_player_pause_btn = 0x7f0804f8;
    public static final int ksad_video_player_pause_center = 0x7f0804f9;
    public static final int ksad_video_player_play_btn = 0x7f0804fa;
    public static final int ksad_video_player_play_center = 0x7f0804fb;
    public static final int ksad_video_progress = 0x7f0804fc;
    public static final int ksad_video_progress_normal = 0x7f0804fd;
    public static final int ksad_video_reward_deep_task_icon = 0x7f0804fe;
    public static final int ksad_video_reward_icon = 0x7f0804ff;
    public static final int ksad_video_seek_line = 0x7f080500;
    public static final int ksad_video_skip_icon = 0x7f080501;
    /**
     * The sound close, open and selector entries are consecutive, 0x7f080502 to 0x7f080504, so one
     * ID can be derived from another only while all three stay in this form.
     */
    public static final int ksad_video_sound_close = 0x7f080502;
    public static final int ksad_video_sound_open = 0x7f080503;
    public static final int ksad_video_sound_selector = 0x7f080504;
    public static final int ksad_video_water_mark_icon = 0x7f080505;
    public static final int ksad_wallpaper_icon = 0x7f080506;
    public static final int ksad_water_logo = 0x7f080507;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080508;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080509;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08050a;
    public static final int ksad_web_tip_bar_close_button = 0x7f08050b;
    public static final int ksad_webview_titlebar_back = 0x7f08050c;
    public static final int ksad_webview_titlebar_back_normal = 0x7f08050d;
    public static final int mtrl_snackbar_background = 0x7f08052b;
    public static final int mtrl_tabs_default_indicator = 0x7f08052c;
    public static final int navigation_empty_icon = 0x7f08052d;
    /**
     * The notification_ names run from 0x7f080530 to 0x7f08053a with no break.
     * notify_panel_notification_icon_bg follows at 0x7f08053b, because "notify" sorts after
     * "notification".
     */
    public static final int notification_action_background = 0x7f080530;
    public static final int notification_bg = 0x7f080531;
    public static final int notification_bg_low = 0x7f080532;
    public static final int notification_bg_low_normal = 0x7f080533;
    public static final int notification_bg_low_pressed = 0x7f080534;
    public static final int notification_bg_normal = 0x7f080535;
    public static final int notification_bg_normal_pressed = 0x7f080536;
    public static final int notification_icon_background = 0x7f080537;
    public static final int notification_template_icon_bg = 0x7f080538;
    public static final int notification_template_icon_low_bg = 0x7f080539;
    public static final int notification_tile_bg = 0x7f08053a;
    public static final int notify_panel_notification_icon_bg = 0x7f08053b;
    /**
     * The dark and light tooltip frames are adjacent, 0x7f08058b and 0x7f08058c, dark first.
     */
    public static final int tooltip_frame_dark = 0x7f08058b;
    public static final int tooltip_frame_light = 0x7f08058c;
    /**
     * tt_ sorts before ttd because '_' (0x5F) is lower than 'd' (0x64). So the tt_appdownloader_
     * names take 0x7f080592 to 0x7f080598, and the ttdownloader_ names follow from 0x7f080599.
     */
    public static final int tt_appdownloader_action_bg = 0x7f080592;
    public static final int tt_appdownloader_action_new_bg = 0x7f080593;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080594;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f080595;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080596;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080597;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080598;
    public static final int ttdownloader_bg_appinfo_btn = 0x7f080599;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f08059a;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f08059b;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f08059c;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f08059d;
    public static final int ttdownloader_bg_transparent = 0x7f08059e;
    public static final int ttdownloader_bg_white_corner = 0x7f08059f;
    public static final int ttdownloader_dash_line = 0x7f0805a0;
    public static final int ttdownloader_icon_back_arrow = 0x7f0805a1;
    public static final int ttdownloader_icon_download = 0x7f0805a2;
    /**
     * This is the highest value in the class. Its low 16 bits are 0x05a3, which is 1443, and every
     * other field here is smaller, so a table indexed by the low bits of these IDs needs at least
     * 1444 slots.
     */
    public static final int ttdownloader_icon_yes = 0x7f0805a3;
}
