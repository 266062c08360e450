package cm.pass.sdk;

public final class R {

    public static final class anim {
        public static final int umcsdk_anim_loading = 2130772015;
        private anim() {
        }
    }

    public static final class drawable {
        public static final int loading = 2131165905;
        public static final int dialog_loading = 2131165498;
        public static final int umcsdk_check_image = 2131166028;
        public static final int umcsdk_exception_bg = 2131166029;
        public static final int umcsdk_get_smscode_btn_bg = 2131166031;
        public static final int umcsdk_login_btn_bg = 2131166034;
        public static final int umcsdk_shape_input = 2131166040;
        public static final int umcsdk_uncheck_image = 2131166045;
        public static final int umcsdk_exception_icon= 2131166030;
        public static final int umcsdk_return_bg= 2131166039;
        public static final int umcsdk_load_dot_white= 2131166033;
        public static final int umcsdk_load_complete_w= 2131166032;
        public static final int umcsdk_mobile_logo= 2131166038;
        public static final int umcsdk_toast_bg= 2131166044;
        public static final int umcsdk_login_btn_press = 2131166036;
        public static final int umcsdk_login_btn_normal = 2131166035;
        public static final int umcsdk_login_btn_unable = 2131166037;
        public static final int umcsdk_sms_press = 2131166042;
        public static final int umcsdk_sms_normal = 2131166041;
        public static final int umcsdk_sms_unable = 2131166043;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int umcsdk_title_height= 2131100123;
        public static final int umcsdk_padding_container= 2131100118;
        public static final int umcsdk_loginbtn_left= 2131100113;
        public static final int umcsdk_loginbtn_margin= 2131100114;
        public static final int umcsdk_min_width= 2131100115;
        public static final int umcsdk_padding_account= 2131100117;
        public static final int umcsdk_smscode_margin=2131100122;
        public static final int umcsdk_smscode_login_margin = 2131100121;
        public static final int umcsdk_server_clause_margin= 2131100120;
        public static final int umcsdk_server_checkbox_size= 2131100119;
        public static final int umcsdk_dimen_ten= 2131100103;
        public static final int umcsdk_dimen_eight= 2131100101;
        public static final int umcsdk_dimen_fifteen= 2131100102;
        public static final int umcsdk_dimen_twenty= 2131100104;
        public static final int umcsdk_font_eleven= 2131100106;
        public static final int umcsdk_mobilelogo_margin= 2131100116;
        public static final int umcsdk_font_thirteen= 2131100111;
        public static final int umcsdk_font_fourteen= 2131100107;
        public static final int umcsdk_font_ten= 2131100110;
        public static final int umcsdk_btn_height= 2131100099;
        public static final int umcsdk_capaids_margin= 2131100100;
        public static final int umcsdk_font_twenteen= 2131100112;
        public static final int umcsdk_font_seventeen= 2131100108;
        public static final int umcsdk_font_sixteen= 2131100109;
        public static final int umcsdk_font_eighteen= 2131100105;
        public static final int umcsdk_version_margin= 2131100124;

        private dimen() {
        }
    }

    public static final class string {
        public static final int umcsdk_local_mobile=2131624662;
        public static final int umcsdk_login=2131624663;
        public static final int umcsdk_account_name=2131624648;
        public static final int umcsdk_sms_login=2131624686;
        public static final int umcsdk_account_login=2131624647;
        public static final int umcsdk_switch_account=2131624691;
        public static final int umcsdk_other_wifi=2131624675;
        public static final int umcsdk_cmcc_wifi=2131624655;
        public static final int umcsdk_other_wap=2131624674;
        public static final int umcsdk_cmcc_wap=2131624654;
        public static final int umcsdk_get_sms_code=2131624657;
        public static final int umcsdk_sure=2131624690;
        public static final int umcsdk_pref_about=2131624681;
        public static final int umcsdk_pref_item1=2131624682;
        public static final int umcsdk_pref_item2=2131624683;
        public static final int umcsdk_pref_value1=2131624684;
        public static final int umcsdk_pref_value2=2131624685;
        public static final int umcsdk_version_name=2131624693;
        public static final int umcsdk_capaids_text=2131624652;
        public static final int umcsdk_oauth_version_name=2131624672;
        public static final int umcsdk_hint_username=2131624661;
        public static final int umcsdk_hint_passwd=2131624660;
        public static final int umcsdk_capability=2131624651;
        public static final int umcsdk_login_limit=2131624667;
        public static final int umcsdk_openapi_error=2131624673;
        public static final int umcsdk_login_ing=2131624666;
        public static final int umcsdk_auto_login=2131624649;
        public static final int umcsdk_auto_login_ing=2131624650;
        public static final int umcsdk_phonenumber_failure=2131624680;
        public static final int umcsdk_login_failure=2131624665;
        public static final int umcsdk_network_error=2131624671;
        public static final int umcsdk_login_success=2131624670;
        public static final int umcsdk_get=2131624656;
        public static final int umcsdk_login_other_number=2131624668;
        public static final int umcsdk_login_owner_number=2131624669;
        public static final int umcsdk_login_account_info_expire =2131624664;
        public static final int umcsdk_getsmscode_failure = 2131624659;
        public static final int umcsdk_smscode_wait_time = 2131624688;
        public static final int umcsdk_smslogin_failure = 2131624689;
        public static final int umcsdk_getphonenumber_timeout = 2131624658;
        public static final int umcsdk_smscode_error = 2131624687;
        public static final int umcsdk_permission = 2131624676;
        public static final int umcsdk_permission_tips=2131624679;
        public static final int umcsdk_verify_identity=2131624692;
        public static final int umcsdk_permission_ok=2131624678;
        public static final int umcsdk_permission_no=2131624677;


        private string() {
        }
    }

}
