/*
 * Maps each drawable resource of the application package to the integer ID that Android's resource
 * APIs take, one public static final int per name, so other code can pass a constant such as about
 * rather than look a name up at run time. Each value packs 0x7f (the app's own package) in the top
 * byte, 0x02 as the type byte shared by all entries, and the entry index in the low 16 bits. The
 * 575 fields use every index from 0 to 0x23e (574) exactly once, so no two names share an ID. The
 * class holds no state and needs no call order.
 */
package com.welrovan.GTlauncher2;

/**
 * Final, with only static constants, so an instance carries nothing and subclassing is barred.
 * Each initializer is a constant expression, so the Java compiler copies the value into every
 * class that reads it. A change to a value here reaches a caller only once that caller is rebuilt.
 * A value that no longer matches the packaged resource table makes Android load a different image
 * or throw Resources.NotFoundException. Because the fields are constants, they can also serve as
 * case labels in a switch over a drawable ID.
 */
public final class R$drawable {
    /**
     * Splitting the packed form, 0x7f020001 gives package 0x7f, type 0x02 and entry 0x0001, so
     * about is entry 1; entry 0 belongs to field a further down. From this line on, each field's
     * entry index is one more than the field above, up to feedback at 0xbe.
     */
    public static final int about = 0x7f020001;
    /**
     * A field name mirrors a resource file name, and Android allows only lowercase letters, digits
     * and underscores in those, so every identifier here keeps that form, doubled underscores
     * included.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 0x7f020002;
    public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020003;
    /**
     * Each index equals the name's position in sorted order, so an ID matches only this exact set
     * of names. Store a name (Resources.getResourceEntryName) rather than one of these ints in
     * preferences or a database, and turn it back into an ID with getIdentifier(name, "drawable",
     * packageName), which returns 0 for an unknown name; no value here is 0. The 78 names starting
     * with action_ run unbroken from 0x04 to 0x51.
     */
    public static final int action_accessibility_setting_default = 0x7f020004;
    public static final int action_airplane_default = 0x7f020005;
    public static final int action_airplane_off_default = 0x7f020006;
    public static final int action_alarm_grey = 0x7f020007;
    public static final int action_app_off_default = 0x7f020008;
    public static final int action_auto_sync_grey = 0x7f020009;
    public static final int action_battery_default = 0x7f02000a;
    public static final int action_bluetooth_default = 0x7f02000b;
    public static final int action_bluetooth_off_default = 0x7f02000c;
    public static final int action_boot_loader_default = 0x7f02000d;
    /**
     * The brightness icons sort as auto (0x0e and 0x0f), high (0x10), low (0x11) and medium
     * (0x12), so ID order does not follow brightness level. Comparing low < medium < high by ID
     * would fail, since high has the smallest of the three values; map a level to its icon with an
     * explicit switch.
     */
    public static final int action_brightness_auto_blue = 0x7f02000e;
    public static final int action_brightness_auto_default = 0x7f02000f;
    public static final int action_brightness_high_default = 0x7f020010;
    public static final int action_brightness_low_default = 0x7f020011;
    public static final int action_brightness_medium_default = 0x7f020012;
    public static final int action_call_default = 0x7f020013;
    public static final int action_camera_default = 0x7f020014;
    public static final int action_device_info_default = 0x7f020015;
    public static final int action_display_setting_default = 0x7f020016;
    public static final int action_email_default = 0x7f020017;
    public static final int action_gps_default = 0x7f020018;
    public static final int action_gps_off_default = 0x7f020019;
    public static final int action_home_default = 0x7f02001a;
    public static final int action_keyboard_default = 0x7f02001b;
    public static final int action_locale_default = 0x7f02001c;
    public static final int action_location_setting_default = 0x7f02001d;
    public static final int action_lock_default = 0x7f02001e;
    public static final int action_mobiledata_default = 0x7f02001f;
    public static final int action_mobiledata_off_default = 0x7f020020;
    public static final int action_next_default = 0x7f020021;
    public static final int action_nfc_off_default = 0x7f020022;
    public static final int action_nightmode_auto_default = 0x7f020023;
    public static final int action_nightmode_default = 0x7f020024;
    public static final int action_note_default = 0x7f020025;
    public static final int action_pause_default = 0x7f020026;
    public static final int action_play_default = 0x7f020027;
    public static final int action_power_off_default = 0x7f020028;
    public static final int action_prev_default = 0x7f020029;
    public static final int action_reboot_default = 0x7f02002a;
    public static final int action_recall_default = 0x7f02002b;
    public static final int action_record_default = 0x7f02002c;
    public static final int action_recovery_default = 0x7f02002d;
    public static final int action_rotation_default = 0x7f02002e;
    public static final int action_rotation_off_default = 0x7f02002f;
    /**
     * The three screen-timeout lengths sort as 15s, 1m, 5m, each with its _blue entry directly
     * before its _default entry, giving 0x30/0x31, 0x32/0x33 and 0x34/0x35. A _default ID is its
     * _blue ID plus one for these three pairs, but only because no other name sorts between them.
     */
    public static final int action_screen_time_15s_blue = 0x7f020030;
    public static final int action_screen_time_15s_default = 0x7f020031;
    public static final int action_screen_time_1m_blue = 0x7f020032;
    public static final int action_screen_time_1m_default = 0x7f020033;
    public static final int action_screen_time_5m_blue = 0x7f020034;
    public static final int action_screen_time_5m_default = 0x7f020035;
    public static final int action_sdcard_default = 0x7f020036;
    public static final int action_search_default = 0x7f020037;
    public static final int action_security_setting_default = 0x7f020038;
    public static final int action_silence_default = 0x7f020039;
    public static final int action_silence_off_default = 0x7f02003a;
    public static final int action_sms_default = 0x7f02003b;
    public static final int action_sound_off_default = 0x7f02003c;
    public static final int action_stop_default = 0x7f02003d;
    public static final int action_storage_info_default = 0x7f02003e;
    public static final int action_sync_default = 0x7f02003f;
    public static final int action_sync_setting_default = 0x7f020040;
    public static final int action_tethering_default = 0x7f020041;
    public static final int action_text_large_default = 0x7f020042;
    public static final int action_text_medium_default = 0x7f020043;
    public static final int action_torch_blue = 0x7f020044;
    public static final int action_torch_default = 0x7f020045;
    public static final int action_usb_tethering_off_default = 0x7f020046;
    public static final int action_vibrate_default = 0x7f020047;
    public static final int action_vibrate_off_default = 0x7f020048;
    public static final int action_volumn_settings_default = 0x7f020049;
    public static final int action_vpn_default = 0x7f02004a;
    public static final int action_wallpaper_default = 0x7f02004b;
    /**
     * Only wifi levels 1 and 4 have fields here, at adjacent indices 0x4c and 0x4d, so no ID
     * exists for a level in between.
     */
    public static final int action_wifi_1_default = 0x7f02004c;
    public static final int action_wifi_4_default = 0x7f02004d;
    public static final int action_wifi_direct_off_default = 0x7f02004e;
    public static final int action_wifi_off_default = 0x7f02004f;
    public static final int action_wifi_tethering_off_default = 0x7f020050;
    public static final int action_wimax_off_default = 0x7f020051;
    public static final int activity_style = 0x7f020052;
    public static final int add_china_city_search_btn = 0x7f020053;
    public static final int add_city_line = 0x7f020054;
    public static final int add_city_title_bg = 0x7f020055;
    public static final int add_normal = 0x7f020056;
    public static final int add_pressed = 0x7f020057;
    public static final int addcity_list_item_more = 0x7f020058;
    public static final int addcity_search_input_bg = 0x7f020059;
    public static final int airplane = 0x7f02005a;
    public static final int airplane_close = 0x7f02005b;
    public static final int all_apps_button_icon = 0x7f02005c;
    public static final int app_bg = 0x7f02005d;
    public static final int apps_customize_bg = 0x7f02005e;
    public static final int back = 0x7f02005f;
    /**
     * The battery background suffixes sort as text, not numbers: 01 (0x60), 10 (0x61), 100 (0x62),
     * then 20 through 90 (0x63 to 0x6a). An ID cannot be computed from a level by arithmetic. For
     * level 30, a formula like 0x60 + 30/10 gives 0x63, which is the level-20 image. Use a lookup
     * table keyed by level.
     */
    public static final int battery_battery_bg_01 = 0x7f020060;
    public static final int battery_battery_bg_10 = 0x7f020061;
    public static final int battery_battery_bg_100 = 0x7f020062;
    public static final int battery_battery_bg_20 = 0x7f020063;
    public static final int battery_battery_bg_30 = 0x7f020064;
    public static final int battery_battery_bg_40 = 0x7f020065;
    public static final int battery_battery_bg_50 = 0x7f020066;
    public static final int battery_battery_bg_60 = 0x7f020067;
    public static final int battery_battery_bg_70 = 0x7f020068;
    public static final int battery_battery_bg_80 = 0x7f020069;
    public static final int battery_battery_bg_90 = 0x7f02006a;
    public static final int battery_charge = 0x7f02006b;
    /**
     * The same text ordering applies to battery_status: 1 at 0x6c, 10 at 0x6d, 11 at 0x6e, then 2
     * through 9 at 0x6f to 0x76, with battery_status_bg after them at 0x77. So battery_status_2 is
     * 0x6f, while battery_status_1 + 1 is battery_status_10.
     */
    public static final int battery_status_1 = 0x7f02006c;
    public static final int battery_status_10 = 0x7f02006d;
    public static final int battery_status_11 = 0x7f02006e;
    public static final int battery_status_2 = 0x7f02006f;
    public static final int battery_status_3 = 0x7f020070;
    public static final int battery_status_4 = 0x7f020071;
    public static final int battery_status_5 = 0x7f020072;
    public static final int battery_status_6 = 0x7f020073;
    public static final int battery_status_7 = 0x7f020074;
    public static final int battery_status_8 = 0x7f020075;
    public static final int battery_status_9 = 0x7f020076;
    public static final int battery_status_bg = 0x7f020077;
    /**
     * These ten suffixes are single digits, so plain arithmetic works here: battery_time0 + d
     * gives digit d for d from 0 to 9. For example, 0x78 + 7 = 0x7f, which is battery_time7.
     * battery_time_percent comes next at 0x82 because underscore (0x5f) sorts after the digits
     * (0x30 to 0x39) in character order.
     */
    public static final int battery_time0 = 0x7f020078;
    public static final int battery_time1 = 0x7f020079;
    public static final int battery_time2 = 0x7f02007a;
    public static final int battery_time3 = 0x7f02007b;
    public static final int battery_time4 = 0x7f02007c;
    public static final int battery_time5 = 0x7f02007d;
    public static final int battery_time6 = 0x7f02007e;
    public static final int battery_time7 = 0x7f02007f;
    public static final int battery_time8 = 0x7f020080;
    public static final int battery_time9 = 0x7f020081;
    public static final int battery_time_percent = 0x7f020082;
    public static final int bg = 0x7f020083;
    public static final int bg_appwidget_error = 0x7f020084;
    public static final int bg_cling1 = 0x7f020085;
    public static final int bg_cling2 = 0x7f020086;
    public static final int bg_cling3 = 0x7f020087;
    public static final int bg_default_check = 0x7f020088;
    public static final int bg_transparent = 0x7f020089;
    public static final int bluetooth = 0x7f02008a;
    public static final int bluetooth_close = 0x7f02008b;
    /**
     * The bright_ entries sort by their single letter, a, h, l, m, at 0x8c to 0x8f, which puts h
     * ahead of l and m.
     */
    public static final int bright_a = 0x7f02008c;
    public static final int bright_h = 0x7f02008d;
    public static final int bright_l = 0x7f02008e;
    public static final int bright_m = 0x7f02008f;
    /**
     * For these check button images the sort puts off before on, and the disabled variant before
     * the plain one within each: off-disabled 0x90, off 0x91, on-disabled 0x92, on 0x93.
     */
    public static final int btn_check_off_disabled_holo_dark = 0x7f020090;
    public static final int btn_check_off_holo_dark = 0x7f020091;
    public static final int btn_check_on_disabled_holo_dark = 0x7f020092;
    public static final int btn_check_on_holo_dark = 0x7f020093;
    public static final int btn_cling_normal = 0x7f020094;
    public static final int btn_cling_pressed = 0x7f020095;
    public static final int btn_radio_on_holo_dark = 0x7f020096;
    public static final int btn_search = 0x7f020097;
    public static final int btn_search_click = 0x7f020098;
    public static final int btn_search_normal = 0x7f020099;
    public static final int button_bg = 0x7f02009a;
    public static final int button_bg_click = 0x7f02009b;
    public static final int button_selector = 0x7f02009c;
    /**
     * Variants of one base are not kept together by base name. clean (0x9d) and clean_click (0x9e)
     * are followed by the whole clean_lower group (0x9f to 0xa1), and only then by clean_selector
     * at 0xa2. Do not assume a selector sits next to the images it uses.
     */
    public static final int clean = 0x7f02009d;
    public static final int clean_click = 0x7f02009e;
    public static final int clean_lower = 0x7f02009f;
    public static final int clean_lower_click = 0x7f0200a0;
    public static final int clean_lower_selector = 0x7f0200a1;
    public static final int clean_selector = 0x7f0200a2;
    public static final int cling = 0x7f0200a3;
    public static final int cling_button_bg = 0x7f0200a4;
    public static final int default_contact_photo_default = 0x7f0200a5;
    public static final int default_wallpaper = 0x7f0200a6;
    public static final int default_wallpaper_small = 0x7f0200a7;
    public static final int default_widget_preview_holo = 0x7f0200a8;
    public static final int delete_screen = 0x7f0200a9;
    public static final int delete_screen_pressed = 0x7f0200aa;
    public static final int delete_screen_selector = 0x7f0200ab;
    public static final int delete_target_selector = 0x7f0200ac;
    /**
     * One ID stands for every configuration variant of a name, such as density or orientation
     * folders, and Android picks the file when the drawable is loaded. Text like xhdpi or hdpi
     * inside a name is simply part of the name and gets no special handling.
     */
    public static final int desktop_xhdpi = 0x7f0200ad;
    public static final int detail_warn_icon = 0x7f0200ae;
    public static final int detail_warn_icon_click = 0x7f0200af;
    public static final int dialog_divider_horizontal = 0x7f0200b0;
    public static final int divider_launcher_holo = 0x7f0200b1;
    public static final int dot = 0x7f0200b2;
    public static final int dot_choose = 0x7f0200b3;
    public static final int download_icon_xhdpi = 0x7f0200b4;
    public static final int drawer_bg = 0x7f0200b5;
    public static final int drawer_spinner_drawable = 0x7f0200b6;
    public static final int drawer_spinner_text_drawable = 0x7f0200b7;
    public static final int edit_add_screen = 0x7f0200b8;
    public static final int edit_add_screen_pressed = 0x7f0200b9;
    public static final int edit_add_screen_selector = 0x7f0200ba;
    public static final int expander_close_holo_dark = 0x7f0200bb;
    public static final int expander_open_holo_dark = 0x7f0200bc;
    public static final int facebook_icon = 0x7f0200bd;
    public static final int feedback = 0x7f0200be;
    /**
     * Holds 0x7f020000, entry index 0, the lowest value in the class, though it is written between
     * feedback and flying_icon_bg. The position of a field in Java source has no effect on a
     * constant's value.
     */
    public static final int a = 0x7f020000;
    /**
     * Continues directly from feedback, 0xbe then 0xbf, so the field above takes no index from
     * this run. From here each value again rises by one per line through to the last field.
     */
    public static final int flying_icon_bg = 0x7f0200bf;
    public static final int focusable_view_bg = 0x7f0200c0;
    public static final int focused_bg = 0x7f0200c1;
    public static final int gardening_crosshairs = 0x7f0200c2;
    public static final int get_themes = 0x7f0200c3;
    public static final int gmailicon = 0x7f0200c4;
    public static final int googlesns_icon = 0x7f0200c5;
    public static final int gprs = 0x7f0200c6;
    public static final int gprs_close = 0x7f0200c7;
    /**
     * gps and gps_close are not adjacent: the three gps_btn names sort between them, so gps is
     * 0xc8 and gps_close is 0xcc. Nearby pairs such as gprs and gprs_close (0xc6 and 0xc7) happen
     * to differ by one, but adding one to an on-state ID is not a rule.
     */
    public static final int gps = 0x7f0200c8;
    public static final int gps_btn = 0x7f0200c9;
    public static final int gps_btn_click = 0x7f0200ca;
    public static final int gps_btn_normal = 0x7f0200cb;
    public static final int gps_close = 0x7f0200cc;
    public static final int grid_focused = 0x7f0200cd;
    public static final int grid_pressed = 0x7f0200ce;
    public static final int grid_selected = 0x7f0200cf;
    public static final int gt_action = 0x7f0200d0;
    public static final int gt_application = 0x7f0200d1;
    public static final int gt_battery_widget_bg_hdpi = 0x7f0200d2;
    public static final int gt_creat_shortcut = 0x7f0200d3;
    public static final int gt_folder = 0x7f0200d4;
    public static final int gt_menu_preferences = 0x7f0200d5;
    public static final int gt_pref_select = 0x7f0200d6;
    public static final int gt_pref_waring_select = 0x7f0200d7;
    public static final int gt_setting_icon = 0x7f0200d8;
    public static final int gt_system_widget = 0x7f0200d9;
    public static final int gt_task_clean_icon_hdpi = 0x7f0200da;
    public static final int gt_task_memory_green_hdpi = 0x7f0200db;
    public static final int gt_task_memory_red_hdpi = 0x7f0200dc;
    public static final int gt_task_priview = 0x7f0200dd;
    public static final int gt_task_widget_bg_hdpi = 0x7f0200de;
    public static final int gt_theme_icon = 0x7f0200df;
    public static final int gt_theme_loading_progress = 0x7f0200e0;
    public static final int gt_wallper = 0x7f0200e1;
    public static final int gt_weather_bg_hdpi = 0x7f0200e2;
    public static final int gt_weather_edit_add = 0x7f0200e3;
    public static final int gt_weather_edit_bg = 0x7f0200e4;
    public static final int gt_weather_edit_plus_bg = 0x7f0200e5;
    public static final int gt_weather_edit_refresh = 0x7f0200e6;
    public static final int gt_weather_priview = 0x7f0200e7;
    public static final int guestures_icon = 0x7f0200e8;
    public static final int hand = 0x7f0200e9;
    public static final int home_button_sethome_none = 0x7f0200ea;
    public static final int home_button_sethome_on = 0x7f0200eb;
    public static final int home_button_sethome_selector = 0x7f0200ec;
    public static final int home_press = 0x7f0200ed;
    public static final int homescreen_blue_normal_holo = 0x7f0200ee;
    public static final int homescreen_blue_strong_holo = 0x7f0200ef;
    public static final int homescreen_small_blue = 0x7f0200f0;
    public static final int homescreen_small_blue_strong = 0x7f0200f1;
    public static final int horizontal_divider = 0x7f0200f2;
    public static final int hotseat_bg_panel = 0x7f0200f3;
    public static final int hotseat_scrubber_holo = 0x7f0200f4;
    public static final int hotseat_track_holo = 0x7f0200f5;
    /**
     * The weather icon numbers sort as text: 0d at 0xf6, 10d to 15d at 0xf7 to 0xfc, 1d at 0xfd,
     * and 2d to 9d at 0xfe to 0x105. A code n therefore cannot become ic_0d_weather + n; for n = 1
     * that gives 0xf7, which is ic_10d_weather. Build the name and call getIdentifier, or keep an
     * explicit array indexed by code.
     */
    public static final int ic_0d_weather = 0x7f0200f6;
    public static final int ic_10d_weather = 0x7f0200f7;
    public static final int ic_11d_weather = 0x7f0200f8;
    public static final int ic_12d_weather = 0x7f0200f9;
    public static final int ic_13d_weather = 0x7f0200fa;
    public static final int ic_14d_weather = 0x7f0200fb;
    public static final int ic_15d_weather = 0x7f0200fc;
    /**
     * Sits at 0xfd, seven places after ic_0d_weather, because the six two-digit names 10d to 15d
     * sort in between: 0xf6 + 7 = 0xfd.
     */
    public static final int ic_1d_weather = 0x7f0200fd;
    public static final int ic_2d_weather = 0x7f0200fe;
    public static final int ic_3d_weather = 0x7f0200ff;
    public static final int ic_4d_weather = 0x7f020100;
    public static final int ic_5d_weather = 0x7f020101;
    public static final int ic_6d_weather = 0x7f020102;
    public static final int ic_7d_weather = 0x7f020103;
    public static final int ic_8d_weather = 0x7f020104;
    public static final int ic_9d_weather = 0x7f020105;
    public static final int ic_action_search = 0x7f020106;
    public static final int ic_add = 0x7f020107;
    public static final int ic_allapps = 0x7f020108;
    public static final int ic_allapps_pressed = 0x7f020109;
    public static final int ic_home_add_holo_dark = 0x7f02010a;
    public static final int ic_home_all_apps_holo_dark = 0x7f02010b;
    public static final int ic_home_menu_overflow_holo_dark = 0x7f02010c;
    public static final int ic_home_search_google_ics = 0x7f02010d;
    public static final int ic_home_search_google_jb = 0x7f02010e;
    public static final int ic_home_search_normal_holo = 0x7f02010f;
    public static final int ic_home_voice_search_holo = 0x7f020110;
    public static final int ic_home_voice_search_jb = 0x7f020111;
    public static final int ic_jbtheme = 0x7f020112;
    public static final int ic_jbtheme_browser = 0x7f020113;
    public static final int ic_jbtheme_contacts = 0x7f020114;
    public static final int ic_jbtheme_phone = 0x7f020115;
    public static final int ic_jbtheme_settings = 0x7f020116;
    public static final int ic_jbtheme_sms = 0x7f020117;
    public static final int ic_launcher_application = 0x7f020118;
    public static final int ic_launcher_appwidget = 0x7f020119;
    public static final int ic_launcher_home = 0x7f02011a;
    public static final int ic_launcher_info_active_holo = 0x7f02011b;
    public static final int ic_launcher_info_normal_holo = 0x7f02011c;
    public static final int ic_launcher_trashcan_active_holo = 0x7f02011d;
    public static final int ic_launcher_trashcan_normal_holo = 0x7f02011e;
    public static final int ic_launcher_wallpaper = 0x7f02011f;
    public static final int ic_no_applications = 0x7f020120;
    public static final int ic_nova_action_default_screen = 0x7f020121;
    public static final int ic_nova_action_expand_notification_bar = 0x7f020122;
    public static final int ic_nova_action_preview = 0x7f020123;
    public static final int ic_nova_action_recent_apps = 0x7f020124;
    /**
     * The screen action icons 1 to 9 have one-digit suffixes and occupy 0x125 through 0x12d, so
     * screen n is the field on this line plus (n - 1). For example, 0x125 + 8 = 0x12d, which is
     * screen 9.
     */
    public static final int ic_nova_action_screen_1 = 0x7f020125;
    public static final int ic_nova_action_screen_2 = 0x7f020126;
    public static final int ic_nova_action_screen_3 = 0x7f020127;
    public static final int ic_nova_action_screen_4 = 0x7f020128;
    public static final int ic_nova_action_screen_5 = 0x7f020129;
    public static final int ic_nova_action_screen_6 = 0x7f02012a;
    public static final int ic_nova_action_screen_7 = 0x7f02012b;
    public static final int ic_nova_action_screen_8 = 0x7f02012c;
    public static final int ic_nova_action_screen_9 = 0x7f02012d;
    public static final int ic_nova_action_search = 0x7f02012e;
    public static final int ic_nova_action_toggle_dock = 0x7f02012f;
    public static final int ic_nova_action_toggle_notification_bar = 0x7f020130;
    public static final int ic_nova_action_voice = 0x7f020131;
    public static final int ic_pref_about = 0x7f020132;
    public static final int ic_pref_backup = 0x7f020133;
    public static final int ic_pref_default_launcher = 0x7f020134;
    public static final int ic_pref_desktop = 0x7f020135;
    public static final int ic_pref_dock = 0x7f020136;
    public static final int ic_pref_drawer = 0x7f020137;
    public static final int ic_pref_folder = 0x7f020138;
    /**
     * The gesture icons run from 0x139 to 0x142. Within them, pinch comes before pinch_in and
     * pinch_out because a name that is a prefix of another sorts first.
     */
    public static final int ic_pref_gesture_double_tap = 0x7f020139;
    public static final int ic_pref_gesture_pinch = 0x7f02013a;
    public static final int ic_pref_gesture_pinch_in = 0x7f02013b;
    public static final int ic_pref_gesture_pinch_out = 0x7f02013c;
    public static final int ic_pref_gesture_rotate_ccw = 0x7f02013d;
    public static final int ic_pref_gesture_rotate_cw = 0x7f02013e;
    public static final int ic_pref_gesture_swipe_down = 0x7f02013f;
    public static final int ic_pref_gesture_swipe_up = 0x7f020140;
    public static final int ic_pref_gesture_two_down = 0x7f020141;
    public static final int ic_pref_gesture_two_up = 0x7f020142;
    public static final int ic_pref_look_feel = 0x7f020143;
    public static final int ic_pref_restart = 0x7f020144;
    public static final int ic_pref_setting = 0x7f020145;
    public static final int ic_pref_store = 0x7f020146;
    public static final int ic_pref_unread = 0x7f020147;
    public static final int ic_pref_warning = 0x7f020148;
    public static final int ic_settings_warning = 0x7f020149;
    public static final int icon = 0x7f02014a;
    public static final int info_target_selector = 0x7f02014b;
    public static final int instagram_icon = 0x7f02014c;
    public static final int launcher_guide_button = 0x7f02014d;
    public static final int light_on = 0x7f02014e;
    public static final int list_divider_holo_dark = 0x7f02014f;
    public static final int list_divider_holo_light = 0x7f020150;
    public static final int list_longpressed_holo = 0x7f020151;
    public static final int logo = 0x7f020152;
    public static final int notification_logo = 0x7f020153;
    public static final int notification_name = 0x7f020154;
    public static final int overscroll_glow_left = 0x7f020155;
    public static final int overscroll_glow_right = 0x7f020156;
    public static final int page_hover_left_holo = 0x7f020157;
    public static final int page_hover_right_holo = 0x7f020158;
    public static final int paged_view_indicator = 0x7f020159;
    public static final int portal_container_holo = 0x7f02015a;
    public static final int portal_disc_inner_holo = 0x7f02015b;
    public static final int portal_hole_inner_holo = 0x7f02015c;
    public static final int portal_ios_inner_holo = 0x7f02015d;
    public static final int portal_none_inner_holo = 0x7f02015e;
    public static final int portal_platform_inner_holo = 0x7f02015f;
    public static final int portal_ring_inner_holo = 0x7f020160;
    public static final int portal_ring_inner_nolip_holo = 0x7f020161;
    public static final int portal_ring_outer_holo = 0x7f020162;
    public static final int portal_ring_rest = 0x7f020163;
    public static final int portal_square_inner_holo = 0x7f020164;
    public static final int pref_qsb_style_ics = 0x7f020165;
    public static final int pref_qsb_style_jb = 0x7f020166;
    public static final int preference_prime_ribbon = 0x7f020167;
    public static final int qqicon = 0x7f020168;
    public static final int quickopen_icon = 0x7f020169;
    public static final int refresh_progress = 0x7f02016a;
    public static final int refresh_progress_w = 0x7f02016b;
    public static final int ringtone_rocker = 0x7f02016c;
    public static final int ringtone_slight = 0x7f02016d;
    public static final int screen_item_bg = 0x7f02016e;
    public static final int scroller_box_left = 0x7f02016f;
    public static final int search_bg_panel = 0x7f020170;
    public static final int search_frame = 0x7f020171;
    public static final int search_frame_jellybean = 0x7f020172;
    public static final int settup_clear = 0x7f020173;
    public static final int settup_land = 0x7f020174;
    public static final int settup_port = 0x7f020175;
    public static final int share = 0x7f020176;
    public static final int slidder_repeat_bg = 0x7f020177;
    public static final int sliding_drawer = 0x7f020178;
    public static final int splash = 0x7f020179;
    /**
     * These 101 status images, suffixes 0 to 100, fill 0x17a through 0x1de in text order: 0 at
     * 0x17a, 100 at 0x17b, 10 to 19 at 0x17c to 0x185, 1 at 0x186, and so on. A percentage p maps
     * to its ID only through a table or getIdentifier. status_0 + 1, for instance, is 0x17b, which
     * is status_100.
     */
    public static final int status_0_gingerbread = 0x7f02017a;
    public static final int status_100_gingerbread = 0x7f02017b;
    public static final int status_10_gingerbread = 0x7f02017c;
    public static final int status_11_gingerbread = 0x7f02017d;
    public static final int status_12_gingerbread = 0x7f02017e;
    public static final int status_13_gingerbread = 0x7f02017f;
    public static final int status_14_gingerbread = 0x7f020180;
    public static final int status_15_gingerbread = 0x7f020181;
    public static final int status_16_gingerbread = 0x7f020182;
    public static final int status_17_gingerbread = 0x7f020183;
    public static final int status_18_gingerbread = 0x7f020184;
    public static final int status_19_gingerbread = 0x7f020185;
    /**
     * Twelve places after status_0, because status_100 and the ten names status_10 to status_19,
     * eleven in all, sort between them: 0x17a + 12 = 0x186.
     */
    public static final int status_1_gingerbread = 0x7f020186;
    public static final int status_20_gingerbread = 0x7f020187;
    public static final int status_21_gingerbread = 0x7f020188;
    public static final int status_22_gingerbread = 0x7f020189;
    public static final int status_23_gingerbread = 0x7f02018a;
    public static final int status_24_gingerbread = 0x7f02018b;
    public static final int status_25_gingerbread = 0x7f02018c;
    public static final int status_26_gingerbread = 0x7f02018d;
    public static final int status_27_gingerbread = 0x7f02018e;
    public static final int status_28_gingerbread = 0x7f02018f;
    public static final int status_29_gingerbread = 0x7f020190;
    public static final int status_2_gingerbread = 0x7f020191;
    public static final int status_30_gingerbread = 0x7f020192;
    public static final int status_31_gingerbread = 0x7f020193;
    public static final int status_32_gingerbread = 0x7f020194;
    public static final int status_33_gingerbread = 0x7f020195;
    public static final int status_34_gingerbread = 0x7f020196;
    public static final int status_35_gingerbread = 0x7f020197;
    public static final int status_36_gingerbread = 0x7f020198;
    public static final int status_37_gingerbread = 0x7f020199;
    public static final int status_38_gingerbread = 0x7f02019a;
    public static final int status_39_gingerbread = 0x7f02019b;
    public static final int status_3_gingerbread = 0x7f02019c;
    public static final int status_40_gingerbread = 0x7f02019d;
    public static final int status_41_gingerbread = 0x7f02019e;
    public static final int status_42_gingerbread = 0x7f02019f;
    public static final int status_43_gingerbread = 0x7f0201a0;
    public static final int status_44_gingerbread = 0x7f0201a1;
    public static final int status_45_gingerbread = 0x7f0201a2;
    public static final int status_46_gingerbread = 0x7f0201a3;
    public static final int status_47_gingerbread = 0x7f0201a4;
    public static final int status_48_gingerbread = 0x7f0201a5;
    public static final int status_49_gingerbread = 0x7f0201a6;
    public static final int status_4_gingerbread = 0x7f0201a7;
    public static final int status_50_gingerbread = 0x7f0201a8;
    public static final int status_51_gingerbread = 0x7f0201a9;
    public static final int status_52_gingerbread = 0x7f0201aa;
    public static final int status_53_gingerbread = 0x7f0201ab;
    public static final int status_54_gingerbread = 0x7f0201ac;
    public static final int status_55_gingerbread = 0x7f0201ad;
    public static final int status_56_gingerbread = 0x7f0201ae;
    public static final int status_57_gingerbread = 0x7f0201af;
    public static final int status_58_gingerbread = 0x7f0201b0;
    public static final int status_59_gingerbread = 0x7f0201b1;
    public static final int status_5_gingerbread = 0x7f0201b2;
    public static final int status_60_gingerbread = 0x7f0201b3;
    public static final int status_61_gingerbread = 0x7f0201b4;
    public static final int status_62_gingerbread = 0x7f0201b5;
    public static final int status_63_gingerbread = 0x7f0201b6;
    public static final int status_64_gingerbread = 0x7f0201b7;
    public static final int status_65_gingerbread = 0x7f0201b8;
    public static final int status_66_gingerbread = 0x7f0201b9;
    public static final int status_67_gingerbread = 0x7f0201ba;
    public static final int status_68_gingerbread = 0x7f0201bb;
    public static final int status_69_gingerbread = 0x7f0201bc;
    public static final int status_6_gingerbread = 0x7f0201bd;
    public static final int status_70_gingerbread = 0x7f0201be;
    public static final int status_71_gingerbread = 0x7f0201bf;
    public static final int status_72_gingerbread = 0x7f0201c0;
    public static final int status_73_gingerbread = 0x7f0201c1;
    public static final int status_74_gingerbread = 0x7f0201c2;
    public static final int status_75_gingerbread = 0x7f0201c3;
    public static final int status_76_gingerbread = 0x7f0201c4;
    public static final int status_77_gingerbread = 0x7f0201c5;
    public static final int status_78_gingerbread = 0x7f0201c6;
    public static final int status_79_gingerbread = 0x7f0201c7;
    public static final int status_7_gingerbread = 0x7f0201c8;
    public static final int status_80_gingerbread = 0x7f0201c9;
    public static final int status_81_gingerbread = 0x7f0201ca;
    public static final int status_82_gingerbread = 0x7f0201cb;
    public static final int status_83_gingerbread = 0x7f0201cc;
    public static final int status_84_gingerbread = 0x7f0201cd;
    public static final int status_85_gingerbread = 0x7f0201ce;
    public static final int status_86_gingerbread = 0x7f0201cf;
    public static final int status_87_gingerbread = 0x7f0201d0;
    public static final int status_88_gingerbread = 0x7f0201d1;
    public static final int status_89_gingerbread = 0x7f0201d2;
    public static final int status_8_gingerbread = 0x7f0201d3;
    public static final int status_90_gingerbread = 0x7f0201d4;
    public static final int status_91_gingerbread = 0x7f0201d5;
    public static final int status_92_gingerbread = 0x7f0201d6;
    public static final int status_93_gingerbread = 0x7f0201d7;
    public static final int status_94_gingerbread = 0x7f0201d8;
    public static final int status_95_gingerbread = 0x7f0201d9;
    public static final int status_96_gingerbread = 0x7f0201da;
    public static final int status_97_gingerbread = 0x7f0201db;
    public static final int status_98_gingerbread = 0x7f0201dc;
    public static final int status_99_gingerbread = 0x7f0201dd;
    public static final int status_9_gingerbread = 0x7f0201de;
    /**
     * Follows status_9 at 0x1de with 0x1df, closing the 101-entry status run.
     */
    public static final int switch_mode_button = 0x7f0201df;
    public static final int tab_selected_focused_holo = 0x7f0201e0;
    public static final int tab_selected_holo = 0x7f0201e1;
    public static final int tab_selected_pressed_focused_holo = 0x7f0201e2;
    public static final int tab_selected_pressed_holo = 0x7f0201e3;
    public static final int tab_spinner_selected_focused_holo = 0x7f0201e4;
    public static final int tab_spinner_selected_holo = 0x7f0201e5;
    public static final int tab_spinner_selected_pressed_holo = 0x7f0201e6;
    public static final int tab_unselected_focused_holo = 0x7f0201e7;
    public static final int tab_unselected_holo = 0x7f0201e8;
    public static final int tab_unselected_pressed_focused_holo = 0x7f0201e9;
    public static final int tab_unselected_pressed_holo = 0x7f0201ea;
    public static final int tab_widget_indicator_selector = 0x7f0201eb;
    public static final int taobao_icon = 0x7f0201ec;
    /**
     * The taskmanager images sort as follows: background first, then circle full, mid and min,
     * each followed by its _waterlevel variant (0x1ee to 0x1f3). Next come the full, mid and min
     * drawables (0x1f4 to 0x1f6), then water_top. Full, mid, min is alphabetical order, not size
     * order.
     */
    public static final int taskmanager_background = 0x7f0201ed;
    public static final int taskmanager_circle_full = 0x7f0201ee;
    public static final int taskmanager_circle_full_waterlevel = 0x7f0201ef;
    public static final int taskmanager_circle_mid = 0x7f0201f0;
    public static final int taskmanager_circle_mid_waterlevel = 0x7f0201f1;
    public static final int taskmanager_circle_min = 0x7f0201f2;
    public static final int taskmanager_circle_min_waterlevel = 0x7f0201f3;
    public static final int taskmanager_fulldrawable = 0x7f0201f4;
    public static final int taskmanager_middrawable = 0x7f0201f5;
    public static final int taskmanager_mindrawable = 0x7f0201f6;
    public static final int taskmanager_water_top = 0x7f0201f7;
    public static final int thumbnail_item_background = 0x7f0201f8;
    public static final int thumbnail_item_background_focused = 0x7f0201f9;
    public static final int twitter_icon = 0x7f0201fa;
    public static final int umeng_common_gradient_green = 0x7f0201fb;
    public static final int umeng_common_gradient_orange = 0x7f0201fc;
    public static final int umeng_common_gradient_red = 0x7f0201fd;
    public static final int unread_count_badge = 0x7f0201fe;
    public static final int unread_count_badge_classic = 0x7f0201ff;
    public static final int v9_theme_loading = 0x7f020200;
    public static final int v9_weather_edit_bottom = 0x7f020201;
    public static final int v9_weather_edit_bottom_click = 0x7f020202;
    public static final int v9_weather_edit_plus = 0x7f020203;
    public static final int v9_weather_edit_plus_click = 0x7f020204;
    public static final int v9_weather_edit_refresh_click = 0x7f020205;
    public static final int v9_weather_edit_refresh_normal = 0x7f020206;
    public static final int vertical_divider = 0x7f020207;
    public static final int vibrate = 0x7f020208;
    public static final int vibrate_close = 0x7f020209;
    public static final int wallpaper_gallery_background = 0x7f02020a;
    public static final int wallpaper_gallery_item = 0x7f02020b;
    public static final int weather_bg = 0x7f02020c;
    public static final int weather_blue_bg = 0x7f02020d;
    public static final int weather_detail_unknown = 0x7f02020e;
    /**
     * A base name sorts ahead of its suffixed forms, so weather_edit_btn (0x20f) precedes _nor
     * (0x210) and _press (0x211). The same layout holds for weather_refresh_btn at 0x215 to 0x217.
     */
    public static final int weather_edit_btn = 0x7f02020f;
    public static final int weather_edit_btn_nor = 0x7f020210;
    public static final int weather_edit_btn_press = 0x7f020211;
    public static final int weather_more = 0x7f020212;
    public static final int weather_more_btn = 0x7f020213;
    public static final int weather_more_press = 0x7f020214;
    public static final int weather_refresh_btn = 0x7f020215;
    public static final int weather_refresh_btn_nor = 0x7f020216;
    public static final int weather_refresh_btn_press = 0x7f020217;
    public static final int weather_select = 0x7f020218;
    public static final int weather_sunny_hdpi = 0x7f020219;
    public static final int weather_unselect = 0x7f02021a;
    public static final int weiboicon = 0x7f02021b;
    public static final int weichaticon = 0x7f02021c;
    public static final int widget_battery_bg = 0x7f02021d;
    public static final int widget_bg = 0x7f02021e;
    /**
     * High digits 0 to 9 are consecutive, 0x21f to 0x228, so high digit d is this field plus d.
     * widget_high_digit_dian follows at 0x229 because a letter (d, 0x64) sorts after every digit.
     */
    public static final int widget_high_digit_0 = 0x7f02021f;
    public static final int widget_high_digit_1 = 0x7f020220;
    public static final int widget_high_digit_2 = 0x7f020221;
    public static final int widget_high_digit_3 = 0x7f020222;
    public static final int widget_high_digit_4 = 0x7f020223;
    public static final int widget_high_digit_5 = 0x7f020224;
    public static final int widget_high_digit_6 = 0x7f020225;
    public static final int widget_high_digit_7 = 0x7f020226;
    public static final int widget_high_digit_8 = 0x7f020227;
    public static final int widget_high_digit_9 = 0x7f020228;
    public static final int widget_high_digit_dian = 0x7f020229;
    /**
     * The lower set starts at 0x22a, eleven places after the high set rather than ten, because the
     * high _dian entry sits between them. So lower digit d is high digit d plus 11; for example,
     * 0x21f + 3 + 11 = 0x22d, which is widget_lower_digit_3.
     */
    public static final int widget_lower_digit_0 = 0x7f02022a;
    public static final int widget_lower_digit_1 = 0x7f02022b;
    public static final int widget_lower_digit_2 = 0x7f02022c;
    public static final int widget_lower_digit_3 = 0x7f02022d;
    public static final int widget_lower_digit_4 = 0x7f02022e;
    public static final int widget_lower_digit_5 = 0x7f02022f;
    public static final int widget_lower_digit_6 = 0x7f020230;
    public static final int widget_lower_digit_7 = 0x7f020231;
    public static final int widget_lower_digit_8 = 0x7f020232;
    public static final int widget_lower_digit_9 = 0x7f020233;
    public static final int widget_lower_digit_dian = 0x7f020234;
    public static final int widget_preview = 0x7f020235;
    public static final int widget_preview_down_load = 0x7f020236;
    /**
     * After the frame at 0x237, the resize handles sort bottom, left, right, top at 0x238 to
     * 0x23b. This is alphabetical order, not the order of the sides around the frame.
     */
    public static final int widget_resize_frame_holo = 0x7f020237;
    public static final int widget_resize_handle_bottom = 0x7f020238;
    public static final int widget_resize_handle_left = 0x7f020239;
    public static final int widget_resize_handle_right = 0x7f02023a;
    public static final int widget_resize_handle_top = 0x7f02023b;
    /**
     * wifi and wifi_close differ by one (0x23c and 0x23d), as do vibrate and vibrate_close (0x208
     * and 0x209) and the airplane, bluetooth and gprs pairs. This holds only where no other name
     * sorts between a base and its _close form, as the gps pair shows.
     */
    public static final int wifi = 0x7f02023c;
    public static final int wifi_close = 0x7f02023d;
    /**
     * Last field and highest value, 0x7f02023e, entry 574. With field a at entry 0, that makes 575
     * entries and no gap.
     */
    public static final int youkuicon = 0x7f02023e;

    /**
     * Explicit public no-argument constructor with an empty body. Every field is static, so an
     * instance made with it reads the same constants as the class itself, and callers can use
     * R$drawable.name directly.
     */
    public R$drawable() {
    }
}
