package com.solraria.landscape.paper;

public final class R {
    private R() {}

    public static final class color {
        public static final int bg=2131034145;
        public static final int black=2131034146;
        public static final int dialog_cl1=2131034197;
        public static final int dialog_cl2=2131034198;
        public static final int purple_200=2131034705;
        public static final int purple_500=2131034706;
        public static final int purple_700=2131034707;
        public static final int section=2131034714;
        public static final int teal_200=2131034721;
        public static final int teal_700=2131034722;
        public static final int title=2131034723;
        public static final int white=2131034726;
        private color() {}
    }

    public static final class drawable {
        public static final int arrow_back=2131165299;
        public static final int circle=2131165310;
        public static final int circle_bg=2131165311;
        public static final int dispointed=2131165319;
        public static final int great=2131165321;
        public static final int home_btns=2131165322;
        public static final int ic_launcher_background=2131165328;
        public static final int ic_launcher_foreground=2131165329;
        public static final int nice=2131165396;
        public static final int okay=2131165409;
        public static final int piko=2131165410;
        public static final int pilo=2131165411;
        public static final int rate_btn=2131165412;
        public static final int rate_btn2=2131165413;
        public static final int reculant=2131165414;
        public static final int set_btn=2131165415;
        public static final int waterfall1=2131165421;
        public static final int waterfall10=2131165422;
        public static final int waterfall11=2131165423;
        public static final int waterfall12=2131165424;
        public static final int waterfall13=2131165425;
        public static final int waterfall14=2131165426;
        public static final int waterfall15=2131165427;
        public static final int waterfall16=2131165428;
        public static final int waterfall17=2131165429;
        public static final int waterfall18=2131165430;
        public static final int waterfall19=2131165431;
        public static final int waterfall2=2131165432;
        public static final int waterfall20=2131165433;
        public static final int waterfall21=2131165434;
        public static final int waterfall22=2131165435;
        public static final int waterfall23=2131165436;
        public static final int waterfall24=2131165437;
        public static final int waterfall25=2131165438;
        public static final int waterfall26=2131165439;
        public static final int waterfall27=2131165440;
        public static final int waterfall28=2131165441;
        public static final int waterfall29=2131165442;
        public static final int waterfall3=2131165443;
        public static final int waterfall30=2131165444;
        public static final int waterfall31=2131165445;
        public static final int waterfall4=2131165446;
        public static final int waterfall5=2131165447;
        public static final int waterfall6=2131165448;
        public static final int waterfall7=2131165449;
        public static final int waterfall8=2131165450;
        public static final int waterfall9=2131165451;
        public static final int yellow_bg=2131165452;
        private drawable() {}
    }

    public static final class id {
        public static final int MakeItWally=2131230726;
        public static final int OMakeItWally=2131230728;
        public static final int PPBtn=2131230729;
        public static final int Privacy_page=2131230730;
        public static final int PrivacybackArrow=2131230731;
        public static final int StartBtn=2131230737;
        public static final int goRateBtn=2131230926;
        public static final int linearLayout2=2131230965;
        public static final int maybeBtn=2131230991;
        public static final int offCard=2131231045;
        public static final int onCard=2131231047;
        public static final int onlineOffline=2131231049;
        public static final int progressBar=2131231068;
        public static final int psb=2131231071;
        public static final int rateBtn=2131231073;
        public static final int ratingBar=2131231074;
        public static final int ratingImg=2131231075;
        public static final int startAppBanner=2131231136;
        public static final int startAppMrec=2131231137;
        public static final int textView2=2131231169;
        public static final int wallcyImg=2131231212;
        public static final int wallcyThingImg=2131231213;
        public static final int wallyRec=2131231214;
        private id() {}
    }

    public static final class layout {
        public static final int activity_online_waterfall_show=2131427356;
        public static final int activity_policy=2131427357;
        public static final int activity_splash_screen=2131427358;
        public static final int activity_waterfall_gallery=2131427359;
        public static final int activity_waterfall_home=2131427360;
        public static final int activity_waterfall_show=2131427361;
        public static final int rate_dia=2131427433;
        public static final int waterfall_thing=2131427438;
        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=2131558400;
        public static final int ic_launcher_round=2131558401;
        private mipmap() {}
    }

    public static final class string {
        public static final int appId=2131689500;
        public static final int app_name=2131689501;
        private string() {}
    }

    public static final class style {
        public static final int Theme_MyApplication=2131755592;
        public static final int ratingBar=2131756059;
        private style() {}
    }
}
