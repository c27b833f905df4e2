package com.ua.fennovel;

public final class R {
    public static final class array {
        public static final int compliments_array=0x7f050000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f060001;
        public static final int brown=0x7f060007;
        public static final int dark_green=0x7f060004;
        public static final int green=0x7f060003;
        public static final int light=0x7f060002;
        public static final int red=0x7f060006;
        public static final int white=0x7f060000;
        public static final int yellow=0x7f060005;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int wallpaper_description=0x7f070001;
        public static final int wallpaper_settings=0x7f070002;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
