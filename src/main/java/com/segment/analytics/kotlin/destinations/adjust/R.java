package com.segment.analytics.kotlin.destinations.adjust;

public final class R {
    private R() {}

    public static final class attr {
        public static final int alpha = 2130968631;
        public static final int font = 2130969236;
        public static final int fontProviderAuthority = 2130969239;
        public static final int fontProviderCerts = 2130969240;
        public static final int fontProviderFetchStrategy = 2130969242;
        public static final int fontProviderFetchTimeout = 2130969243;
        public static final int fontProviderPackage = 2130969244;
        public static final int fontProviderQuery = 2130969245;
        public static final int fontProviderSystemFontFamily = 2130969246;
        public static final int fontStyle = 2130969247;
        public static final int fontVariationSettings = 2130969248;
        public static final int fontWeight = 2130969249;
        public static final int lStar = 2130969377;
        public static final int nestedScrollViewStyle = 2130969652;
        public static final int queryPatterns = 2130969738;
        public static final int shortcutMatchRequired = 2130969859;
        public static final int ttcIndex = 2130970165;
        private attr() {}
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099682;
        public static final int androidx_core_secondary_text_default_material_light = 2131099683;
        public static final int notification_action_color_filter = 2131100766;
        public static final int notification_icon_bg_color = 2131100767;
        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165589;
        public static final int compat_button_inset_vertical_material = 2131165590;
        public static final int compat_button_padding_horizontal_material = 2131165591;
        public static final int compat_button_padding_vertical_material = 2131165592;
        public static final int compat_control_corner_material = 2131165593;
        public static final int compat_notification_large_icon_max_height = 2131165594;
        public static final int compat_notification_large_icon_max_width = 2131165595;
        public static final int notification_action_icon_size = 2131166807;
        public static final int notification_action_text_size = 2131166808;
        public static final int notification_big_circle_margin = 2131166809;
        public static final int notification_content_margin_start = 2131166810;
        public static final int notification_large_icon_height = 2131166818;
        public static final int notification_large_icon_width = 2131166819;
        public static final int notification_main_column_padding_top = 2131166820;
        public static final int notification_media_narrow_margin = 2131166821;
        public static final int notification_right_icon_size = 2131166822;
        public static final int notification_right_side_padding_top = 2131166823;
        public static final int notification_small_icon_background_padding = 2131166824;
        public static final int notification_small_icon_size_as_large = 2131166825;
        public static final int notification_subtext_size = 2131166826;
        public static final int notification_top_pad = 2131166827;
        public static final int notification_top_pad_large_text = 2131166828;
        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231824;
        public static final int notification_bg = 2131231825;
        public static final int notification_bg_low = 2131231826;
        public static final int notification_bg_low_normal = 2131231827;
        public static final int notification_bg_low_pressed = 2131231828;
        public static final int notification_bg_normal = 2131231829;
        public static final int notification_bg_normal_pressed = 2131231830;
        public static final int notification_icon_background = 2131231831;
        public static final int notification_template_icon_bg = 2131231833;
        public static final int notification_template_icon_low_bg = 2131231834;
        public static final int notification_tile_bg = 2131231835;
        public static final int notify_panel_notification_icon_bg = 2131231836;
        private drawable() {}
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131361841;
        public static final int accessibility_custom_action_0 = 2131361842;
        public static final int accessibility_custom_action_1 = 2131361843;
        public static final int accessibility_custom_action_10 = 2131361844;
        public static final int accessibility_custom_action_11 = 2131361845;
        public static final int accessibility_custom_action_12 = 2131361846;
        public static final int accessibility_custom_action_13 = 2131361847;
        public static final int accessibility_custom_action_14 = 2131361848;
        public static final int accessibility_custom_action_15 = 2131361849;
        public static final int accessibility_custom_action_16 = 2131361850;
        public static final int accessibility_custom_action_17 = 2131361851;
        public static final int accessibility_custom_action_18 = 2131361852;
        public static final int accessibility_custom_action_19 = 2131361853;
        public static final int accessibility_custom_action_2 = 2131361854;
        public static final int accessibility_custom_action_20 = 2131361855;
        public static final int accessibility_custom_action_21 = 2131361856;
        public static final int accessibility_custom_action_22 = 2131361857;
        public static final int accessibility_custom_action_23 = 2131361858;
        public static final int accessibility_custom_action_24 = 2131361859;
        public static final int accessibility_custom_action_25 = 2131361860;
        public static final int accessibility_custom_action_26 = 2131361861;
        public static final int accessibility_custom_action_27 = 2131361862;
        public static final int accessibility_custom_action_28 = 2131361863;
        public static final int accessibility_custom_action_29 = 2131361864;
        public static final int accessibility_custom_action_3 = 2131361865;
        public static final int accessibility_custom_action_30 = 2131361866;
        public static final int accessibility_custom_action_31 = 2131361867;
        public static final int accessibility_custom_action_4 = 2131361868;
        public static final int accessibility_custom_action_5 = 2131361869;
        public static final int accessibility_custom_action_6 = 2131361870;
        public static final int accessibility_custom_action_7 = 2131361871;
        public static final int accessibility_custom_action_8 = 2131361872;
        public static final int accessibility_custom_action_9 = 2131361873;
        public static final int action_container = 2131361900;
        public static final int action_divider = 2131361902;
        public static final int action_image = 2131361906;
        public static final int action_text = 2131361915;
        public static final int actions = 2131361916;
        public static final int async = 2131362064;
        public static final int blocking = 2131362178;
        public static final int chronometer = 2131362461;
        public static final int dialog_button = 2131362829;
        public static final int forever = 2131363224;
        public static final int icon = 2131363447;
        public static final int icon_group = 2131363452;
        public static final int info = 2131363501;
        public static final int italic = 2131363526;
        public static final int line1 = 2131363629;
        public static final int line3 = 2131363630;
        public static final int normal = 2131363901;
        public static final int notification_background = 2131363922;
        public static final int notification_main_column = 2131363923;
        public static final int notification_main_column_container = 2131363924;
        public static final int right_icon = 2131364644;
        public static final int right_side = 2131364647;
        public static final int tag_accessibility_actions = 2131365067;
        public static final int tag_accessibility_clickable_spans = 2131365068;
        public static final int tag_accessibility_heading = 2131365069;
        public static final int tag_accessibility_pane_title = 2131365070;
        public static final int tag_on_apply_window_listener = 2131365071;
        public static final int tag_on_receive_content_listener = 2131365072;
        public static final int tag_on_receive_content_mime_types = 2131365073;
        public static final int tag_screen_reader_focusable = 2131365074;
        public static final int tag_state_description = 2131365075;
        public static final int tag_transition_group = 2131365076;
        public static final int tag_unhandled_key_event_manager = 2131365077;
        public static final int tag_unhandled_key_listeners = 2131365078;
        public static final int tag_window_insets_animation_callback = 2131365079;
        public static final int text = 2131365094;
        public static final int text2 = 2131365095;
        public static final int time = 2131365157;
        public static final int title = 2131365169;
        public static final int view_tree_lifecycle_owner = 2131365474;
        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427403;
        private integer() {}
    }

    public static final class layout {
        public static final int custom_dialog = 2131558578;
        public static final int notification_action = 2131558950;
        public static final int notification_action_tombstone = 2131558951;
        public static final int notification_template_custom_big = 2131558961;
        public static final int notification_template_icon_group = 2131558962;
        public static final int notification_template_part_chronometer = 2131558966;
        public static final int notification_template_part_time = 2131558967;
        private layout() {}
    }

    public static final class string {
        public static final int androidx_startup = 2131951677;
        public static final int status_bar_notification_info_overflow = 2131954531;
        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132019183;
        public static final int TextAppearance_Compat_Notification_Info = 2132019184;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132019186;
        public static final int TextAppearance_Compat_Notification_Time = 2132019189;
        public static final int TextAppearance_Compat_Notification_Title = 2132019191;
        public static final int Widget_Compat_NotificationActionContainer = 2132019711;
        public static final int Widget_Compat_NotificationActionText = 2132019712;
        private style() {}
    }

    public static final class styleable {
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] Capability = {2130969738, 2130969859};
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968631, 2130969377};
        public static final int[] FontFamily = {2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969236, 2130969247, 2130969248, 2130969249, 2130970165};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        private styleable() {}
    }
}
