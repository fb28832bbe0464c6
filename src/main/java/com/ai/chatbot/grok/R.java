package com.ai.chatbot.grok;

public final class R {

    public static final class anim {
        public static int enter_down = 2130771996;
        public static int exit_up = 2130771997;
        public static int fade_in = 2130771998;
        public static int fade_out = 2130771999;
        public static int item_animation_fall_down = 2130772001;
        public static int layout_animation_fall_down = 2130772002;
        public static int scale_down = 2130772018;
        public static int scale_up = 2130772019;
        public static int slide_down = 2130772020;
        public static int slide_in_left = 2130772021;
        public static int slide_in_right = 2130772022;
        public static int slide_out_left = 2130772023;
        public static int slide_out_right = 2130772024;
        public static int slide_up = 2130772025;

        private anim() {
        }
    }

    public static final class attr {
        public static int cornerRadius = 2130903383;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorOverlay = 2131034164;
        public static int et = 2131034220;
        public static int grey_100 = 2131034223;
        public static int grey_200 = 2131034224;
        public static int grey_300 = 2131034225;
        public static int grey_400 = 2131034226;
        public static int grey_500 = 2131034227;
        public static int grey_600 = 2131034228;
        public static int grey_700 = 2131034229;
        public static int grey_800 = 2131034230;
        public static int ic_launcher_background = 2131034233;
        public static int orange_100 = 2131034890;
        public static int red = 2131034899;
        public static int search_color = 2131034902;
        public static int send_disable = 2131034907;
        public static int send_icon = 2131034908;
        public static int setting_card = 2131034909;
        public static int text_color = 2131034916;
        public static int text_color_white = 2131034917;
        public static int white = 2131034920;
        public static int white_200 = 2131034921;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_bg = 2131165304;
        public static int ad_btn = 2131165305;
        public static int attach = 2131165309;
        public static int back = 2131165312;
        public static int bg_round = 2131165313;
        public static int bg_top_round = 2131165314;
        public static int black_circle = 2131165315;
        public static int btn2 = 2131165316;
        public static int btn_bg = 2131165317;
        public static int btn_bg2 = 2131165318;
        public static int btn_bg3 = 2131165319;
        public static int btn_bg4 = 2131165320;
        public static int camera = 2131165329;
        public static int cancel = 2131165330;
        public static int check = 2131165331;
        public static int chevron_right = 2131165332;
        public static int chevron_right_double = 2131165333;
        public static int close = 2131165334;
        public static int copied = 2131165354;
        public static int copy = 2131165355;
        public static int dark_mode = 2131165356;
        public static int delete = 2131165357;
        public static int document = 2131165363;
        public static int download = 2131165364;
        public static int et_bg = 2131165365;
        public static int et_bg2 = 2131165366;
        public static int et_orange_bg = 2131165367;
        public static int explore_groks = 2131165368;
        public static int export = 2131165369;
        public static int export_2 = 2131165370;
        public static int feature2 = 2131165371;
        public static int feature3 = 2131165372;
        public static int feature4 = 2131165373;
        public static int feature5 = 2131165374;
        public static int feature6 = 2131165375;
        public static int fire = 2131165376;
        public static int go_super = 2131165377;
        public static int grey_outline_circle = 2131165380;
        public static int group_1171279687 = 2131165381;
        public static int high_volume = 2131165382;
        public static int ic_launcher_background = 2131165393;
        public static int ic_launcher_foreground = 2131165394;
        public static int icon = 2131165403;
        public static int inapp_circle = 2131165404;
        public static int list = 2131165406;
        public static int loading_bg = 2131165407;
        public static int message = 2131165429;
        public static int new_chat = 2131165468;
        public static int new_logo = 2131165469;
        public static int orange_btn = 2131165485;
        public static int orange_circle = 2131165486;
        public static int photo = 2131165487;
        public static int pic = 2131165488;
        public static int planet = 2131165489;
        public static int planet_settings = 2131165490;
        public static int privacy = 2131165491;
        public static int rate_us = 2131165492;
        public static int recording = 2131165493;
        public static int rename = 2131165494;
        public static int report = 2131165495;
        public static int restore_purchase = 2131165496;
        public static int rocket2 = 2131165497;
        public static int search_bg = 2131165498;
        public static int searchicon = 2131165499;
        public static int send = 2131165500;
        public static int send_disable_circle = 2131165501;
        public static int settings = 2131165502;
        public static int settings_card_bg = 2131165503;
        public static int silent = 2131165504;
        public static int stop = 2131165505;
        public static int support = 2131165506;
        public static int swap_3 = 2131165507;
        public static int terms = 2131165508;
        public static int tool_bg = 2131165510;
        public static int translate = 2131165513;
        public static int user_image = 2131165514;
        public static int user_message_bg = 2131165515;
        public static int white_circle = 2131165516;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto = 2131230720;
        public static int roboto_medium = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static int adView = 2131296327;
        public static int ad_container = 2131296328;
        public static int ad_layout = 2131296329;
        public static int ad_layout_container = 2131296330;
        public static int animationView = 2131296341;
        public static int app_language = 2131296344;
        public static int app_support = 2131296345;
        public static int arrow_next = 2131296347;
        public static int attach = 2131296350;
        public static int back = 2131296357;
        public static int basic_price_tv = 2131296360;
        public static int bg_main = 2131296365;
        public static int bottomNavigationView = 2131296368;
        public static int camera = 2131296381;
        public static int cancel = 2131296382;
        public static int cancel_search = 2131296384;
        public static int category = 2131296386;
        public static int chat = 2131296395;
        public static int chatTv = 2131296396;
        public static int chat_recycler = 2131296397;
        public static int chat_with_context = 2131296398;
        public static int chat_with_context_title = 2131296399;
        public static int chat_with_context_txt = 2131296400;
        public static int chatbot_icon = 2131296401;
        public static int chatbot_tab = 2131296402;
        public static int chatbot_tv = 2131296403;
        public static int check = 2131296404;
        public static int click_layout = 2131296410;
        public static int close = 2131296414;
        public static int close_ad = 2131296415;
        public static int context_switch = 2131296424;
        public static int continue_free = 2131296426;
        public static int copyImage = 2131296429;
        public static int count = 2131296431;
        public static int creditLayout = 2131296434;
        public static int dark_theme = 2131296440;
        public static int dark_theme_icon = 2131296441;
        public static int data_layout = 2131296443;
        public static int date = 2131296444;
        public static int delete = 2131296450;
        public static int description = 2131296453;
        public static int discountMonthly = 2131296466;
        public static int discountWeekly = 2131296467;
        public static int discountYearly = 2131296468;
        public static int document = 2131296470;
        public static int done = 2131296471;
        public static int drawer = 2131296480;
        public static int drawerLayout = 2131296481;
        public static int drawerStub = 2131296482;
        public static int et_layout = 2131296498;
        public static int fkBlurView = 2131296513;
        public static int frame_layout = 2131296518;
        public static int generate = 2131296521;
        public static int generate_tv = 2131296522;
        public static int grok2 = 2131296533;
        public static int grok2_check = 2131296534;
        public static int grok2_title = 2131296535;
        public static int grok2_txt = 2131296536;
        public static int grok3 = 2131296537;
        public static int grok3_check = 2131296538;
        public static int grok3_title = 2131296539;
        public static int grok3_txt = 2131296540;
        public static int icHamber = 2131296553;
        public static int icon = 2131296554;
        public static int imageView = 2131296561;
        public static int inAppDescription = 2131296563;
        public static int inflated_drawerStub = 2131296566;
        public static int isActiveOutline = 2131296570;
        public static int isActiveOutlineMonthly = 2131296571;
        public static int isActiveOutlineYearly = 2131296572;
        public static int language = 2131296578;
        public static int language_layout = 2131296579;
        public static int language_title = 2131296580;
        public static int language_txt = 2131296581;
        public static int loading_ad = 2131296592;
        public static int logo = 2131296593;
        public static int main = 2131296596;
        public static int mainToolbar = 2131296597;
        public static int mainToolbarTitle = 2131296598;
        public static int message = 2131296626;
        public static int mic = 2131296627;
        public static int model = 2131296630;
        public static int model_txt = 2131296631;
        public static int monthly_Price = 2131296638;
        public static int monthly_plan = 2131296639;
        public static int monthly_tv = 2131296640;
        public static int name = 2131296666;
        public static int new_chat = 2131296677;
        public static int next = 2131296678;
        public static int no_history = 2131296681;
        public static int notNow = 2131296685;
        public static int optionLayout = 2131296711;
        public static int photos = 2131296726;
        public static int premium_banner = 2131296730;
        public static int premium_bg = 2131296731;
        public static int premium_options_layout = 2131296732;
        public static int privacy = 2131296734;
        public static int processing_animation = 2131296735;
        public static int prompt = 2131296738;
        public static int promptLayout = 2131296739;
        public static int rate_us = 2131296741;
        public static int recycler = 2131296744;
        public static int rename = 2131296745;
        public static int reportImage = 2131296746;
        public static int response = 2131296748;
        public static int response_layout = 2131296749;
        public static int response_scroll = 2131296750;
        public static int response_tv = 2131296751;
        public static int restore = 2131296753;
        public static int root = 2131296760;
        public static int save = 2131296763;
        public static int search = 2131296774;
        public static int search_et = 2131296780;
        public static int search_icon = 2131296782;
        public static int search_layout = 2131296783;
        public static int seeAll = 2131296788;
        public static int send = 2131296792;
        public static int setting = 2131296793;
        public static int share = 2131296794;
        public static int shareImage = 2131296795;
        public static int speakImage = 2131296813;
        public static int start = 2131296825;
        public static int stop = 2131296831;
        public static int super_grok = 2131296835;
        public static int tagline = 2131296851;
        public static int term = 2131296852;
        public static int terms = 2131296853;
        public static int text = 2131296854;
        public static int time = 2131296871;
        public static int title = 2131296872;
        public static int tool = 2131296876;
        public static int tools_icon = 2131296877;
        public static int tools_tab = 2131296878;
        public static int tools_tv = 2131296879;
        public static int update = 2131296898;
        public static int upgrade = 2131296899;
        public static int upgrade_tv = 2131296900;
        public static int upload_tv = 2131296901;
        public static int weekly_Price = 2131296913;
        public static int weekly_plan = 2131296914;
        public static int yearly_Price = 2131296925;
        public static int yearly_description = 2131296926;
        public static int yearly_plan = 2131296927;
        public static int yearly_tv = 2131296928;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_explore_tool = 2131492892;
        public static int activity_history = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_premium = 2131492895;
        public static int activity_see_all_categories = 2131492896;
        public static int activity_settings = 2131492897;
        public static int activity_splash = 2131492898;
        public static int custom_attachment_layout = 2131492902;
        public static int custom_category_item = 2131492903;
        public static int custom_category_text_item = 2131492904;
        public static int custom_chatbot_message_item = 2131492905;
        public static int custom_history_item = 2131492907;
        public static int custom_language_bottom_sheet = 2131492908;
        public static int custom_language_item = 2131492909;
        public static int custom_loading = 2131492910;
        public static int custom_model_dialogue = 2131492911;
        public static int custom_my_message_item = 2131492912;
        public static int custom_option_layout = 2131492913;
        public static int custom_rename_dialogue = 2131492914;
        public static int custom_tool_all_item = 2131492915;
        public static int custom_tool_item = 2131492916;
        public static int custom_update_dialogue = 2131492917;
        public static int fragment_chat = 2131492934;
        public static int fragment_explore = 2131492935;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int dots = 2131755010;
        public static int process_dark = 2131755012;
        public static int process_light = 2131755013;
        public static int spin = 2131755014;
        public static int tools = 2131755015;

