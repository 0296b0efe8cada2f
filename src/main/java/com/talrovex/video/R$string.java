/*
 * Holds a fixed table of named int constants, one per string entry, so other code can refer to
 * each entry by name instead of by number. The class has no mutable state and no logic. Each
 * member is a public static final int with a literal value, and there is also a private
 * constructor. The values start at 0x7f110000 and rise by exactly one from each field to the next,
 * ending at 0x7f11036b, so the 876 fields fill a block with no gaps. Each value is a compile-time
 * constant, so callers receive the numbers when they are compiled, not when this class loads.
 */
package com.talrovex.video;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated, and all access goes through the static fields as R$string.name. There are no
 * initializer blocks or static methods. Reading one of these constant fields does not trigger
 * initialization of the class, because Java resolves constant variables at compile time.
 */
public final class R$string {
  /**
   * This field is the base of the block. Each later value equals 0x7f110000 plus the field's
   * zero-based position in the list, and this field is at position 0, so its value is the base
   * itself. Example: about_advertising is the 28th field, so its position is 27 = 0x1b, which
   * gives 0x7f11001b as written below.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * Position 1 gives 0x7f110001. Because this is a compile-time constant, javac copies 0x7f110001
   * into each class that names the field. Editing the value here changes nothing in those classes
   * until they are also recompiled.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  /**
   * All values are distinct compile-time constants, so any of them can be a case label in a
   * switch. If two fields shared a number, such a switch would fail to compile with a duplicate
   * label. The strictly rising sequence rules that out.
   */
  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  /**
   * abc_search_hint at 0x7f110012 sits before the five abc_searchview_ names (0x7f110013 to
   * 0x7f110017). The shorter stem "abc_search_" then "h" sorts below "abc_searchv", since "_"
   * follows "search" in one name and "v" follows it in the other.
   */
  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  /**
   * This is the last abc_ entry. The abc_ prefix covers positions 0 through 26 (0x00 to 0x1a), 27
   * fields in all. about_advertising comes next because, after the shared "ab", "o" sorts after
   * "c" in character-code order, and the fields are laid out in that order of their names.
   */
  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * The about_ group spans 0x7f11001b to 0x7f11001e, four consecutive values. The four account_
   * fields follow at 0x7f11001f to 0x7f110022. Since names and numbers rise together here,
   * comparing two of these ints gives the same order as comparing their names.
   */
  public static final int about_advertising = 0x7f11001b;

  public static final int about_join_us = 0x7f11001c;

  public static final int about_notice = 0x7f11001d;

  public static final int about_us = 0x7f11001e;

  public static final int account_and_security = 0x7f11001f;

  public static final int account_balance = 0x7f110020;

  public static final int account_charge = 0x7f110021;

  public static final int account_level = 0x7f110022;

  public static final int add_interested = 0x7f110023;

  public static final int add_optional = 0x7f110024;

  public static final int add_video_cover = 0x7f110025;

  /**
   * ali_pay (0x7f110026) and alipay (0x7f110027) are separate constants one apart, and code that
   * names one gets only that number. The underscore form sorts first because "_" (0x5f) has a
   * lower code than "p" (0x70).
   */
  public static final int ali_pay = 0x7f110026;

  public static final int alipay = 0x7f110027;

  /**
   * This starts the alirtc_ prefix, which runs from 0x7f110028 through 0x7f11006a: positions 40 to
   * 106, 67 fields. Of these, 65 carry the full alirtc_audioliveroom_string_ prefix, ending at
   * 0x7f110068 with alirtc_audioliveroom_string_username_normal.
   */
  public static final int alirtc_audioliveroom_string_btn_join_channel = 0x7f110028;

  public static final int alirtc_audioliveroom_string_camera = 0x7f110029;

  public static final int alirtc_audioliveroom_string_channel_id_tv = 0x7f11002a;

  public static final int alirtc_audioliveroom_string_channel_user_num_empty = 0x7f11002b;

  public static final int alirtc_audioliveroom_string_confirm_leave_channel = 0x7f11002c;

  public static final int alirtc_audioliveroom_string_confrim_btn = 0x7f11002d;

  public static final int alirtc_audioliveroom_string_conn_mic = 0x7f11002e;

  public static final int alirtc_audioliveroom_string_continue_to_experience = 0x7f11002f;

  public static final int alirtc_audioliveroom_string_copy_success = 0x7f110030;

  public static final int alirtc_audioliveroom_string_data_parse_error = 0x7f110031;

  public static final int alirtc_audioliveroom_string_earback = 0x7f110032;

  public static final int alirtc_audioliveroom_string_effect_change = 0x7f110033;

  public static final int alirtc_audioliveroom_string_effect_reverb = 0x7f110034;

  public static final int alirtc_audioliveroom_string_enable_all_remote_audio = 0x7f110035;

  public static final int alirtc_audioliveroom_string_error_rtc_normal = 0x7f110036;

  public static final int alirtc_audioliveroom_string_error_set_client_student_role = 0x7f110037;

  public static final int alirtc_audioliveroom_string_error_set_client_teacher_role = 0x7f110038;

  public static final int alirtc_audioliveroom_string_error_student_name_empty = 0x7f110039;

  public static final int alirtc_audioliveroom_string_experienc_time = 0x7f11003a;

  public static final int alirtc_audioliveroom_string_experience_time_out = 0x7f11003b;

  /**
   * alirtc_audioliveroom_string_experience_time_out_please_try_angin (0x7f11003c) follows
   * alirtc_audioliveroom_string_experience_time_out (0x7f11003b) directly. A name that extends
   * another by a suffix sorts right after it unless some other name branches off the shared stem
   * in between.
   */
  public static final int alirtc_audioliveroom_string_experience_time_out_please_try_angin = 0x7f11003c;

  public static final int alirtc_audioliveroom_string_hint_channel_id = 0x7f11003d;

  public static final int alirtc_audioliveroom_string_hint_double_click = 0x7f11003e;

  public static final int alirtc_audioliveroom_string_hint_interactive_role = 0x7f11003f;

  public static final int alirtc_audioliveroom_string_hint_join_room_faild = 0x7f110040;

  public static final int alirtc_audioliveroom_string_hint_leave_channel = 0x7f110041;

  public static final int alirtc_audioliveroom_string_hint_live_role = 0x7f110042;

  public static final int alirtc_audioliveroom_string_hint_role = 0x7f110043;

  public static final int alirtc_audioliveroom_string_hint_username = 0x7f110044;

  public static final int alirtc_audioliveroom_string_home_title = 0x7f110045;

  public static final int alirtc_audioliveroom_string_interactive_role = 0x7f110046;

  public static final int alirtc_audioliveroom_string_join_channel_error = 0x7f110047;

  public static final int alirtc_audioliveroom_string_know = 0x7f110048;

  public static final int alirtc_audioliveroom_string_leave_channel = 0x7f110049;

  public static final int alirtc_audioliveroom_string_live_role = 0x7f11004a;

  public static final int alirtc_audioliveroom_string_load_channel_id_error = 0x7f11004b;

  public static final int alirtc_audioliveroom_string_load_channel_user_num_error = 0x7f11004c;

  public static final int alirtc_audioliveroom_string_loading_join_channel = 0x7f11004d;

  public static final int alirtc_audioliveroom_string_mute_mic = 0x7f11004e;

  public static final int alirtc_audioliveroom_string_mute_mic_enable = 0x7f11004f;

  public static final int alirtc_audioliveroom_string_mute_mic_unenable = 0x7f110050;

  public static final int alirtc_audioliveroom_string_need_set_teacher_role = 0x7f110051;

  public static final int alirtc_audioliveroom_string_network_bad = 0x7f110052;

  public static final int alirtc_audioliveroom_string_network_conn_error = 0x7f110053;

  public static final int alirtc_audioliveroom_string_open_camera = 0x7f110054;

  public static final int alirtc_audioliveroom_string_remote_user_network_bad = 0x7f110055;

  public static final int alirtc_audioliveroom_string_rotate_camera = 0x7f110056;

