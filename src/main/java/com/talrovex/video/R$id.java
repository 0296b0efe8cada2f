/*
 * Maps 1,797 names to fixed int values, one public static final field each, with no methods and no
 * state that ever changes. The values rise by exactly one per field in the order listed, from
 * 2131361792 at the top to 2131363588 at the bottom. The names are listed in character-code order,
 * so every name with an upper-case initial comes ahead of the lower-case ones. Other code reads
 * the fields directly, and the private constructor means no instance is ever made.
 */
package com.talrovex.video;

/**
 * Final, with only static members, so there is nothing to subclass or instantiate. Every field is
 * a compile-time constant, so the Java compiler copies each value into each class that reads it. A
 * changed value only reaches those classes once they are recompiled.
 */
public final class R$id {
  /**
   * First and lowest value. Each later field equals this value plus its position in the list,
   * counting from zero: BOTTOM_END at position 1 is 2131361793, and Worm at position 21 is
   * 2131361813.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  /**
   * Names sort by character code, not alphabetically ignoring case. ClassicSpinner follows CTRL
   * because 'T' (84) sorts before 'l' (108), and FishSpinner follows FUNCTION for the same reason.
   */
  public static final int ClassicSpinner = 2131361796;

  public static final int FUNCTION = 2131361797;

  public static final int FishSpinner = 2131361798;

  public static final int FivePulse = 2131361799;

  public static final int FourPulse = 2131361800;

  public static final int LineSpinner = 2131361801;

  public static final int META = 2131361802;

  public static final int PhoneWave = 2131361803;

  public static final int Radar = 2131361804;

  public static final int SHIFT = 2131361805;

  public static final int SYM = 2131361806;

  public static final int Sharingan = 2131361807;

  public static final int TOP_END = 2131361808;

  public static final int TOP_START = 2131361809;

  public static final int ThreePulse = 2131361810;

  public static final int TwinFishesSpinner = 2131361811;

  public static final int Whirlpool = 2131361812;

  public static final int Worm = 2131361813;

  /**
   * First name with a lower-case initial. The 22 upper-case-initial fields come before it, so its
   * value is 2131361792 + 22 = 2131361814.
   */
  public static final int about_child_progressBar = 2131361814;

  public static final int about_child_webview = 2131361815;

  public static final int about_introduce_us = 2131361816;

  public static final int about_version = 2131361817;

  public static final int accessibility_action_clickable_span = 2131361818;

  /**
   * Numeric suffixes sort as text, not as numbers. _0 is 2131361819, _1 is 2131361820 and _10 is
   * 2131361821, while _2 only appears at 2131361831, after _10 through _19. Adding an index to the
   * _0 value therefore does not yield the field with that suffix; for example, _0 + 2 gives _11.
   */
  public static final int accessibility_custom_action_0 = 2131361819;

  public static final int accessibility_custom_action_1 = 2131361820;

  public static final int accessibility_custom_action_10 = 2131361821;

  public static final int accessibility_custom_action_11 = 2131361822;

  public static final int accessibility_custom_action_12 = 2131361823;

  public static final int accessibility_custom_action_13 = 2131361824;

  public static final int accessibility_custom_action_14 = 2131361825;

  public static final int accessibility_custom_action_15 = 2131361826;

  public static final int accessibility_custom_action_16 = 2131361827;

  public static final int accessibility_custom_action_17 = 2131361828;

  public static final int accessibility_custom_action_18 = 2131361829;

  public static final int accessibility_custom_action_19 = 2131361830;

  public static final int accessibility_custom_action_2 = 2131361831;

  public static final int accessibility_custom_action_20 = 2131361832;

  public static final int accessibility_custom_action_21 = 2131361833;

  public static final int accessibility_custom_action_22 = 2131361834;

  public static final int accessibility_custom_action_23 = 2131361835;

  public static final int accessibility_custom_action_24 = 2131361836;

  public static final int accessibility_custom_action_25 = 2131361837;

  public static final int accessibility_custom_action_26 = 2131361838;

  public static final int accessibility_custom_action_27 = 2131361839;

  public static final int accessibility_custom_action_28 = 2131361840;

  public static final int accessibility_custom_action_29 = 2131361841;

  public static final int accessibility_custom_action_3 = 2131361842;

  public static final int accessibility_custom_action_30 = 2131361843;

  public static final int accessibility_custom_action_31 = 2131361844;

  public static final int accessibility_custom_action_4 = 2131361845;

  public static final int accessibility_custom_action_5 = 2131361846;

  public static final int accessibility_custom_action_6 = 2131361847;

  public static final int accessibility_custom_action_7 = 2131361848;

  public static final int accessibility_custom_action_8 = 2131361849;

  public static final int accessibility_custom_action_9 = 2131361850;

  public static final int account_and_security = 2131361851;

  public static final int action = 2131361852;

  public static final int action0 = 2131361853;

  public static final int action_bar = 2131361854;

  public static final int action_bar_activity_content = 2131361855;

  public static final int action_bar_container = 2131361856;

  public static final int action_bar_root = 2131361857;

  public static final int action_bar_spinner = 2131361858;

  public static final int action_bar_subtitle = 2131361859;

  public static final int action_bar_title = 2131361860;

  public static final int action_container = 2131361861;

  public static final int action_context_bar = 2131361862;

  public static final int action_divider = 2131361863;

  public static final int action_image = 2131361864;

  public static final int action_menu_divider = 2131361865;

  public static final int action_menu_presenter = 2131361866;

  public static final int action_mode_bar = 2131361867;

  public static final int action_mode_bar_stub = 2131361868;

  public static final int action_mode_close_button = 2131361869;

  public static final int action_text = 2131361870;

  public static final int actions = 2131361871;

  public static final int activity_chooser_view_content = 2131361872;

  public static final int activity_price = 2131361873;

  public static final int ad_full_id = 2131361874;

  public static final int ad_or_spam = 2131361875;

  public static final int ad_small_id = 2131361876;

  public static final int ad_time = 2131361877;

  public static final int add = 2131361878;

  public static final int add_content_text = 2131361879;

  public static final int address = 2131361880;

  public static final int agree = 2131361881;

  public static final int album_avatar = 2131361882;

  public static final int album_des = 2131361883;

  public static final int album_title = 2131361884;

  public static final int alertTitle = 2131361885;

  public static final int alipay = 2131361886;

  public static final int alipay_pay_layout = 2131361887;

  public static final int alipay_radio = 2131361888;

  public static final int alirtc_audioliveroom_et_channel_id = 2131361889;

  public static final int alirtc_audioliveroom_et_username = 2131361890;

  public static final int alirtc_audioliveroom_iv_back = 2131361891;

  public static final int alirtc_audioliveroom_iv_logo_bg = 2131361892;

  public static final int alirtc_audioliveroom_rl_interactive_role = 2131361893;

  public static final int alirtc_audioliveroom_rl_live_role = 2131361894;

  public static final int alirtc_audioliveroom_tv_channel_id = 2131361895;

  public static final int alirtc_audioliveroom_tv_join_channel = 2131361896;

  public static final int alirtc_audioliveroom_tv_role = 2131361897;

  public static final int alirtc_audioliveroom_tv_title_home = 2131361898;

  public static final int alirtc_audioliveroom_tv_username = 2131361899;

  public static final int alivc_big_interactive_class_iv_bottom_function_icon = 2131361900;

  public static final int alivc_big_interactive_class_tv_bottom_function_name = 2131361901;

  public static final int alivc_common_dialog_recyclerview = 2131361902;

  public static final int alivc_tv_cancel = 2131361903;

  public static final int alivc_tv_name = 2131361904;

  public static final int alivc_tv_sure = 2131361905;

  public static final int alivc_voicecall_tv_toast = 2131361906;

  public static final int alivc_wheelView_dialog = 2131361907;

  public static final int all = 2131361908;

  public static final int allsize_textview = 2131361909;

  public static final int alphabet = 2131361910;

  public static final int always = 2131361911;

  public static final int anim_view = 2131361912;

  public static final int app_bar_layout = 2131361913;

  public static final int app_video_brightness = 2131361914;

  public static final int app_video_brightness_box = 2131361915;

  public static final int app_video_brightness_icon = 2131361916;

  public static final int appbar_layout = 2131361917;

  public static final int apply_on_voice_layout = 2131361918;

  public static final int apply_on_voice_title = 2131361919;

  public static final int appoint = 2131361920;

  public static final int appsize_textview = 2131361921;

  public static final int area_code = 2131361922;

  public static final int areo_top_tv = 2131361923;

  public static final int areo_words = 2131361924;

  public static final int arrow = 2131361925;

  public static final int article_list = 2131361926;

  public static final int article_title = 2131361927;

  public static final int async = 2131361928;

  public static final int atlas_cover_img = 2131361929;

  public static final int atlas_image_num = 2131361930;

  public static final int atlas_list = 2131361931;

  public static final int atlas_side = 2131361932;

  public static final int atlas_title = 2131361933;

  public static final int attitude = 2131361934;

  public static final int auction_award = 2131361935;

  public static final int auction_description = 2131361936;

  public static final int auction_status = 2131361937;

  public static final int auction_time = 2131361938;

  public static final int auction_title = 2131361939;

  public static final int auction_top_background = 2131361940;

  public static final int auction_write_comment = 2131361941;

  public static final int audience_layout = 2131361942;

  public static final int audience_recyclerview = 2131361943;

  public static final int audience_title = 2131361944;

  public static final int audio_close = 2131361945;

  public static final int audio_image = 2131361946;

  public static final int audio_name = 2131361947;

  public static final int audio_pause = 2131361948;

  public static final int audio_play = 2131361949;

  public static final int audio_playback = 2131361950;

  public static final int audio_player = 2131361951;

  public static final int audio_playing_time = 2131361952;

  public static final int audio_radio = 2131361953;

  public static final int audio_time = 2131361954;

  public static final int audio_title = 2131361955;

  public static final int audio_total_time = 2131361956;

  public static final int author = 2131361957;

  public static final int author_back = 2131361958;

  public static final int author_description = 2131361959;

  public static final int author_description_group = 2131361960;

  public static final int author_description_wrap = 2131361961;

  public static final int author_detail = 2131361962;

  public static final int author_id_line = 2131361963;

  public static final int author_id_title_bar = 2131361964;

  public static final int author_layout = 2131361965;

  public static final int author_name = 2131361966;

  public static final int author_photo = 2131361967;

  public static final int author_right_image = 2131361968;

  public static final int author_signature = 2131361969;

  public static final int author_tag = 2131361970;

  public static final int authsdk_back_btn = 2131361971;

  public static final int authsdk_checkbox_view = 2131361972;

  public static final int authsdk_iv_loading = 2131361973;

  public static final int authsdk_login_view = 2131361974;

  public static final int authsdk_logorl_view = 2131361975;