        private raw() {
        }
    }

    public static final class string {
        public static int LICENSE_KEY = 2131820544;
        public static int app_id = 2131820573;
        public static int app_name = 2131820574;
        public static int banner = 2131820576;
        public static int banner_all = 2131820577;
        public static int banner_output = 2131820578;
        public static int banner_tool_chat = 2131820579;
        public static int banner_tools = 2131820580;
        public static int best_offer = 2131820581;
        public static int cancel_anytime = 2131820595;
        public static int continue_free = 2131820618;
        public static int continue_txt = 2131820619;
        public static int explore = 2131820623;
        public static int feature1 = 2131820630;
        public static int feature2 = 2131820631;
        public static int feature3 = 2131820632;
        public static int feature4 = 2131820633;
        public static int feature5 = 2131820634;
        public static int feature6 = 2131820635;
        public static int firebase_database_url = 2131820636;
        public static int gcm_defaultSenderId = 2131820637;
        public static int google_api_key = 2131820638;
        public static int google_app_id = 2131820639;
        public static int google_crash_reporting_api_key = 2131820640;
        public static int google_storage_bucket = 2131820641;
        public static int interstitial = 2131820644;
        public static int interstitial2 = 2131820645;
        public static int loading_ad = 2131820647;
        public static int month = 2131820686;
        public static int monthly = 2131820687;
        public static int no_subscription_found = 2131820753;
        public static int not_available = 2131820754;
        public static int popular = 2131820771;
        public static int privacy = 2131820772;
        public static int project_id = 2131820773;
        public static int restore = 2131820774;
        public static int restore_successfully = 2131820775;
        public static int restoring_wrong = 2131820776;
        public static int sub_txt1 = 2131820791;
        public static int sub_txt2 = 2131820792;
        public static int sub_txt3 = 2131820793;
        public static int sub_txt4 = 2131820794;
        public static int sub_txt5 = 2131820795;
        public static int sub_txt6 = 2131820796;
        public static int sub_txt7 = 2131820797;
        public static int sub_txt8 = 2131820798;
        public static int sub_txt9 = 2131820799;
        public static int subscribed_successfully = 2131820800;
        public static int subscription_terms = 2131820801;
        public static int term = 2131820802;
        public static int week = 2131820804;
        public static int weekly = 2131820805;
        public static int year = 2131820806;
        public static int yearly = 2131820807;
        public static int you_need_some_mandatory = 2131820808;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_GrokNew = 2131886169;
        public static int PopupAnimation = 2131886405;
        public static int Theme_DeepSeek_NoEdgeToEdge = 2131886627;
        public static int Theme_GrokNew = 2131886634;
        public static int TransparentBottomSheet = 2131886828;
        public static int TransparentBottomSheetDialog = 2131886829;

        private style() {
        }
    }

    public static final class styleable {
        public static int RoundedCornerImageView_cornerRadius = 0;
        public static int[] RoundedCornerImageView = {2130903383};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;
        public static int provider_paths = 2132017156;

        private xml() {
        }
    }

    private R() {
    }
}