  public static final int alirtc_audioliveroom_string_rtc = 0x7f110057;

  public static final int alirtc_audioliveroom_string_set_client_student_role_success = 0x7f110058;

  public static final int alirtc_audioliveroom_string_set_client_teacher_role_success = 0x7f110059;

  public static final int alirtc_audioliveroom_string_speaker_phone_enable = 0x7f11005a;

  public static final int alirtc_audioliveroom_string_speaker_phone_unenable = 0x7f11005b;

  public static final int alirtc_audioliveroom_string_switch_close = 0x7f11005c;

  public static final int alirtc_audioliveroom_string_switch_open = 0x7f11005d;

  public static final int alirtc_audioliveroom_string_teacher_is_leavel_room = 0x7f11005e;

  public static final int alirtc_audioliveroom_string_teacher_is_offline = 0x7f11005f;

  public static final int alirtc_audioliveroom_string_title_channel_id = 0x7f110060;

  public static final int alirtc_audioliveroom_string_title_dialog_tip = 0x7f110061;

  public static final int alirtc_audioliveroom_string_title_menu_leavel_channel = 0x7f110062;

  public static final int alirtc_audioliveroom_string_unconn_mic = 0x7f110063;

  public static final int alirtc_audioliveroom_string_unenable_all_remote_audio = 0x7f110064;

  public static final int alirtc_audioliveroom_string_unmute_mic = 0x7f110065;

  public static final int alirtc_audioliveroom_string_userinfo_empty = 0x7f110066;

  public static final int alirtc_audioliveroom_string_username = 0x7f110067;

  public static final int alirtc_audioliveroom_string_username_normal = 0x7f110068;

  /**
   * alirtc_audioliverooms_string_copy_faild sorts after every alirtc_audioliveroom_string_ name.
   * After the shared letters, "s" (0x73) ranks above "_" (0x5f). So it gets 0x7f110069 rather than
   * sitting next to alirtc_audioliveroom_string_copy_success at 0x7f110030.
   */
  public static final int alirtc_audioliverooms_string_copy_faild = 0x7f110069;

  /**
   * alirtc_permission closes the alirtc_ block at position 106 (0x6a), because "p" sorts after the
   * "a" that begins audioliveroom.
   */
  public static final int alirtc_permission = 0x7f11006a;

  /**
   * The alivc_ entries run from 0x7f11006b to 0x7f110080, 22 fields. Inside them, the
   * alivc_common_ run spans 0x7f11006c to 0x7f11007d (positions 108 to 125, 18 fields). It lies
   * between alivc_biginteractiveclass_string_resume and the three alivc_rtc_ entries at 0x7f11007e
   * to 0x7f110080.
   */
  public static final int alivc_biginteractiveclass_string_resume = 0x7f11006b;

  public static final int alivc_common_cancel = 0x7f11006c;

  public static final int alivc_common_confirm = 0x7f11006d;

  public static final int alivc_common_creating_video_remind = 0x7f11006e;

  public static final int alivc_common_device_memory_not_enough = 0x7f11006f;

  public static final int alivc_common_download = 0x7f110070;

  public static final int alivc_common_loading = 0x7f110071;

  public static final int alivc_common_loading_end = 0x7f110072;

  public static final int alivc_common_no_camera_permission = 0x7f110073;

  public static final int alivc_common_no_free_memory = 0x7f110074;

  public static final int alivc_common_no_permission = 0x7f110075;

  public static final int alivc_common_no_read_external_storage_permission = 0x7f110076;

  public static final int alivc_common_no_read_phone_state_permission = 0x7f110077;

  public static final int alivc_common_no_record_audio_permission = 0x7f110078;

  public static final int alivc_common_no_record_bluetooth_permission = 0x7f110079;

  public static final int alivc_common_no_write_external_storage_permission = 0x7f11007a;

  public static final int alivc_common_note = 0x7f11007b;

  public static final int alivc_common_operate_fail = 0x7f11007c;

  public static final int alivc_common_operate_success = 0x7f11007d;

  public static final int alivc_rtc_net_work_error_button = 0x7f11007e;

  public static final int alivc_rtc_net_work_error_tips1 = 0x7f11007f;

  public static final int alivc_rtc_net_work_error_tips2 = 0x7f110080;

  /**
   * aliyun_common_ occupies 0x7f110081 to 0x7f110085, five fields. aliyun_common_cancel,
   * alivc_common_cancel (0x7f11006c), hms_cancel (0x7f11015f), upsdk_cancel (0x7f1102aa),
   * mtrl_picker_cancel (0x7f1101cd) and the plain cancel (0x7f1100ae) are six different numbers,
   * so each name selects its own entry.
   */
  public static final int aliyun_common_cancel = 0x7f110081;

  public static final int aliyun_common_confirm = 0x7f110082;

  public static final int aliyun_common_update_app = 0x7f110083;

  public static final int aliyun_common_update_now = 0x7f110084;

  public static final int aliyun_common_updating = 0x7f110085;

  /**
   * all (0x7f110086) and all_two (0x7f110088) are two steps apart. all_category sits between them
   * at 0x7f110087 because "c" sorts before "t".
   */
  public static final int all = 0x7f110086;

  public static final int all_category = 0x7f110087;

  public static final int all_two = 0x7f110088;

  public static final int anonymous_reward = 0x7f110089;

  /**
   * app_display_name at 0x7f11008a and app_name at 0x7f11008b are distinct entries. Which one a
   * caller gets depends only on the identifier it uses.
   */
  public static final int app_display_name = 0x7f11008a;

  public static final int app_name = 0x7f11008b;

  public static final int app_tip = 0x7f11008c;

  public static final int app_version = 0x7f11008d;

  /**
   * appbar_scrolling_view_behavior comes after app_version (0x7f11008d), at 0x7f11008e. After
   * "app", the underscore (0x5f) sorts below "b" (0x62), so every app_ name precedes it.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f11008e;

  public static final int area_code = 0x7f11008f;

  public static final int article = 0x7f110090;

  public static final int ask_for_help = 0x7f110091;

  public static final int atlas = 0x7f110092;

  public static final int atlas_list = 0x7f110093;

  public static final int auction = 0x7f110094;

  public static final int auction_article = 0x7f110095;

  public static final int audio_list = 0x7f110096;

  public static final int author = 0x7f110097;

  public static final int author_and_tag = 0x7f110098;

  public static final int authsdk_app_name = 0x7f110099;

  public static final int back = 0x7f11009a;

  public static final int big = 0x7f11009b;

  /**
   * billions_gu and billions_shou, at 0x7f11009c and 0x7f11009d, share suffixes with millions_gu
   * and millions_shou at 0x7f1101b0 and 0x7f1101b1, and with the bare gu (0x7f110150) and shou
   * (0x7f110267). The six are independent constants, placed only by their names.
   */
  public static final int billions_gu = 0x7f11009c;

  public static final int billions_shou = 0x7f11009d;

  public static final int bind = 0x7f11009e;

  public static final int bind_email = 0x7f11009f;

  public static final int bind_phone = 0x7f1100a0;

  public static final int bind_success = 0x7f1100a1;

  public static final int board = 0x7f1100a2;

  public static final int bottom_sheet_behavior = 0x7f1100a3;

  public static final int browser_open = 0x7f1100a4;

  public static final int btn_conversation = 0x7f1100a5;

  public static final int btn_del = 0x7f1100a6;

  public static final int btn_down = 0x7f1100a7;

  public static final int btn_reply = 0x7f1100a8;

  public static final int btn_step = 0x7f1100a9;

  public static final int btn_up = 0x7f1100aa;

  public static final int buy_now = 0x7f1100ab;

  public static final int buy_pro = 0x7f1100ac;

  public static final int buy_question_72 = 0x7f1100ad;

  /**
   * cancel at 0x7f1100ae is followed by three cancel_ names at 0x7f1100af to 0x7f1100b1. Under
   * character-code order, a name that is a prefix of another sorts first, so each bare stem
   * precedes its extensions.
   */
  public static final int cancel = 0x7f1100ae;

