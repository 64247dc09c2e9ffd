package com.android.volley;

public final class R {
    private R() {}

    public static final class color {
        public static final int photo_crop_highlight_color = 0x7f060068;
        public static final int photo_crop_dim_color = 0x7f060067;
        public static final int solid_black = 0x7f060079;
        private color() {}
    }

    public static final class dimen {
        public static final int photo_crop_stroke_width = 0x7f0700a8;
        public static final int photo_crop_width = 0x7f0700a9;
        public static final int photo_preview_size = 0x7f0700aa;
        private dimen() {}
    }

    public static final class string {
        public static final int auth_failed = 0x7f0f0032;
        public static final int generic_error = 0x7f0f0044;
        public static final int generic_server_down = 0x7f0f0045;
        public static final int generic_server_timeout = 0x7f0f0046;
        public static final int no_internet = 0x7f0f006a;
        public static final int no_network_connection = 0x7f0f006b;
        public static final int parsing_failed = 0x7f0f006d;
        private string() {}
    }
}
