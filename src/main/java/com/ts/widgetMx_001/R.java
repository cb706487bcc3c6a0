package com.ts.widgetMx_001;

public final class R {
    public static final class array {
        public static final int direction = 2131099649;
        public static final int simple_direction = 2131099650;
        public static final int weekday = 2131099648;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int bt_next = 2130837504;
        public static final int bt_playpause = 2130837505;
        public static final int bt_prev = 2130837506;
        public static final int btn_media_next = 2130837507;
        public static final int btn_media_playpause = 2130837508;
        public static final int btn_media_prev = 2130837509;
        public static final int ic_launcher = 2130837510;
        public static final int main_bt_bg = 2130837511;
        public static final int main_bt_default_album01 = 2130837512;
        public static final int main_bt_next_dn = 2130837513;
        public static final int main_bt_next_up = 2130837514;
        public static final int main_bt_play_pause_dn = 2130837515;
        public static final int main_bt_play_pause_up = 2130837516;
        public static final int main_bt_prev_dn = 2130837517;
        public static final int main_bt_prev_up = 2130837518;
        public static final int main_bt_preview = 2130837519;
        public static final int main_cyb_bg = 2130837520;
        public static final int main_music_bg = 2130837521;
        public static final int main_music_default_album = 2130837522;
        public static final int main_music_default_album01 = 2130837523;
        public static final int main_music_next_dn = 2130837524;
        public static final int main_music_next_up = 2130837525;
        public static final int main_music_play_pause_dn = 2130837526;
        public static final int main_music_play_pause_up = 2130837527;
        public static final int main_music_prev_dn = 2130837528;
        public static final int main_music_prev_up = 2130837529;
        public static final int main_music_preview = 2130837530;
        public static final int main_radio_band_am = 2130837531;
        public static final int main_radio_band_am1 = 2130837532;
        public static final int main_radio_band_am2 = 2130837533;
        public static final int main_radio_band_dn = 2130837534;
        public static final int main_radio_band_fm = 2130837535;
        public static final int main_radio_band_fm1 = 2130837536;
        public static final int main_radio_band_fm2 = 2130837537;
        public static final int main_radio_band_fm3 = 2130837538;
        public static final int main_radio_band_khz = 2130837539;
        public static final int main_radio_band_mhz = 2130837540;
        public static final int main_radio_band_ot = 2130837541;
        public static final int main_radio_band_up = 2130837542;
        public static final int main_radio_bg = 2130837543;
        public static final int main_radio_colon = 2130837544;
        public static final int main_radio_next_dn = 2130837545;
        public static final int main_radio_next_up = 2130837546;
        public static final int main_radio_num00 = 2130837547;
        public static final int main_radio_num01 = 2130837548;
        public static final int main_radio_num02 = 2130837549;
        public static final int main_radio_num03 = 2130837550;
        public static final int main_radio_num04 = 2130837551;
        public static final int main_radio_num05 = 2130837552;
        public static final int main_radio_num06 = 2130837553;
        public static final int main_radio_num07 = 2130837554;
        public static final int main_radio_num08 = 2130837555;
        public static final int main_radio_num09 = 2130837556;
        public static final int main_radio_onoff_dn = 2130837557;
        public static final int main_radio_onoff_up = 2130837558;
        public static final int main_radio_prev_dn = 2130837559;
        public static final int main_radio_prev_up = 2130837560;
        public static final int main_radio_preview = 2130837561;
        public static final int main_time_bg = 2130837562;
        public static final int main_time_colon = 2130837563;
        public static final int main_time_num00 = 2130837564;
        public static final int main_time_num01 = 2130837565;
        public static final int main_time_num02 = 2130837566;
        public static final int main_time_num03 = 2130837567;
        public static final int main_time_num04 = 2130837568;
        public static final int main_time_num05 = 2130837569;
        public static final int main_time_num06 = 2130837570;
        public static final int main_time_num07 = 2130837571;
        public static final int main_time_num08 = 2130837572;
        public static final int main_time_num09 = 2130837573;
        public static final int main_time_preview = 2130837574;
        public static final int radio_band = 2130837575;
        public static final int radio_close = 2130837576;
        public static final int radio_next = 2130837577;
        public static final int radio_prev = 2130837578;
    }

    public static final class id {
        public static final int bt_bg = 2131230721;
        public static final int bt_next = 2131230724;
        public static final int bt_pl = 2131230723;
        public static final int bt_prev = 2131230722;
        public static final int btn_media_next = 2131230744;
        public static final int btn_media_pl = 2131230743;
        public static final int btn_media_prev = 2131230742;
        public static final int calendar_gv = 2131230726;
        public static final int gv_img = 2131230736;
        public static final int gv_txt1 = 2131230737;
        public static final int gv_txt2 = 2131230738;
        public static final int iv = 2131230720;
        public static final int media_bg = 2131230739;
        public static final int media_mode = 2131230741;
        public static final int media_mode_default = 2131230740;
        public static final int radio_amnum1 = 2131230747;
        public static final int radio_amnum2 = 2131230748;
        public static final int radio_amnum3 = 2131230749;
        public static final int radio_amnum4 = 2131230750;
        public static final int radio_band = 2131230760;
        public static final int radio_bg = 2131230746;
        public static final int radio_colon = 2131230756;
        public static final int radio_fmnum1 = 2131230751;
        public static final int radio_fmnum2 = 2131230752;
        public static final int radio_fmnum3 = 2131230753;
        public static final int radio_fmnum4 = 2131230754;
        public static final int radio_fmnum5 = 2131230755;
        public static final int radio_mhz_khz = 2131230758;
        public static final int radio_next = 2131230761;
        public static final int radio_prev = 2131230759;
        public static final int radio_txt_band = 2131230757;
        public static final int time_apm = 2131230735;
        public static final int time_bg = 2131230725;
        public static final int time_colon = 2131230729;
        public static final int time_date = 2131230734;
        public static final int time_nldate = 2131230733;
        public static final int time_num1 = 2131230727;
        public static final int time_num2 = 2131230728;
        public static final int time_num3 = 2131230730;
        public static final int time_num4 = 2131230731;
        public static final int time_week = 2131230732;
        public static final int txt_media_name = 2131230745;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int bt = 2130903041;
        public static final int calendar = 2130903042;
        public static final int clock = 2130903043;
        public static final int gv_txt = 2130903044;
        public static final int media = 2130903045;
        public static final int radio = 2130903046;
    }

    public static final class string {
        public static final int action_settings = 2131034118;
        public static final int app_label1 = 2131034113;
        public static final int app_label2 = 2131034114;
        public static final int app_label3 = 2131034115;
        public static final int app_label4 = 2131034116;
        public static final int app_name = 2131034112;
        public static final int hello_world = 2131034117;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
    }

    public static final class xml {
        public static final int bt_xml = 2130968576;
        public static final int clock = 2130968577;
        public static final int mycalendar = 2130968578;
        public static final int mymedia = 2130968579;
        public static final int radio_xml = 2130968580;
    }
}
