/*
 * Holds the integer IDs of the program's drawable resources as named constants, so code can refer
 * to an image or shape by a Java name instead of a raw number. Each field is a public static final
 * int set from a literal, which makes it a compile-time constant that Java copies into every class
 * that reads it. All values share the upper half 0x7f08 and rise by one per line, from 0x7f080007
 * to 0x7f08017a, giving 372 distinct IDs. The class keeps no state and needs no call order, since
 * reading a field is its whole interface.
 */
package com.bravador.videodub;

/**
 * It is final and has only a private constructor, so it can be neither subclassed nor instantiated
 * and serves only as a namespace for the constants below. The dollar sign is part of this
 * top-level class name, so source code refers to it as R$drawable; nothing here nests it inside a
 * class named R.
 */
public final class R$drawable {
  /**
   * This is the lowest ID in the class. Each later line adds exactly one, so an entry's value is
   * 0x7f080007 plus its distance from here. For example, abc_btn_radio_material is nine lines down
   * and holds 0x7f080007 + 9 = 0x7f080010. Inserting or removing a name in the middle keeps that
   * rule only if every later value moves as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * Names that differ only in a trailing number, such as this _000 and _015 pair, are separate
   * constants with separate values (0x7f08000c and 0x7f08000d). Neither is derived from the other,
   * so callers must name the one they mean.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  /**
   * Names are listed in character-code order, and values follow that order rather than any
   * grouping by purpose, which is why abc_btn_switch_* comes after abc_btn_radio_*. Given two
   * neighbouring lines, no value between their IDs exists in this class.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  /**
   * These IDs are constant expressions, so they can serve as case labels in a switch. Every value
   * here is distinct, so two labels taken from this class never clash. None of them equals the
   * font ID 0x7f090000 either, so that ID can share a switch with them.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  /**
   * The _dark and _light pair sit next to each other only because of the name order. Their values
   * differ by exactly one (0x7f080029 and 0x7f08002a), and nothing in this class ties the two
   * together beyond that.
   */
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  /**
   * The abc_ prefix covers every entry from the first line through abc_vector_test at 0x7f080055.
   * That is 0x55 - 0x07 + 1 = 79 consecutive IDs. The prefix is only part of each name, because
   * the class has no nested grouping and all fields sit at one level.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  /**
   * Callers hold copies of these literals, not references to the fields. If a value here changes,
   * every class that reads the field keeps the old number until it is recompiled against this
   * class.
   */
  public static final int abc_star_black_48dp = 0x7f080046;
  public static final int abc_star_half_black_48dp = 0x7f080047;
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  public static final int abc_vector_test = 0x7f080055;
  /**
   * aini follows abc_vector_test because "ai" orders after "ab". Its value is therefore 0x7f080055
   * + 1 = 0x7f080056.
   */
  public static final int aini = 0x7f080056;
  public static final int avd_hide_password = 0x7f080057;
  public static final int avd_show_password = 0x7f080058;
  public static final int baituole = 0x7f080059;
  public static final int bigicon_adjust = 0x7f08005a;
  public static final int bigicon_backwhite = 0x7f08005b;
  public static final int bigicon_center = 0x7f08005c;
  public static final int bigicon_close = 0x7f08005d;
  public static final int bigicon_countdown = 0x7f08005e;
  public static final int bigicon_deletion = 0x7f08005f;
  public static final int bigicon_no = 0x7f080060;
  public static final int bigicon_no_light = 0x7f080061;
  public static final int bigicon_timeout_small = 0x7f080062;
  public static final int bigicon_video_rotate = 0x7f080063;
  /**
   * The three _selector20 names order as bottom, plain, top because "b" < "s" < "t" at the
   * differing character. They take 0x7f080064 to 0x7f080066 in that order.
   */
  public static final int blue_bottom_selector20 = 0x7f080064;
  public static final int blue_selector20 = 0x7f080065;
  public static final int blue_top_selector20 = 0x7f080066;
  public static final int btn_black50_r15_bg = 0x7f080067;
  public static final int btn_checkbox_checked_mtrl = 0x7f080068;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080069;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08006a;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006b;
  public static final int btn_edit_next_bg = 0x7f08006c;
  public static final int btn_radio_off_mtrl = 0x7f08006d;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006e;
  public static final int btn_radio_on_mtrl = 0x7f08006f;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080070;
  /**
   * camera_delete and camera_deletion are distinct names with distinct values, 0x7f080071 and
   * 0x7f080072. Both are plain ints, so using one where the other was meant compiles without any
   * complaint.
   */
  public static final int camera_delete = 0x7f080071;
  public static final int camera_deletion = 0x7f080072;
  public static final int camera_play = 0x7f080073;
  public static final int camera_rotate = 0x7f080074;
  public static final int camera_scaling = 0x7f080075;
  public static final int camera_select_normal = 0x7f080076;
  public static final int camera_select_selected = 0x7f080077;
  public static final int camera_sticker = 0x7f080078;
  public static final int camera_subtitle = 0x7f080079;
  public static final int check_selector = 0x7f08007a;
  public static final int check_selector2 = 0x7f08007b;
  public static final int check_selector3 = 0x7f08007c;
  public static final int check_voice_selector = 0x7f08007d;
  /**
   * The hex digits and numbers inside color_* names are only characters of the identifier. They
   * have no effect on the stored value, which, like every entry, is fixed by position (0x7f08007e
   * here).
   */
  public static final int color_010101_radius_15_bg = 0x7f08007e;
  public static final int color_050505_radiu_10_bg = 0x7f08007f;
  public static final int color_333333_radius_14_bg = 0x7f080080;
  public static final int color_aa000000_radius_50_bg = 0x7f080081;
  public static final int color_cc000000_radius_6_bg = 0x7f080082;
  public static final int color_efefef_radius_100_bg = 0x7f080083;
  public static final int color_fc4253_radius_5_bg = 0x7f080084;
  public static final int color_fc4253_radius_7_bg = 0x7f080085;
  public static final int color_white60_radius_5_bg = 0x7f080086;
  public static final int dengliao = 0x7f080087;
  public static final int design_fab_background = 0x7f080088;
  public static final int design_ic_visibility = 0x7f080089;
  public static final int design_ic_visibility_off = 0x7f08008a;
  public static final int design_password_eye = 0x7f08008b;
  public static final int design_snackbar_background = 0x7f08008c;
  public static final int dialog_button_cancel_selector = 0x7f08008d;
  public static final int dialog_button_selector = 0x7f08008e;
  public static final int dialog_voice_seek_progress = 0x7f08008f;
  public static final int dialog_voice_seek_thumb = 0x7f080090;
  public static final int douwo = 0x7f080091;
  public static final int dxjy = 0x7f080092;
  public static final int emoji_04 = 0x7f080093;
  public static final int et_selector = 0x7f080094;
  /**
   * The exo_ entries run from 0x7f080095 to 0x7f0800e3 with no other name between them, 0xe3 -
   * 0x95 + 1 = 79 IDs. They form one block because they all share the leading exo_.
   */
  public static final int exo_controls_fastforward = 0x7f080095;
  public static final int exo_controls_fullscreen_enter = 0x7f080096;
  public static final int exo_controls_fullscreen_exit = 0x7f080097;
  public static final int exo_controls_next = 0x7f080098;
  public static final int exo_controls_pause = 0x7f080099;
  public static final int exo_controls_play = 0x7f08009a;
  public static final int exo_controls_previous = 0x7f08009b;
  public static final int exo_controls_repeat_all = 0x7f08009c;
  public static final int exo_controls_repeat_off = 0x7f08009d;
  public static final int exo_controls_repeat_one = 0x7f08009e;
  public static final int exo_controls_rewind = 0x7f08009f;
  public static final int exo_controls_shuffle_off = 0x7f0800a0;
  public static final int exo_controls_shuffle_on = 0x7f0800a1;
  public static final int exo_controls_vr = 0x7f0800a2;
  /**
   * exo_edit_mode_logo stands alone between the exo_controls_ and exo_ic_ runs, since "e" falls
   * between "c" and "i".
   */
  public static final int exo_edit_mode_logo = 0x7f0800a3;
  public static final int exo_ic_audiotrack = 0x7f0800a4;
  public static final int exo_ic_check = 0x7f0800a5;
  public static final int exo_ic_chevron_left = 0x7f0800a6;
  public static final int exo_ic_chevron_right = 0x7f0800a7;
  public static final int exo_ic_default_album_image = 0x7f0800a8;
  public static final int exo_ic_forward = 0x7f0800a9;
  public static final int exo_ic_fullscreen_enter = 0x7f0800aa;
  public static final int exo_ic_fullscreen_exit = 0x7f0800ab;
  public static final int exo_ic_pause_circle_filled = 0x7f0800ac;
  public static final int exo_ic_play_circle_filled = 0x7f0800ad;
  public static final int exo_ic_rewind = 0x7f0800ae;
  public static final int exo_ic_settings = 0x7f0800af;
  public static final int exo_ic_skip_next = 0x7f0800b0;
  public static final int exo_ic_skip_previous = 0x7f0800b1;
  public static final int exo_ic_speed = 0x7f0800b2;
  public static final int exo_ic_subtitle_off = 0x7f0800b3;
  public static final int exo_ic_subtitle_on = 0x7f0800b4;
  /**
   * exo_ic_ and exo_icon_ form two separate runs. The underscore (0x5f) orders before "o" (0x6f),
   * so every exo_ic_* ID is lower than every exo_icon_* ID.
   */
  public static final int exo_icon_circular_play = 0x7f0800b5;
  public static final int exo_icon_fastforward = 0x7f0800b6;
  public static final int exo_icon_fullscreen_enter = 0x7f0800b7;
  public static final int exo_icon_fullscreen_exit = 0x7f0800b8;
  public static final int exo_icon_next = 0x7f0800b9;
  public static final int exo_icon_pause = 0x7f0800ba;
  public static final int exo_icon_play = 0x7f0800bb;
  public static final int exo_icon_previous = 0x7f0800bc;
  public static final int exo_icon_repeat_all = 0x7f0800bd;
  public static final int exo_icon_repeat_off = 0x7f0800be;
  public static final int exo_icon_repeat_one = 0x7f0800bf;
  public static final int exo_icon_rewind = 0x7f0800c0;
  public static final int exo_icon_shuffle_off = 0x7f0800c1;
  public static final int exo_icon_shuffle_on = 0x7f0800c2;
  public static final int exo_icon_stop = 0x7f0800c3;
  public static final int exo_icon_vr = 0x7f0800c4;
  public static final int exo_notification_fastforward = 0x7f0800c5;
  public static final int exo_notification_next = 0x7f0800c6;
  public static final int exo_notification_pause = 0x7f0800c7;
  public static final int exo_notification_play = 0x7f0800c8;
  public static final int exo_notification_previous = 0x7f0800c9;
  public static final int exo_notification_rewind = 0x7f0800ca;
  public static final int exo_notification_small_icon = 0x7f0800cb;
  public static final int exo_notification_stop = 0x7f0800cc;
  public static final int exo_rounded_rectangle = 0x7f0800cd;
  /**
   * The exo_styled_controls_* run, 0x7f0800ce through 0x7f0800e3, closes the exo_ block. The next
   * name, filter_item_bg, takes 0x7f0800e4.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f0800ce;
  public static final int exo_styled_controls_check = 0x7f0800cf;
  public static final int exo_styled_controls_fastforward = 0x7f0800d0;
  public static final int exo_styled_controls_fullscreen_enter = 0x7f0800d1;
  public static final int exo_styled_controls_fullscreen_exit = 0x7f0800d2;
  public static final int exo_styled_controls_next = 0x7f0800d3;
  public static final int exo_styled_controls_overflow_hide = 0x7f0800d4;
  public static final int exo_styled_controls_overflow_show = 0x7f0800d5;
  public static final int exo_styled_controls_pause = 0x7f0800d6;
  public static final int exo_styled_controls_play = 0x7f0800d7;
  public static final int exo_styled_controls_previous = 0x7f0800d8;
  public static final int exo_styled_controls_repeat_all = 0x7f0800d9;
  public static final int exo_styled_controls_repeat_off = 0x7f0800da;
  public static final int exo_styled_controls_repeat_one = 0x7f0800db;
  public static final int exo_styled_controls_rewind = 0x7f0800dc;
  public static final int exo_styled_controls_settings = 0x7f0800dd;
  public static final int exo_styled_controls_shuffle_off = 0x7f0800de;
  public static final int exo_styled_controls_shuffle_on = 0x7f0800df;
  public static final int exo_styled_controls_speed = 0x7f0800e0;
  public static final int exo_styled_controls_subtitle_off = 0x7f0800e1;
  public static final int exo_styled_controls_subtitle_on = 0x7f0800e2;
  public static final int exo_styled_controls_vr = 0x7f0800e3;
  public static final int filter_item_bg = 0x7f0800e4;
  public static final int gandepiaoliang = 0x7f0800e5;
  /**
   * The gdt_ entries span 0x7f0800e6 to 0x7f0800fe, 0xfe - 0xe6 + 1 = 25 IDs. Within them,
   * gdt_ic_express_* comes after gdt_ic_exit_fullscreen because "p" follows "i" at the third
   * letter of that word.
   */
  public static final int gdt_ic_back = 0x7f0800e6;
  public static final int gdt_ic_browse = 0x7f0800e7;
  public static final int gdt_ic_download = 0x7f0800e8;
  public static final int gdt_ic_enter_fullscreen = 0x7f0800e9;
  public static final int gdt_ic_exit_fullscreen = 0x7f0800ea;
  public static final int gdt_ic_express_back_to_port = 0x7f0800eb;
  public static final int gdt_ic_express_close = 0x7f0800ec;
  public static final int gdt_ic_express_enter_fullscreen = 0x7f0800ed;
  public static final int gdt_ic_express_pause = 0x7f0800ee;
  public static final int gdt_ic_express_play = 0x7f0800ef;
  public static final int gdt_ic_express_volume_off = 0x7f0800f0;
  public static final int gdt_ic_express_volume_on = 0x7f0800f1;
  public static final int gdt_ic_native_back = 0x7f0800f2;
  public static final int gdt_ic_native_download = 0x7f0800f3;
  public static final int gdt_ic_native_volume_off = 0x7f0800f4;
  public static final int gdt_ic_native_volume_on = 0x7f0800f5;
  public static final int gdt_ic_pause = 0x7f0800f6;
  public static final int gdt_ic_play = 0x7f0800f7;
  public static final int gdt_ic_progress_thumb_normal = 0x7f0800f8;
  public static final int gdt_ic_replay = 0x7f0800f9;
  public static final int gdt_ic_seekbar_background = 0x7f0800fa;
  public static final int gdt_ic_seekbar_progress = 0x7f0800fb;
  public static final int gdt_ic_video_detail_close = 0x7f0800fc;
  public static final int gdt_ic_volume_off = 0x7f0800fd;
  public static final int gdt_ic_volume_on = 0x7f0800fe;
  public static final int global_back = 0x7f0800ff;
  public static final int grey_radius20 = 0x7f080100;
  public static final int home_white_bg = 0x7f080101;
  /**
   * Digits and the underscore order by character code, and "2" and "3" come before "_". So
   * ic_check2 and ic_check3 take 0x7f080103 and 0x7f080104, while ic_check_s follows at
   * 0x7f080105.
   */
  public static final int ic_check = 0x7f080102;
  public static final int ic_check2 = 0x7f080103;
  public static final int ic_check3 = 0x7f080104;
  public static final int ic_check_s = 0x7f080105;
  public static final int ic_clock_black_24dp = 0x7f080106;
  public static final int ic_dashboard_black_24dp = 0x7f080107;
  public static final int ic_home_black_24dp = 0x7f080108;
  public static final int ic_keyboard_black_24dp = 0x7f080109;
  public static final int ic_launcher_background = 0x7f08010a;
  public static final int ic_launcher_foreground = 0x7f08010b;
  public static final int ic_mtrl_checked_circle = 0x7f08010c;
  public static final int ic_mtrl_chip_checked_black = 0x7f08010d;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08010e;
  public static final int ic_mtrl_chip_close_circle = 0x7f08010f;
  public static final int ic_notifications_black_24dp = 0x7f080110;
  /**
   * icon comes after every ic_* name for the same reason as exo_icon_ above: "_" orders before
   * "o".
   */
  public static final int icon = 0x7f080111;
  public static final int image_default = 0x7f080112;
  public static final int item_message_check_bg = 0x7f080113;
  public static final int item_pay_selector = 0x7f080114;
  /**
   * The jz_ run covers 0x7f080115 to 0x7f08012a, which is 22 IDs. Within it, jz_click_* precedes
   * jz_close_volume because "i" orders before "o".
   */
  public static final int jz_add_volume = 0x7f080115;
  public static final int jz_backward_icon = 0x7f080116;
  public static final int jz_bottom_progress = 0x7f080117;
  public static final int jz_bottom_seek_progress = 0x7f080118;
  public static final int jz_bottom_seek_thumb = 0x7f080119;
  public static final int jz_brightness_video = 0x7f08011a;
  public static final int jz_click_back_tiny_selector = 0x7f08011b;
  public static final int jz_click_error_selector = 0x7f08011c;
  public static final int jz_click_pause_selector = 0x7f08011d;
  public static final int jz_click_play_selector = 0x7f08011e;
  public static final int jz_click_replay_selector = 0x7f08011f;
  public static final int jz_click_share_selector = 0x7f080120;
  public static final int jz_close_volume = 0x7f080121;
  public static final int jz_dialog_progress = 0x7f080122;
  public static final int jz_error_normal = 0x7f080123;
  public static final int jz_error_pressed = 0x7f080124;
  public static final int jz_forward_icon = 0x7f080125;
  public static final int jz_loading = 0x7f080126;
  public static final int jz_restart_normal = 0x7f080127;
  public static final int jz_restart_pressed = 0x7f080128;
  public static final int jz_seek_thumb_normal = 0x7f080129;
  public static final int jz_seek_thumb_pressed = 0x7f08012a;
  /**
   * loading1 precedes loading_video_progress since "1" (0x31) orders before "_" (0x5f). The two
   * therefore differ by one: 0x7f08012b and 0x7f08012c.
   */
  public static final int loading1 = 0x7f08012b;
  public static final int loading_video_progress = 0x7f08012c;
  public static final int login_text_selector = 0x7f08012d;
  public static final int material_cursor_drawable = 0x7f08012e;
  public static final int material_ic_calendar_black_24dp = 0x7f08012f;
  public static final int material_ic_clear_black_24dp = 0x7f080130;
  public static final int material_ic_edit_black_24dp = 0x7f080131;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080132;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080133;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080134;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080135;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080136;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080137;
  /**
   * The mtrl_ names come after the material_ ones ("a" before "t" at the second letter) and before
   * mudengkoudai ("t" before "u"). That places 0x7f080138 to 0x7f080141 between them.
   */
  public static final int mtrl_dialog_background = 0x7f080138;
  public static final int mtrl_dropdown_arrow = 0x7f080139;
  public static final int mtrl_ic_arrow_drop_down = 0x7f08013a;
  public static final int mtrl_ic_arrow_drop_up = 0x7f08013b;
  public static final int mtrl_ic_cancel = 0x7f08013c;
  public static final int mtrl_ic_error = 0x7f08013d;
  public static final int mtrl_navigation_bar_item_background = 0x7f08013e;
  public static final int mtrl_popupmenu_background = 0x7f08013f;
  public static final int mtrl_popupmenu_background_dark = 0x7f080140;
  public static final int mtrl_tabs_default_indicator = 0x7f080141;
  public static final int mudengkoudai = 0x7f080142;
  public static final int my_camera = 0x7f080143;
  public static final int navigation_empty_icon = 0x7f080144;
  public static final int nizabushagntian = 0x7f080145;
  public static final int nizaidouwo = 0x7f080146;
  public static final int notice_select = 0x7f080147;
  public static final int notice_unselect = 0x7f080148;
  /**
   * notice_* precede notification_* because "c" orders before "f" at the fifth letter.
   * notification_* precede notify_* because "i" orders before "y" at the sixth letter, which
   * leaves notify_panel_notification_icon_bg at 0x7f080154.
   */
  public static final int notification_action_background = 0x7f080149;
  public static final int notification_bg = 0x7f08014a;
  public static final int notification_bg_low = 0x7f08014b;
  public static final int notification_bg_low_normal = 0x7f08014c;
  public static final int notification_bg_low_pressed = 0x7f08014d;
  public static final int notification_bg_normal = 0x7f08014e;
  public static final int notification_bg_normal_pressed = 0x7f08014f;
  public static final int notification_icon_background = 0x7f080150;
  public static final int notification_template_icon_bg = 0x7f080151;
  public static final int notification_template_icon_low_bg = 0x7f080152;
  public static final int notification_tile_bg = 0x7f080153;
  public static final int notify_panel_notification_icon_bg = 0x7f080154;
  public static final int oval_dialog_background = 0x7f080155;
  public static final int pay_aliy_selector = 0x7f080156;
  public static final int pay_wechat_selector = 0x7f080157;
  public static final int tab_document_selector = 0x7f080158;
  public static final int tab_home_selector = 0x7f080159;
  public static final int tab_mine_selector = 0x7f08015a;
  public static final int test_custom_background = 0x7f08015b;
  public static final int tooltip_frame_dark = 0x7f08015c;
  public static final int tooltip_frame_light = 0x7f08015d;
  /**
   * tt_appdownloader_* precedes ttdownloader_* because "_" (0x5f) orders before "d" (0x64) at the
   * third character. Together the two groups fill 0x7f08015e to 0x7f08016f.
   */
  public static final int tt_appdownloader_action_bg = 0x7f08015e;
  public static final int tt_appdownloader_action_new_bg = 0x7f08015f;
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080160;
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080161;
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080162;
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080163;
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080164;
  public static final int ttdownloader_bg_appinfo_btn = 0x7f080165;
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080166;
  public static final int ttdownloader_bg_button_blue_corner = 0x7f080167;
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080168;
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080169;
  public static final int ttdownloader_bg_transparent = 0x7f08016a;
  public static final int ttdownloader_bg_white_corner = 0x7f08016b;
  public static final int ttdownloader_dash_line = 0x7f08016c;
  public static final int ttdownloader_icon_back_arrow = 0x7f08016d;
  public static final int ttdownloader_icon_download = 0x7f08016e;
  public static final int ttdownloader_icon_yes = 0x7f08016f;
  public static final int tv_circle_white10_bg = 0x7f080170;
  public static final int tv_circle_white40_bg = 0x7f080171;
  public static final int voice_seek_thumb_normal = 0x7f080172;
  public static final int voice_seek_thumb_pressed = 0x7f080173;
  /**
   * white_radius12 and white_radius20 are compared character by character. The "1" before "2"
   * decides their order, not the numbers 12 and 20 as values.
   */
  public static final int white_radius12 = 0x7f080174;
  public static final int white_radius20 = 0x7f080175;
  public static final int white_selector = 0x7f080176;
  public static final int white_transparent_selector = 0x7f080177;
  public static final int xiase = 0x7f080178;
  public static final int yellow_selector20 = 0x7f080179;
  /**
   * This is the highest drawable ID, 0x7f08017a - 0x7f080007 = 0x173 = 371 steps above the first
   * entry, so with the first there are 372 constants. Every value stays below 0x7f090000, the font
   * class's ID, so the two classes share no value.
   */
  public static final int zan = 0x7f08017a;

  /**
   * The constructor is private and empty, so no instance can be made. Reading one of the fields
   * does not even initialise this class, because Java resolves compile-time constants at the point
   * of use.
   */
  private R$drawable() {}
}