  public static final int authsdk_nologobg_view = 2131361976;

  public static final int authsdk_number_view = 2131361977;

  public static final int authsdk_progressBar = 2131361978;

  public static final int authsdk_protocol_view = 2131361979;

  public static final int authsdk_switch_view = 2131361980;

  public static final int authsdk_title_rl = 2131361981;

  public static final int authsdk_title_tv = 2131361982;

  public static final int authsdk_title_view = 2131361983;

  public static final int authsdk_webview = 2131361984;

  public static final int auto = 2131361985;

  public static final int auto_next = 2131361986;

  public static final int auto_play = 2131361987;

  public static final int automatic = 2131361988;

  public static final int avatar = 2131361989;

  public static final int avatar1 = 2131361990;

  public static final int avatar2 = 2131361991;

  public static final int avatar3 = 2131361992;

  public static final int avatar4 = 2131361993;

  public static final int avatar5 = 2131361994;

  public static final int avatar_bg_view = 2131361995;

  public static final int avatar_image = 2131361996;

  public static final int avatar_layout = 2131361997;

  public static final int avatar_mask = 2131361998;

  public static final int avatar_set = 2131361999;

  public static final int avatar_speaking_border = 2131362000;

  public static final int back = 2131362001;

  public static final int backBtn = 2131362002;

  public static final int back_tiny = 2131362003;

  public static final int background = 2131362004;

  public static final int background_image = 2131362005;

  public static final int background_layout = 2131362006;

  public static final int badge = 2131362007;

  public static final int balance_bg = 2131362008;

  public static final int balance_label = 2131362009;

  public static final int balance_value = 2131362010;

  public static final int banner = 2131362011;

  public static final int banner_ad_bottom = 2131362012;

  public static final int banner_ad_top = 2131362013;

  public static final int banner_layout = 2131362014;

  public static final int banner_mask = 2131362015;

  public static final int bar = 2131362016;

  public static final int bar_chart = 2131362017;

  public static final int bar_like_layout = 2131362018;

  public static final int bar_share_layout = 2131362019;

  public static final int bar_thumb_up_layout = 2131362020;

  public static final int barchart = 2131362021;

  public static final int barrier = 2131362022;

  public static final int become_pro = 2131362023;

  public static final int beginning = 2131362024;

  public static final int bias = 2131362025;

  public static final int bidirectional = 2131362026;

  public static final int bitmap = 2131362027;

  public static final int blocking = 2131362028;

  public static final int bnb_item_badge = 2131362029;

  public static final int bnb_item_icon = 2131362030;

  public static final int bnb_item_text = 2131362031;

  public static final int board_market = 2131362032;

  public static final int board_name = 2131362033;

  public static final int board_percent = 2131362034;

  public static final int board_top = 2131362035;

  public static final int bottom = 2131362036;

  public static final int bottom_arrow = 2131362037;

  public static final int bottom_audio_player = 2131362038;

  public static final int bottom_bar = 2131362039;

  public static final int bottom_bg = 2131362040;

  public static final int bottom_button = 2131362041;

  public static final int bottom_close = 2131362042;

  public static final int bottom_instruction_one = 2131362043;

  public static final int bottom_instruction_two = 2131362044;

  public static final int bottom_label = 2131362045;

  public static final int bottom_layout = 2131362046;

  public static final int bottom_layout_parent = 2131362047;

  public static final int bottom_line = 2131362048;

  public static final int bottom_pause = 2131362049;

  public static final int bottom_play = 2131362050;

  public static final int bottom_progressbar = 2131362051;

  public static final int bottom_triangle = 2131362052;

  public static final int bottom_view = 2131362053;

  public static final int bought = 2131362054;

  public static final int browser_open = 2131362055;

  public static final int bt_loading_text = 2131362056;

  public static final int btnDown = 2131362057;

  public static final int button = 2131362058;

  public static final int buttonPanel = 2131362059;

  public static final int button_layout = 2131362060;

  public static final int buy = 2131362061;

  public static final int buy_layout = 2131362062;

  public static final int buy_now = 2131362063;

  public static final int buy_one_year = 2131362064;

  public static final int buy_pro = 2131362065;

  public static final int cancel = 2131362066;

  public static final int cancel_action = 2131362067;

  public static final int cancel_bg = 2131362068;

  public static final int cancel_button = 2131362069;

  public static final int cancel_hands_up = 2131362070;

  public static final int cancel_imageview = 2131362071;

  public static final int cancel_star = 2131362072;

  public static final int candleChart = 2131362073;

  public static final int card = 2131362074;

  public static final int cardView = 2131362075;

  public static final int category_image = 2131362076;

  public static final int category_title = 2131362077;

  public static final int category_type = 2131362078;

  public static final int center = 2131362079;

  public static final int center_horizontal = 2131362080;

  public static final int center_line = 2131362081;

  public static final int center_text = 2131362082;

  public static final int center_vertical = 2131362083;

  public static final int chains = 2131362084;

  public static final int change = 2131362085;

  public static final int change_number = 2131362086;

  public static final int change_password = 2131362087;

  public static final int change_percent = 2131362088;

  public static final int change_to_test_api = 2131362089;

  public static final int change_video_cover = 2131362090;

  public static final int charge = 2131362091;

  public static final int charge_agreement = 2131362092;

  public static final int charge_amount = 2131362093;

  public static final int charge_bg = 2131362094;

  public static final int charge_bottom_line = 2131362095;

  public static final int charge_explain = 2131362096;

  public static final int charge_finish = 2131362097;

  public static final int charge_group = 2131362098;

  public static final int charge_label = 2131362099;

  public static final int charge_line = 2131362100;

  public static final int charge_switch = 2131362101;

  public static final int charge_unit = 2131362102;

  public static final int chart = 2131362103;

  public static final int chat_tag_icon = 2131362104;

  public static final int chat_tag_layout = 2131362105;

  public static final int chat_tag_text = 2131362106;

  public static final int chat_title = 2131362107;

  public static final int check_tag = 2131362108;

  public static final int checkbox = 2131362109;

  public static final int checked = 2131362110;

  public static final int chip = 2131362111;

  public static final int chip1 = 2131362112;

  public static final int chip2 = 2131362113;

  public static final int chip3 = 2131362114;

  public static final int chip_group = 2131362115;

  public static final int choose_from_gallery = 2131362116;

  public static final int chronometer = 2131362117;

  public static final int circle = 2131362118;

  public static final int circle_frame_time = 2131362119;

  public static final int circular = 2131362120;

  public static final int clamp = 2131362121;

  public static final int clear_cache = 2131362122;

  public static final int clear_text = 2131362123;

  public static final int click_to_comment = 2131362124;

  public static final int click_to_see_more_report = 2131362125;

  public static final int clip_horizontal = 2131362126;

  public static final int clip_vertical = 2131362127;

  public static final int close = 2131362128;

  public static final int coin = 2131362129;

  public static final int collapseActionView = 2131362130;

  public static final int collapsingToolbarLayout = 2131362131;

  public static final int collect = 2131362132;

  public static final int collect_layout = 2131362133;

  public static final int colon_minute = 2131362134;

  public static final int colon_second = 2131362135;

  public static final int color_layer_bottom = 2131362136;

  public static final int color_layer_top = 2131362137;

  public static final int combinedchart = 2131362138;

  public static final int comment = 2131362139;

  public static final int comment_bar = 2131362140;

  public static final int comment_content = 2131362141;

  public static final int comment_conversation = 2131362142;

  public static final int comment_layout = 2131362143;

  public static final int comment_list = 2131362144;

  public static final int comment_list_layout = 2131362145;

  public static final int comment_recyclerview = 2131362146;

  public static final int comment_reply = 2131362147;

  public static final int con = 2131362148;

  public static final int confirm = 2131362149;

  public static final int confirm_button = 2131362150;

  public static final int confirm_layout = 2131362151;

  public static final int container = 2131362152;

  /**
   * Spelled "containter" and kept distinct from container just above. The two are separate fields
   * with values 2131362152 and 2131362153, and they are not interchangeable.
   */
  public static final int containter = 2131362153;

  public static final int content = 2131362154;

  public static final int contentPanel = 2131362155;

  public static final int contentWrap = 2131362156;

  public static final int content_bottom = 2131362157;

  public static final int content_center = 2131362158;

  public static final int content_img = 2131362159;

  public static final int content_layout = 2131362160;

  public static final int content_linear = 2131362161;

  public static final int content_mask = 2131362162;

  public static final int content_scroll = 2131362163;

  public static final int content_textview = 2131362164;

  public static final int content_top = 2131362165;

  public static final int continue_to_pay = 2131362166;

  public static final int coor = 2131362167;

  public static final int coordinatLayout = 2131362168;

  public static final int coordinator = 2131362169;

  public static final int copy = 2131362170;

  public static final int copy_device_id = 2131362171;

  public static final int copy_ge_tui_cid = 2131362172;

  public static final int copy_link = 2131362173;

  public static final int count_down = 2131362174;

  public static final int cover = 2131362175;

  public static final int coverView = 2131362176;

  public static final int cover_image = 2131362177;

  public static final int cover_layout = 2131362178;

  public static final int create = 2131362179;

  public static final int create_community = 2131362180;

  public static final int creation_type = 2131362181;

  public static final int creation_type_group = 2131362182;

  public static final int credit_charge = 2131362183;

  public static final int current = 2131362184;

  public static final int current_num = 2131362185;

  public static final int custom = 2131362186;

  public static final int customChar = 2131362187;

  public static final int customPanel = 2131362188;

  public static final int cut = 2131362189;

  public static final int date = 2131362190;

  public static final int date_line = 2131362191;

  public static final int date_picker_actions = 2131362192;

  public static final int date_text = 2131362193;

  public static final int date_time = 2131362194;

  public static final int decor_content_parent = 2131362195;

  public static final int default_activity_button = 2131362196;

  public static final int delete = 2131362197;

  public static final int delete_search_history = 2131362198;

  public static final int des = 2131362199;

  public static final int des_edit = 2131362200;

  public static final int des_label = 2131362201;

  public static final int des_line = 2131362202;

  public static final int des_num = 2131362203;

  public static final int description = 2131362204;

  public static final int description2 = 2131362205;

  public static final int description_bg_view = 2131362206;

  public static final int description_label = 2131362207;

  public static final int description_layout = 2131362208;

  public static final int description_num = 2131362209;

  public static final int description_tag = 2131362210;

  public static final int design_bottom_sheet = 2131362211;

  public static final int design_menu_item_action_area = 2131362212;

  public static final int design_menu_item_action_area_stub = 2131362213;

  public static final int design_menu_item_text = 2131362214;

  public static final int design_navigation_view = 2131362215;

  public static final int detail = 2131362216;

  public static final int detail_top = 2131362217;

  public static final int dialog_button = 2131362218;

  public static final int dimensions = 2131362219;

