package com.drasania.hijrical;

public final class R {
    public static final class drawable {
        public static final int blue_border_blue_bg = 2130837585;
        public static final int calendar_next_arrow = 2130837593;
        public static final int calendar_prev_arrow = 2130837594;
        public static final int cell_bg = 2130837601;
        public static final int disable_cell = 2130837673;
        public static final int launc = 2130837721;
        public static final int left_arrow = 2130837723;
        public static final int red_border = 2130837787;
        public static final int red_border_gray_bg = 2130837788;
        public static final int right_arrow = 2130837789;
    }

    public static final class id {
        public static final int calendar_gridview = 2131558755;
        public static final int calendar_left_arrow = 2131558729;
        public static final int calendar_month_year_textview = 2131558728;
        public static final int calendar_right_arrow = 2131558730;
        public static final int calendar_title_view = 2131558726;
        public static final int calendar_tv = 2131558754;
        public static final int cell_layout = 2131558752;
        public static final int hijri_month_year_textview = 2131558727;
        public static final int months_infinite_pager = 2131558732;
        public static final int tv1 = 2131558753;
        public static final int weekday_gridview = 2131558731;
    }

    public static final class layout {
        public static final int calendar_view = 2130968632;
        public static final int date_cell = 2130968639;
        public static final int date_grid_fragment = 2130968640;
    }

    public static final class string {
        public static final int app_name = 2131230804;
    }

    public static final class style {
        public static final int AppBaseThemes = 2131427491;
        public static final int AppTheme = 2131427492;
    }

    public static final class color {
        public static final int caldroid_black = 2131689500;
        public static final int caldroid_darker_gray = 2131689501;
        public static final int caldroid_gray = 2131689502;
        public static final int caldroid_holo_blue_dark = 2131689503;
        public static final int caldroid_holo_blue_light = 2131689504;
        public static final int caldroid_lighter_gray = 2131689505;
        public static final int caldroid_sky_blue = 2131689506;
        public static final int caldroid_transparent = 2131689507;
        public static final int caldroid_white = 2131689508;
    }
}