  public static final int cancel_collect = 0x7f1100af;

  public static final int cancel_optional = 0x7f1100b0;

  public static final int cancel_star = 0x7f1100b1;

  public static final int captcha_success = 0x7f1100b2;

  /**
   * The change_ group has 13 fields, from change_avatar_success (0x7f1100b3) to change_video_cover
   * (0x7f1100bf), positions 179 to 191.
   */
  public static final int change_avatar_success = 0x7f1100b3;

  public static final int change_email = 0x7f1100b4;

  public static final int change_error = 0x7f1100b5;

  public static final int change_password = 0x7f1100b6;

  public static final int change_phone = 0x7f1100b7;

  public static final int change_sig_null = 0x7f1100b8;

  public static final int change_sig_success = 0x7f1100b9;

  public static final int change_success = 0x7f1100ba;

  public static final int change_username_long = 0x7f1100bb;

  public static final int change_username_null = 0x7f1100bc;

  public static final int change_username_short = 0x7f1100bd;

  public static final int change_username_success = 0x7f1100be;

  public static final int change_video_cover = 0x7f1100bf;

  public static final int character_counter_content_description = 0x7f1100c0;

  public static final int character_counter_overflowed_content_description = 0x7f1100c1;

  public static final int character_counter_pattern = 0x7f1100c2;

  /**
   * charge and its seven charge_ extensions fill 0x7f1100c3 to 0x7f1100ca. choose_money_to_charge
   * (0x7f1100ce) and confirm_charge (0x7f1100df) sit elsewhere, because only the leading
   * characters decide placement.
   */
  public static final int charge = 0x7f1100c3;

  public static final int charge_amount = 0x7f1100c4;

  public static final int charge_explain = 0x7f1100c5;

  public static final int charge_finish = 0x7f1100c6;

  public static final int charge_money = 0x7f1100c7;

  public static final int charge_now = 0x7f1100c8;

  public static final int charge_question_icon = 0x7f1100c9;

  public static final int charge_success = 0x7f1100ca;

  public static final int chip_text = 0x7f1100cb;

  public static final int choose_country_or_area = 0x7f1100cc;

  public static final int choose_from_gallery = 0x7f1100cd;

  public static final int choose_money_to_charge = 0x7f1100ce;

  public static final int clean_cathe = 0x7f1100cf;

  public static final int clear_recent = 0x7f1100d0;

  public static final int clear_text_end_icon_content_description = 0x7f1100d1;

  public static final int click_to_comment = 0x7f1100d2;

  public static final int click_to_see_more_report = 0x7f1100d3;

  public static final int close = 0x7f1100d4;

  public static final int coin = 0x7f1100d5;

  public static final int coin_pay = 0x7f1100d6;

  public static final int collect = 0x7f1100d7;

  public static final int combination_text = 0x7f1100d8;

  /**
   * comment (0x7f1100d9), comment2 (0x7f1100da), comment_reason (0x7f1100db) and commenta
   * (0x7f1100dc) show how the character after a shared stem decides order: digit "2" (0x32), then
   * "_" (0x5f), then "a" (0x61).
   */
  public static final int comment = 0x7f1100d9;

  public static final int comment2 = 0x7f1100da;

  public static final int comment_reason = 0x7f1100db;

  public static final int commenta = 0x7f1100dc;

  /**
   * confirm (0x7f1100dd) and confirm2 (0x7f1100de) are adjacent and distinct. confirm_charge
   * follows at 0x7f1100df for the same digit-before-underscore reason.
   */
  public static final int confirm = 0x7f1100dd;

  public static final int confirm2 = 0x7f1100de;

  public static final int confirm_charge = 0x7f1100df;

  public static final int consumption_records = 0x7f1100e0;

  public static final int continue_to_pay = 0x7f1100e1;

  public static final int contribute = 0x7f1100e2;

  public static final int copy = 0x7f1100e3;

  public static final int copy_link = 0x7f1100e4;

  public static final int copy_link_success = 0x7f1100e5;

  public static final int count_down = 0x7f1100e6;

  public static final int count_time_jump = 0x7f1100e7;

  public static final int create_comment = 0x7f1100e8;

  public static final int create_talk = 0x7f1100e9;

  public static final int credit = 0x7f1100ea;

  public static final int credit_charge = 0x7f1100eb;

  public static final int current_password = 0x7f1100ec;

  public static final int current_password_null = 0x7f1100ed;

  public static final int customize = 0x7f1100ee;

  public static final int data_seven_event_total = 0x7f1100ef;

  public static final int data_seven_hot_industry = 0x7f1100f0;

  public static final int data_seven_hot_investment = 0x7f1100f1;

  public static final int data_seven_money_total = 0x7f1100f2;

  public static final int data_today_total = 0x7f1100f3;

  /**
   * dd at 0x7f1100f4 comes after data_today_total because the second characters decide it: "a"
   * (0x61) sorts before "d" (0x64).
   */
  public static final int dd = 0x7f1100f4;

  public static final int define_roundedimageview = 0x7f1100f5;

  public static final int delete = 0x7f1100f6;

  public static final int director = 0x7f1100f7;

  public static final int disturb_setting = 0x7f1100f8;

  public static final int dynamic = 0x7f1100f9;

  public static final int edit = 0x7f1100fa;

  public static final int email = 0x7f1100fb;

  public static final int empty_line = 0x7f1100fc;

  /**
   * The errcode_ set has five fields, 0x7f1100fd to 0x7f110101. The count passes 0xff here:
   * errcode_send_fail is 0x7f1100ff and errcode_success at position 256 is 0x7f110100. The carry
   * changes the third hex digit from the right while the step stays one.
   */
  public static final int errcode_cancel = 0x7f1100fd;

  public static final int errcode_deny = 0x7f1100fe;

  public static final int errcode_send_fail = 0x7f1100ff;

  public static final int errcode_success = 0x7f110100;

  public static final int errcode_unknown = 0x7f110101;

  public static final int error_icon_content_description = 0x7f110102;

  /**
   * The exo_ prefix spans 0x7f110103 to 0x7f110135, positions 259 to 309, 51 fields. The first 27
   * carry exo_controls_ and end with exo_controls_vr_description at 0x7f11011d.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f110103;

  public static final int exo_controls_cc_enabled_description = 0x7f110104;

  public static final int exo_controls_custom_playback_speed = 0x7f110105;

  public static final int exo_controls_fastforward_description = 0x7f110106;

  public static final int exo_controls_fullscreen_enter_description = 0x7f110107;

  public static final int exo_controls_fullscreen_exit_description = 0x7f110108;

  public static final int exo_controls_hide = 0x7f110109;

  public static final int exo_controls_next_description = 0x7f11010a;

  public static final int exo_controls_overflow_hide_description = 0x7f11010b;

  public static final int exo_controls_overflow_show_description = 0x7f11010c;

  public static final int exo_controls_pause_description = 0x7f11010d;

  public static final int exo_controls_play_description = 0x7f11010e;

  public static final int exo_controls_playback_speed = 0x7f11010f;

  public static final int exo_controls_playback_speed_normal = 0x7f110110;

  public static final int exo_controls_previous_description = 0x7f110111;

  public static final int exo_controls_repeat_all_description = 0x7f110112;

  public static final int exo_controls_repeat_off_description = 0x7f110113;

  public static final int exo_controls_repeat_one_description = 0x7f110114;

  public static final int exo_controls_rewind_description = 0x7f110115;

  public static final int exo_controls_seek_bar_description = 0x7f110116;

  public static final int exo_controls_settings_description = 0x7f110117;

  public static final int exo_controls_show = 0x7f110118;

  public static final int exo_controls_shuffle_off_description = 0x7f110119;

  public static final int exo_controls_shuffle_on_description = 0x7f11011a;

  public static final int exo_controls_stop_description = 0x7f11011b;

  public static final int exo_controls_time_placeholder = 0x7f11011c;

  public static final int exo_controls_vr_description = 0x7f11011d;

  /**
   * exo_download_ runs from 0x7f11011e to 0x7f110123, six fields. exo_item_list follows at
   * 0x7f110124, then the exo_track_ run continues from 0x7f110125 to the end of the prefix.
   */
  public static final int exo_download_completed = 0x7f11011e;