  public static final int direct = 2131362220;

  public static final int disableHome = 2131362221;

  public static final int divider = 2131362222;

  public static final int divider1 = 2131362223;

  public static final int divider6 = 2131362224;

  public static final int divider_layout = 2131362225;

  public static final int dividers = 2131362226;

  public static final int document = 2131362227;

  public static final int dots = 2131362228;

  public static final int down = 2131362229;

  public static final int down_voice = 2131362230;

  public static final int download_info_progress = 2131362231;

  public static final int dragView = 2131362232;

  public static final int drawer_search = 2131362233;

  public static final int dropdown_menu = 2131362234;

  public static final int duration = 2131362235;

  public static final int duration_image_tip = 2131362236;

  public static final int duration_progressbar = 2131362237;

  public static final int dynamic = 2131362238;

  public static final int dynamic_logo = 2131362239;

  public static final int edit = 2131362240;

  public static final int edit_query = 2131362241;

  public static final int edit_user_message = 2131362242;

  public static final int email = 2131362243;

  public static final int empty_layout = 2131362244;

  public static final int empty_view = 2131362245;

  public static final int end = 2131362246;

  public static final int end_layout = 2131362247;

  public static final int end_padder = 2131362248;

  public static final int enter = 2131362249;

  public static final int enterAlways = 2131362250;

  public static final int enterAlwaysCollapsed = 2131362251;

  public static final int exitUntilCollapsed = 2131362252;

  public static final int exo_ad_overlay = 2131362253;

  public static final int exo_artwork = 2131362254;

  public static final int exo_basic_controls = 2131362255;

  public static final int exo_bottom_bar = 2131362256;

  public static final int exo_buffering = 2131362257;

  public static final int exo_center_view = 2131362258;

  public static final int exo_center_view_background = 2131362259;

  public static final int exo_check = 2131362260;

  public static final int exo_content_frame = 2131362261;

  public static final int exo_controller = 2131362262;

  public static final int exo_controller_placeholder = 2131362263;

  public static final int exo_duration = 2131362264;

  public static final int exo_embedded_transport_controls = 2131362265;

  public static final int exo_error_message = 2131362266;

  public static final int exo_extra_controls = 2131362267;

  public static final int exo_extra_controls_scroll_view = 2131362268;

  public static final int exo_ffwd = 2131362269;

  public static final int exo_ffwd_with_amount = 2131362270;

  /**
   * exo_full_screen (2131362271) and exo_fullscreen (2131362272) are two separate fields whose
   * names differ only by the underscore. A view tagged with one is not matched by the other.
   */
  public static final int exo_full_screen = 2131362271;

  public static final int exo_fullscreen = 2131362272;

  public static final int exo_fullscreen_icon = 2131362273;

  public static final int exo_icon = 2131362274;

  public static final int exo_loading = 2131362275;

  public static final int exo_main_text = 2131362276;

  public static final int exo_minimal_controls = 2131362277;

  public static final int exo_mute = 2131362278;

  public static final int exo_next = 2131362279;

  public static final int exo_overflow_hide = 2131362280;

  public static final int exo_overflow_show = 2131362281;

  public static final int exo_overlay = 2131362282;

  public static final int exo_pause = 2131362283;

  public static final int exo_play = 2131362284;

  public static final int exo_play_pause = 2131362285;

  public static final int exo_position = 2131362286;

  public static final int exo_prev = 2131362287;

  public static final int exo_progress = 2131362288;

  public static final int exo_progress_placeholder = 2131362289;

  public static final int exo_repeat_toggle = 2131362290;

  public static final int exo_rew = 2131362291;

  public static final int exo_rew_with_amount = 2131362292;

  public static final int exo_settings = 2131362293;

  public static final int exo_settings_listview = 2131362294;

  public static final int exo_shuffle = 2131362295;

  public static final int exo_shutter = 2131362296;

  public static final int exo_sound = 2131362297;

  public static final int exo_sub_text = 2131362298;

  public static final int exo_subtitle = 2131362299;

  public static final int exo_subtitles = 2131362300;

  public static final int exo_text = 2131362301;

  public static final int exo_time = 2131362302;

  public static final int exo_track_selection_view = 2131362303;

  public static final int exo_vr = 2131362304;

  public static final int expand = 2131362305;

  public static final int expand_activities_button = 2131362306;

  public static final int expanded_menu = 2131362307;

  public static final int expansion_group = 2131362308;

  public static final int expansion_icon = 2131362309;

  public static final int expansion_text = 2131362310;

  public static final int explain = 2131362311;

  public static final int fade = 2131362312;

  public static final int fans = 2131362313;

  public static final int figure = 2131362314;

  public static final int figure_layout = 2131362315;

  public static final int fill = 2131362316;

  public static final int fill_horizontal = 2131362317;

  public static final int fill_vertical = 2131362318;

  public static final int filled = 2131362319;

  public static final int financing_intention = 2131362320;

  public static final int find_mention = 2131362321;

  public static final int find_recommend_id = 2131362322;

  public static final int finish = 2131362323;

  public static final int finish_room = 2131362324;

  public static final int fit = 2131362325;

  public static final int fitToContents = 2131362326;

  public static final int fixed = 2131362327;

  public static final int fixed_height = 2131362328;

  public static final int fixed_width = 2131362329;

  public static final int flat = 2131362330;

  public static final int floating = 2131362331;

  public static final int floating_layout = 2131362332;

  public static final int fm_audio_avatar = 2131362333;

  public static final int fm_audio_layout = 2131362334;

  public static final int fm_audio_list = 2131362335;

  public static final int fm_audio_new = 2131362336;

  public static final int fm_audio_num = 2131362337;

  public static final int fm_audio_title = 2131362338;

  public static final int fm_duration = 2131362339;

  public static final int fm_play_icon = 2131362340;

  public static final int focus = 2131362341;

  public static final int focus_num = 2131362342;

  public static final int fold = 2131362343;

  public static final int fold_layout = 2131362344;

  public static final int fold_text = 2131362345;

  public static final int follow = 2131362346;

  public static final int forever = 2131362347;

  public static final int founder = 2131362348;

  public static final int fragment_container = 2131362349;

  public static final int fragment_new_course_detail_top = 2131362350;

  public static final int frame_layout = 2131362351;

  public static final int full_id = 2131362352;

  /**
   * full_screen (2131362353) and fullscreen (2131362354) differ only by the underscore. Like the
   * exo_ pair, they are distinct values, and each must be used consistently on both the declaring
   * and the reading side.
   */
  public static final int full_screen = 2131362353;

  public static final int fullscreen = 2131362354;

  public static final int get_verification_code = 2131362355;

  public static final int get_wealth_last_title = 2131362356;

  public static final int ghost_view = 2131362357;

  public static final int ghost_view_holder = 2131362358;

  public static final int gif = 2131362359;

  public static final int gif_layout = 2131362360;

  public static final int give_money_part = 2131362361;

  public static final int glide_custom_view_target_tag = 2131362362;

  public static final int go_listen_num = 2131362363;

  public static final int go_microphone_num = 2131362364;

  public static final int gone = 2131362365;

  public static final int green_dot = 2131362366;

  public static final int green_line = 2131362367;

  public static final int green_rectangle = 2131362368;

  public static final int grid_board_layout = 2131362369;

  public static final int grid_index_layout = 2131362370;

  public static final int group_divider = 2131362371;

  public static final int group_icon = 2131362372;

  public static final int group_name = 2131362373;

  public static final int group_num = 2131362374;

  public static final int group_title = 2131362375;

  public static final int groups = 2131362376;

  public static final int guess_you_like_layout = 2131362377;

  public static final int guess_you_like_list = 2131362378;

  public static final int guide_mask = 2131362379;

  public static final int guideline = 2131362380;

  public static final int hands_up = 2131362381;

  public static final int hardware = 2131362382;

  public static final int head_contentLayout = 2131362383;

  public static final int header = 2131362384;

  public static final int header_green_dot = 2131362385;

  public static final int header_group = 2131362386;

  public static final int header_layout = 2131362387;

  public static final int header_line = 2131362388;

  public static final int header_title = 2131362389;

  public static final int hexmCurprice = 2131362390;

  public static final int hideable = 2131362391;

  public static final int hint = 2131362392;

  public static final int hint_layout = 2131362393;

  public static final int hint_viewstub = 2131362394;

  public static final int history_search_label_layout = 2131362395;

  public static final int history_search_layout = 2131362396;

  public static final int history_search_recycler = 2131362397;

  public static final int hms_message_text = 2131362398;

  public static final int hms_progress_bar = 2131362399;

  public static final int hms_progress_text = 2131362400;

  public static final int home = 2131362401;

  public static final int homeAsUp = 2131362402;

  public static final int home_item_green_dot = 2131362403;

  public static final int horizontal = 2131362404;

  public static final int horizontalLine = 2131362405;

  public static final int horizontal_line = 2131362406;

  public static final int host = 2131362407;

  public static final int host_avatar = 2131362408;

  public static final int host_description = 2131362409;

  public static final int host_name = 2131362410;

  public static final int hot_board_titlebar = 2131362411;

  public static final int hot_number = 2131362412;

  public static final int hot_search_label = 2131362413;

  public static final int hot_search_layout = 2131362414;

  public static final int hot_stock_bottom_line = 2131362415;

  public static final int hot_stock_label = 2131362416;

  public static final int hot_stock_layout = 2131362417;

  public static final int hot_stock_recycler = 2131362418;

  public static final int hot_stock_recyclerview = 2131362419;

  public static final int hot_stock_title = 2131362420;

  public static final int hot_stock_titlebar = 2131362421;

  public static final int hot_stock_top_line = 2131362422;

  public static final int hour = 2131362423;

  public static final int hover_scrollview = 2131362424;

  public static final int icon = 2131362425;

  public static final int icon_frame = 2131362426;

  public static final int icon_group = 2131362427;

  public static final int id_activity_price = 2131362428;

  public static final int id_ad = 2131362429;

  public static final int id_add_content = 2131362430;

  public static final int id_add_v = 2131362431;

  public static final int id_audio_duration = 2131362432;

  public static final int id_audio_pause_btn = 2131362433;

  public static final int id_audio_play = 2131362434;

  public static final int id_audio_play_btn = 2131362435;

  public static final int id_author_name = 2131362436;

  public static final int id_author_summary = 2131362437;

  public static final int id_avatar = 2131362438;

  public static final int id_back = 2131362439;

  public static final int id_balance = 2131362440;

  public static final int id_barrier_horizontal = 2131362441;

  public static final int id_barrier_vertical = 2131362442;

  public static final int id_bottom_bar = 2131362443;

  public static final int id_bottom_empty = 2131362444;

  public static final int id_bottom_layout = 2131362445;

  public static final int id_bottom_line = 2131362446;

