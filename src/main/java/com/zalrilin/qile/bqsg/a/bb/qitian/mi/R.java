package com.zalrilin.qile.bqsg.a.bb.qitian.mi;

public final class R {
    public static final class anim {
        public static final int twzw_loading=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int ww_hintTextColor=0x7f050007;
        public static final int ww_inputTextColor=0x7f050008;
        public static final int ww_textColorBlack=0x7f050001;
        public static final int ww_textColorBlue=0x7f050003;
        public static final int ww_textColorGray=0x7f050004;
        public static final int ww_textColorWhite=0x7f050000;
        public static final int ww_textColorYellow=0x7f050002;
        public static final int ww_tipsTextColor=0x7f050006;
        public static final int ww_titleTextColor=0x7f050005;
        public static final int ww_transparentColor=0x7f050009;
    }
    public static final class drawable {
        public static final int deng_lu_jing_du_tiao_01=0x7f020000;
        public static final int deng_lu_jing_du_tiao_02=0x7f020001;
        public static final int deng_lu_jing_du_tiao_03=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int logo=0x7f020004;
        public static final int twzw_loading=0x7f020005;
        public static final int version_bg=0x7f020006;
    }
    public static final class id {
        public static final int currentdetail=0x7f080009;
        public static final int currentpercent=0x7f080008;
        public static final int currenttip=0x7f080007;
        public static final int linear_updatetext=0x7f080006;
        public static final int loading_image=0x7f080000;
        public static final int percent=0x7f080002;
        public static final int progress=0x7f080001;
        public static final int rel_updateImage=0x7f08000a;
        public static final int size=0x7f080003;
        public static final int splash=0x7f080005;
        public static final int tips=0x7f080004;
        public static final int updateima1=0x7f08000b;
        public static final int updateima2=0x7f08000c;
        public static final int updateima3=0x7f08000d;
    }
    public static final class layout {
        public static final int twzw_background=0x7f030000;
        public static final int twzw_background_sdk_logo=0x7f030001;
        public static final int twzw_loading=0x7f030002;
        public static final int twzw_progress=0x7f030003;
        public static final int twzw_splash=0x7f030004;
        public static final int twzw_versioncontroller=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f06002b;
        public static final int basekot_kotcrash_bt=0x7f060025;
        public static final int basekot_kotcrash_title=0x7f060024;
        public static final int crashhandler_show=0x7f060000;
        public static final int exection_downloadfile_bt=0x7f06000e;
        public static final int exection_downloadfile_content=0x7f06000d;
        public static final int exection_downloadfile_title=0x7f06000c;
        public static final int exection_init_bt=0x7f060005;
        public static final int exection_init_content=0x7f060004;
        public static final int exection_init_title=0x7f060003;
        public static final int exection_network_bt=0x7f060008;
        public static final int exection_network_content=0x7f060007;
        public static final int exection_network_title=0x7f060006;
        public static final int exection_updatelist_bt=0x7f06000b;
        public static final int exection_updatelist_content=0x7f06000a;
        public static final int exection_updatelist_title=0x7f060009;
        public static final int exection_updatelist_version_bt=0x7f060011;
        public static final int exection_updatelist_version_content=0x7f060010;
        public static final int exection_updatelist_version_title=0x7f06000f;
        public static final int exection_updateprogress_bt=0x7f060014;
        public static final int exection_updateprogress_content=0x7f060013;
        public static final int exection_updateprogress_title=0x7f060012;
        public static final int push_content=0x7f060002;
        public static final int push_title=0x7f060001;
        public static final int unzip_error_dialog_bt=0x7f060021;
        public static final int unzip_error_dialog_title=0x7f060020;
        public static final int unzip_error_not_equal_zip=0x7f06001d;
        public static final int unzip_error_not_exist_zipfile=0x7f06001c;
        public static final int unzip_error_unzipfile_exection=0x7f06001f;
        public static final int unzip_error_unzipfile_fail=0x7f06001e;
        public static final int unzip_file_success=0x7f060023;
        public static final int unzip_file_tip=0x7f060022;
        public static final int update_package_bt=0x7f060027;
        public static final int update_package_title=0x7f060026;
        public static final int update_show_fail_tips=0x7f06002a;
        public static final int update_show_percent=0x7f060028;
        public static final int update_show_size=0x7f060029;
        public static final int version_checkfile=0x7f060018;
        public static final int version_checkserver=0x7f060017;
        public static final int version_downloadfile_name=0x7f06001a;
        public static final int version_downloadfile_size=0x7f06001b;
        public static final int version_downloadfile_tip=0x7f060019;
        public static final int version_percent_default=0x7f060016;
        public static final int version_update_tip=0x7f060015;
    }
    public static final class style {
        /** 应用程序主题
         */
        public static final int AppBaseTheme=0x7f070000;
        public static final int twzwBlackTheme=0x7f070002;
        public static final int twzwDialog=0x7f070003;
        public static final int twzwLightTheme=0x7f070001;
    }
}
