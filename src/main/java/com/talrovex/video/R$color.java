/*
 * Defines int resource identifiers for color entries, in the layout Android uses for resource IDs:
 * each value is the package byte 0x7f, then the type byte 0x06, then a 16-bit entry index. The
 * indexes run without gaps from 0x0000 to 0x0211 and follow the ASCII order of the field names,
 * not any grouping by meaning. There are no methods and no mutable state: callers read a field and
 * pass it to a Resources, Context or ContextCompat lookup, which turns the ID into an actual color
 * or color state list. Every field is a static final int set from a literal, so the compiler
 * copies its value into each class that reads it, and a changed value here reaches those classes
 * only when they are recompiled.
 */
package com.talrovex.video;

/**
 * The class is final and has a private constructor, so it only holds constants: it cannot be
 * subclassed or instantiated, and all access goes through static reads such as R$color.white.
 * Because each read of a compile-time constant is inlined at the call site, reading a field does
 * not even load this class at run time.
 */
public final class R$color {
    /**
     * This is index 0: 0x7f060000 splits into package 0x7f, type 0x06 and entry 0x0000. The names
     * that start with '_' come first because '_' (0x5F) sorts below every lowercase letter, so the
     * whole underscore block, 0x0000 to 0x002e, comes before
     * abc_background_cache_hint_selector_material_dark at 0x002f. Inside the block, digits (0x30
     * to 0x39) sort before uppercase letters (0x41 to 0x5A), and uppercase letters sort before
     * lowercase ones.
     */
    public static final int _00a39f = 0x7f060000;
    public static final int _00a7a0 = 0x7f060001;
    /**
     * _222222 (0x0002) and _22A980 (0x0003) share the prefix _22, so the next character decides,
     * and '2' is below 'A'. Names that look alike are still separate entries with their own IDs.
     */
    public static final int _222222 = 0x7f060002;
    public static final int _22A980 = 0x7f060003;
    public static final int _33384E = 0x7f060004;
    public static final int _33C458 = 0x7f060005;
    /**
     * _3a515151 has eight characters after the underscore, while its neighbours have six. Length
     * matters only when one name is a prefix of another, so this name lands at 0x0006: after
     * _33C458 because '3' is below 'a' at the second character, and before _444444 because '3' is
     * below '4' at the first.
     */
    public static final int _3a515151 = 0x7f060006;
    public static final int _444444 = 0x7f060007;
    public static final int _4ABDAC = 0x7f060008;
    public static final int _4fededed = 0x7f060009;
    public static final int _737373 = 0x7f06000a;
    public static final int _777777 = 0x7f06000b;
    public static final int _979797 = 0x7f06000c;
    /**
     * _9E31C8C1 sits at 0x000d, after _979797 because '7' is below 'E' at the second character,
     * and before _ADADAD because '9' is below 'A' at the first.
     */
    public static final int _9E31C8C1 = 0x7f06000d;
    public static final int _ADADAD = 0x7f06000e;
    public static final int _B5B5B5 = 0x7f06000f;
    public static final int _C5C5C5 = 0x7f060010;
    public static final int _C8C8C8 = 0x7f060011;
    public static final int _CFCFCF = 0x7f060012;
    public static final int _DEDEDE = 0x7f060013;
    public static final int _E0E0E0 = 0x7f060014;
    /**
     * _E12753 (0x0015) falls between _E0E0E0 and _EAEAEA because their second characters, '0', '1'
     * and 'A', are compared as bytes, and both digits sort below the letter.
     */
    public static final int _E12753 = 0x7f060015;
    public static final int _EAEAEA = 0x7f060016;
    public static final int _ECECEC = 0x7f060017;
    public static final int _EFEFEF = 0x7f060018;
    public static final int _F38031 = 0x7f060019;
    public static final int _F5F4F2 = 0x7f06001a;
    public static final int _F5F5F7 = 0x7f06001b;
    public static final int _FC4A1A = 0x7f06001c;
    public static final int _FC4C1B = 0x7f06001d;
    public static final int _FDF5E9 = 0x7f06001e;
    public static final int _FE8F4E = 0x7f06001f;
    public static final int _FF4C4C = 0x7f060020;
    public static final int _FF732D = 0x7f060021;
    public static final int _FF912F = 0x7f060022;
    /**
     * _cbcbcb at 0x0023 follows _FF912F at 0x0022, the last name whose first letter is uppercase,
     * because 'F' (0x46) is below 'c' (0x63). For the same reason, names that differ only in case
     * land far apart: _ADADAD is entry 0x000e (14) and _cbcbcb is entry 0x0023 (35).
     */
    public static final int _cbcbcb = 0x7f060023;
    public static final int _d4d4d4 = 0x7f060024;
    public static final int _d8d8d8 = 0x7f060025;
    public static final int _e4e4e4 = 0x7f060026;
    public static final int _ededed = 0x7f060027;
    public static final int _f3f3f3 = 0x7f060028;
    public static final int _f7f7f7 = 0x7f060029;
    public static final int _f8fbfb = 0x7f06002a;
    public static final int _f9f9f9 = 0x7f06002b;
    public static final int _fafbfb = 0x7f06002c;
    public static final int _ff9000 = 0x7f06002d;
    /**
     * _ffc651 ends the underscore block at 0x002e (46), and the next index goes to the first abc_
     * name.
     */
    public static final int _ffc651 = 0x7f06002e;
    /**
     * The 25 abc_ names hold entries 0x002f to 0x0047 (47 to 71). A pair that ends in _dark and
     * _light, such as this name and the next, is two separate resources with adjacent IDs, here
     * 0x7f06002f and 0x7f060030.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f06002f;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060030;
    /**
     * An ID of this type can name either a single color or a color state list.
     * Resources.getColorStateList or ContextCompat.getColorStateList returns a list in both cases,
     * while getColor returns one color value.
     */
    public static final int abc_btn_colored_borderless_text_material = 0x7f060031;
    public static final int abc_btn_colored_text_material = 0x7f060032;
    public static final int abc_color_highlight_material = 0x7f060033;
    public static final int abc_decor_view_status_guard = 0x7f060034;
    public static final int abc_decor_view_status_guard_light = 0x7f060035;
    public static final int abc_hint_foreground_material_dark = 0x7f060036;
    public static final int abc_hint_foreground_material_light = 0x7f060037;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060038;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060039;
    public static final int abc_primary_text_material_dark = 0x7f06003a;
    public static final int abc_primary_text_material_light = 0x7f06003b;
    /**
     * A name that is a prefix of another sorts first, so abc_search_url_text gets 0x003c, ahead of
     * its _normal, _pressed and _selected variants at 0x003d to 0x003f.
     */
    public static final int abc_search_url_text = 0x7f06003c;
    public static final int abc_search_url_text_normal = 0x7f06003d;
    public static final int abc_search_url_text_pressed = 0x7f06003e;
    public static final int abc_search_url_text_selected = 0x7f06003f;
    public static final int abc_secondary_text_material_dark = 0x7f060040;
    public static final int abc_secondary_text_material_light = 0x7f060041;
    public static final int abc_tint_btn_checkable = 0x7f060042;
    public static final int abc_tint_default = 0x7f060043;
    public static final int abc_tint_edittext = 0x7f060044;
    public static final int abc_tint_seek_thumb = 0x7f060045;
    public static final int abc_tint_spinner = 0x7f060046;
    public static final int abc_tint_switch_track = 0x7f060047;
    /**
     * accent_material_dark at 0x0048 comes right after abc_tint_switch_track: "ab" is below "ac",
     * so every abc_ name is placed before any accent name.
     */
    public static final int accent_material_dark = 0x7f060048;
    public static final int accent_material_light = 0x7f060049;
    /**
     * The 33 alirtc_audioliveroom_ names fill 0x004a to 0x006a. They come before the alivc_ names
     * because 'r' is below 'v' at the fourth character. rtc_audioliveroom_color_seekbar_thumb
     * shares most of its name with them but starts with "rtc", so it sits far away at 0x01c3; only
     * the order of the full name counts.
     */
    public static final int alirtc_audioliveroom_bg_white_alpha_15 = 0x7f06004a;
    public static final int alirtc_audioliveroom_color_bg_bottom_btn_normal = 0x7f06004b;
    public static final int alirtc_audioliveroom_color_bg_bottom_btn_selected = 0x7f06004c;
    public static final int alirtc_audioliveroom_color_bg_channel_id = 0x7f06004d;
    public static final int alirtc_audioliveroom_color_bg_conn_mic = 0x7f06004e;
    public static final int alirtc_audioliveroom_color_bg_copy = 0x7f06004f;
    public static final int alirtc_audioliveroom_color_bg_hint_timeout = 0x7f060050;
    public static final int alirtc_audioliveroom_color_bg_seekbar_normal = 0x7f060051;
    public static final int alirtc_audioliveroom_color_bg_seekbar_select = 0x7f060052;
    public static final int alirtc_audioliveroom_color_bg_switch_track_checked = 0x7f060053;
    public static final int alirtc_audioliveroom_color_bg_switch_track_normal = 0x7f060054;
    public static final int alirtc_audioliveroom_color_bg_toast = 0x7f060055;
    public static final int alirtc_audioliveroom_color_bottom_line = 0x7f060056;
    public static final int alirtc_audioliveroom_color_btn_enable_blue = 0x7f060057;
    public static final int alirtc_audioliveroom_color_btn_unenable_blue = 0x7f060058;
    public static final int alirtc_audioliveroom_color_cancel_btn_gray = 0x7f060059;
    public static final int alirtc_audioliveroom_color_des_gray = 0x7f06005a;
    public static final int alirtc_audioliveroom_color_effect_reverb_mode = 0x7f06005b;
    public static final int alirtc_audioliveroom_color_effect_reverb_mode_selected = 0x7f06005c;
    public static final int alirtc_audioliveroom_color_haft_dark = 0x7f06005d;
    public static final int alirtc_audioliveroom_color_line = 0x7f06005e;
    public static final int alirtc_audioliveroom_color_role_hint = 0x7f06005f;
    public static final int alirtc_audioliveroom_color_room_background = 0x7f060060;
    public static final int alirtc_audioliveroom_color_rtc_text = 0x7f060061;
    public static final int alirtc_audioliveroom_color_text_black = 0x7f060062;
    public static final int alirtc_audioliveroom_color_text_earback = 0x7f060063;
    public static final int alirtc_audioliveroom_color_text_experienc_time = 0x7f060064;
    public static final int alirtc_audioliveroom_color_text_gray = 0x7f060065;
    public static final int alirtc_audioliveroom_color_text_hint_timeout = 0x7f060066;
    public static final int alirtc_audioliveroom_color_text_white = 0x7f060067;
    public static final int alirtc_audioliveroom_color_title_menu_bg = 0x7f060068;
    public static final int alirtc_audioliveroom_color_user_name_bg = 0x7f060069;
    public static final int alirtc_audioliveroom_cyan_light = 0x7f06006a;
    /**
     * The alivc_common_ names occupy 0x006b to 0x00a4, 58 entries. The _alpha_ variants here,
     * _alpha_30 through _alpha_90, are each a separate resource with its own ID.
     */
    public static final int alivc_common_bg_black = 0x7f06006b;
    public static final int alivc_common_bg_black_alpha_30 = 0x7f06006c;
    public static final int alivc_common_bg_black_alpha_40 = 0x7f06006d;
    public static final int alivc_common_bg_black_alpha_50 = 0x7f06006e;
    public static final int alivc_common_bg_black_alpha_60 = 0x7f06006f;
    public static final int alivc_common_bg_black_alpha_70 = 0x7f060070;
    public static final int alivc_common_bg_black_alpha_80 = 0x7f060071;
    public static final int alivc_common_bg_black_alpha_90 = 0x7f060072;
    public static final int alivc_common_bg_cyan = 0x7f060073;
    public static final int alivc_common_bg_cyan_light = 0x7f060074;
    public static final int alivc_common_bg_gray_bright = 0x7f060075;
    public static final int alivc_common_bg_gray_darker = 0x7f060076;
    public static final int alivc_common_bg_gray_light = 0x7f060077;
    public static final int alivc_common_bg_orange = 0x7f060078;
    public static final int alivc_common_bg_pink = 0x7f060079;
    public static final int alivc_common_bg_red = 0x7f06007a;
    public static final int alivc_common_bg_red_darker = 0x7f06007b;
    public static final int alivc_common_bg_transparent = 0x7f06007c;
    public static final int alivc_common_bg_white = 0x7f06007d;
    public static final int alivc_common_bg_white_alpha_10 = 0x7f06007e;
    public static final int alivc_common_bg_white_alpha_15 = 0x7f06007f;
    public static final int alivc_common_bg_white_alpha_20 = 0x7f060080;
    public static final int alivc_common_bg_white_alpha_30 = 0x7f060081;
    public static final int alivc_common_bg_white_alpha_40 = 0x7f060082;
    public static final int alivc_common_bg_white_alpha_50 = 0x7f060083;
    public static final int alivc_common_bg_white_alpha_60 = 0x7f060084;
    public static final int alivc_common_bg_white_bright = 0x7f060085;
    public static final int alivc_common_bg_white_gray = 0x7f060086;
    public static final int alivc_common_cyan_light = 0x7f060087;
    public static final int alivc_common_font_black = 0x7f060088;
    public static final int alivc_common_font_black_alpha_30 = 0x7f060089;
    public static final int alivc_common_font_black_alpha_70 = 0x7f06008a;
    public static final int alivc_common_font_cyan_light = 0x7f06008b;
    /**
     * alivc_common_font_gray_333 (0x008c) and alivc_common_font_gray_333333 (0x008d) are two
     * different entries. The shorter name is a prefix of the longer one, so it sorts first.
     */
    public static final int alivc_common_font_gray_333 = 0x7f06008c;
    public static final int alivc_common_font_gray_333333 = 0x7f06008d;
    /**
     * alivc_common_font_gray_75 comes before _999, which comes before _darker: '7' is below '9',
     * and digits are below lowercase letters, giving entries 0x008e, 0x008f and 0x0090.
     */
    public static final int alivc_common_font_gray_75 = 0x7f06008e;
    public static final int alivc_common_font_gray_999 = 0x7f06008f;
    public static final int alivc_common_font_gray_darker = 0x7f060090;
    public static final int alivc_common_font_gray_light = 0x7f060091;
    public static final int alivc_common_font_red = 0x7f060092;
    public static final int alivc_common_font_red_wine = 0x7f060093;
    public static final int alivc_common_font_white = 0x7f060094;
    public static final int alivc_common_font_white_alpha_50 = 0x7f060095;
    public static final int alivc_common_font_white_light = 0x7f060096;
    public static final int alivc_common_gray_999 = 0x7f060097;
    public static final int alivc_common_line_cyan_light = 0x7f060098;
    public static final int alivc_common_line_gray_bright = 0x7f060099;
    public static final int alivc_common_line_gray_darker = 0x7f06009a;
    public static final int alivc_common_line_gray_light = 0x7f06009b;
    public static final int alivc_common_line_red = 0x7f06009c;
    public static final int alivc_common_line_white_alpha_30 = 0x7f06009d;
    public static final int alivc_common_theme_primary = 0x7f06009e;
    public static final int alivc_common_theme_primary_alpha_50 = 0x7f06009f;
    public static final int alivc_common_theme_primary_dark = 0x7f0600a0;
    public static final int alivc_common_theme_primary_darker = 0x7f0600a1;
    public static final int alivc_common_theme_primary_light = 0x7f0600a2;
    public static final int alivc_common_theme_primary_light_alpha_90 = 0x7f0600a3;
    public static final int alivc_common_white = 0x7f0600a4;
    /**
     * The eight alivc_rtc_ names run from 0x00a5 to 0x00ac, after the alivc_common_ block, because
     * 'c' is below 'r'.
     */
    public static final int alivc_rtc_bottom_line_color = 0x7f0600a5;
    public static final int alivc_rtc_color_btn_enable_blue = 0x7f0600a6;
    public static final int alivc_rtc_color_btn_unenable_blue = 0x7f0600a7;
    public static final int alivc_rtc_color_text_gray = 0x7f0600a8;
    public static final int alivc_rtc_color_text_white = 0x7f0600a9;
    public static final int alivc_rtc_cursor_blue = 0x7f0600aa;
    public static final int alivc_rtc_tips_dialog_line_color = 0x7f0600ab;
    public static final int alivc_rtc_tips_title_color = 0x7f0600ac;
    /**
     * android_default_text_color2 (0x00ae) follows android_default_text_color (0x00ad) because the
     * plain name is a prefix of the one with the suffix.
     */
    public static final int android_default_text_color = 0x7f0600ad;
    public static final int android_default_text_color2 = 0x7f0600ae;
    public static final int androidx_core_ripple_material_light = 0x7f0600af;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f0600b0;
    /**
     * article_image_background, its _day variant and its _night variant are three independent
     * entries, 0x00b1 to 0x00b3; nothing in this table links them to one another.
     */
    public static final int article_image_background = 0x7f0600b1;
    public static final int article_image_background_day = 0x7f0600b2;
    public static final int article_image_background_night = 0x7f0600b3;
    public static final int auction_tab_text_color = 0x7f0600b4;
    public static final int audio_green = 0x7f0600b5;
    public static final int audio_player_2_bg = 0x7f0600b6;
    public static final int audio_seekbar_text_green = 0x7f0600b7;
    public static final int axis_text = 0x7f0600b8;
    public static final int background_floating_material_dark = 0x7f0600b9;
    public static final int background_floating_material_light = 0x7f0600ba;
    public static final int background_material_dark = 0x7f0600bb;
    public static final int background_material_light = 0x7f0600bc;
    public static final int background_tab_pressed = 0x7f0600bd;
    public static final int balance = 0x7f0600be;
    public static final int behind_text_color = 0x7f0600bf;
    /**
     * black holds 0x7f0600c0, which is an identifier, not a color. A method that takes an ARGB
     * int, such as View.setBackgroundColor, would read these bits as a color if given the ID
     * directly; resolve the ID first with ContextCompat.getColor(context, id) or
     * Resources.getColor.
     */
    public static final int black = 0x7f0600c0;
    public static final int black_10_percent = 0x7f0600c1;
    /**
     * black_222 (0x00c2) and black_28_percent (0x00c3) both sort before black_8_percent (0x00c4)
     * because names are compared character by character and '2' is below '8'. The numbers inside
     * names are never compared as numbers.
     */
    public static final int black_222 = 0x7f0600c2;
    public static final int black_28_percent = 0x7f0600c3;
    public static final int black_8_percent = 0x7f0600c4;
    public static final int border_color = 0x7f0600c5;
    public static final int bottom_container_bg = 0x7f0600c6;
    public static final int bright_foreground_disabled_material_dark = 0x7f0600c7;
    public static final int bright_foreground_disabled_material_light = 0x7f0600c8;
    public static final int bright_foreground_inverse_material_dark = 0x7f0600c9;
    public static final int bright_foreground_inverse_material_light = 0x7f0600ca;
    public static final int bright_foreground_material_dark = 0x7f0600cb;
    public static final int bright_foreground_material_light = 0x7f0600cc;
    public static final int button_material_dark = 0x7f0600cd;
    public static final int button_material_light = 0x7f0600ce;
    public static final int card_white = 0x7f0600cf;
    public static final int cardview_dark_background = 0x7f0600d0;
    public static final int cardview_light_background = 0x7f0600d1;
    public static final int cardview_shadow_end_color = 0x7f0600d2;
    public static final int cardview_shadow_start_color = 0x7f0600d3;
    public static final int chart_bg = 0x7f0600d4;
    public static final int checkbox_themeable_attribute_color = 0x7f0600d5;
    /**
     * colorAccent (0x00d6), colorPrimary (0x00d7) and colorPrimaryDark (0x00d8) are separate from
     * color_primary (0x00db) and color_primary_dark (0x00dc), even though the names read alike.
     * Uppercase letters sort below '_', so the camel-case names come first. Using one name in
     * place of its look-alike at a call site resolves a different resource.
     */
    public static final int colorAccent = 0x7f0600d6;
    public static final int colorPrimary = 0x7f0600d7;
    public static final int colorPrimaryDark = 0x7f0600d8;
    public static final int color_blue = 0x7f0600d9;
    public static final int color_error_tips_red = 0x7f0600da;
    public static final int color_primary = 0x7f0600db;
    public static final int color_primary_dark = 0x7f0600dc;
    public static final int color_selector_red = 0x7f0600dd;
    public static final int color_user_id = 0x7f0600de;
    /**
     * colordate (0x00df) comes after every color_ name because '_' (0x5F) is below 'd' (0x64).
     */
    public static final int colordate = 0x7f0600df;
    public static final int day_10_transparent = 0x7f0600e0;
    public static final int day_30_transparent = 0x7f0600e1;
    public static final int day_50_transparent = 0x7f0600e2;
    public static final int day_70_transparent = 0x7f0600e3;
    public static final int day_transparent_night_gray = 0x7f0600e4;
    /**
     * dddddd has no leading underscore, so it sorts among the other names that start with d, at
     * 0x00e5, and not in the underscore block at the start of the table.
     */
    public static final int dddddd = 0x7f0600e5;
    public static final int default_circle_indicator_fill_color = 0x7f0600e6;
    public static final int default_circle_indicator_page_color = 0x7f0600e7;
    public static final int default_circle_indicator_stroke_color = 0x7f0600e8;
    public static final int default_line_indicator_selected_color = 0x7f0600e9;
    public static final int default_line_indicator_unselected_color = 0x7f0600ea;
    public static final int default_title_indicator_footer_color = 0x7f0600eb;
    public static final int default_title_indicator_selected_color = 0x7f0600ec;
    public static final int default_title_indicator_text_color = 0x7f0600ed;
    public static final int default_underline_indicator_selected_color = 0x7f0600ee;
    public static final int delete_red = 0x7f0600ef;
    public static final int design_bottom_navigation_shadow_color = 0x7f0600f0;
    public static final int design_box_stroke_color = 0x7f0600f1;
    /**
     * The design_dark_default_ block (0x00f2 to 0x00fe) comes before the design_default_ block
     * (0x00ff to 0x010b) because "da" is below "de". Each block has 13 names with the same
     * suffixes, so matching names sit exactly 13 entries apart: design_dark_default_color_error is
     * 0x00f3 and design_default_color_error is 0x00f3 + 0x000d = 0x0100.
     */
    public static final int design_dark_default_color_background = 0x7f0600f2;
    public static final int design_dark_default_color_error = 0x7f0600f3;
    public static final int design_dark_default_color_on_background = 0x7f0600f4;
    public static final int design_dark_default_color_on_error = 0x7f0600f5;
    public static final int design_dark_default_color_on_primary = 0x7f0600f6;
    public static final int design_dark_default_color_on_secondary = 0x7f0600f7;
    public static final int design_dark_default_color_on_surface = 0x7f0600f8;
    public static final int design_dark_default_color_primary = 0x7f0600f9;
    public static final int design_dark_default_color_primary_dark = 0x7f0600fa;
    public static final int design_dark_default_color_primary_variant = 0x7f0600fb;
    public static final int design_dark_default_color_secondary = 0x7f0600fc;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600fd;
    public static final int design_dark_default_color_surface = 0x7f0600fe;
    public static final int design_default_color_background = 0x7f0600ff;
    public static final int design_default_color_error = 0x7f060100;
    public static final int design_default_color_on_background = 0x7f060101;
    public static final int design_default_color_on_error = 0x7f060102;
    public static final int design_default_color_on_primary = 0x7f060103;
    public static final int design_default_color_on_secondary = 0x7f060104;
    public static final int design_default_color_on_surface = 0x7f060105;
    public static final int design_default_color_primary = 0x7f060106;
    public static final int design_default_color_primary_dark = 0x7f060107;
    public static final int design_default_color_primary_variant = 0x7f060108;
    public static final int design_default_color_secondary = 0x7f060109;
    public static final int design_default_color_secondary_variant = 0x7f06010a;
    public static final int design_default_color_surface = 0x7f06010b;
    public static final int design_error = 0x7f06010c;
    public static final int design_fab_shadow_end_color = 0x7f06010d;
    public static final int design_fab_shadow_mid_color = 0x7f06010e;
    public static final int design_fab_shadow_start_color = 0x7f06010f;
    public static final int design_fab_stroke_end_inner_color = 0x7f060110;
    public static final int design_fab_stroke_end_outer_color = 0x7f060111;
    public static final int design_fab_stroke_top_inner_color = 0x7f060112;
    public static final int design_fab_stroke_top_outer_color = 0x7f060113;
    public static final int design_icon_tint = 0x7f060114;
    public static final int design_snackbar_background_color = 0x7f060115;
    public static final int dim_foreground_disabled_material_dark = 0x7f060116;
    public static final int dim_foreground_disabled_material_light = 0x7f060117;
    public static final int dim_foreground_material_dark = 0x7f060118;
    public static final int dim_foreground_material_light = 0x7f060119;
    public static final int divider_line_gray = 0x7f06011a;
    public static final int down_color = 0x7f06011b;
    /**
     * emui_color_gray_1 (0x011c), _10 (0x011d) and _7 (0x011e) follow string order, so _10 lands
     * between _1 and _7 even though 10 is the larger number.
     */
    public static final int emui_color_gray_1 = 0x7f06011c;
    public static final int emui_color_gray_10 = 0x7f06011d;
    public static final int emui_color_gray_7 = 0x7f06011e;
    public static final int equal_color = 0x7f06011f;
    public static final int error_color_material_dark = 0x7f060120;
    public static final int error_color_material_light = 0x7f060121;
    /**
     * The ten exo_ names hold 0x0122 to 0x012b.
     */
    public static final int exo_black_opacity_30 = 0x7f060122;
    public static final int exo_black_opacity_70 = 0x7f060123;
    public static final int exo_bottom_bar_background = 0x7f060124;
    public static final int exo_edit_mode_background_color = 0x7f060125;
    public static final int exo_error_message_background_color = 0x7f060126;
    public static final int exo_gray = 0x7f060127;
    public static final int exo_gray_ripple = 0x7f060128;
    public static final int exo_styled_error_message_background = 0x7f060129;
    public static final int exo_white = 0x7f06012a;
    public static final int exo_white_opacity_70 = 0x7f06012b;
    public static final int fifty_percent_black = 0x7f06012c;
    /**
     * fill_Color (0x012d) keeps its capital C as part of the name. It follows fifty_percent_black
     * because "fil" sorts above "fif".
     */
    public static final int fill_Color = 0x7f06012d;
    public static final int find_card_bg = 0x7f06012e;
    public static final int find_search_bar = 0x7f06012f;
    public static final int firm_black = 0x7f060130;
    public static final int flipper_white = 0x7f060131;
    public static final int focus_green = 0x7f060132;
    public static final int fore_text_color = 0x7f060133;
    public static final int foreground_material_dark = 0x7f060134;
    public static final int foreground_material_light = 0x7f060135;
    public static final int forty_nine_percent_black = 0x7f060136;
    public static final int gold_dark = 0x7f060137;
    public static final int gold_light = 0x7f060138;
    public static final int gold_shadow = 0x7f060139;
    public static final int gradient_end_color = 0x7f06013a;
    public static final int gradient_start_color = 0x7f06013b;
    public static final int gray = 0x7f06013c;
    public static final int grid_color = 0x7f06013d;
    public static final int half_black = 0x7f06013e;
    public static final int half_white = 0x7f06013f;
    /**
     * highLight_Color (0x0140) comes before highlighted_text_material_dark (0x0141) because
     * uppercase 'L' (0x4C) is below lowercase 'l' (0x6C). Changing the case of a letter in a name
     * changes where the name falls in this order.
     */
    public static final int highLight_Color = 0x7f060140;
    public static final int highlighted_text_material_dark = 0x7f060141;
    public static final int highlighted_text_material_light = 0x7f060142;
    public static final int id_card_bg_color = 0x7f060143;
    public static final int indicator_green = 0x7f060144;
    public static final int label_text = 0x7f060145;
    public static final int light_gray = 0x7f060146;
    public static final int little_text_gray = 0x7f060147;
    public static final int logo_black = 0x7f060148;
    /**
     * ma10, ma20, ma30 and ma5 take 0x0149 to 0x014c in that order. The character after "ma" is
     * compared first, and '5' is above '1', '2' and '3', so ma5 comes last.
     */
    public static final int ma10 = 0x7f060149;
    public static final int ma20 = 0x7f06014a;
    public static final int ma30 = 0x7f06014b;
    public static final int ma5 = 0x7f06014c;
    public static final int main_bottom_line = 0x7f06014d;
    public static final int main_yellow = 0x7f06014e;
    public static final int marker_bg = 0x7f06014f;
    public static final int marker_text_color = 0x7f060150;
    /**
     * The 28 material_ names cover 0x0151 to 0x016c. material_grey_50 (0x0158) sits between
     * material_grey_300 and material_grey_600, again because digits are compared one at a time.
     */
    public static final int material_blue_grey_800 = 0x7f060151;
    public static final int material_blue_grey_900 = 0x7f060152;
    public static final int material_blue_grey_950 = 0x7f060153;
    public static final int material_deep_teal_200 = 0x7f060154;
    public static final int material_deep_teal_500 = 0x7f060155;
    public static final int material_grey_100 = 0x7f060156;
    public static final int material_grey_300 = 0x7f060157;
    public static final int material_grey_50 = 0x7f060158;
    public static final int material_grey_600 = 0x7f060159;
    public static final int material_grey_800 = 0x7f06015a;
    public static final int material_grey_850 = 0x7f06015b;
    public static final int material_grey_900 = 0x7f06015c;
    public static final int material_on_background_disabled = 0x7f06015d;
    public static final int material_on_background_emphasis_high_type = 0x7f06015e;
    public static final int material_on_background_emphasis_medium = 0x7f06015f;
    public static final int material_on_primary_disabled = 0x7f060160;
    public static final int material_on_primary_emphasis_high_type = 0x7f060161;
    public static final int material_on_primary_emphasis_medium = 0x7f060162;
    public static final int material_on_surface_disabled = 0x7f060163;
    public static final int material_on_surface_emphasis_high_type = 0x7f060164;
    public static final int material_on_surface_emphasis_medium = 0x7f060165;
    public static final int material_on_surface_stroke = 0x7f060166;
    public static final int material_slider_active_tick_marks_color = 0x7f060167;
    public static final int material_slider_active_track_color = 0x7f060168;
    public static final int material_slider_halo_color = 0x7f060169;
    public static final int material_slider_inactive_tick_marks_color = 0x7f06016a;
    public static final int material_slider_inactive_track_color = 0x7f06016b;
    public static final int material_slider_thumb_color = 0x7f06016c;
    public static final int message_pop = 0x7f06016d;
    public static final int minute_blue = 0x7f06016e;
    public static final int minute_jizhun = 0x7f06016f;
    public static final int minute_yellow = 0x7f060170;
    /**
     * The 51 mtrl_ names fill 0x0171 to 0x01a3. new_green at 0x01a4 follows directly, because 'm'
     * is below 'n'.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060171;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060172;
    public static final int mtrl_bottom_nav_item_tint = 0x7f060173;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f060174;
    public static final int mtrl_btn_bg_color_selector = 0x7f060175;
    public static final int mtrl_btn_ripple_color = 0x7f060176;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060177;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060178;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060179;
    public static final int mtrl_btn_text_color_disabled = 0x7f06017a;
    public static final int mtrl_btn_text_color_selector = 0x7f06017b;
    public static final int mtrl_btn_transparent_bg_color = 0x7f06017c;
    public static final int mtrl_calendar_item_stroke_color = 0x7f06017d;
    public static final int mtrl_calendar_selected_range = 0x7f06017e;
    public static final int mtrl_card_view_foreground = 0x7f06017f;
    public static final int mtrl_card_view_ripple = 0x7f060180;
    public static final int mtrl_chip_background_color = 0x7f060181;
    public static final int mtrl_chip_close_icon_tint = 0x7f060182;
    public static final int mtrl_chip_ripple_color = 0x7f060183;
    public static final int mtrl_chip_surface_color = 0x7f060184;
    public static final int mtrl_chip_text_color = 0x7f060185;
    public static final int mtrl_choice_chip_background_color = 0x7f060186;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060187;
    public static final int mtrl_choice_chip_text_color = 0x7f060188;
    public static final int mtrl_error = 0x7f060189;
    public static final int mtrl_fab_bg_color_selector = 0x7f06018a;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f06018b;
    public static final int mtrl_fab_ripple_color = 0x7f06018c;
    public static final int mtrl_filled_background_color = 0x7f06018d;
    public static final int mtrl_filled_icon_tint = 0x7f06018e;
    public static final int mtrl_filled_stroke_color = 0x7f06018f;
    public static final int mtrl_indicator_text_color = 0x7f060190;
    public static final int mtrl_navigation_item_background_color = 0x7f060191;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060192;
    public static final int mtrl_navigation_item_text_color = 0x7f060193;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060194;
    public static final int mtrl_outlined_icon_tint = 0x7f060195;
    public static final int mtrl_outlined_stroke_color = 0x7f060196;
    public static final int mtrl_popupmenu_overlay_color = 0x7f060197;
    public static final int mtrl_scrim_color = 0x7f060198;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060199;
    public static final int mtrl_tabs_icon_color_selector = 0x7f06019a;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06019b;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06019c;
    public static final int mtrl_tabs_ripple_color = 0x7f06019d;
    public static final int mtrl_text_btn_text_color_selector = 0x7f06019e;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06019f;
    public static final int mtrl_textinput_disabled_color = 0x7f0601a0;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601a1;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601a2;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601a3;
    public static final int new_green = 0x7f0601a4;
    public static final int no_verify = 0x7f0601a5;
    public static final int notification_action_color_filter = 0x7f0601a6;
    public static final int notification_icon_bg_color = 0x7f0601a7;
    public static final int notification_material_background_media_default_color = 0x7f0601a8;
    public static final int num_bg_color = 0x7f0601a9;
    public static final int parent_comments_background = 0x7f0601aa;
    public static final int pns_action_bar_background = 0x7f0601ab;
    public static final int pop_window_black = 0x7f0601ac;
    public static final int primary_dark_material_dark = 0x7f0601ad;
    public static final int primary_dark_material_light = 0x7f0601ae;
    public static final int primary_material_dark = 0x7f0601af;
    public static final int primary_material_light = 0x7f0601b0;
    public static final int primary_text_default_material_dark = 0x7f0601b1;
    public static final int primary_text_default_material_light = 0x7f0601b2;
    public static final int primary_text_disabled_material_dark = 0x7f0601b3;
    public static final int primary_text_disabled_material_light = 0x7f0601b4;
    public static final int privacy_red = 0x7f0601b5;
    public static final int pro_color = 0x7f0601b6;
    public static final int pro_gold = 0x7f0601b7;
    public static final int pro_price = 0x7f0601b8;
    public static final int product_background = 0x7f0601b9;
    public static final int product_description_black = 0x7f0601ba;
    public static final int progress_played_color = 0x7f0601bb;
    public static final int radiobutton_themeable_attribute_color = 0x7f0601bc;
    public static final int recharge_amount = 0x7f0601bd;
    public static final int red = 0x7f0601be;
    public static final int reward_red = 0x7f0601bf;
    public static final int ripple_color = 0x7f0601c0;
    public static final int ripple_material_dark = 0x7f0601c1;
    public static final int ripple_material_light = 0x7f0601c2;
    public static final int rtc_audioliveroom_color_seekbar_thumb = 0x7f0601c3;
    public static final int search_blue = 0x7f0601c4;
    public static final int search_red = 0x7f0601c5;
    public static final int secondary_text_default_material_dark = 0x7f0601c6;
    public static final int secondary_text_default_material_light = 0x7f0601c7;
    public static final int secondary_text_disabled_material_dark = 0x7f0601c8;
    public static final int secondary_text_disabled_material_light = 0x7f0601c9;
    public static final int see_more = 0x7f0601ca;
    public static final int segment_bg_color = 0x7f0601cb;
    public static final int segment_text_color = 0x7f0601cc;
    public static final int settle_gold = 0x7f0601cd;
    public static final int seventy_percent_black = 0x7f0601ce;
    public static final int shadow = 0x7f0601cf;
    public static final int shadowcolor_blue = 0x7f0601d0;
    public static final int shadowcolor_green = 0x7f0601d1;
    public static final int shape_out = 0x7f0601d2;
    public static final int sixty_three_percent_black = 0x7f0601d3;
    public static final int sliding_tab_gray = 0x7f0601d4;
    public static final int special_triangle = 0x7f0601d5;
    public static final int stand_background = 0x7f0601d6;
    public static final int stand_background_1 = 0x7f0601d7;
    public static final int stick_bg_color = 0x7f0601d8;
    public static final int stick_divider_color = 0x7f0601d9;
    public static final int stick_group_bg = 0x7f0601da;
    public static final int stock_gray = 0x7f0601db;
    public static final int stock_green = 0x7f0601dc;
    public static final int stock_green_light = 0x7f0601dd;
    public static final int stock_red = 0x7f0601de;
    public static final int stock_red_light = 0x7f0601df;
    public static final int style_color = 0x7f0601e0;
    public static final int switch_thumb_disabled_material_dark = 0x7f0601e1;
    public static final int switch_thumb_disabled_material_light = 0x7f0601e2;
    public static final int switch_thumb_material_dark = 0x7f0601e3;
    public static final int switch_thumb_material_light = 0x7f0601e4;
    public static final int switch_thumb_normal_material_dark = 0x7f0601e5;
    public static final int switch_thumb_normal_material_light = 0x7f0601e6;
    public static final int tab_background = 0x7f0601e7;
    /**
     * tab_background1 (0x01e8) follows tab_background (0x01e7) because a name that is a prefix of
     * another comes first.
     */
    public static final int tab_background1 = 0x7f0601e8;
    public static final int tab_text_color = 0x7f0601e9;
    public static final int tab_text_gray = 0x7f0601ea;
    public static final int tab_text_green = 0x7f0601eb;
    public static final int tab_text_pro = 0x7f0601ec;
    public static final int test_mtrl_calendar_day = 0x7f0601ed;
    public static final int test_mtrl_calendar_day_selected = 0x7f0601ee;
    public static final int text_black_light = 0x7f0601ef;
    public static final int text_gray = 0x7f0601f0;
    public static final int text_gray_2 = 0x7f0601f1;
    public static final int text_green = 0x7f0601f2;
    public static final int text_green_light = 0x7f0601f3;
    public static final int theme_color = 0x7f0601f4;
    /**
     * thirty_percent_black, thirty_percent_gray and thirty_percent_pure_black (0x01f5 to 0x01f7)
     * are ordered by the word after "percent_": 'b', then 'g', then 'p'. All three come before the
     * thirty_three_ names at 0x01f8 to 0x01fa, because 'p' is below 't'.
     */
    public static final int thirty_percent_black = 0x7f0601f5;
    public static final int thirty_percent_gray = 0x7f0601f6;
    public static final int thirty_percent_pure_black = 0x7f0601f7;
    public static final int thirty_three_percent_green = 0x7f0601f8;
    public static final int thirty_three_reward_red = 0x7f0601f9;
    public static final int thirty_three_text_gray = 0x7f0601fa;
    public static final int time_gray = 0x7f0601fb;
    public static final int title_black = 0x7f0601fc;
    public static final int title_white = 0x7f0601fd;
    public static final int tooltip_background_dark = 0x7f0601fe;
    public static final int tooltip_background_light = 0x7f0601ff;
    /**
     * transparent is entry 0x0200 (512). The index has passed 0x00ff, but it still fits the 16-bit
     * entry field, which holds values up to 0xffff, so the type byte 0x06 is unchanged.
     */
    public static final int transparent = 0x7f060200;
    public static final int twenty_five_percent_green = 0x7f060201;
    public static final int up_color = 0x7f060202;
    public static final int upsdk_blue_text_007dff = 0x7f060203;
    public static final int upsdk_category_button_select_pressed = 0x7f060204;
    public static final int upsdk_white = 0x7f060205;
    public static final int vip_display_color = 0x7f060206;
    /**
     * The vpi__ names keep their double underscore. The eight of them occupy 0x0207 to 0x020e.
     */
    public static final int vpi__background_holo_dark = 0x7f060207;
    public static final int vpi__background_holo_light = 0x7f060208;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f060209;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f06020a;
    public static final int vpi__bright_foreground_holo_dark = 0x7f06020b;
    public static final int vpi__bright_foreground_holo_light = 0x7f06020c;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f06020d;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f06020e;
    /**
     * white (0x020f) and white_always (0x0210) are separate entries; the shorter name is a prefix
     * of the longer one, so it sorts first.
     */
    public static final int white = 0x7f06020f;
    public static final int white_always = 0x7f060210;
    /**
     * window_background is the last entry, 0x0211 = 529, so the table has 530 entries numbered 0
     * to 529 with no gaps.
     */
    public static final int window_background = 0x7f060211;

    /**
     * The constructor is private and empty so that no instance can be created; every member is
     * static and needs no instance.
     */
    private R$color() {
    }
}