  public static final int id_businessvalue = 2131362447;

  public static final int id_buttons = 2131362448;

  public static final int id_buy = 2131362449;

  public static final int id_cancel = 2131362450;

  public static final int id_card = 2131362451;

  public static final int id_charge_layout = 2131362452;

  public static final int id_charge_success_layout = 2131362453;

  public static final int id_circle = 2131362454;

  public static final int id_color_line = 2131362455;

  public static final int id_comment = 2131362456;

  public static final int id_comment_content = 2131362457;

  public static final int id_comment_edit = 2131362458;

  public static final int id_comment_flag = 2131362459;

  public static final int id_comment_layout = 2131362460;

  public static final int id_comment_num = 2131362461;

  public static final int id_comment_time = 2131362462;

  public static final int id_commment_line = 2131362463;

  public static final int id_confirm = 2131362464;

  public static final int id_content_layout = 2131362465;

  public static final int id_country_code = 2131362466;

  public static final int id_country_name = 2131362467;

  public static final int id_course = 2131362468;

  public static final int id_course_img = 2131362469;

  public static final int id_course_img_layout = 2131362470;

  public static final int id_course_img_meng = 2131362471;

  public static final int id_course_summary = 2131362472;

  public static final int id_course_title = 2131362473;

  public static final int id_date = 2131362474;

  public static final int id_des = 2131362475;

  public static final int id_dialog_divider = 2131362476;

  public static final int id_dialog_n_btn = 2131362477;

  public static final int id_dialog_p_btn = 2131362478;

  public static final int id_dialog_text = 2131362479;

  public static final int id_dialog_title = 2131362480;

  public static final int id_divider = 2131362481;

  public static final int id_divider_out = 2131362482;

  public static final int id_duration = 2131362483;

  public static final int id_dynamic = 2131362484;

  public static final int id_edit = 2131362485;

  public static final int id_email = 2131362486;

  public static final int id_empty_bottom = 2131362487;

  public static final int id_empty_view = 2131362488;

  public static final int id_event_total_num = 2131362489;

  public static final int id_find_password_info_first = 2131362490;

  public static final int id_find_password_info_last = 2131362491;

  public static final int id_find_password_info_middle = 2131362492;

  public static final int id_focus = 2131362493;

  public static final int id_focus_iv = 2131362494;

  public static final int id_focus_tag_layout = 2131362495;

  public static final int id_free_icon = 2131362496;

  public static final int id_free_listen = 2131362497;

  public static final int id_general_price = 2131362498;

  public static final int id_get_verify = 2131362499;

  public static final int id_get_verify_num = 2131362500;

  public static final int id_green_circle = 2131362501;

  public static final int id_group = 2131362502;

  public static final int id_gv = 2131362503;

  public static final int id_header = 2131362504;

  public static final int id_header_layout = 2131362505;

  public static final int id_headline = 2131362506;

  public static final int id_icon = 2131362507;

  public static final int id_icon_layout = 2131362508;

  public static final int id_image = 2131362509;

  public static final int id_img_frame = 2131362510;

  public static final int id_img_layout = 2131362511;

  public static final int id_img_one = 2131362512;

  public static final int id_img_two = 2131362513;

  public static final int id_index = 2131362514;

  public static final int id_index_bar = 2131362515;

  public static final int id_info = 2131362516;

  public static final int id_inform = 2131362517;

  public static final int id_input_password = 2131362518;

  public static final int id_interested_unlogin = 2131362519;

  public static final int id_know = 2131362520;

  public static final int id_know_more = 2131362521;

  public static final int id_known = 2131362522;

  public static final int id_layout = 2131362523;

  public static final int id_leave_message = 2131362524;

  public static final int id_level = 2131362525;

  public static final int id_level_detail = 2131362526;

  public static final int id_like = 2131362527;

  public static final int id_like_background = 2131362528;

  public static final int id_like_flag = 2131362529;

  public static final int id_like_layout = 2131362530;

  public static final int id_like_num = 2131362531;

  public static final int id_line = 2131362532;

  public static final int id_line_layout = 2131362533;

  public static final int id_linear = 2131362534;

  public static final int id_login_now = 2131362535;

  public static final int id_look_all = 2131362536;

  public static final int id_main = 2131362537;

  public static final int id_main_img = 2131362538;

  public static final int id_main_img_layout = 2131362539;

  public static final int id_main_title = 2131362540;

  public static final int id_main_view = 2131362541;

  public static final int id_money_num = 2131362542;

  public static final int id_money_total_num = 2131362543;

  public static final int id_more = 2131362544;

  public static final int id_more_data = 2131362545;

  public static final int id_name = 2131362546;

  public static final int id_new_password = 2131362547;

  public static final int id_no_content_img = 2131362548;

  public static final int id_no_content_linear = 2131362549;

  public static final int id_no_content_text = 2131362550;

  public static final int id_notice_layout = 2131362551;

  public static final int id_num_focus = 2131362552;

  public static final int id_num_line = 2131362553;

  public static final int id_num_play = 2131362554;

  public static final int id_num_play_bg = 2131362555;

  public static final int id_num_read = 2131362556;

  public static final int id_num_scan = 2131362557;

  public static final int id_order_num = 2131362558;

  public static final int id_original_price = 2131362559;

  public static final int id_pay_time = 2131362560;

  public static final int id_phone = 2131362561;

  public static final int id_photo = 2131362562;

  public static final int id_photo_text = 2131362563;

  public static final int id_play = 2131362564;

  public static final int id_play_btn = 2131362565;

  public static final int id_play_icon = 2131362566;

  public static final int id_play_layout = 2131362567;

  public static final int id_play_num = 2131362568;

  public static final int id_play_text = 2131362569;

  public static final int id_pro_msg_recycler = 2131362570;

  public static final int id_pro_nf_day = 2131362571;

  public static final int id_pro_nf_month = 2131362572;

  public static final int id_pro_nf_week = 2131362573;

  public static final int id_pro_price = 2131362574;

  public static final int id_progress = 2131362575;

  public static final int id_qrcode_img = 2131362576;

  public static final int id_qrcode_layout = 2131362577;

  public static final int id_qrcode_text = 2131362578;

  public static final int id_questioner = 2131362579;

  public static final int id_questioners_avatar = 2131362580;

  public static final int id_recycler_top_line = 2131362581;

  public static final int id_recycler_view = 2131362582;

  public static final int id_relate = 2131362583;

  public static final int id_report_image = 2131362584;

  public static final int id_report_title = 2131362585;

  public static final int id_respondent_img = 2131362586;

  public static final int id_right_layout = 2131362587;

  public static final int id_right_text = 2131362588;

  public static final int id_root = 2131362589;

  public static final int id_scrollview = 2131362590;

  public static final int id_search = 2131362591;

  public static final int id_search_bar = 2131362592;

  public static final int id_search_cancel = 2131362593;

  public static final int id_search_edit = 2131362594;

  public static final int id_search_history = 2131362595;

  public static final int id_second_title = 2131362596;

  public static final int id_section = 2131362597;

  public static final int id_section_summary = 2131362598;

  public static final int id_section_title = 2131362599;

  public static final int id_section_title_inner = 2131362600;

  public static final int id_shake_layout = 2131362601;

  public static final int id_share = 2131362602;

  public static final int id_share_layout = 2131362603;

  public static final int id_sig_edit = 2131362604;

  public static final int id_sort_icon = 2131362605;

  public static final int id_sort_num = 2131362606;

  public static final int id_subscription = 2131362607;

  public static final int id_summary = 2131362608;

  public static final int id_swipe = 2131362609;

  public static final int id_t_fans = 2131362610;

  public static final int id_tab_editor = 2131362611;

  public static final int id_tab_focus = 2131362612;

  public static final int id_tab_layout = 2131362613;

  public static final int id_tag = 2131362614;

  public static final int id_tag_change = 2131362615;

  public static final int id_tag_finish = 2131362616;

  public static final int id_talk_line = 2131362617;

  public static final int id_talk_title_bar = 2131362618;

  public static final int id_text = 2131362619;

  public static final int id_text_bottom = 2131362620;

  public static final int id_text_top = 2131362621;

  public static final int id_time = 2131362622;

  public static final int id_time_line = 2131362623;

  public static final int id_title = 2131362624;

  public static final int id_title_bar = 2131362625;

  public static final int id_tmt = 2131362626;

  public static final int id_to_buy = 2131362627;

  public static final int id_to_buy_text = 2131362628;

  public static final int id_today_total_num = 2131362629;

  public static final int id_top_bottom = 2131362630;

  public static final int id_transaction_success = 2131362631;

  public static final int id_txt = 2131362632;

  public static final int id_unfold = 2131362633;

  public static final int id_unfold_icon = 2131362634;

  public static final int id_unlogin_img = 2131362635;

  public static final int id_unlogin_layout = 2131362636;

  public static final int id_user_center_photo = 2131362637;

  public static final int id_user_name = 2131362638;

  public static final int id_user_photo = 2131362639;

  public static final int id_username_edit = 2131362640;

  public static final int id_verify_num = 2131362641;

  public static final int id_verify_password = 2131362642;

  public static final int id_view = 2131362643;

  public static final int id_viewflipper = 2131362644;

  public static final int id_viewpager = 2131362645;

  public static final int id_watch_more = 2131362646;

  public static final int id_webview = 2131362647;

  public static final int id_week = 2131362648;

  public static final int id_word_list_tag = 2131362649;

  public static final int id_write_comment = 2131362650;

  public static final int identity_img = 2131362651;

  public static final int identity_label = 2131362652;

  public static final int identity_layout = 2131362653;

  public static final int identity_linear = 2131362654;

  public static final int identity_title = 2131362655;

  public static final int ifRoom = 2131362656;

  public static final int image = 2131362657;

  public static final int imageView = 2131362658;

  public static final int imageView2 = 2131362659;

  public static final int imageView3 = 2131362660;

  public static final int image_bg = 2131362661;

  public static final int image_black = 2131362662;

  public static final int image_card = 2131362663;

  public static final int image_content = 2131362664;

  public static final int image_hot = 2131362665;

  public static final int image_layout = 2131362666;

  public static final int image_mask = 2131362667;

  public static final int image_text = 2131362668;

  public static final int img = 2131362669;

  public static final int img_back = 2131362670;

  public static final int img_share = 2131362671;

  public static final int immersion_fits_layout_overlap = 2131362672;

  public static final int immersion_navigation_bar_view = 2131362673;

  public static final int immersion_status_bar_view = 2131362674;

  public static final int incoming = 2131362675;

  public static final int increment = 2131362676;

  public static final int index_chart = 2131362677;

  public static final int index_number = 2131362678;

  public static final int index_percent = 2131362679;

  public static final int index_recyclerview = 2131362680;

  public static final int indicator = 2131362681;

  public static final int indicator_container = 2131362682;

  public static final int industry = 2131362683;