  public static final int exo_download_description = 0x7f11011f;

  public static final int exo_download_downloading = 0x7f110120;

  public static final int exo_download_failed = 0x7f110121;

  public static final int exo_download_notification_channel_name = 0x7f110122;

  public static final int exo_download_removing = 0x7f110123;

  public static final int exo_item_list = 0x7f110124;

  public static final int exo_track_bitrate = 0x7f110125;

  public static final int exo_track_mono = 0x7f110126;

  public static final int exo_track_resolution = 0x7f110127;

  public static final int exo_track_role_alternate = 0x7f110128;

  public static final int exo_track_role_closed_captions = 0x7f110129;

  public static final int exo_track_role_commentary = 0x7f11012a;

  public static final int exo_track_role_supplementary = 0x7f11012b;

  /**
   * exo_track_selection_ holds five fields, 0x7f11012c to 0x7f110130. auto and none come before
   * the three title_ names because "a" and "n" sort below "t".
   */
  public static final int exo_track_selection_auto = 0x7f11012c;

  public static final int exo_track_selection_none = 0x7f11012d;

  public static final int exo_track_selection_title_audio = 0x7f11012e;

  public static final int exo_track_selection_title_text = 0x7f11012f;

  public static final int exo_track_selection_title_video = 0x7f110130;

  public static final int exo_track_stereo = 0x7f110131;

  public static final int exo_track_surround = 0x7f110132;

  /**
   * exo_track_surround (0x7f110132) precedes exo_track_surround_5_point_1 (0x7f110133) and
   * exo_track_surround_7_point_1 (0x7f110134). "5" comes before "7" by digit code order.
   */
  public static final int exo_track_surround_5_point_1 = 0x7f110133;

  public static final int exo_track_surround_7_point_1 = 0x7f110134;

  public static final int exo_track_unknown = 0x7f110135;

  public static final int exposed_dropdown_menu_content_description = 0x7f110136;

  public static final int fab_transformation_scrim_behavior = 0x7f110137;

  public static final int fab_transformation_sheet_behavior = 0x7f110138;

  public static final int fans = 0x7f110139;

  public static final int find_new_apk = 0x7f11013a;

  public static final int find_password = 0x7f11013b;

  public static final int find_password_info_first = 0x7f11013c;

  public static final int find_password_info_last = 0x7f11013d;

  public static final int find_search_bar = 0x7f11013e;

  public static final int finish = 0x7f11013f;

  public static final int fix_font_size = 0x7f110140;

  /**
   * fmAudio at 0x7f110141 follows fix_font_size because the second characters "i" and "m" decide
   * it. Java identifiers are case-sensitive, so a reference must use this exact mix of lower and
   * upper case to compile.
   */
  public static final int fmAudio = 0x7f110141;

  public static final int focus = 0x7f110142;

  public static final int fold = 0x7f110143;

  public static final int forget_password = 0x7f110144;

  public static final int free_listen = 0x7f110145;

  public static final int free_read = 0x7f110146;

  public static final int get_verify_num = 0x7f110147;

  public static final int go_to_pc = 0x7f110148;

  public static final int go_to_pc_hint = 0x7f110149;

  public static final int go_to_website_report = 0x7f11014a;

  public static final int goto_home_message = 0x7f11014b;

  public static final int goto_hot_topic = 0x7f11014c;

  public static final int goto_hot_weibo = 0x7f11014d;

  public static final int goto_profile = 0x7f11014e;

  public static final int goto_send_weibo = 0x7f11014f;

  public static final int gu = 0x7f110150;

  public static final int guess_you_like = 0x7f110151;

  public static final int half_price_notice = 0x7f110152;

  public static final int half_price_now = 0x7f110153;

  public static final int has_buy = 0x7f110154;

  public static final int has_focus = 0x7f110155;

  public static final int has_shelve = 0x7f110156;

  public static final int has_subscription = 0x7f110157;

  public static final int help_info = 0x7f110158;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110159;

  public static final int history_search = 0x7f11015a;

  /**
   * The hms_ group has 23 fields, from hms_abort (0x7f11015b) to hms_update_title (0x7f110171),
   * positions 347 to 369.
   */
  public static final int hms_abort = 0x7f11015b;

  public static final int hms_abort_message = 0x7f11015c;

  public static final int hms_bindfaildlg_message = 0x7f11015d;

  public static final int hms_bindfaildlg_title = 0x7f11015e;

  public static final int hms_cancel = 0x7f11015f;

  public static final int hms_check_failure = 0x7f110160;

  public static final int hms_check_no_update = 0x7f110161;

  public static final int hms_checking = 0x7f110162;

  public static final int hms_confirm = 0x7f110163;

  public static final int hms_download_failure = 0x7f110164;

  public static final int hms_download_no_space = 0x7f110165;

  public static final int hms_download_retry = 0x7f110166;

  public static final int hms_downloading = 0x7f110167;

  public static final int hms_downloading_loading = 0x7f110168;

  public static final int hms_downloading_new = 0x7f110169;

  public static final int hms_gamebox_name = 0x7f11016a;

  public static final int hms_install = 0x7f11016b;

  public static final int hms_install_message = 0x7f11016c;

  public static final int hms_retry = 0x7f11016d;

  public static final int hms_update = 0x7f11016e;

  public static final int hms_update_message = 0x7f11016f;

  public static final int hms_update_message_new = 0x7f110170;

  public static final int hms_update_title = 0x7f110171;

  public static final int home_category = 0x7f110172;

  public static final int hot_list = 0x7f110173;

  public static final int hot_search = 0x7f110174;

  public static final int hot_spot_recommend = 0x7f110175;

  public static final int hot_stock = 0x7f110176;

  public static final int how_get_wealth = 0x7f110177;

  public static final int icon_content_description = 0x7f110178;

  public static final int ijkplayer_dummy = 0x7f110179;

  public static final int input_card_password = 0x7f11017a;

  public static final int input_credit_charge_num = 0x7f11017b;

  public static final int input_keyword = 0x7f11017c;

  public static final int input_verify_num = 0x7f11017d;

  public static final int input_your_email = 0x7f11017e;

  public static final int input_your_phone = 0x7f11017f;

  public static final int interested = 0x7f110180;

  public static final int interested_change = 0x7f110181;

  public static final int introduce_us = 0x7f110182;

  public static final int item_view_role_description = 0x7f110183;

  public static final int jump = 0x7f110184;

  public static final int jump_72_question = 0x7f110185;

  public static final int jump_ad = 0x7f110186;

  public static final int jump_classic_course = 0x7f110187;

  public static final int jump_in = 0x7f110188;

  public static final int known = 0x7f110189;

  public static final int leave_a_message = 0x7f11018a;

  public static final int level_detail = 0x7f11018b;

  /**
   * lfrecyclerview_ covers 0x7f11018c to 0x7f110194, nine fields. The three footer_ names come
   * before the six header_ names because "f" sorts before "h".
   */
  public static final int lfrecyclerview_footer_hint_load_all = 0x7f11018c;

  public static final int lfrecyclerview_footer_hint_normal = 0x7f11018d;

  public static final int lfrecyclerview_footer_hint_ready = 0x7f11018e;

  public static final int lfrecyclerview_header_hint_failt = 0x7f11018f;

  public static final int lfrecyclerview_header_hint_loading = 0x7f110190;

  public static final int lfrecyclerview_header_hint_normal = 0x7f110191;

  public static final int lfrecyclerview_header_hint_ready = 0x7f110192;

  public static final int lfrecyclerview_header_hint_success = 0x7f110193;

  public static final int lfrecyclerview_header_last_time = 0x7f110194;

  /**
   * library_roundedimageview_ covers the next nine values, 0x7f110195 to 0x7f11019d.
   * library_roundedimageview_authorWebsite follows library_roundedimageview_author directly
   * because the shorter name sorts first.
   */
  public static final int library_roundedimageview_author = 0x7f110195;

