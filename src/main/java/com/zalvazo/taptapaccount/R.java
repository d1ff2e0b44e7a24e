package com.zalvazo.taptapaccount;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int antiaddictionui_common_text_style = 0x7f0d0171;
        public static final int tds_common_DialogTheme = 0x7f0d0176;
        public static final int tds_common_animation_slideSheetDialog_landscape = 0x7f0d0177;
        public static final int tds_common_animation_slideSheetDialog_portrait = 0x7f0d0178;
        public static final int tds_common_permission_dialog = 0x7f0d0179;
    }

    public static final class string {
        private string() {
        }

        public static final int antiaddictionui_dialog_tap_authorization_title = 0x7f0c001d;
        public static final int antiaddictionui_fetch_realname_fail = 0x7f0c001e;
        public static final int antiaddictionui_network_error = 0x7f0c001f;
        public static final int antiaddictionui_retry = 0x7f0c0020;
        public static final int antiaddictionui_return_game = 0x7f0c0021;
    }

    public static final class layout {
        private layout() {
        }

        public static final int antiaddiction_loading_toast = 0x7f09001b;
        public static final int antiaddictionui_dialog_common_title_bar = 0x7f09001c;
        public static final int antiaddictionui_dialog_game_health_reminder = 0x7f09001d;
        public static final int antiaddictionui_dialog_game_real_name = 0x7f09001e;
        public static final int antiaddictionui_dialog_tap_authorization = 0x7f09001f;
        public static final int antiaddictionui_view_alert = 0x7f090020;
        public static final int antiaddictionui_view_toast_message = 0x7f090021;
        public static final int fragment_login = 0x7f090025;
        public static final int fragment_webview_login = 0x7f090026;
        public static final int sdk_activity_container = 0x7f09004a;
        public static final int tds_common_activity_oauth_entry = 0x7f09004f;
        public static final int tds_common_permission_forward_setting = 0x7f090050;
        public static final int tds_common_view_alert = 0x7f090051;
        public static final int tds_common_view_preloading = 0x7f090052;
        public static final int tds_common_view_refresh_area = 0x7f090053;
        public static final int tds_common_view_toast = 0x7f090054;
        public static final int tds_common_view_toast_message = 0x7f090055;
        public static final int tds_common_webview_authorize = 0x7f090056;
    }

    public static final class id {
        private id() {
        }

        public static final int bt_permission_cancel = 0x7f070025;
        public static final int bt_permission_ok = 0x7f070026;
        public static final int close = 0x7f070036;
        public static final int container = 0x7f07003b;
        public static final int et_user_identification = 0x7f070052;
        public static final int et_user_real_name = 0x7f070053;
        public static final int fl_toast_loading = 0x7f070059;
        public static final int include_title_bar = 0x7f070061;
        public static final int iv_back = 0x7f070065;
        public static final int iv_close = 0x7f070066;
        public static final int iv_permission_close = 0x7f070068;
        public static final int iv_toast_loading = 0x7f07006b;
        public static final int ll_detail_tips = 0x7f070074;
        public static final int ll_use_tap_real_name_tips = 0x7f07007a;
        public static final int preLoadingLinearLayout = 0x7f070089;
        public static final int progress = 0x7f07008b;
        public static final int refreshAreaLinearLayout = 0x7f07008f;
        public static final int refreshMessageTextView = 0x7f070090;
        public static final int rl_permission_top = 0x7f070094;
        public static final int sdk_fg_container = 0x7f070099;
        public static final int taptap_sdk_container = 0x7f0700b4;
        public static final int tds_common_tag_unhandled_key_event_manager = 0x7f0700b5;
        public static final int tds_common_tag_unhandled_key_listeners = 0x7f0700b6;
        public static final int tv_agree_use_button = 0x7f0700d0;
        public static final int tv_alert_button_container = 0x7f0700d1;
        public static final int tv_alert_negative = 0x7f0700d2;
        public static final int tv_alert_positive = 0x7f0700d3;
        public static final int tv_detail_information_tips = 0x7f0700dd;
        public static final int tv_disagree_use_button = 0x7f0700de;
        public static final int tv_function_button = 0x7f0700e2;
        public static final int tv_limit_tips = 0x7f0700e6;
        public static final int tv_permission_content = 0x7f0700e8;
        public static final int tv_permission_title = 0x7f0700ea;
        public static final int tv_real_name_tips = 0x7f0700ee;
        public static final int tv_switch_account_button = 0x7f0700f0;
        public static final int tv_title = 0x7f0700f4;
        public static final int tv_toast_message = 0x7f0700f5;
        public static final int tv_use_tap_authorization_confirm_button = 0x7f0700f6;
        public static final int tv_user_authorization_verifying_tips = 0x7f0700f7;
        public static final int web_container = 0x7f0700fe;
        public static final int web_content = 0x7f0700ff;
        public static final int web_user_real_name_info = 0x7f070100;
        public static final int webview = 0x7f070101;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int antiaddiction_loading = 0x7f060054;
        public static final int antiaddiction_loading_bg = 0x7f060055;
        public static final int antiaddictionui_alert_negative_gray_bg = 0x7f060056;
        public static final int antiaddictionui_alert_positive_bg = 0x7f060057;
        public static final int antiaddictionui_bg_white_radius_8dp = 0x7f060058;
        public static final int antiaddictionui_common_bg_toast = 0x7f060059;
        public static final int antiaddictionui_edit_cursor = 0x7f06005a;
        public static final int antiaddictionui_shape_bg_edit_text_18dp = 0x7f06005b;
        public static final int antiaddictionui_shape_bg_switch_account = 0x7f06005c;
        public static final int antiaddictionui_shape_solid_black_bg_12dp = 0x7f06005d;
        public static final int bg_loading = 0x7f06005e;
        public static final int cancel = 0x7f06005f;
        public static final int cancel_pressed = 0x7f060060;
        public static final int ic_webview_close = 0x7f060082;
        public static final int icon_back = 0x7f060083;
        public static final int icon_close = 0x7f060084;
        public static final int icon_triangle = 0x7f060085;
        public static final int logo_tap_certification_service = 0x7f060086;
        public static final int tds_common_alert_negative_gray_bg = 0x7f060093;
        public static final int tds_common_alert_positive_bg = 0x7f060094;
        public static final int tds_common_authorize_cancel = 0x7f060095;
        public static final int tds_common_authorize_cancel_pressed = 0x7f060096;
        public static final int tds_common_bg_gray_radius_8dp = 0x7f060097;
        public static final int tds_common_bg_loading = 0x7f060098;
        public static final int tds_common_bg_toast = 0x7f060099;
        public static final int tds_common_bg_white_radius_8dp = 0x7f06009a;
        public static final int tds_common_btn_close = 0x7f06009b;
        public static final int tds_common_ic_avatar_default = 0x7f06009c;
        public static final int tds_common_ic_preloading_avatar = 0x7f06009d;
        public static final int tds_common_ic_refresh = 0x7f06009e;
        public static final int tds_common_loading_toast = 0x7f06009f;
        public static final int tds_common_permission_alert_bg = 0x7f0600a0;
        public static final int tds_common_permission_close = 0x7f0600a1;
        public static final int tds_common_permission_negative_bg = 0x7f0600a2;
        public static final int tds_common_permission_positive_bg = 0x7f0600a3;
        public static final int tds_common_webview_close = 0x7f0600a4;
    }

    public static final class color {
        private color() {
        }

        public static final int antiaddictionui_color_15c5ce = 0x7f04001a;
        public static final int antiaddictionui_color_222222 = 0x7f04001b;
        public static final int antiaddictionui_color_888888 = 0x7f04001c;
        public static final int antiaddictionui_color_bfbfbf = 0x7f04001d;
        public static final int antiaddictionui_color_black_a30 = 0x7f04001e;
    }

    public static final class anim {
        private anim() {
        }

        public static final int antiaddiction_anim_loading = 0x7f01000c;
        public static final int tds_common_anim_loading = 0x7f01002d;
        public static final int tds_common_slide_sheet_land_slide_in = 0x7f01002e;
        public static final int tds_common_slide_sheet_land_slide_out = 0x7f01002f;
        public static final int tds_common_slide_sheet_port_slide_in = 0x7f010030;
        public static final int tds_common_slide_sheet_port_slide_out = 0x7f010031;
    }
}