  public static final int info = 2131362684;

  public static final int inform_content = 2131362685;

  public static final int inform_date = 2131362686;

  public static final int infringement_or_spread_rumors = 2131362687;

  public static final int init_layout = 2131362688;

  public static final int input_your_email = 2131362689;

  public static final int instruction = 2131362690;

  public static final int insult_abuse = 2131362691;

  public static final int integrated = 2131362692;

  public static final int introduction = 2131362693;

  public static final int invisible = 2131362694;

  public static final int invite = 2131362695;

  public static final int is_ad = 2131362696;

  public static final int is_anonymous = 2131362697;

  public static final int is_pro = 2131362698;

  public static final int is_recommend = 2131362699;

  public static final int is_star = 2131362700;

  public static final int is_star_bar = 2131362701;

  public static final int is_stick = 2131362702;

  public static final int italic = 2131362703;

  public static final int itemViewPager = 2131362704;

  public static final int item_album_detail_top = 2131362705;

  public static final int item_set_dot = 2131362706;

  public static final int item_set_green_dot = 2131362707;

  public static final int item_touch_helper_previous_elevation = 2131362708;

  public static final int iv_dialog_icon = 2131362709;

  public static final int iv_dialog_progress = 2131362710;

  public static final int jump = 2131362711;

  public static final int jump_ad = 2131362712;

  public static final int kegu_layout = 2131362713;

  public static final int kegu_recyclerview = 2131362714;

  public static final int key = 2131362715;

  public static final int kline_top = 2131362716;

  public static final int label = 2131362717;

  public static final int labeled = 2131362718;

  public static final int largeLabel = 2131362719;

  public static final int lay_down = 2131362720;

  public static final int layout = 2131362721;

  public static final int layoutContent = 2131362722;

  public static final int layout_ad_bottom = 2131362723;

  public static final int layout_ad_top = 2131362724;

  public static final int layout_bottom = 2131362725;

  public static final int layout_bottom_buy = 2131362726;

  public static final int layout_conversation = 2131362727;

  public static final int layout_del = 2131362728;

  public static final int layout_parent = 2131362729;

  public static final int layout_reply = 2131362730;

  public static final int layout_step = 2131362731;

  public static final int layout_top = 2131362732;

  public static final int layout_up = 2131362733;

  public static final int leave_a_message = 2131362734;

  public static final int leave_message = 2131362735;

  public static final int leave_message_layout = 2131362736;

  public static final int left = 2131362737;

  public static final int left_bottom_text = 2131362738;

  public static final int left_image = 2131362739;

  public static final int left_layout = 2131362740;

  public static final int left_line = 2131362741;

  public static final int left_text = 2131362742;

  public static final int level_next = 2131362743;

  public static final int level_now = 2131362744;

  public static final int lfrecyclerview_footer_content = 2131362745;

  public static final int lfrecyclerview_footer_hint_textview = 2131362746;

  public static final int lfrecyclerview_footer_loadview = 2131362747;

  public static final int lfrecyclerview_footer_progressbar = 2131362748;

  public static final int lfrecyclerview_footer_state = 2131362749;

  public static final int lfrecyclerview_header_arrow = 2131362750;

  public static final int lfrecyclerview_header_content = 2131362751;

  public static final int lfrecyclerview_header_hint_textview = 2131362752;

  public static final int lfrecyclerview_header_progressbar = 2131362753;

  public static final int lfrecyclerview_header_text = 2131362754;

  public static final int lfrecyclerview_header_time = 2131362755;

  public static final int like = 2131362756;

  public static final int likeLayout = 2131362757;

  public static final int like_image = 2131362758;

  public static final int like_layout = 2131362759;

  public static final int limit = 2131362760;

  public static final int line = 2131362761;

  public static final int line1 = 2131362762;

  public static final int line2 = 2131362763;

  public static final int line3 = 2131362764;

  public static final int line_chart = 2131362765;

  public static final int line_divider = 2131362766;

  public static final int line_layout = 2131362767;

  public static final int linear = 2131362768;

  public static final int linearLayout = 2131362769;

  public static final int link = 2131362770;

  public static final int link_icon = 2131362771;

  public static final int link_layout = 2131362772;

  public static final int link_line = 2131362773;

  public static final int link_share = 2131362774;

  public static final int link_text = 2131362775;

  public static final int linked_course_layout = 2131362776;

  public static final int linked_course_title = 2131362777;

  public static final int list = 2131362778;

  public static final int listMode = 2131362779;

  public static final int list_item = 2131362780;

  public static final int listen_top_line = 2131362781;

  public static final int listview = 2131362782;

  public static final int live = 2131362783;

  public static final int load_all = 2131362784;

  public static final int load_more_load_end_view = 2131362785;

  public static final int load_more_load_fail_view = 2131362786;

  public static final int load_more_loading_view = 2131362787;

  public static final int loader = 2131362788;

  public static final int loading = 2131362789;

  public static final int loading_layout = 2131362790;

  public static final int loading_progress = 2131362791;

  public static final int loading_text = 2131362792;

  public static final int lock_screen = 2131362793;

  public static final int login = 2131362794;

  public static final int login_immediate = 2131362795;

  public static final int login_layout = 2131362796;

  public static final int login_with_account = 2131362797;

  public static final int login_with_verification_code = 2131362798;

  public static final int logo = 2131362799;

  public static final int look_good = 2131362800;

  public static final int look_level_detail = 2131362801;

  public static final int lottie_layer_name = 2131362802;

  public static final int mImage_party = 2131362803;

  public static final int mRecommend_item_set = 2131362804;

  public static final int magic_indicator = 2131362805;

  public static final int magic_indicator2 = 2131362806;

  public static final int main = 2131362807;

  public static final int marker_tv = 2131362808;

  public static final int market_top = 2131362809;

  public static final int mask = 2131362810;

  public static final int masked = 2131362811;

  public static final int media_actions = 2131362812;

  public static final int menu_icon = 2131362813;

  public static final int menu_title = 2131362814;

  public static final int message = 2131362815;

  public static final int message_comment = 2131362816;

  public static final int message_date = 2131362817;

  public static final int message_remind = 2131362818;

  public static final int message_title = 2131362819;

  public static final int message_title_line = 2131362820;

  public static final int microphone_avatar = 2131362821;

  public static final int microphone_top_line = 2131362822;

  public static final int middle = 2131362823;

  public static final int mine_about_us = 2131362824;

  public static final int mine_share = 2131362825;

  public static final int mine_suggest = 2131362826;

  public static final int mine_update = 2131362827;

  public static final int mini = 2131362828;

  public static final int minute = 2131362829;

  public static final int mirror = 2131362830;

  public static final int module_recycler = 2131362831;

  public static final int money = 2131362832;

  public static final int money_layout = 2131362833;

  public static final int month_grid = 2131362834;

  public static final int month_navigation_bar = 2131362835;

  public static final int month_navigation_fragment_toggle = 2131362836;

  public static final int month_navigation_next = 2131362837;

  public static final int month_navigation_previous = 2131362838;

  public static final int month_title = 2131362839;

  public static final int more = 2131362840;

  public static final int more_atlas = 2131362841;

  public static final int more_atlas_list = 2131362842;

  public static final int more_audio = 2131362843;

  public static final int more_collect_divider = 2131362844;

  public static final int more_collect_text = 2131362845;

  public static final int more_focus_text = 2131362846;

  public static final int more_layout = 2131362847;

  public static final int more_report_text = 2131362848;

  public static final int more_share_divider = 2131362849;

  public static final int more_share_text = 2131362850;

  public static final int more_show_mode_text = 2131362851;

  public static final int mtrl_calendar_day_selector_frame = 2131362852;

  public static final int mtrl_calendar_days_of_week = 2131362853;

  public static final int mtrl_calendar_frame = 2131362854;

  public static final int mtrl_calendar_main_pane = 2131362855;

  public static final int mtrl_calendar_months = 2131362856;

  public static final int mtrl_calendar_selection_frame = 2131362857;

  public static final int mtrl_calendar_text_input_frame = 2131362858;

  public static final int mtrl_calendar_year_selector_frame = 2131362859;

  public static final int mtrl_card_checked_layer_id = 2131362860;

  public static final int mtrl_child_content_container = 2131362861;

  public static final int mtrl_internal_children_alpha_tag = 2131362862;

  public static final int mtrl_motion_snapshot_view = 2131362863;

  public static final int mtrl_picker_fullscreen = 2131362864;

  public static final int mtrl_picker_header = 2131362865;

  public static final int mtrl_picker_header_selection_text = 2131362866;

  public static final int mtrl_picker_header_title_and_selection = 2131362867;

  public static final int mtrl_picker_header_toggle = 2131362868;

  public static final int mtrl_picker_text_input_date = 2131362869;

  public static final int mtrl_picker_text_input_range_end = 2131362870;

  public static final int mtrl_picker_text_input_range_start = 2131362871;

  public static final int mtrl_picker_title_text = 2131362872;

  public static final int multiply = 2131362873;

  public static final int my_video_bottom_text = 2131362874;

  public static final int my_video_icon = 2131362875;

  public static final int my_video_layout = 2131362876;

  public static final int my_video_text = 2131362877;

  public static final int name = 2131362878;

  public static final int name_and_code = 2131362879;

  public static final int name_layout = 2131362880;

  public static final int name_textview = 2131362881;

  public static final int names = 2131362882;

  public static final int navigation_header_container = 2131362883;

  public static final int nested_scrollview = 2131362884;

  public static final int net_work_error = 2131362885;

  public static final int never = 2131362886;

  public static final int new_password = 2131362887;

  public static final int newest_price = 2131362888;

  public static final int next = 2131362889;

  public static final int night_mode_auto_checkbox = 2131362890;

  public static final int night_mode_auto_layout = 2131362891;

  public static final int night_mode_no_checkbox = 2131362892;

  public static final int night_mode_no_layout = 2131362893;

  public static final int night_mode_yes = 2131362894;

  public static final int night_mode_yes_checkbox = 2131362895;

  public static final int night_mode_yes_layout = 2131362896;

  public static final int noScroll = 2131362897;

  public static final int no_content = 2131362898;

  public static final int no_content_back = 2131362899;

  public static final int no_content_img = 2131362900;

  public static final int no_content_linear = 2131362901;

  public static final int no_content_text = 2131362902;

  public static final int no_content_title_bar = 2131362903;

  public static final int no_data = 2131362904;

  public static final int no_interested_and_add = 2131362905;

  public static final int no_report_layout = 2131362906;

  public static final int no_result_text = 2131362907;

  public static final int no_search = 2131362908;

  public static final int none = 2131362909;

  public static final int normal = 2131362910;

  public static final int not_look_good = 2131362911;

  public static final int note = 2131362912;

  public static final int notice_junk_email = 2131362913;

