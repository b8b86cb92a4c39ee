package com.prilavel.tv;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099681;
        public static int ic_banner_background = 2131099762;
        public static int purple_200 = 2131100424;
        public static int purple_500 = 2131100425;
        public static int purple_700 = 2131100426;
        public static int teal_200 = 2131100439;
        public static int teal_700 = 2131100440;
        public static int white = 2131100443;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_button_3d = 2131230841;
        public static int bg_category_frame_white = 2131230842;
        public static int bg_dialog_rounded = 2131230843;
        public static int bg_glass_panel = 2131230844;
        public static int bg_input_rounded = 2131230845;
        public static int bg_login = 2131230846;
        public static int bg_main = 2131230847;
        public static int bg_main10 = 2131230848;
        public static int bg_main2 = 2131230849;
        public static int bg_main3 = 2131230850;
        public static int bg_main4 = 2131230851;
        public static int bg_main5 = 2131230852;
        public static int bg_main6 = 2131230853;
        public static int bg_main7 = 2131230854;
        public static int bg_main8 = 2131230855;
        public static int bg_main9 = 2131230856;
        public static int bg_main_gradient = 2131230857;
        public static int bg_neon_card = 2131230858;
        public static int bg_os6 = 2131230859;
        public static int bg_panel_gold_3d = 2131230860;
        public static int bg_player_panel = 2131230861;
        public static int bg_qtv_glass = 2131230862;
        public static int bg_spinner_3d = 2131230863;
        public static int bg_track_selected = 2131230864;
        public static int bg_track_unselected = 2131230865;
        public static int btn_login = 2131230870;
        public static int btn_selector_abu = 2131230875;
        public static int btn_selector_blue = 2131230876;
        public static int btn_selector_cyan = 2131230877;
        public static int btn_selector_red = 2131230878;
        public static int day = 2131230898;
        public static int ic_account = 2131230987;
        public static int ic_arrow_drop_down = 2131230989;
        public static int ic_baseline_aspect_ratio_24 = 2131230990;
        public static int ic_baseline_audiotrack_24 = 2131230991;
        public static int ic_baseline_close_24 = 2131230992;
        public static int ic_baseline_high_quality_24 = 2131230993;
        public static int ic_baseline_subtitles_24 = 2131230994;
        public static int ic_close = 2131231003;
        public static int ic_exit = 2131231004;
        public static int ic_folder = 2131231005;
        public static int ic_forward_10 = 2131231006;
        public static int ic_launcher_background = 2131231008;
        public static int ic_logo = 2131231009;
        public static int ic_logout = 2131231010;
        public static int ic_menu_lines = 2131231014;
        public static int ic_network = 2131231019;
        public static int ic_pause_circle_filled = 2131231020;
        public static int ic_play_circle_filled = 2131231021;
        public static int ic_refresh = 2131231022;
        public static int ic_rewind_10 = 2131231023;
        public static int ic_settings = 2131231025;
        public static int ic_tv = 2131231026;
        public static int ic_vpn_key = 2131231027;
        public static int line_divider = 2131231028;
        public static int logo_bca = 2131231029;
        public static int logo_bni = 2131231030;
        public static int logo_bri = 2131231031;
        public static int logo_bsi = 2131231032;
        public static int logo_cimb = 2131231033;
        public static int logo_dana = 2131231034;
        public static int logo_gopay = 2131231035;
        public static int logo_isaku = 2131231036;
        public static int logo_linkaja = 2131231037;
        public static int logo_mandiri = 2131231038;
        public static int logo_ovo = 2131231039;
        public static int logo_qriss = 2131231040;
        public static int logo_shopee = 2131231041;
        public static int night = 2131231101;
        public static int no_logo = 2131231102;
        public static int pay_success = 2131231116;
        public static int selector_card_bg = 2131231117;
        public static int selector_card_border = 2131231118;
        public static int selector_category_bg = 2131231119;
        public static int selector_channel_bg = 2131231120;
        public static int selector_input_neon = 2131231121;
        public static int selector_sidebar_item = 2131231122;
        public static int selector_universal_focus = 2131231123;
        public static int settings = 2131231124;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomBarContainer = 2131361889;
        public static int btnAppInfo = 2131361894;
        public static int btnBuyCode = 2131361895;
        public static int btnCancelLogout = 2131361896;
        public static int btnCancelPayment = 2131361897;
        public static int btnCloseAccount = 2131361898;
        public static int btnCloseAppInfo = 2131361899;
        public static int btnCloseDialog = 2131361900;
        public static int btnCloseSeries = 2131361901;
        public static int btnCloseSidebar = 2131361902;
        public static int btnCloseWeb = 2131361903;
        public static int btnConfirmLogout = 2131361904;
        public static int btnExit = 2131361905;
        public static int btnExitApp = 2131361906;
        public static int btnExitAppOnly = 2131361907;
        public static int btnExitCancel = 2131361908;
        public static int btnExitLogout = 2131361909;
        public static int btnExitPlayer = 2131361910;
        public static int btnForward = 2131361911;
        public static int btnLanjutOs = 2131361912;
        public static int btnLater = 2131361913;
        public static int btnListCancel = 2131361914;
        public static int btnLogin = 2131361915;
        public static int btnLoginAgain = 2131361916;
        public static int btnLogout = 2131361917;
        public static int btnLogoutExpired = 2131361918;
        public static int btnMenuAudio = 2131361919;
        public static int btnMenuClose = 2131361920;
        public static int btnMenuResize = 2131361921;
        public static int btnMenuSubtitle = 2131361922;
        public static int btnMenuVideo = 2131361923;
        public static int btnOkSuccess = 2131361924;
        public static int btnPlayPauseCenter = 2131361925;
        public static int btnRefresh = 2131361926;
        public static int btnRenewAccount = 2131361927;
        public static int btnRenewExpired = 2131361928;
        public static int btnRewind = 2131361929;
        public static int btnScaleCancel = 2131361930;
        public static int btnScaleFill = 2131361931;
        public static int btnScaleFit = 2131361932;
        public static int btnScaleZoom = 2131361933;
        public static int btnSettings = 2131361934;
        public static int btnSubmitOrder = 2131361935;
        public static int btnUpdate = 2131361936;
        public static int btnVpn = 2131361937;
        public static int btnVpnCancel = 2131361938;
        public static int btnWeb = 2131361939;
        public static int bufferingContainer = 2131361940;
        public static int cardContainer = 2131361945;
        public static int containerSeries = 2131361969;
        public static int etDeviceIdForm = 2131362027;
        public static int etKodeAktivasi = 2131362028;
        public static int etNamaLengkap = 2131362029;
        public static int etNoWa = 2131362030;
        public static int etNominal = 2131362031;
        public static int etSearch = 2131362032;
        public static int headerProfileArea = 2131362118;
        public static int imgFolder = 2131362133;
        public static int imgLogo = 2131362134;
        public static int imgQris = 2131362135;
        public static int itemCategoryRoot = 2131362144;
        public static int ivFavIcon = 2131362146;
        public static int ivScrollLeft = 2131362147;
        public static int ivScrollRight = 2131362148;
        public static int ivSourceIcon = 2131362149;
        public static int loadingSplash = 2131362163;
        public static int loginPanel = 2131362164;
        public static int lottieDownloadAnim = 2131362165;
        public static int lvEpisodes = 2131362167;
        public static int lvTrackList = 2131362168;
        public static int lvVpnList = 2131362169;
        public static int pbCheckStatus = 2131362278;
        public static int pbLoading = 2131362279;
        public static int playerSeekBar = 2131362283;
        public static int playerView = 2131362284;
        public static int progressBarDownload = 2131362289;
        public static int progressBarMain = 2131362290;
        public static int rbTrackSelected = 2131362295;
        public static int rootMainLayout = 2131362305;
        public static int rvCategories = 2131362308;
        public static int rvChannels = 2131362309;
        public static int rvPriceList = 2131362310;
        public static int rvSidebarChannels = 2131362311;
        public static int rvSources = 2131362312;
        public static int sidebarContainer = 2131362342;
        public static int sourceContainer = 2131362352;
        public static int spinnerSidebar = 2131362357;
        public static int splashBg = 2131362358;
        public static int tcClock = 2131362395;
        public static int tcDate = 2131362396;
        public static int topBar = 2131362420;
        public static int tvAccCode = 2131362431;
        public static int tvAccLeft = 2131362432;
        public static int tvAccName = 2131362433;
        public static int tvAccValid = 2131362434;
        public static int tvAppVersion = 2131362435;
        public static int tvCategoryName = 2131362436;
        public static int tvChangelog = 2131362437;
        public static int tvCountdown = 2131362438;
        public static int tvCurrentTime = 2131362439;
        public static int tvDeviceId = 2131362440;
        public static int tvDeviceModel = 2131362441;
        public static int tvDuration = 2131362442;
        public static int tvExitMessage = 2131362443;
        public static int tvExitTitle = 2131362444;
        public static int tvExpiredMessage = 2131362445;
        public static int tvHeaderTitle = 2131362446;
        public static int tvListTitle = 2131362447;
        public static int tvLiveBadge = 2131362448;
        public static int tvLoadingStatus = 2131362449;
        public static int tvLogoutMessage = 2131362450;
        public static int tvLogoutTitle = 2131362451;
        public static int tvMessage = 2131362452;
        public static int tvName = 2131362453;
        public static int tvNominalQris = 2131362454;
        public static int tvPaymentStatus = 2131362455;
        public static int tvPlayerInfo = 2131362456;
        public static int tvPrice = 2131362457;
        public static int tvProgressDownload = 2131362458;
        public static int tvSeriesTitle = 2131362459;
        public static int tvSidebarGroup = 2131362460;
        public static int tvSimpleChannelName = 2131362461;
        public static int tvSourceName = 2131362462;
        public static int tvTrackName = 2131362463;
        public static int tvVersion = 2131362464;
        public static int tvVpnTitle = 2131362465;
        public static int tvWaNote = 2131362466;
        public static int vodControlsContainer = 2131362482;
        public static int webView = 2131362483;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_player = 2131558430;
        public static int activity_splash = 2131558431;
        public static int dialog_account_info = 2131558448;
        public static int dialog_app_info = 2131558449;
        public static int dialog_app_logout = 2131558450;
        public static int dialog_download_progress = 2131558451;
        public static int dialog_exit_app = 2131558452;
        public static int dialog_expired = 2131558453;
        public static int dialog_force_logout = 2131558454;
        public static int dialog_loading = 2131558455;
        public static int dialog_order_form = 2131558456;
        public static int dialog_player_list = 2131558457;
        public static int dialog_player_menu = 2131558458;
        public static int dialog_price_list = 2131558459;
        public static int dialog_qris = 2131558460;
        public static int dialog_scale = 2131558461;
        public static int dialog_series = 2131558462;
        public static int dialog_success = 2131558463;
        public static int dialog_update_available = 2131558464;
        public static int dialog_vpn_list = 2131558465;
        public static int dialog_warning_os = 2131558466;
        public static int dialog_webview = 2131558467;
        public static int item_category = 2131558480;
        public static int item_channel = 2131558481;
        public static int item_channel_simple = 2131558482;
        public static int item_price = 2131558483;
        public static int item_source = 2131558484;
        public static int item_spinner_dropdown = 2131558485;
        public static int item_track_selection = 2131558486;
        public static int simple_spinner_item_white = 2131558547;
        public static int spinner_item = 2131558548;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_banner = 2131689472;
        public static int ic_banner_foreground = 2131689473;
        public static int ic_channel = 2131689474;
        public static int ic_channel_background = 2131689475;
        public static int ic_channel_foreground = 2131689476;
        public static int ic_launcher = 2131689477;
        public static int ic_launcher_background = 2131689478;
        public static int ic_launcher_foreground = 2131689479;
        public static int ic_launcher_round = 2131689480;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int downloaded = 2131820544;
        public static int isrgrootx1 = 2131820545;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_QTVPro = 2131952273;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int network_security_config = 2132082690;
        public static int provider_paths = 2132082691;

        private xml() {
        }
    }
}