  public static final int library_roundedimageview_authorWebsite = 0x7f110196;

  public static final int library_roundedimageview_isOpenSource = 0x7f110197;

  public static final int library_roundedimageview_libraryDescription = 0x7f110198;

  public static final int library_roundedimageview_libraryName = 0x7f110199;

  public static final int library_roundedimageview_libraryVersion = 0x7f11019a;

  public static final int library_roundedimageview_libraryWebsite = 0x7f11019b;

  public static final int library_roundedimageview_licenseId = 0x7f11019c;

  public static final int library_roundedimageview_repositoryLink = 0x7f11019d;

  public static final int like = 0x7f11019e;

  public static final int like_success = 0x7f11019f;

  public static final int load_all = 0x7f1101a0;

  public static final int loading = 0x7f1101a1;

  public static final int login = 0x7f1101a2;

  public static final int login_message = 0x7f1101a3;

  public static final int login_now = 0x7f1101a4;

  public static final int login_tmt = 0x7f1101a5;

  public static final int login_with_account = 0x7f1101a6;

  public static final int login_with_verification_code = 0x7f1101a7;

  public static final int login_with_verify = 0x7f1101a8;

  public static final int logout_success = 0x7f1101a9;

  public static final int look_all = 0x7f1101aa;

  public static final int look_article = 0x7f1101ab;

  public static final int look_good = 0x7f1101ac;

  public static final int look_your_product = 0x7f1101ad;

  public static final int market = 0x7f1101ae;

  public static final int mid = 0x7f1101af;

  /**
   * millions_gu (0x7f1101b0) follows mid (0x7f1101af) because, after "mi", "d" sorts below "l".
   */
  public static final int millions_gu = 0x7f1101b0;

  public static final int millions_shou = 0x7f1101b1;

  /**
   * The mine_ entries are 16 fields, 0x7f1101b2 to 0x7f1101c1, from mine_account_info to
   * mine_video.
   */
  public static final int mine_account_info = 0x7f1101b2;

  public static final int mine_account_management = 0x7f1101b3;

  public static final int mine_article = 0x7f1101b4;

  public static final int mine_atlas = 0x7f1101b5;

  public static final int mine_collect = 0x7f1101b6;

  public static final int mine_coupon = 0x7f1101b7;

  public static final int mine_course = 0x7f1101b8;

  public static final int mine_fm_audio = 0x7f1101b9;

  public static final int mine_info = 0x7f1101ba;

  public static final int mine_like = 0x7f1101bb;

  public static final int mine_market = 0x7f1101bc;

  public static final int mine_recently_read = 0x7f1101bd;

  public static final int mine_setting = 0x7f1101be;

  public static final int mine_share = 0x7f1101bf;

  public static final int mine_suggest = 0x7f1101c0;

  public static final int mine_video = 0x7f1101c1;

  public static final int more = 0x7f1101c2;

  public static final int more_category = 0x7f1101c3;

  public static final int more_video = 0x7f1101c4;

  public static final int more_wonderful_atlas = 0x7f1101c5;

  /**
   * The mtrl_ prefix has 36 fields, 0x7f1101c6 to 0x7f1101e9. Four come before the picker entries,
   * and mtrl_slider_range_content_description is the only one after them.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1101c6;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1101c7;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1101c8;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1101c9;

  /**
   * The mtrl_picker_ run has 31 fields, from 0x7f1101ca to 0x7f1101e8, positions 458 to 488.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f1101ca;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1101cb;

  public static final int mtrl_picker_announce_current_selection = 0x7f1101cc;

  public static final int mtrl_picker_cancel = 0x7f1101cd;

  public static final int mtrl_picker_confirm = 0x7f1101ce;

  public static final int mtrl_picker_date_header_selected = 0x7f1101cf;

  public static final int mtrl_picker_date_header_title = 0x7f1101d0;

  public static final int mtrl_picker_date_header_unselected = 0x7f1101d1;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1101d2;

  public static final int mtrl_picker_invalid_format = 0x7f1101d3;

  public static final int mtrl_picker_invalid_format_example = 0x7f1101d4;

  public static final int mtrl_picker_invalid_format_use = 0x7f1101d5;

  public static final int mtrl_picker_invalid_range = 0x7f1101d6;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1101d7;

  public static final int mtrl_picker_out_of_range = 0x7f1101d8;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1101d9;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1101da;

  public static final int mtrl_picker_range_header_selected = 0x7f1101db;

  public static final int mtrl_picker_range_header_title = 0x7f1101dc;

  public static final int mtrl_picker_range_header_unselected = 0x7f1101dd;

  public static final int mtrl_picker_save = 0x7f1101de;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1101df;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1101e0;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1101e1;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1101e2;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1101e3;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1101e4;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1101e5;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1101e6;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1101e7;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1101e8;

  public static final int mtrl_slider_range_content_description = 0x7f1101e9;

  public static final int my_article = 0x7f1101ea;

  public static final int my_dynamic = 0x7f1101eb;

  public static final int my_round_table = 0x7f1101ec;

  public static final int name_and_code = 0x7f1101ed;

  public static final int need_login = 0x7f1101ee;

  public static final int net_error = 0x7f1101ef;

  public static final int new_comment = 0x7f1101f0;

  public static final int new_message = 0x7f1101f1;

  public static final int new_password = 0x7f1101f2;

  public static final int new_password_null = 0x7f1101f3;

  public static final int newest_article = 0x7f1101f4;

  public static final int newest_price = 0x7f1101f5;

  public static final int next_step = 0x7f1101f6;

  /**
   * nigth_mode (0x7f1101f7) and its suffixed forms _auto, _no and _yes (0x7f1101f8 to 0x7f1101fa)
   * are four separate constants. Identifiers must be used exactly as declared here. A reference
   * spelled any other way fails to compile rather than reaching a different entry.
   */
  public static final int nigth_mode = 0x7f1101f7;

  public static final int nigth_mode_auto = 0x7f1101f8;

  public static final int nigth_mode_no = 0x7f1101f9;

  public static final int nigth_mode_yes = 0x7f1101fa;

  public static final int no_bought_content = 0x7f1101fb;

  public static final int no_change = 0x7f1101fc;

  public static final int no_content = 0x7f1101fd;

  public static final int no_data = 0x7f1101fe;

  public static final int no_description = 0x7f1101ff;

  public static final int no_interested_and_add = 0x7f110200;

  public static final int no_net = 0x7f110201;

  public static final int no_report = 0x7f110202;

  public static final int no_round_table = 0x7f110203;

  public static final int no_subscribe_content = 0x7f110204;

  public static final int no_url = 0x7f110205;

  public static final int not_look_good = 0x7f110206;

  public static final int not_start = 0x7f110207;

  public static final int not_updated_yet = 0x7f110208;

  public static final int notice_junk_mail = 0x7f110209;

  /**
   * num_coin (0x7f11020a) sorts before numberFmAudiosHolder because "_" (0x5f) is lower than "b"
   * (0x62). numberFmAudiosHolder and numberFollowerHolder then come before number_of_focus, since
   * uppercase "F" (0x46) is lower than "_".
   */
  public static final int num_coin = 0x7f11020a;

  public static final int numberFmAudiosHolder = 0x7f11020b;

  public static final int numberFollowerHolder = 0x7f11020c;

  public static final int number_of_focus = 0x7f11020d;

  public static final int number_of_focused = 0x7f11020e;

  public static final int number_of_scan = 0x7f11020f;

  public static final int number_of_subscribe = 0x7f110210;

  public static final int one_click_add = 0x7f110211;

  public static final int one_click_listening = 0x7f110212;

  public static final int order_one_year = 0x7f110213;

  public static final int order_product = 0x7f110214;

  public static final int other_login_method = 0x7f110215;

  public static final int password = 0x7f110216;

  public static final int password_null = 0x7f110217;

  public static final int password_toggle_content_description = 0x7f110218;

  /**
   * The path_password_ group has four fields, at 0x7f110219 to 0x7f11021c.
   */
  public static final int path_password_eye = 0x7f110219;