  public static final int notification_background = 2131362914;

  public static final int notification_main_column = 2131362915;

  public static final int notification_main_column_container = 2131362916;

  public static final int now = 2131362917;

  public static final int num_collect = 2131362918;

  public static final int num_of_focus = 2131362919;

  public static final int num_of_scan = 2131362920;

  public static final int num_of_subscribes = 2131362921;

  public static final int num_scan = 2131362922;

  public static final int number = 2131362923;

  public static final int number_of_appoint = 2131362924;

  public static final int number_of_bookmark = 2131362925;

  public static final int number_of_collect = 2131362926;

  public static final int number_of_comment = 2131362927;

  public static final int number_of_dislike = 2131362928;

  public static final int number_of_focus = 2131362929;

  public static final int number_of_follow = 2131362930;

  public static final int number_of_hot = 2131362931;

  public static final int number_of_like = 2131362932;

  public static final int number_of_listen = 2131362933;

  public static final int number_of_money_person = 2131362934;

  public static final int number_of_people = 2131362935;

  public static final int number_of_plays = 2131362936;

  public static final int number_of_posts = 2131362937;

  public static final int number_of_reads = 2131362938;

  public static final int number_of_rewards = 2131362939;

  public static final int number_of_scan = 2131362940;

  public static final int number_of_share = 2131362941;

  public static final int number_of_spokesman = 2131362942;

  public static final int number_of_subscriber = 2131362943;

  public static final int number_of_upvote = 2131362944;

  public static final int number_of_view = 2131362945;

  public static final int numeric = 2131362946;

  public static final int off = 2131362947;

  public static final int ok = 2131362948;

  public static final int on = 2131362949;

  public static final int one = 2131362950;

  public static final int one_click = 2131362951;

  public static final int one_click_add = 2131362952;

  public static final int one_click_listening = 2131362953;

  public static final int onvoice_recyclerview = 2131362954;

  public static final int open_voice = 2131362955;

  public static final int operation = 2131362956;

  public static final int operation_icon = 2131362957;

  public static final int optional_stock = 2131362958;

  public static final int optional_stock_layout = 2131362959;

  public static final int optional_stock_mini = 2131362960;

  public static final int optional_stock_news = 2131362961;

  public static final int optional_stock_news_layout = 2131362962;

  public static final int optional_stock_news_triangle = 2131362963;

  public static final int optional_swipe = 2131362964;

  public static final int order = 2131362965;

  public static final int order_one_year = 2131362966;

  public static final int origin_price = 2131362967;

  public static final int original_edit = 2131362968;

  public static final int original_price = 2131362969;

  public static final int other = 2131362970;

  public static final int other_content = 2131362971;

  public static final int other_login_method = 2131362972;

  public static final int outgoing = 2131362973;

  public static final int outline = 2131362974;

  public static final int outside_progressbar = 2131362975;

  public static final int oval = 2131362976;

  public static final int packed = 2131362977;

  public static final int page_description = 2131362978;

  public static final int page_num = 2131362979;

  public static final int page_strip_viewpager = 2131362980;

  public static final int page_title = 2131362981;

  public static final int pager = 2131362982;

  public static final int parallax = 2131362983;

  public static final int parent = 2131362984;

  public static final int parentPanel = 2131362985;

  public static final int parent_comment_content_item = 2131362986;

  public static final int parent_comments = 2131362987;

  public static final int parent_matrix = 2131362988;

  public static final int password = 2131362989;

  public static final int password_toggle = 2131362990;

  public static final int pause = 2131362991;

  public static final int pay = 2131362992;

  public static final int pay_now = 2131362993;

  public static final int pb_dialog_progress = 2131362994;

  public static final int pdfView = 2131362995;

  public static final int peekHeight = 2131362996;

  public static final int percent = 2131362997;

  public static final int phone = 2131362998;

  public static final int phone_num = 2131362999;

  public static final int phone_number = 2131363000;

  public static final int pin = 2131363001;

  public static final int platform = 2131363002;

  public static final int play = 2131363003;

  public static final int play_anim = 2131363004;

  public static final int play_button = 2131363005;

  public static final int play_click_view = 2131363006;

  public static final int play_icon = 2131363007;

  public static final int play_view = 2131363008;

  public static final int playback_volume = 2131363009;

  public static final int player = 2131363010;

  public static final int pns_nav_return = 2131363011;

  public static final int pns_nav_title = 2131363012;

  public static final int pns_optional_layer_container = 2131363013;

  public static final int pns_protocol_checkbox = 2131363014;

  public static final int pns_protocol_textview = 2131363015;

  public static final int pop_bg = 2131363016;

  public static final int pop_close = 2131363017;

  public static final int pop_window_image = 2131363018;

  public static final int pop_window_text = 2131363019;

  public static final int pos_neg_bar = 2131363020;

  public static final int pos_neg_bar_titlebar = 2131363021;

  public static final int post = 2131363022;

  public static final int post_title = 2131363023;

  public static final int pre = 2131363024;

  public static final int preview_image = 2131363025;

  public static final int preview_layout = 2131363026;

  public static final int price = 2131363027;

  public static final int price_info_layout = 2131363028;

  public static final int price_label = 2131363029;

  public static final int price_layout = 2131363030;

  public static final int price_layout_linear = 2131363031;

  public static final int price_line = 2131363032;

  public static final int price_pay_label = 2131363033;

  public static final int price_pay_line = 2131363034;

  public static final int price_pay_value = 2131363035;

  public static final int price_tag = 2131363036;

  public static final int price_value = 2131363037;

  public static final int privacy_drawable = 2131363038;

  public static final int pro = 2131363039;

  public static final int pro_crown = 2131363040;

  public static final int pro_free = 2131363041;

  public static final int pro_price = 2131363042;

  public static final int producer = 2131363043;

  public static final int product_content = 2131363044;

  public static final int product_filter = 2131363045;

  public static final int product_link = 2131363046;

  public static final int product_link_layout = 2131363047;

  public static final int progress = 2131363048;

  public static final int progress_bar = 2131363049;

  public static final int progress_circular = 2131363050;

  public static final int progress_horizontal = 2131363051;

  public static final int progress_num = 2131363052;

  public static final int progressbar = 2131363053;

  public static final int publish = 2131363054;

  public static final int publish_time = 2131363055;

  public static final int publish_video_icon = 2131363056;

  public static final int publish_video_layout = 2131363057;

  public static final int publish_video_text = 2131363058;

  public static final int pull_out = 2131363059;

  public static final int pulldown_footer_loading = 2131363060;

  public static final int push_big_bigtext_defaultView = 2131363061;

  public static final int push_big_bigview_defaultView = 2131363062;

  public static final int push_big_defaultView = 2131363063;

  public static final int push_big_notification = 2131363064;

  public static final int push_big_notification_content = 2131363065;

  public static final int push_big_notification_date = 2131363066;

  public static final int push_big_notification_icon = 2131363067;

  public static final int push_big_notification_icon2 = 2131363068;

  public static final int push_big_notification_title = 2131363069;

  public static final int push_big_pic_default_Content = 2131363070;

  public static final int push_big_text_notification_area = 2131363071;

  public static final int push_pure_bigview_banner = 2131363072;

  public static final int push_pure_bigview_expanded = 2131363073;

  public static final int push_set = 2131363074;

  public static final int qq_login = 2131363075;

  public static final int qr_code = 2131363076;

  public static final int qr_code_img = 2131363077;

  public static final int qr_code_text = 2131363078;

  public static final int question_coin_pay_radio = 2131363079;

  public static final int quit = 2131363080;

  public static final int quit_bottom_line = 2131363081;

  public static final int quit_top_line = 2131363082;

  public static final int radio = 2131363083;

  public static final int radio_group = 2131363084;

  public static final int read_id = 2131363085;

  public static final int receive_notify = 2131363086;

  public static final int receive_notify_layout = 2131363087;

  public static final int receive_notify_shs = 2131363088;

  public static final int recharge_amount = 2131363089;

  public static final int recommend_logo = 2131363090;

  public static final int recommend_search_layout = 2131363091;

  public static final int recommend_tag = 2131363092;

  public static final int rectangle = 2131363093;

  public static final int recycler_group = 2131363094;

  public static final int recycler_layout = 2131363095;

  public static final int recycler_title = 2131363096;

  public static final int recycler_title_layout = 2131363097;

  /**
   * recycler_view (2131363098) sorts before recycler_view_header and recyclerview (2131363100)
   * because '_' (95) is lower than 'v' (118). The three look alike but hold three different
   * values.
   */
  public static final int recycler_view = 2131363098;

  public static final int recycler_view_header = 2131363099;

  public static final int recyclerview = 2131363100;

  public static final int red_dot = 2131363101;

  public static final int refresh = 2131363102;

  public static final int refuse = 2131363103;

  public static final int refuse_reason = 2131363104;

  public static final int refuse_reason_layout = 2131363105;

  public static final int repeat = 2131363106;

  public static final int reply = 2131363107;

  public static final int report = 2131363108;

  public static final int report_layout = 2131363109;

  public static final int require_and_info = 2131363110;

  public static final int reread = 2131363111;

  public static final int reservation_listen_img = 2131363112;

  public static final int reservation_listen_layout = 2131363113;

  public static final int reservation_listen_people = 2131363114;

  public static final int reservation_listen_text = 2131363115;

  public static final int reservation_microphone_img = 2131363116;

  public static final int reservation_microphone_layout = 2131363117;

  public static final int reservation_microphone_people = 2131363118;

  public static final int reservation_microphone_text = 2131363119;

  public static final int restart = 2131363120;

  public static final int reverse = 2131363121;

  public static final int reward_amount = 2131363122;

  public static final int reward_amounts = 2131363123;

  public static final int right = 2131363124;

  public static final int right_btn = 2131363125;

  public static final int right_icon = 2131363126;

  public static final int right_image = 2131363127;

  public static final int right_layout = 2131363128;

  public static final int right_line = 2131363129;

  public static final int right_more = 2131363130;

  public static final int right_side = 2131363131;

  public static final int right_text = 2131363132;

  public static final int root = 2131363133;

  public static final int root_linear = 2131363134;

  public static final int root_view = 2131363135;

  public static final int round = 2131363136;

  public static final int round_image_set = 2131363137;

  public static final int rounded = 2131363138;

  public static final int row_index_key = 2131363139;

  public static final int rtc_audioliveroom_fl_content = 2131363140;

  public static final int rtc_audioliveroom_fl_content_bottom_dialog = 2131363141;

  public static final int rtc_audioliveroom_flowlayout_effect_change_mode = 2131363142;

  public static final int rtc_audioliveroom_flowlayout_effect_reverb_mode = 2131363143;

  public static final int rtc_audioliveroom_iv_confrim_bottom_dialog = 2131363144;

  public static final int rtc_audioliveroom_iv_copy = 2131363145;

