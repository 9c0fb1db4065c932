package com.weltanor.guesscarbuzz.code;

public final class R {
    public static final class array {
        public static final int difficulty=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int about_game2=0x7f020000;
        public static final int back_button=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int cancel=0x7f020003;
        public static final int continue_img=0x7f020004;
        public static final int exit_game2=0x7f020005;
        public static final int guess_car_theme=0x7f020006;
        public static final int help=0x7f020007;
        public static final int high_score2=0x7f020008;
        public static final int home=0x7f020009;
        public static final int home_selected=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int image1=0x7f02000c;
        public static final int image10=0x7f02000d;
        public static final int image11=0x7f02000e;
        public static final int image12=0x7f02000f;
        public static final int image13=0x7f020010;
        public static final int image14=0x7f020011;
        public static final int image15=0x7f020012;
        public static final int image16=0x7f020013;
        public static final int image17=0x7f020014;
        public static final int image18=0x7f020015;
        public static final int image19=0x7f020016;
        public static final int image2=0x7f020017;
        public static final int image20=0x7f020018;
        public static final int image21=0x7f020019;
        public static final int image22=0x7f02001a;
        public static final int image3=0x7f02001b;
        public static final int image4=0x7f02001c;
        public static final int image5=0x7f02001d;
        public static final int image6=0x7f02001e;
        public static final int image7=0x7f02001f;
        public static final int image8=0x7f020020;
        public static final int image9=0x7f020021;
        public static final int need_help=0x7f020022;
        public static final int new_game2=0x7f020023;
        public static final int on_click_about_game2=0x7f020024;
        public static final int on_click_back_button=0x7f020025;
        public static final int on_click_cancel=0x7f020026;
        public static final int on_click_continue=0x7f020027;
        public static final int on_click_exit=0x7f020028;
        public static final int on_click_high_score2=0x7f020029;
        public static final int on_click_home=0x7f02002a;
        public static final int on_click_need_help=0x7f02002b;
        public static final int on_click_new_game2=0x7f02002c;
        public static final int on_click_option=0x7f02002d;
        public static final int on_click_submit=0x7f02002e;
        public static final int option=0x7f02002f;
        public static final int plain_theme=0x7f020030;
        public static final int splash1=0x7f020031;
        public static final int splash2=0x7f020032;
        public static final int splash3=0x7f020033;
        public static final int submit=0x7f020034;
    }
    public static final class id {
        public static final int about_button=0x7f07002d;
        public static final int about_detail=0x7f070000;
        public static final int about_home_button=0x7f070001;
        public static final int answer_table=0x7f070026;
        public static final int back_button=0x7f07000a;
        public static final int button_table1=0x7f07000d;
        public static final int continue_button=0x7f070004;
        public static final int desc_text_view=0x7f070006;
        public static final int distribution_textview=0x7f070002;
        public static final int dont_reg_button=0x7f070038;
        public static final int exit_button=0x7f07002f;
        public static final int fail_to_reg_msg=0x7f070007;
        public static final int help_1=0x7f07000e;
        public static final int help_10=0x7f070017;
        public static final int help_11=0x7f070018;
        public static final int help_12=0x7f070019;
        public static final int help_13=0x7f07001a;
        public static final int help_14=0x7f07001b;
        public static final int help_15=0x7f07001c;
        public static final int help_16=0x7f07001d;
        public static final int help_17=0x7f07001e;
        public static final int help_18=0x7f07001f;
        public static final int help_19=0x7f070020;
        public static final int help_2=0x7f07000f;
        public static final int help_20=0x7f070021;
        public static final int help_3=0x7f070010;
        public static final int help_4=0x7f070011;
        public static final int help_5=0x7f070012;
        public static final int help_6=0x7f070013;
        public static final int help_7=0x7f070014;
        public static final int help_8=0x7f070015;
        public static final int help_9=0x7f070016;
        public static final int high_score_button=0x7f07002e;
        public static final int home_button=0x7f070008;
        public static final int image_view=0x7f07000c;
        public static final int need_help_button=0x7f070025;
        public static final int new_game_button=0x7f07002c;
        public static final int null_name_detail=0x7f070031;
        public static final int ok_button=0x7f070032;
        public static final int option_1=0x7f070027;
        public static final int option_2=0x7f070028;
        public static final int option_3=0x7f070029;
        public static final int option_4=0x7f07002a;
        public static final int person_view=0x7f070005;
        public static final int player_name_label=0x7f070033;
        public static final int player_name_view=0x7f070034;
        public static final int player_score=0x7f070036;
        public static final int player_score_label=0x7f070035;
        public static final int progress_bar=0x7f07002b;
        public static final int question_no_text=0x7f070009;
        public static final int question_table=0x7f070022;
        public static final int question_text=0x7f070023;
        public static final int reg_button=0x7f070037;
        public static final int result_text_view=0x7f070003;
        public static final int score_status_text=0x7f07000b;
        public static final int splash_layout=0x7f070030;
        public static final int timer_text=0x7f070024;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int description=0x7f030001;
        public static final int fail_to_reg=0x7f030002;
        public static final int game=0x7f030003;
        public static final int home=0x7f030004;
        public static final int main=0x7f030005;
        public static final int null_name=0x7f030006;
        public static final int register_user=0x7f030007;
    }
    public static final class raw {
        public static final int cars=0x7f040000;
    }
    public static final class string {
        public static final int about_title=0x7f06000b;
        public static final int app_name=0x7f060000;
        public static final int blank_text=0x7f060008;
        public static final int continue_label=0x7f060007;
        public static final int default_player_name=0x7f060011;
        public static final int diff_label=0x7f060009;
        public static final int diff_level=0x7f060004;
        public static final int diff_level1=0x7f060005;
        public static final int diff_level2=0x7f060006;
        public static final int dispaly_highscore_title=0x7f060002;
        public static final int exit_label=0x7f06000a;
        public static final int fail_to_reg_label=0x7f060012;
        public static final int fail_to_reg_title=0x7f060003;
        public static final int game_title=0x7f06000c;
        public static final int null_name_text=0x7f060013;
        public static final int ok_button_text=0x7f060014;
        public static final int plyr_name_label=0x7f06000d;
        public static final int plyr_score_label=0x7f06000e;
        public static final int reg_label=0x7f060010;
        public static final int register_player_title=0x7f060001;
        public static final int to_menu_label=0x7f06000f;
    }
}
