package per.thiennn.app;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int text_point_result=0x7f040002;
        public static final int text_point_des=0x7f040003;
        public static final int btn_play_size=0x7f040004;
    }
    public static final class drawable {
        public static final int app_background=0x7f020000;
        public static final int btn_play=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int img_bao=0x7f020003;
        public static final int img_bao_picker=0x7f020004;
        public static final int img_btn_play=0x7f020005;
        public static final int img_btn_play_selected=0x7f020006;
        public static final int img_bua=0x7f020007;
        public static final int img_bua_picker=0x7f020008;
        public static final int img_help=0x7f020009;
        public static final int img_keo=0x7f02000a;
        public static final int img_keo_picker=0x7f02000b;
        public static final int layout_border=0x7f02000c;
    }
    public static final class id {
        public static final int action_settings=0x7f08000d;
        public static final int btn_play=0x7f080007;
        public static final int com_img_bao=0x7f080001;
        public static final int com_img_bua=0x7f080005;
        public static final int com_img_keo=0x7f080002;
        public static final int com_lost=0x7f080003;
        public static final int com_point=0x7f080008;
        public static final int com_talk=0x7f080004;
        public static final int com_win=0x7f080000;
        public static final int per_img_bao=0x7f080009;
        public static final int per_img_bua=0x7f08000b;
        public static final int per_img_keo=0x7f08000a;
        public static final int person_point=0x7f080006;
        public static final int startAppBanner=0x7f08000c;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int help_activity=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
