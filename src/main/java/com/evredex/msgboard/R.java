package com.evredex.msgboard;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int backgrondcolor=0x7f050000;
        public static final int backgrondcolorwhite=0x7f050001;
        public static final int greendark=0x7f050003;
        public static final int greenlight=0x7f050002;
        public static final int orderitembackground=0x7f050008;
        public static final int settingitem_bg=0x7f050009;
        public static final int textbackgroundcolor=0x7f050007;
        public static final int textblack=0x7f050006;
        public static final int textgreen=0x7f050004;
        public static final int textwhite=0x7f050005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ad_close=0x7f020000;
        public static final int ic_head_back=0x7f020001;
        public static final int ic_head_sellerphone=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int inputbox_bg=0x7f020004;
        public static final int inputbox_txtedit_bg=0x7f020005;
        public static final int message_bg_me=0x7f020006;
        public static final int message_bg_other=0x7f020007;
        public static final int pagemore_about=0x7f020008;
        public static final int pagemore_protocol=0x7f020009;
        public static final int pagemore_suppot=0x7f02000a;
        public static final int pagemore_update=0x7f02000b;
        public static final int pageuser_arrow=0x7f02000c;
        public static final int pageuser_logout=0x7f02000d;
        public static final int start=0x7f02000e;
        public static final int tab_360=0x7f02000f;
        public static final int tab_360_black=0x7f020010;
        public static final int tab_baidu=0x7f020011;
        public static final int tab_baidu_black=0x7f020012;
        public static final int tab_board=0x7f020013;
        public static final int tab_home=0x7f020014;
        public static final int tab_more=0x7f020015;
        public static final int tab_order=0x7f020016;
        public static final int tab_search=0x7f020017;
        public static final int tab_user=0x7f020018;
    }
    public static final class id {
        public static final int action_settings=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_start=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f080000;
        public static final int start=0x7f080001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int title_activity_start=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