  public static final int rtc_audioliveroom_iv_exit = 2131363146;

  public static final int rtc_audioliveroom_iv_mute_mic = 2131363147;

  public static final int rtc_audioliveroom_iv_play = 2131363148;

  public static final int rtc_audioliveroom_iv_preplay = 2131363149;

  public static final int rtc_audioliveroom_progress = 2131363150;

  public static final int rtc_audioliveroom_rcy_bgm = 2131363151;

  public static final int rtc_audioliveroom_rcy_function_views = 2131363152;

  public static final int rtc_audioliveroom_rcy_user_list = 2131363153;

  public static final int rtc_audioliveroom_switch_earback = 2131363154;

  public static final int rtc_audioliveroom_tv_bgm_name = 2131363155;

  public static final int rtc_audioliveroom_tv_channel_id = 2131363156;

  public static final int rtc_audioliveroom_tv_conn_mic = 2131363157;

  public static final int rtc_audioliveroom_tv_earback = 2131363158;

  public static final int rtc_audioliveroom_tv_effect_change = 2131363159;

  public static final int rtc_audioliveroom_tv_effect_reverb = 2131363160;

  public static final int rtc_audioliveroom_tv_effect_reverb_mode = 2131363161;

  public static final int rtc_audioliveroom_tv_switch_state = 2131363162;

  public static final int rtc_audioliveroom_tv_title_bottom_dialog = 2131363163;

  public static final int rtc_iv_loading = 2131363164;

  public static final int rule = 2131363165;

  public static final int rule_all_layout = 2131363166;

  public static final int rvp_fragment_container = 2131363167;

  public static final int save_non_transition_alpha = 2131363168;

  public static final int save_overlay_view = 2131363169;

  public static final int save_picture = 2131363170;

  public static final int save_success = 2131363171;

  public static final int scale = 2131363172;

  public static final int scan = 2131363173;

  public static final int score_for_us = 2131363174;

  public static final int screen = 2131363175;

  public static final int scroll = 2131363176;

  public static final int scrollIndicatorDown = 2131363177;

  public static final int scrollIndicatorUp = 2131363178;

  public static final int scrollView = 2131363179;

  public static final int scroll_content = 2131363180;

  public static final int scroll_layout = 2131363181;

  public static final int scroll_text = 2131363182;

  public static final int scroll_view = 2131363183;

  public static final int scrollable = 2131363184;

  public static final int scrollview = 2131363185;

  public static final int search_badge = 2131363186;

  public static final int search_bar = 2131363187;

  public static final int search_button = 2131363188;

  public static final int search_close_btn = 2131363189;

  public static final int search_edit = 2131363190;

  public static final int search_edit_frame = 2131363191;

  public static final int search_go_btn = 2131363192;

  public static final int search_history_bar = 2131363193;

  public static final int search_history_clear = 2131363194;

  public static final int search_history_layout = 2131363195;

  public static final int search_id = 2131363196;

  public static final int search_layout = 2131363197;

  public static final int search_mag_icon = 2131363198;

  public static final int search_no_result = 2131363199;

  public static final int search_no_result_image = 2131363200;

  public static final int search_plate = 2131363201;

  public static final int search_recycler = 2131363202;

  public static final int search_result = 2131363203;

  public static final int search_src_text = 2131363204;

  public static final int search_stock_init_layout = 2131363205;

  public static final int search_stock_result = 2131363206;

  public static final int search_text = 2131363207;

  public static final int search_voice_btn = 2131363208;

  public static final int season_indicator = 2131363209;

  public static final int second_edit = 2131363210;

  public static final int see_more = 2131363211;

  public static final int seekBar = 2131363212;

  public static final int segment_control = 2131363213;

  public static final int select_dialog_listview = 2131363214;

  public static final int select_photo = 2131363215;

  public static final int selecte_time = 2131363216;

  public static final int selected = 2131363217;

  public static final int selected_status = 2131363218;

  public static final int service_terms = 2131363219;

  public static final int setting_icon = 2131363220;

  public static final int setting_text = 2131363221;

  public static final int setting_text_size = 2131363222;

  public static final int shadowLayout = 2131363223;

  public static final int shadow_layout = 2131363224;

  public static final int share = 2131363225;

  public static final int share_alipay = 2131363226;

  public static final int share_collect = 2131363227;

  public static final int share_friends = 2131363228;

  public static final int share_layout = 2131363229;

  public static final int share_picture = 2131363230;

  public static final int share_qq = 2131363231;

  public static final int share_title = 2131363232;

  public static final int share_viewstub = 2131363233;

  public static final int share_wechat = 2131363234;

  public static final int share_weibo = 2131363235;

  public static final int shortcut = 2131363236;

  public static final int show = 2131363237;

  public static final int showCustom = 2131363238;

  public static final int showHome = 2131363239;

  public static final int showTitle = 2131363240;

  public static final int show_more = 2131363241;

  public static final int shrink = 2131363242;

  public static final int shrink_up = 2131363243;

  public static final int shunyan_bg = 2131363244;

  public static final int side_layout = 2131363245;

  public static final int sign_area_code_ll = 2131363246;

  public static final int sign_area_code_tv = 2131363247;

  public static final int sign_up = 2131363248;

  public static final int sign_up_area_code_ll = 2131363249;

  public static final int sign_up_area_code_tv = 2131363250;

  public static final int sina_login = 2131363251;

  public static final int size_layout = 2131363252;

  public static final int skin_tag_id = 2131363253;

  public static final int skipCollapsed = 2131363254;

  public static final int slash = 2131363255;

  public static final int slide = 2131363256;

  public static final int sliding_tab_layout = 2131363257;

  public static final int slogon = 2131363258;

  public static final int slug = 2131363259;

  public static final int smallLabel = 2131363260;

  public static final int small_close = 2131363261;

  public static final int small_id = 2131363262;

  public static final int snackbar_action = 2131363263;

  public static final int snackbar_text = 2131363264;

  public static final int snap = 2131363265;

  public static final int snapMargins = 2131363266;

  public static final int software = 2131363267;

  public static final int sort = 2131363268;

  public static final int sort_img = 2131363269;

  public static final int space = 2131363270;

  public static final int spacer = 2131363271;

  public static final int speaking = 2131363272;

  public static final int special_description = 2131363273;

  public static final int special_mark = 2131363274;

  public static final int special_tag_img = 2131363275;

  public static final int special_tag_share = 2131363276;

  public static final int special_tag_top_layout = 2131363277;

  public static final int special_title = 2131363278;

  public static final int special_top_background = 2131363279;

  public static final int special_top_description = 2131363280;

  public static final int special_top_layout = 2131363281;

  public static final int special_top_title = 2131363282;

  public static final int speed = 2131363283;

  public static final int spherical_gl_surface_view = 2131363284;

  public static final int spinner = 2131363285;

  public static final int spinner_sort = 2131363286;

  public static final int splash_liner2 = 2131363287;

  public static final int split_action_bar = 2131363288;

  public static final int spread = 2131363289;

  public static final int spread_inside = 2131363290;

  public static final int square = 2131363291;

  public static final int src_atop = 2131363292;

  public static final int src_in = 2131363293;

  public static final int src_over = 2131363294;

  public static final int stage = 2131363295;

  public static final int standard = 2131363296;

  public static final int star = 2131363297;

  public static final int start = 2131363298;

  public static final int status = 2131363299;

  public static final int status_bar_latest_event_content = 2131363300;

  public static final int statusbarutil_fake_status_bar_view = 2131363301;

  public static final int statusbarutil_translucent_view = 2131363302;

  public static final int stock_bar = 2131363303;

  public static final int stock_bar_layout = 2131363304;

  public static final int stock_bar_parent = 2131363305;

  public static final int stock_code = 2131363306;

  public static final int stock_group_titlebar = 2131363307;

  public static final int stock_market = 2131363308;

  public static final int stock_mini_chart = 2131363309;

  public static final int stock_more_icon = 2131363310;

  public static final int stock_more_layout = 2131363311;

  public static final int stock_more_text = 2131363312;

  public static final int stock_name = 2131363313;

  public static final int stock_percent = 2131363314;

  public static final int stock_range = 2131363315;

  public static final int stock_recycler = 2131363316;

  public static final int stock_search = 2131363317;

  public static final int stock_share_logo = 2131363318;

  public static final int stock_share_qr_code = 2131363319;

  public static final int stock_share_time = 2131363320;

  public static final int stretch = 2131363321;

  public static final int submenuarrow = 2131363322;

  public static final int submit = 2131363323;

  public static final int submit_area = 2131363324;

  public static final int subscribe = 2131363325;

  public static final int subscribe_icon = 2131363326;

  public static final int subscribe_num = 2131363327;

  public static final int subscribe_tag = 2131363328;

  public static final int subscripiton_icon = 2131363329;

  public static final int subscripiton_icon_cardview = 2131363330;

  public static final int subscripiton_right_icon = 2131363331;

  public static final int subscripiton_title = 2131363332;

  public static final int subscription = 2131363333;

  public static final int subscription_text = 2131363334;

  public static final int subscription_title = 2131363335;

  public static final int subscripton_left_icon = 2131363336;

  public static final int subscripton_text = 2131363337;

  public static final int summary = 2131363338;

  public static final int surface_container = 2131363339;

  public static final int surface_view = 2131363340;

  /**
   * swipeRefresh, swipe_refresh and swiperefreshlayout hold 2131363341, 2131363342 and 2131363343.
   * The camel-case spelling sorts first because 'R' (82) is below '_' (95), which is below 'r'
   * (114).
   */
  public static final int swipeRefresh = 2131363341;

  public static final int swipe_refresh = 2131363342;

  public static final int swiperefreshlayout = 2131363343;

  public static final int tab = 2131363344;

  public static final int tab1 = 2131363345;

  public static final int tab2 = 2131363346;

  public static final int tab3 = 2131363347;

  public static final int tab4 = 2131363348;

  public static final int tab5 = 2131363349;

  public static final int tabMode = 2131363350;

  public static final int tab_layout = 2131363351;

  public static final int tab_me_red_dot = 2131363352;

  public static final int tab_me_text = 2131363353;

  public static final int table_indicator = 2131363354;

  public static final int table_indicator2 = 2131363355;

  public static final int tabstrip = 2131363356;

  public static final int tabstrip1 = 2131363357;

  public static final int tabstrip1_line = 2131363358;

  public static final int tag = 2131363359;

  public static final int tag_accessibility_actions = 2131363360;

  public static final int tag_accessibility_clickable_spans = 2131363361;

  public static final int tag_accessibility_heading = 2131363362;

  public static final int tag_accessibility_pane_title = 2131363363;

  public static final int tag_buy_or_expired = 2131363364;

  public static final int tag_follow = 2131363365;

  public static final int tag_layout = 2131363366;

  public static final int tag_number_of_follow = 2131363367;