  public static final int path_password_eye_mask_strike_through = 0x7f11021a;

  public static final int path_password_eye_mask_visible = 0x7f11021b;

  public static final int path_password_strike_through = 0x7f11021c;

  /**
   * pay and its six pay_ extensions take 0x7f11021d to 0x7f110223. payment follows at 0x7f110224
   * because "_" sorts below "m".
   */
  public static final int pay = 0x7f11021d;

  public static final int pay_amount = 0x7f11021e;

  public static final int pay_cancel = 0x7f11021f;

  public static final int pay_failed = 0x7f110220;

  public static final int pay_now = 0x7f110221;

  public static final int pay_result_callback_msg = 0x7f110222;

  public static final int pay_success = 0x7f110223;

  public static final int payment = 0x7f110224;

  public static final int people_has_follow = 0x7f110225;

  public static final int phone = 0x7f110226;

  public static final int phone_null = 0x7f110227;

  public static final int phone_num = 0x7f110228;

  public static final int phrase = 0x7f110229;

  public static final int picture_auto_download = 0x7f11022a;

  public static final int post = 0x7f11022b;

  public static final int pro = 0x7f11022c;

  public static final int pro_free = 0x7f11022d;

  public static final int product = 0x7f11022e;

  public static final int product_filter = 0x7f11022f;

  public static final int product_link = 0x7f110230;

  public static final int product_price = 0x7f110231;

  public static final int publish = 0x7f110232;

  public static final int publish_video = 0x7f110233;

  public static final int publish_your_product = 0x7f110234;

  public static final int push_set = 0x7f110235;

  public static final int qq = 0x7f110236;

  public static final int qq_login = 0x7f110237;

  /**
   * question_72, question_72_new and question_72_simple sit at 0x7f110238 to 0x7f11023a. The
   * digits are only part of each identifier and have no numeric meaning to the compiler.
   */
  public static final int question_72 = 0x7f110238;

  public static final int question_72_new = 0x7f110239;

  public static final int question_72_simple = 0x7f11023a;

  public static final int quit = 0x7f11023b;

  public static final int read_now = 0x7f11023c;

  public static final int receive_notify = 0x7f11023d;

  public static final int recent_read = 0x7f11023e;

  public static final int recommend = 0x7f11023f;

  public static final int recommend_author = 0x7f110240;

  public static final int refresh = 0x7f110241;

  public static final int relate_account = 0x7f110242;

  public static final int reply_comment = 0x7f110243;

  public static final int report = 0x7f110244;

  public static final int reread = 0x7f110245;

  public static final int reservation_listen = 0x7f110246;

  public static final int reservation_microphone = 0x7f110247;

  public static final int reset_password = 0x7f110248;

  public static final int reward_amount = 0x7f110249;

  public static final int reward_title = 0x7f11024a;

  public static final int save = 0x7f11024b;

  public static final int save_and_continue = 0x7f11024c;

  public static final int save_picture = 0x7f11024d;

  public static final int save_success = 0x7f11024e;

  public static final int say_something = 0x7f11024f;

  public static final int score_for_us = 0x7f110250;

  public static final int search = 0x7f110251;

  public static final int search_history = 0x7f110252;

  public static final int search_menu_title = 0x7f110253;

  public static final int search_no_result = 0x7f110254;

  public static final int search_stock = 0x7f110255;

  public static final int search_video = 0x7f110256;

  public static final int see_all = 0x7f110257;

  public static final int see_article = 0x7f110258;

  public static final int select_video = 0x7f110259;

  public static final int send = 0x7f11025a;

  public static final int send_second = 0x7f11025b;

  public static final int send_verify_num = 0x7f11025c;

  public static final int send_verify_success = 0x7f11025d;

  /**
   * share at 0x7f11025e is followed by eight share_ names through 0x7f110266. The set closes at
   * share_url, and shou then takes 0x7f110267.
   */
  public static final int share = 0x7f11025e;

  public static final int share_cancel = 0x7f11025f;

  public static final int share_card = 0x7f110260;

  public static final int share_failure = 0x7f110261;

  public static final int share_img = 0x7f110262;

  public static final int share_success = 0x7f110263;

  public static final int share_to = 0x7f110264;

  public static final int share_to_friends = 0x7f110265;

  public static final int share_url = 0x7f110266;

  public static final int shou = 0x7f110267;

  public static final int show_mode = 0x7f110268;

  public static final int shunyan_detail = 0x7f110269;

  public static final int sig = 0x7f11026a;

  public static final int sign_success = 0x7f11026b;

  public static final int sign_up = 0x7f11026c;

  public static final int sign_up_account = 0x7f11026d;

  public static final int sign_up_info_after = 0x7f11026e;

  public static final int sign_up_info_before = 0x7f11026f;

  public static final int simple_word = 0x7f110270;

  public static final int sina_login = 0x7f110271;

  public static final int sina_weibo = 0x7f110272;

  /**
   * slogon (0x7f110273) and slogon2 (0x7f110274) are adjacent, distinct constants. The digit
   * suffix puts the second directly after the first.
   */
  public static final int slogon = 0x7f110273;

  public static final int slogon2 = 0x7f110274;

  public static final int small = 0x7f110275;

  public static final int sort_by_time = 0x7f110276;

  public static final int special_tag = 0x7f110277;

  public static final int star = 0x7f110278;

  public static final int star_comment = 0x7f110279;

  public static final int star_message = 0x7f11027a;

  public static final int status_bar_notification_info_overflow = 0x7f11027b;

  public static final int stick = 0x7f11027c;

  public static final int stock = 0x7f11027d;

  public static final int stories = 0x7f11027e;

  public static final int submit = 0x7f11027f;

  public static final int submit_success = 0x7f110280;

  public static final int subscribe_fm_album = 0x7f110281;

  public static final int subscribe_tag = 0x7f110282;

  public static final int subscription = 0x7f110283;

  /**
   * The tab_ group has six fields, 0x7f110284 to 0x7f110289.
   */
  public static final int tab_bought = 0x7f110284;

  public static final int tab_course = 0x7f110285;

  public static final int tab_main = 0x7f110286;

  public static final int tab_mine = 0x7f110287;

  public static final int tab_round_table = 0x7f110288;

  public static final int tab_upload = 0x7f110289;

  public static final int tag = 0x7f11028a;

  public static final int take_photo = 0x7f11028b;

  public static final int time_error = 0x7f11028c;

  public static final int tips_not_wifi = 0x7f11028d;

  public static final int tips_not_wifi_cancel = 0x7f11028e;

  public static final int tips_not_wifi_confirm = 0x7f11028f;

  public static final int title = 0x7f110290;

  public static final int title_activity_listview = 0x7f110291;

  public static final int title_activity_main = 0x7f110292;

  public static final int tmt_shunyan = 0x7f110293;

  public static final int to_be_listened = 0x7f110294;

  public static final int to_expand_hint = 0x7f110295;

  public static final int to_home = 0x7f110296;

  public static final int to_shrink_hint = 0x7f110297;

  public static final int toabao_url = 0x7f110298;

  public static final int unbind_success = 0x7f110299;

  public static final int unfold = 0x7f11029a;

  public static final int unfold_hidden_comment = 0x7f11029b;

  public static final int unlike_success = 0x7f11029c;

  public static final int up_and_down_range = 0x7f11029d;

  public static final int update = 0x7f11029e;

  /**
   * updateFmAudioHolder (0x7f11029f) sits between update and update_later because uppercase "F"
   * (0x46) sorts below "_" (0x5f).
   */
  public static final int updateFmAudioHolder = 0x7f11029f;

  public static final int update_later = 0x7f1102a0;

  public static final int update_now = 0x7f1102a1;

  public static final int update_to = 0x7f1102a2;

  public static final int updated_at = 0x7f1102a3;

  public static final int updated_just_now = 0x7f1102a4;

  public static final int upload_avatar = 0x7f1102a5;

