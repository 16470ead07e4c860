package com.renrobex.pianikateloletbus;

public final class R {
    private R() {
    }

    public static final class color {
        public static int bg_btn_ads = 2131099715;
        public static int black = 2131099716;
        public static int color_ads = 2131099733;
        public static int color_gray_2_ads = 2131099734;
        public static int color_white = 2131099735;
        public static int light_transparent = 2131099795;
        public static int red = 2131100429;
        public static int stroke_card = 2131100436;
        public static int text_btn_ads = 2131100443;
        public static int white = 2131100446;
        public static int yellow = 2131100447;

        private color() {
        }
    }

    public static final class dimen {
        public static int banner_height = 2131165312;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ads_icon = 2131230852;
        public static int basuri = 2131230986;
        public static int bg_app = 2131230987;
        public static int bg_card_ads = 2131230988;
        public static int bg_card_basuri = 2131230989;
        public static int btn_bg_ads = 2131230990;
        public static int btn_bg_menu = 2131230991;
        public static int bus1 = 2131231000;
        public static int bus2 = 2131231001;
        public static int bus3 = 2131231002;
        public static int ic_background = 2131231030;
        public static int ic_down = 2131231033;
        public static int ic_launcher_background = 2131231035;
        public static int ic_launcher_foreground = 2131231036;
        public static int ic_play = 2131231044;
        public static int ic_stop = 2131231046;
        public static int ic_up = 2131231047;

        private drawable() {
        }
    }

    public static final class font {
        public static int display = 2131296256;
        public static int tektur = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int ad_advertiser = 2131361863;
        public static int ad_app_icon = 2131361864;
        public static int ad_body = 2131361865;
        public static int ad_call_to_action = 2131361866;
        public static int ad_headline = 2131361869;
        public static int ad_media = 2131361870;
        public static int ad_options_view = 2131361871;
        public static int ad_price = 2131361873;
        public static int ad_stars = 2131361874;
        public static int ad_store = 2131361875;
        public static int advertiser_textView = 2131361880;
        public static int animation_view = 2131361932;
        public static int banner_container = 2131361965;
        public static int bg1 = 2131361974;
        public static int bg2 = 2131361975;
        public static int bg3 = 2131361976;
        public static int body_text_view = 2131361978;
        public static int btnOK = 2131361990;
        public static int btnReset = 2131361991;
        public static int btnStart = 2131361992;
        public static int cta_button = 2131362030;
        public static int cvBasuri = 2131362035;
        public static int cvBg = 2131362036;
        public static int cvNative = 2131362037;
        public static int cvNativeSmall = 2131362038;
        public static int cvPiano = 2131362039;
        public static int flNative = 2131362111;
        public static int flNativeMax = 2131362112;
        public static int flNativeSmall = 2131362113;
        public static int flNativeSmallMax = 2131362114;
        public static int icon_image_view = 2131362138;
        public static int ivBackground = 2131362156;
        public static int ivBasuri = 2131362157;
        public static int ivDown = 2131362158;
        public static int ivIcon = 2131362159;
        public static int ivPlay = 2131362160;
        public static int ivSplash = 2131362161;
        public static int ivUp = 2131362162;
        public static int llBg = 2131362179;
        public static int media_view_container = 2131362208;
        public static int rlBanner = 2131362315;
        public static int shimmer_container = 2131362358;
        public static int shimmer_container_banner = 2131362359;
        public static int shimmer_container_small = 2131362360;
        public static int textView = 2131362424;
        public static int title_text_view = 2131362439;
        public static int tvLED = 2131362454;
        public static int tvPref = 2131362455;
        public static int tvPrivacy = 2131362456;
        public static int wvPrivacy = 2131362482;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_splash = 2131558429;
        public static int activity_start = 2131558430;
        public static int dialog_background = 2131558468;
        public static int dialog_privacy = 2131558469;
        public static int load_banner = 2131558470;
        public static int native_admob_medium = 2131558541;
        public static int native_admob_small = 2131558542;
        public static int native_max_medium = 2131558543;
        public static int native_max_small = 2131558544;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_background = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_monochrome = 2131755011;
        public static int ic_launcher_round = 2131755012;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int a2 = 2131886080;
        public static int a3 = 2131886081;
        public static int a4 = 2131886082;
        public static int ab2 = 2131886083;
        public static int ab3 = 2131886084;
        public static int ab4 = 2131886085;
        public static int b2 = 2131886089;
        public static int b3 = 2131886090;
        public static int b4 = 2131886091;
        public static int basuri1 = 2131886092;
        public static int basuri10 = 2131886093;
        public static int basuri11 = 2131886094;
        public static int basuri2 = 2131886095;
        public static int basuri3 = 2131886096;
        public static int basuri4 = 2131886097;
        public static int basuri5 = 2131886098;
        public static int basuri6 = 2131886099;
        public static int basuri7 = 2131886100;
        public static int basuri8 = 2131886101;
        public static int basuri9 = 2131886102;
        public static int bb2 = 2131886103;
        public static int bb3 = 2131886104;
        public static int bb4 = 2131886105;
        public static int c2 = 2131886106;
        public static int c3 = 2131886107;
        public static int c4 = 2131886108;
        public static int d2 = 2131886109;
        public static int d3 = 2131886110;
        public static int d4 = 2131886111;
        public static int db2 = 2131886112;
        public static int db3 = 2131886113;
        public static int db4 = 2131886114;
        public static int e2 = 2131886115;
        public static int e3 = 2131886116;
        public static int e4 = 2131886117;
        public static int eb2 = 2131886118;
        public static int eb3 = 2131886119;
        public static int eb4 = 2131886120;
        public static int f2 = 2131886121;
        public static int f3 = 2131886122;
        public static int f4 = 2131886123;
        public static int g2 = 2131886124;
        public static int g3 = 2131886125;
        public static int g4 = 2131886126;
        public static int gb2 = 2131886127;
        public static int gb3 = 2131886128;
        public static int gb4 = 2131886129;
        public static int loading = 2131886130;

        private raw() {
        }
    }

    public static final class string {
        public static int admob_app_id = 2131951643;
        public static int admob_app_open = 2131951644;
        public static int app_name = 2131951700;
        public static int ok = 2131951887;
        public static int privacy_policy = 2131951893;
        public static int reset_to_default = 2131951894;
        public static int save = 2131951902;
        public static int sdk_key_applovin = 2131951903;
        public static int select_background = 2131951908;
        public static int start = 2131951911;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_Ads = 2132017194;
        public static int Base_Theme_PianikaTeloletBus = 2132017300;
        public static int Theme_PianikaTeloletBus = 2132017806;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int network_security_config = 2132148227;

        private xml() {
        }
    }
}
