package com.telrivia.app;

public final class R {
    private R() {}

    public static final class bool {
        public static int subg_fcm = 2131034115;

        private bool() {}
    }

    public static final class color {
        public static int colorPrimary = 2131099698;
        public static int colorPrimaryDark = 2131099699;
        public static int iconBackground = 2131099759;
        public static int notification_icon_color = 2131100416;
        public static int splashscreen_background = 2131100432;

        private color() {}
    }

    public static final class drawable {
        public static int __node_modules_exporouter_assets_arrow_down = 2131230760;
        public static int __node_modules_exporouter_assets_error = 2131230761;
        public static int __node_modules_exporouter_assets_file = 2131230762;
        public static int __node_modules_exporouter_assets_forward = 2131230763;
        public static int __node_modules_exporouter_assets_pkg = 2131230764;
        public static int __node_modules_exporouter_assets_sitemap = 2131230765;
        public static int __node_modules_exporouter_assets_unmatched = 2131230766;
        public static int __node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131230767;
        public static int __node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131230768;
        public static int __node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131230769;
        public static int __node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131230770;
        public static int __node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131230771;
        public static int assets_doodles_basket = 2131230851;
        public static int assets_doodles_bgeffect = 2131230852;
        public static int assets_doodles_chili = 2131230853;
        public static int assets_doodles_doodleeyewithstar = 2131230854;
        public static int assets_doodles_face = 2131230855;
        public static int assets_doodles_freedeliverytag = 2131230856;
        public static int assets_doodles_gorcerybagdoodlewitheyesandhandsonphone = 2131230857;
        public static int assets_doodles_leaf = 2131230858;
        public static int assets_doodles_milk = 2131230859;
        public static int assets_doodles_onion = 2131230860;
        public static int assets_doodles_scooter = 2131230861;
        public static int assets_doodles_stars = 2131230862;
        public static int assets_doodles_tomato = 2131230863;
        public static int assets_produce_apple = 2131230864;
        public static int assets_produce_banana = 2131230865;
        public static int assets_produce_coconut = 2131230866;
        public static int assets_produce_coriander = 2131230867;
        public static int assets_produce_fruit = 2131230868;
        public static int assets_produce_ginger = 2131230869;
        public static int assets_produce_hero = 2131230870;
        public static int assets_produce_leaves = 2131230871;
        public static int assets_produce_lemon = 2131230872;
        public static int assets_produce_onion = 2131230873;
        public static int assets_produce_orange = 2131230874;
        public static int assets_produce_pomegranate = 2131230875;
        public static int assets_produce_season = 2131230876;
        public static int assets_produce_singhara = 2131230877;
        public static int assets_produce_spice = 2131230878;
        public static int assets_produce_spinach = 2131230879;
        public static int assets_produce_sweetpotato = 2131230880;
        public static int assets_produce_tomato = 2131230881;
        public static int assets_stickers_dealweek = 2131230882;
        public static int ic_launcher_background = 2131230934;
        public static int live_card = 2131230946;
        public static int live_code_bg = 2131230947;
        public static int live_home = 2131230948;
        public static int live_scooter = 2131230949;
        public static int live_small = 2131230950;
        public static int notification_icon = 2131231017;
        public static int rn_edit_text_material = 2131231028;
        public static int splashscreen_logo = 2131231030;

        private drawable() {}
    }

    public static final class id {
        public static int live_body = 2131296505;
        public static int live_code = 2131296506;
        public static int live_code_box = 2131296507;
        public static int live_code_label = 2131296508;
        public static int live_left = 2131296509;
        public static int live_logo = 2131296510;
        public static int live_mid = 2131296511;
        public static int live_pay = 2131296512;
        public static int live_right = 2131296513;
        public static int live_title = 2131296514;
        public static int live_track = 2131296515;

        private id() {}
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131361860;

        private integer() {}
    }

    public static final class layout {
        public static int live_note_big = 2131492915;
        public static int live_note_small = 2131492916;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class raw {
        public static int assets_fonts_arialrounded = 2131755008;
        public static int assets_fonts_hindbold = 2131755009;
        public static int assets_fonts_hindmedium = 2131755010;
        public static int assets_fonts_hindregular = 2131755011;
        public static int assets_fonts_hindsemibold = 2131755012;
        public static int assets_fonts_leaguespartanbold = 2131755013;
        public static int assets_fonts_poppinssemibold = 2131755014;
        public static int assets_fonts_sfcompactrounded = 2131755015;
        public static int keep = 2131755017;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131820573;
        public static int expo_splash_screen_resize_mode = 2131820642;
        public static int expo_splash_screen_status_bar_translucent = 2131820643;
        public static int gcm_defaultSenderId = 2131820655;
        public static int google_api_key = 2131820659;
        public static int google_app_id = 2131820660;
        public static int google_crash_reporting_api_key = 2131820661;
        public static int google_storage_bucket = 2131820662;
        public static int project_id = 2131820779;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131886093;
        public static int Theme_App_SplashScreen = 2131886626;

        private style() {}
    }
}