  /**
   * The upsdk_ prefix has 23 fields, from 0x7f1102a6 to 0x7f1102bc, positions 678 to 700.
   */
  public static final int upsdk_app_dl_installing = 0x7f1102a6;

  public static final int upsdk_app_download_info_new = 0x7f1102a7;

  public static final int upsdk_app_size = 0x7f1102a8;

  public static final int upsdk_app_version = 0x7f1102a9;

  public static final int upsdk_cancel = 0x7f1102aa;

  public static final int upsdk_checking_update_prompt = 0x7f1102ab;

  public static final int upsdk_choice_update = 0x7f1102ac;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f1102ad;

  public static final int upsdk_detail = 0x7f1102ae;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f1102af;

  public static final int upsdk_install = 0x7f1102b0;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f1102b1;

  public static final int upsdk_ota_app_name = 0x7f1102b2;

  public static final int upsdk_ota_cancel = 0x7f1102b3;

  public static final int upsdk_ota_force_cancel_new = 0x7f1102b4;

  public static final int upsdk_ota_notify_updatebtn = 0x7f1102b5;

  public static final int upsdk_ota_title = 0x7f1102b6;

  public static final int upsdk_storage_utils = 0x7f1102b7;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f1102b8;

  public static final int upsdk_third_app_dl_install_failed = 0x7f1102b9;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f1102ba;

  public static final int upsdk_update_check_no_new_version = 0x7f1102bb;

  public static final int upsdk_updating = 0x7f1102bc;

  public static final int upvote = 0x7f1102bd;

  public static final int use_charge_card = 0x7f1102be;

  public static final int user_agreement = 0x7f1102bf;

  public static final int user_center = 0x7f1102c0;

  public static final int user_message = 0x7f1102c1;

  public static final int user_privacy = 0x7f1102c2;

  public static final int username = 0x7f1102c3;

  /**
   * verification_mention (0x7f1102c4) comes before the six verify_ names (0x7f1102c5 to
   * 0x7f1102ca). After "verif", "i" sorts below "y".
   */
  public static final int verification_mention = 0x7f1102c4;

  public static final int verify_new_password = 0x7f1102c5;

  public static final int verify_new_password_null = 0x7f1102c6;

  public static final int verify_num = 0x7f1102c7;

  public static final int verify_num_null = 0x7f1102c8;

  public static final int verify_password = 0x7f1102c9;

  public static final int verify_password_error = 0x7f1102ca;

  public static final int video_article = 0x7f1102cb;

  public static final int video_comment = 0x7f1102cc;

  public static final int video_preview = 0x7f1102cd;

  public static final int view_pager_bottom_sheet_behavior = 0x7f1102ce;

  public static final int vol_name = 0x7f1102cf;

  public static final int wait_a_minute = 0x7f1102d0;

  public static final int watch_more = 0x7f1102d1;

  /**
   * wechat and its three wechat_ extensions fill 0x7f1102d2 to 0x7f1102d5.
   */
  public static final int wechat = 0x7f1102d2;

  public static final int wechat_friends = 0x7f1102d3;

  public static final int wechat_login = 0x7f1102d4;

  public static final int wechat_pay = 0x7f1102d5;

  /**
   * weibosdk_demo_ is the largest single prefix: 143 fields from 0x7f1102d6 to 0x7f110364,
   * positions 726 to 868. It alone holds about one sixth of the 876 values.
   */
  public static final int weibosdk_demo_access_token_is_empty = 0x7f1102d6;

  public static final int weibosdk_demo_app_url = 0x7f1102d7;

  public static final int weibosdk_demo_cancel_download_weibo = 0x7f1102d8;

  public static final int weibosdk_demo_code_text_hint = 0x7f1102d9;

  public static final int weibosdk_demo_feature_game_page = 0x7f1102da;

  public static final int weibosdk_demo_feature_login_logout = 0x7f1102db;

  public static final int weibosdk_demo_feature_nick_name_login = 0x7f1102dc;

  public static final int weibosdk_demo_feature_oauth = 0x7f1102dd;

  public static final int weibosdk_demo_feature_open_api = 0x7f1102de;

  public static final int weibosdk_demo_feature_open_device_id = 0x7f1102df;

  public static final int weibosdk_demo_feature_pay = 0x7f1102e0;

  public static final int weibosdk_demo_feature_pay_page = 0x7f1102e1;

  public static final int weibosdk_demo_feature_scheme_page = 0x7f1102e2;

  public static final int weibosdk_demo_feature_share = 0x7f1102e3;

  public static final int weibosdk_demo_feature_upload_log = 0x7f1102e4;

  public static final int weibosdk_demo_fragment_btn = 0x7f1102e5;

  public static final int weibosdk_demo_fragment_create = 0x7f1102e6;

  public static final int weibosdk_demo_fragment_destroy = 0x7f1102e7;

  public static final int weibosdk_demo_fragment_event = 0x7f1102e8;

  public static final int weibosdk_demo_fragment_remove = 0x7f1102e9;

  public static final int weibosdk_demo_fragment_title = 0x7f1102ea;

  public static final int weibosdk_demo_game_achievement_add = 0x7f1102eb;

  public static final int weibosdk_demo_game_achievement_update = 0x7f1102ec;

  public static final int weibosdk_demo_game_invatation_friend_list = 0x7f1102ed;

  public static final int weibosdk_demo_game_invatation_one_friend = 0x7f1102ee;

  public static final int weibosdk_demo_game_read_achievement_user_gain = 0x7f1102ef;

  public static final int weibosdk_demo_game_read_player_friend_score = 0x7f1102f0;

  public static final int weibosdk_demo_game_read_player_score = 0x7f1102f1;

  public static final int weibosdk_demo_game_relation_add = 0x7f1102f2;

  public static final int weibosdk_demo_game_relation_update = 0x7f1102f3;

  public static final int weibosdk_demo_game_result_msg = 0x7f1102f4;

  public static final int weibosdk_demo_game_score_add = 0x7f1102f5;

  public static final int weibosdk_demo_has_installed_weibo = 0x7f1102f6;

  public static final int weibosdk_demo_has_not_installed_weibo = 0x7f1102f7;

  public static final int weibosdk_demo_is_installed_weibo = 0x7f1102f8;

  public static final int weibosdk_demo_is_support_sdk = 0x7f1102f9;

  public static final int weibosdk_demo_launch_mblog_detail = 0x7f1102fa;

  public static final int weibosdk_demo_launch_near_photo_list = 0x7f1102fb;

  public static final int weibosdk_demo_launch_nearby_people = 0x7f1102fc;

  public static final int weibosdk_demo_launch_nearby_weibo = 0x7f1102fd;

  public static final int weibosdk_demo_launch_page_detail_info = 0x7f1102fe;

  public static final int weibosdk_demo_launch_page_info = 0x7f1102ff;

  public static final int weibosdk_demo_launch_page_photo_list = 0x7f110300;

  public static final int weibosdk_demo_launch_page_product_list = 0x7f110301;

  public static final int weibosdk_demo_launch_page_user_list = 0x7f110302;

  public static final int weibosdk_demo_launch_page_weibo_list = 0x7f110303;

  public static final int weibosdk_demo_launch_poi_page = 0x7f110304;

  public static final int weibosdk_demo_launch_poi_photo_list = 0x7f110305;

  public static final int weibosdk_demo_launch_post_weibo = 0x7f110306;

  public static final int weibosdk_demo_launch_qrcode = 0x7f110307;

  public static final int weibosdk_demo_launch_user_info = 0x7f110308;

  public static final int weibosdk_demo_launch_user_trends = 0x7f110309;

  public static final int weibosdk_demo_launch_weibo_browser = 0x7f11030a;

  public static final int weibosdk_demo_launch_weibo_map = 0x7f11030b;

  public static final int weibosdk_demo_log_event = 0x7f11030c;

  public static final int weibosdk_demo_log_upload = 0x7f11030d;

  public static final int weibosdk_demo_login_hint = 0x7f11030e;

  public static final int weibosdk_demo_login_with_text_hint = 0x7f11030f;

  public static final int weibosdk_demo_logout = 0x7f110310;