  public static final int tag_screen_reader_focusable = 2131363368;

  public static final int tag_top_layout = 2131363369;

  public static final int tag_transition_group = 2131363370;

  public static final int tag_unhandled_key_event_manager = 2131363371;

  public static final int tag_unhandled_key_listeners = 2131363372;

  public static final int tag_update = 2131363373;

  public static final int tags = 2131363374;

  public static final int take_photo = 2131363375;

  public static final int tcaptcha_container = 2131363376;

  public static final int tcaptcha_indicator_layout = 2131363377;

  public static final int term_details = 2131363378;

  public static final int test_checkbox_android_button_tint = 2131363379;

  public static final int test_checkbox_app_button_tint = 2131363380;

  public static final int test_radiobutton_android_button_tint = 2131363381;

  public static final int test_radiobutton_app_button_tint = 2131363382;

  public static final int text = 2131363383;

  public static final int text2 = 2131363384;

  public static final int textEnd = 2131363385;

  public static final int textSpacerNoButtons = 2131363386;

  public static final int textSpacerNoTitle = 2131363387;

  public static final int textStart = 2131363388;

  /**
   * Upper-case 'V' sorts before '_', which sorts before lower-case letters. textView, textView1,
   * textView2 and textView4 therefore come ahead of text_bottom, while textview1 sits far below
   * after texture_view. There is no textView3, so the values run straight from textView2
   * (2131363391) to textView4 (2131363392).
   */
  public static final int textView = 2131363389;

  public static final int textView1 = 2131363390;

  public static final int textView2 = 2131363391;

  public static final int textView4 = 2131363392;

  public static final int text_bottom = 2131363393;

  public static final int text_del = 2131363394;

  public static final int text_detail = 2131363395;

  public static final int text_focus = 2131363396;

  public static final int text_input_end_icon = 2131363397;

  public static final int text_input_start_icon = 2131363398;

  public static final int text_top = 2131363399;

  public static final int text_up = 2131363400;

  public static final int textinput_counter = 2131363401;

  public static final int textinput_error = 2131363402;

  public static final int textinput_helper_text = 2131363403;

  public static final int textinput_placeholder = 2131363404;

  public static final int textinput_prefix_text = 2131363405;

  public static final int textinput_suffix_text = 2131363406;

  public static final int texture_view = 2131363407;

  public static final int textview1 = 2131363408;

  public static final int third_app_dl_progress_text = 2131363409;

  public static final int third_app_dl_progressbar = 2131363410;

  public static final int third_app_warn_text = 2131363411;

  public static final int thumb = 2131363412;

  public static final int thumbImage = 2131363413;

  public static final int thumb_up = 2131363414;

  public static final int time = 2131363415;

  public static final int time_bar = 2131363416;

  public static final int time_choose = 2131363417;

  public static final int time_choose_layout = 2131363418;

  public static final int time_hour = 2131363419;

  public static final int time_label = 2131363420;

  public static final int time_layout = 2131363421;

  public static final int time_minute = 2131363422;

  public static final int time_of_update = 2131363423;

  public static final int time_published = 2131363424;

  public static final int time_second = 2131363425;

  public static final int time_tag = 2131363426;

  public static final int timing_publish = 2131363427;

  public static final int title = 2131363428;

  public static final int title2 = 2131363429;

  public static final int titleDividerNoCustom = 2131363430;

  public static final int title_bar = 2131363431;

  public static final int title_bar_line = 2131363432;

  public static final int title_container = 2131363433;

  public static final int title_edit = 2131363434;

  public static final int title_label = 2131363435;

  public static final int title_layout = 2131363436;

  public static final int title_line = 2131363437;

  public static final int title_num = 2131363438;

  public static final int title_tag = 2131363439;

  public static final int title_template = 2131363440;

  public static final int titlebar = 2131363441;

  public static final int titlebar1 = 2131363442;

  public static final int tmt_shunyan = 2131363443;

  public static final int toolbar = 2131363444;

  public static final int top = 2131363445;

  public static final int topPanel = 2131363446;

  public static final int top_author = 2131363447;

  public static final int top_avatar = 2131363448;

  public static final int top_bar = 2131363449;

  public static final int top_button = 2131363450;

  public static final int top_close = 2131363451;

  public static final int top_content_layout = 2131363452;

  public static final int top_description = 2131363453;

  public static final int top_divider = 2131363454;

  public static final int top_image = 2131363455;

  public static final int top_indicator = 2131363456;

  public static final int top_label = 2131363457;

  public static final int top_layout = 2131363458;

  public static final int top_line = 2131363459;

  public static final int top_market_layout = 2131363460;

  public static final int top_price_info = 2131363461;

  public static final int total = 2131363462;

  public static final int total_coin = 2131363463;

  public static final int total_num = 2131363464;

  public static final int touch_outside = 2131363465;

  public static final int transition_current_scene = 2131363466;

  public static final int transition_layout_save = 2131363467;

  public static final int transition_position = 2131363468;

  public static final int transition_scene_layoutid_cache = 2131363469;

  public static final int transition_transform = 2131363470;

  public static final int triangle = 2131363471;

  public static final int tv_cancel = 2131363472;

  public static final int tv_confirm = 2131363473;

  public static final int tv_count = 2131363474;

  public static final int tv_current = 2131363475;

  public static final int tv_des = 2131363476;

  public static final int tv_dialog_message = 2131363477;

  public static final int tv_dialog_progress = 2131363478;

  public static final int tv_dialog_title = 2131363479;

  public static final int tv_duration = 2131363480;

  public static final int tv_more = 2131363481;

  public static final int tv_name = 2131363482;

  public static final int tv_num = 2131363483;

  public static final int tv_prompt = 2131363484;

  public static final int tv_retry = 2131363485;

  public static final int tv_tips_title = 2131363486;

  public static final int tv_title = 2131363487;

  public static final int tv_word = 2131363488;

  public static final int unchecked = 2131363489;

  public static final int underline = 2131363490;

  public static final int uniform = 2131363491;

  public static final int unit = 2131363492;

  public static final int unlabeled = 2131363493;

  public static final int unlogin_description = 2131363494;

  public static final int up = 2131363495;

  public static final int up_and_down_range = 2131363496;

  public static final int update_fm_audio = 2131363497;

  public static final int update_layout = 2131363498;

  public static final int update_till = 2131363499;

  public static final int update_time = 2131363500;

  public static final int upload_progress = 2131363501;

  public static final int upvote = 2131363502;

  public static final int upvote_layout = 2131363503;

  public static final int url = 2131363504;

  public static final int useLogo = 2131363505;

  public static final int user_agreement = 2131363506;

  public static final int user_avatar = 2131363507;

  public static final int user_group = 2131363508;

  public static final int user_info = 2131363509;

  public static final int user_name = 2131363510;

  public static final int user_privacy = 2131363511;

  public static final int username = 2131363512;

  public static final int username_bottom_line = 2131363513;

  public static final int username_label = 2131363514;

  public static final int value = 2131363515;

  public static final int value2 = 2131363516;

  public static final int value3 = 2131363517;

  public static final int verification_mention = 2131363518;

  public static final int verify_password = 2131363519;

  public static final int version = 2131363520;

  public static final int version_layout = 2131363521;

  public static final int version_textview = 2131363522;

  public static final int verticalLine = 2131363523;

  public static final int vertical_divider = 2131363524;

  public static final int vertical_line = 2131363525;

  public static final int videoPlayer = 2131363526;

  public static final int video_ad = 2131363527;

  public static final int video_cover = 2131363528;

  public static final int video_cover_layout = 2131363529;

  public static final int video_decoder_gl_surface_view = 2131363530;

  public static final int video_duration = 2131363531;

  public static final int video_group = 2131363532;

  public static final int video_look_detail = 2131363533;

  public static final int video_mask = 2131363534;

  public static final int video_play_icon = 2131363535;

  public static final int video_player = 2131363536;

  public static final int video_preview = 2131363537;

  public static final int video_recycler = 2131363538;

  public static final int video_thumb = 2131363539;

  public static final int video_title = 2131363540;

  public static final int video_upload_agreement = 2131363541;

  public static final int video_view = 2131363542;

  /**
   * viewPager (2131363543), view_pager (2131363547) and viewpager (2131363552) are three separate
   * fields with three values. Each is placed where its spelling sorts, with fields such as
   * view_offset_helper between them.
   */
  public static final int viewPager = 2131363543;

  public static final int viewPager2 = 2131363544;

  public static final int viewPager3 = 2131363545;

  public static final int view_offset_helper = 2131363546;

  public static final int view_pager = 2131363547;

  public static final int view_special_share_bottom = 2131363548;

  public static final int view_tree_lifecycle_owner = 2131363549;

  public static final int view_tree_saved_state_registry_owner = 2131363550;

  public static final int view_tree_view_model_store_owner = 2131363551;

  public static final int viewpager = 2131363552;

  public static final int viewstub = 2131363553;

  public static final int vip_icon = 2131363554;

  public static final int vip_right_img = 2131363555;

  public static final int vip_time_end = 2131363556;

  public static final int visible = 2131363557;

  public static final int volume_progressbar = 2131363558;

  public static final int wallet = 2131363559;

  public static final int wealth = 2131363560;

  public static final int wealth_now = 2131363561;

  public static final int wealth_num = 2131363562;

  public static final int webview = 2131363563;

  public static final int webview_container = 2131363564;

  public static final int webview_layout = 2131363565;

  public static final int webview_parent = 2131363566;

  public static final int wechat_login = 2131363567;

  public static final int wechat_pay = 2131363568;

  public static final int wechat_pay_layout = 2131363569;

  public static final int wechat_pay_radio = 2131363570;

  public static final int when_playing = 2131363571;

  public static final int widget_container = 2131363572;

  public static final int withText = 2131363573;

  public static final int withinBounds = 2131363574;

  public static final int word_share_bg = 2131363575;

  public static final int word_share_bottom_logo = 2131363576;

  public static final int word_share_line = 2131363577;

  public static final int word_share_text_bottom = 2131363578;

  public static final int word_share_text_top = 2131363579;

  public static final int word_share_title_img = 2131363580;

  public static final int word_time = 2131363581;

  public static final int word_title = 2131363582;

  public static final int wrap = 2131363583;

  public static final int wrap_content = 2131363584;

  public static final int year = 2131363585;

  public static final int year_indicator = 2131363586;

  public static final int zero_corner_chip = 2131363587;

  /**
   * Last and highest value. 2131363588 − 2131361792 = 1796, so the fields run from position 0 to
   * 1796, which makes 1,797 fields in all, with no gaps or repeats in the values.
   */
  public static final int zoom = 2131363588;

  /**
   * The only constructor, and it is private. Code outside the class cannot create an instance with
   * new, so the class is used only through its static fields.
   */
  private R$id() {}
}