  public static final int weibosdk_demo_logout_failed = 0x7f110311;

  public static final int weibosdk_demo_logout_failed_1 = 0x7f110312;

  public static final int weibosdk_demo_logout_hint = 0x7f110313;

  public static final int weibosdk_demo_logout_success = 0x7f110314;

  public static final int weibosdk_demo_not_support_api_hint = 0x7f110315;

  public static final int weibosdk_demo_obtain_client_abstract_info_hint = 0x7f110316;

  public static final int weibosdk_demo_obtain_token_hint = 0x7f110317;

  public static final int weibosdk_demo_obtain_token_logout = 0x7f110318;

  public static final int weibosdk_demo_obtain_token_via_code = 0x7f110319;

  public static final int weibosdk_demo_obtain_token_via_code_hint = 0x7f11031a;

  public static final int weibosdk_demo_obtain_token_via_mobile = 0x7f11031b;

  public static final int weibosdk_demo_obtain_token_via_quick_sso = 0x7f11031c;

  public static final int weibosdk_demo_obtain_token_via_signature = 0x7f11031d;

  public static final int weibosdk_demo_obtain_token_via_sso = 0x7f11031e;

  public static final int weibosdk_demo_obtain_token_via_sso_all_in_one = 0x7f11031f;

  public static final int weibosdk_demo_obtain_token_via_sso_hint = 0x7f110320;

  public static final int weibosdk_demo_obtain_token_via_web = 0x7f110321;

  public static final int weibosdk_demo_openapi_invite = 0x7f110322;

  public static final int weibosdk_demo_openapi_invite_failed = 0x7f110323;

  public static final int weibosdk_demo_openapi_invite_success = 0x7f110324;

  public static final int weibosdk_demo_openapi_invite_uid_hint = 0x7f110325;

  public static final int weibosdk_demo_openapi_revoke_auth_failed = 0x7f110326;

  public static final int weibosdk_demo_openapi_revoke_auth_success = 0x7f110327;

  public static final int weibosdk_demo_register_app_to_weibo = 0x7f110328;

  public static final int weibosdk_demo_register_app_to_weibo_hint = 0x7f110329;

  public static final int weibosdk_demo_share_default_text = 0x7f11032a;

  public static final int weibosdk_demo_share_from_weibo_title = 0x7f11032b;

  public static final int weibosdk_demo_share_image_title = 0x7f11032c;

  public static final int weibosdk_demo_share_music_demo = 0x7f11032d;

  public static final int weibosdk_demo_share_music_desc = 0x7f11032e;

  public static final int weibosdk_demo_share_music_template = 0x7f11032f;

  public static final int weibosdk_demo_share_music_title = 0x7f110330;

  public static final int weibosdk_demo_share_text_template = 0x7f110331;

  public static final int weibosdk_demo_share_text_title = 0x7f110332;

  public static final int weibosdk_demo_share_to = 0x7f110333;

  public static final int weibosdk_demo_share_to_weibo = 0x7f110334;

  public static final int weibosdk_demo_share_to_weibo_all_in_one = 0x7f110335;

  public static final int weibosdk_demo_share_to_weibo_title = 0x7f110336;

  public static final int weibosdk_demo_share_to_weibo_title_all_in_one = 0x7f110337;

  public static final int weibosdk_demo_share_to_weibo_weiyou = 0x7f110338;

  public static final int weibosdk_demo_share_video_demo = 0x7f110339;

  public static final int weibosdk_demo_share_video_desc = 0x7f11033a;

  public static final int weibosdk_demo_share_video_template = 0x7f11033b;

  public static final int weibosdk_demo_share_video_title = 0x7f11033c;

  public static final int weibosdk_demo_share_voice_demo = 0x7f11033d;

  public static final int weibosdk_demo_share_voice_desc = 0x7f11033e;

  public static final int weibosdk_demo_share_voice_template = 0x7f11033f;

  public static final int weibosdk_demo_share_voice_title = 0x7f110340;

  public static final int weibosdk_demo_share_webpage_demo = 0x7f110341;

  public static final int weibosdk_demo_share_webpage_desc = 0x7f110342;

  public static final int weibosdk_demo_share_webpage_template = 0x7f110343;

  public static final int weibosdk_demo_share_webpage_title = 0x7f110344;

  public static final int weibosdk_demo_shear_message = 0x7f110345;

  public static final int weibosdk_demo_social_component = 0x7f110346;

  public static final int weibosdk_demo_step_to_obtain_code = 0x7f110347;

  public static final int weibosdk_demo_step_to_obtain_token = 0x7f110348;

  public static final int weibosdk_demo_support_api_level = 0x7f110349;

  public static final int weibosdk_demo_support_api_level_hint = 0x7f11034a;

  public static final int weibosdk_demo_support_weibo_pay = 0x7f11034b;

  /**
   * The four weibosdk_demo_test_ names at 0x7f11034c to 0x7f11034f are ints like the other fields.
   * The class holds only these numbers, not the text they refer to.
   */
  public static final int weibosdk_demo_test_music_url = 0x7f11034c;

  public static final int weibosdk_demo_test_video_url = 0x7f11034d;

  public static final int weibosdk_demo_test_voice_url = 0x7f11034e;

  public static final int weibosdk_demo_test_webpage_url = 0x7f11034f;

  public static final int weibosdk_demo_toast_auth_canceled = 0x7f110350;

  public static final int weibosdk_demo_toast_auth_failed = 0x7f110351;

  public static final int weibosdk_demo_toast_auth_success = 0x7f110352;

  public static final int weibosdk_demo_toast_obtain_code_failed = 0x7f110353;

  public static final int weibosdk_demo_toast_obtain_code_success = 0x7f110354;

  public static final int weibosdk_demo_toast_obtain_token_failed = 0x7f110355;

  public static final int weibosdk_demo_toast_obtain_token_success = 0x7f110356;

  public static final int weibosdk_demo_toast_register_app_to_weibo = 0x7f110357;

  public static final int weibosdk_demo_toast_share_canceled = 0x7f110358;

  public static final int weibosdk_demo_toast_share_failed = 0x7f110359;

  public static final int weibosdk_demo_toast_share_response_args_failed = 0x7f11035a;

  public static final int weibosdk_demo_toast_share_response_args_success = 0x7f11035b;

  public static final int weibosdk_demo_toast_share_success = 0x7f11035c;

  public static final int weibosdk_demo_token_has_existed = 0x7f11035d;

  public static final int weibosdk_demo_token_info = 0x7f11035e;

  public static final int weibosdk_demo_token_text_hint = 0x7f11035f;

  /**
   * weibosdk_demo_token_to_string_format (0x7f110360) is followed by the same name with _1 added
   * (0x7f110361). No other name branches off the shared stem between them.
   */
  public static final int weibosdk_demo_token_to_string_format = 0x7f110360;

  public static final int weibosdk_demo_token_to_string_format_1 = 0x7f110361;

  public static final int weibosdk_demo_weibo_pay = 0x7f110362;

  public static final int weibosdk_demo_weibo_pay_get_order = 0x7f110363;

  public static final int weibosdk_demo_weibo_pay_get_order_uri = 0x7f110364;

  /**
   * welcome_leave_a_message at 0x7f110365 is the first field after the weibosdk_demo_ block, at
   * position 869.
   */
  public static final int welcome_leave_a_message = 0x7f110365;

  public static final int wifi_auto_download = 0x7f110366;

  public static final int wo_zao = 0x7f110367;

  public static final int word = 0x7f110368;

  public static final int word_featured = 0x7f110369;

  public static final int word_list_tag = 0x7f11036a;

  /**
   * This is the last field: position 875 (0x36b), so 0x7f11036b is the top of the block. Even this
   * largest value is well below Integer.MAX_VALUE (0x7fffffff), so every field is a positive int
   * and none is zero.
   */
  public static final int write_message = 0x7f11036b;

  /**
   * The class is final and no code, inside or outside, creates an instance. The static fields are
   * the only way to use the type.
   */
  private R$string() {}
}
