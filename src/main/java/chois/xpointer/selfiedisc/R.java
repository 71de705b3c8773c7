package chois.xpointer.selfiedisc;

public final class R {
    public static final class anim {
        public static final int slide_in_down=0x7f040000;
        public static final int slide_in_left=0x7f040001;
        public static final int slide_in_right=0x7f040002;
        public static final int slide_in_up=0x7f040003;
        public static final int slide_out_down=0x7f040004;
        public static final int slide_out_left=0x7f040005;
        public static final int slide_out_right=0x7f040006;
        public static final int slide_out_up=0x7f040007;
    }
    public static final class attr {
        public static final int scale_base_height=0x7f010001;
        public static final int scale_base_width=0x7f010000;
        public static final int scale_height=0x7f010006;
        public static final int scale_left=0x7f010004;
        public static final int scale_textsize=0x7f010002;
        public static final int scale_top=0x7f010003;
        public static final int scale_width=0x7f010005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int surfaceSize=0x7f060002;
    }
    public static final class drawable {
        public static final int background_bg=0x7f020000;
        public static final int bar_l=0x7f020001;
        public static final int bar_s=0x7f020002;
        public static final int bg_device=0x7f020003;
        public static final int btcheck=0x7f020004;
        public static final int btn_2s_shoot=0x7f020005;
        public static final int btn_2s_shoot2=0x7f020006;
        public static final int btn_camera_off=0x7f020007;
        public static final int btn_interval_over=0x7f020008;
        public static final int btn_interval_ready=0x7f020009;
        public static final int btn_rec=0x7f02000a;
        public static final int btn_rec2=0x7f02000b;
        public static final int btn_recording_start=0x7f02000c;
        public static final int btn_recording_stop=0x7f02000d;
        public static final int btn_scan=0x7f02000e;
        public static final int btn_shoot=0x7f02000f;
        public static final int btn_shoot_over=0x7f020010;
        public static final int btn_shoot_release=0x7f020011;
        public static final int btn_shoot_release2=0x7f020012;
        public static final int btn_stop=0x7f020013;
        public static final int btn_stop_over=0x7f020014;
        public static final int btn_timer_over=0x7f020015;
        public static final int btn_timer_ready=0x7f020016;
        public static final int camera_canon=0x7f020017;
        public static final int camera_nikon=0x7f020018;
        public static final int camera_pentax=0x7f020019;
        public static final int camera_sony=0x7f02001a;
        public static final int camerasample=0x7f02001b;
        public static final int chois=0x7f02001c;
        public static final int connect_list_thumb=0x7f02001d;
        public static final int custom_toggle=0x7f02001e;
        public static final int device_connect=0x7f02001f;
        public static final int device_devicelist=0x7f020020;
        public static final int device_disconnect=0x7f020021;
        public static final int device_selecteddevice=0x7f020022;
        public static final int dot_no_select=0x7f020023;
        public static final int dot_select=0x7f020024;
        public static final int dslrsample=0x7f020025;
        public static final int help_bulb1=0x7f020026;
        public static final int help_bulb2=0x7f020027;
        public static final int help_device=0x7f020028;
        public static final int help_device2=0x7f020029;
        public static final int help_timelapse1=0x7f02002a;
        public static final int help_timelapse2=0x7f02002b;
        public static final int help_timelapse3=0x7f02002c;
        public static final int help_timelapse4=0x7f02002d;
        public static final int help_wirelessrelease1=0x7f02002e;
        public static final int help_wirelessrelease2=0x7f02002f;
        public static final int ic_launcher=0x7f020030;
        public static final int icon=0x7f020031;
        public static final int img_camera=0x7f020032;
        public static final int img_help=0x7f020033;
        public static final int img_intro=0x7f020034;
        public static final int img_noofshot=0x7f020035;
        public static final int img_sec=0x7f020036;
        public static final int img_title_mydevice=0x7f020037;
        public static final int img_title_mydevice2=0x7f020038;
        public static final int img_video=0x7f020039;
        public static final int line_border=0x7f02003a;
        public static final int loading_bi=0x7f02003b;
        public static final int main_bg=0x7f02003c;
        public static final int notification=0x7f02003d;
        public static final int photos_l=0x7f02003e;
        public static final int photos_s=0x7f02003f;
        public static final int ptr_arrow=0x7f020040;
        public static final int ptr_bg=0x7f020041;
        public static final int ptr_down=0x7f020042;
        public static final int ptr_refresh_icon=0x7f020043;
        public static final int ptr_release=0x7f020044;
        public static final int ptr_searching=0x7f020045;
        public static final int refresh=0x7f020046;
        public static final int resolution=0x7f020047;
        public static final int test_bulb=0x7f020048;
        public static final int text_main=0x7f020049;
        public static final int thumbyes=0x7f02004a;
        public static final int title_bt_device=0x7f02004b;
        public static final int title_bulb=0x7f02004c;
        public static final int title_device=0x7f02004d;
        public static final int title_elapsedtime=0x7f02004e;
        public static final int title_exposuretime=0x7f02004f;
        public static final int title_timelapse=0x7f020050;
        public static final int title_wirelessrelease=0x7f020051;
        public static final int toggle_back=0x7f020052;
        public static final int toggle_backoff=0x7f020053;
        public static final int toggle_btn_2s=0x7f020054;
        public static final int toggle_btn_camera_mode=0x7f020055;
        public static final int toggle_btn_record=0x7f020056;
        public static final int toggle_btn_s=0x7f020057;
        public static final int toggle_btn_shutter=0x7f020058;
        public static final int toggle_btn_stop=0x7f020059;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0039;
        public static final int btn_2sec_shoot=0x7f0a0025;
        public static final int btn_back_bt=0x7f0a000f;
        public static final int btn_back_bulb=0x7f0a000c;
        public static final int btn_back_release=0x7f0a0022;
        public static final int btn_back_timelapse=0x7f0a001f;
        public static final int btn_bulb_start=0x7f0a0008;
        public static final int btn_done=0x7f0a0030;
        public static final int btn_record=0x7f0a0028;
        public static final int btn_shoot=0x7f0a0026;
        public static final int btn_shutter_interval=0x7f0a0013;
        public static final int btn_timelaspe_start=0x7f0a001c;
        public static final int btn_total_time=0x7f0a0012;
        public static final int camera_pager=0x7f0a0002;
        public static final int chron_recording_time=0x7f0a0003;
        public static final int container=0x7f0a0009;
        public static final int devicelist_lyaout=0x7f0a0035;
        public static final int devicename_img=0x7f0a002c;
        public static final int devicename_state=0x7f0a002d;
        public static final int devicename_text=0x7f0a002b;
        public static final int devicename_textcheck=0x7f0a002e;
        public static final int edit_bulb_sec=0x7f0a0006;
        public static final int edit_hour=0x7f0a0015;
        public static final int edit_min=0x7f0a0016;
        public static final int edit_sec=0x7f0a0017;
        public static final int edit_shots=0x7f0a0018;
        public static final int event_skip=0x7f0a0037;
        public static final int img_btcheck=0x7f0a0000;
        public static final int img_help=0x7f0a0001;
        public static final int img_help_bt=0x7f0a0031;
        public static final int layout_disconnected=0x7f0a0033;
        public static final int layout_interval=0x7f0a0005;
        public static final int layout_main=0x7f0a0010;
        public static final int layout_menu=0x7f0a0004;
        public static final int layout_rec_mode=0x7f0a0027;
        public static final int layout_shoot_mode=0x7f0a0024;
        public static final int layout_timelapsemode=0x7f0a0014;
        public static final int linearLayout1=0x7f0a0029;
        public static final int linear_setdevice=0x7f0a002f;
        public static final int list_ip=0x7f0a0036;
        public static final int page_mar_bulb=0x7f0a000b;
        public static final int page_mark=0x7f0a0011;
        public static final int page_mark_bt=0x7f0a000e;
        public static final int page_mark_release=0x7f0a0021;
        public static final int page_mark_time=0x7f0a001e;
        public static final int progressBar1=0x7f0a000d;
        public static final int ptr_bg=0x7f0a0032;
        public static final int switch_2sec=0x7f0a002a;
        public static final int switch_cam=0x7f0a003a;
        public static final int tset=0x7f0a0023;
        public static final int txt_bulb_time=0x7f0a0007;
        public static final int txt_connected=0x7f0a0034;
        public static final int txt_shots=0x7f0a001a;
        public static final int txt_time=0x7f0a0019;
        public static final int txt_total_shots=0x7f0a001b;
        public static final int viewPager_Bulb=0x7f0a000a;
        public static final int viewPager_Timelapse=0x7f0a001d;
        public static final int viewPager_WirelessRelease=0x7f0a0020;
        public static final int windows_pager=0x7f0a0038;
    }
    public static final class layout {
        public static final int activity_bulb=0x7f030000;
        public static final int activity_bulb_help=0x7f030001;
        public static final int activity_connecting=0x7f030002;
        public static final int activity_connecting_help=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_time_lapse=0x7f030005;
        public static final int activity_time_lapse_help=0x7f030006;
        public static final int activity_wireless_help=0x7f030007;
        public static final int activity_wireless_release=0x7f030008;
        public static final int device_name=0x7f030009;
        public static final int help_bt1=0x7f03000a;
        public static final int help_bt2=0x7f03000b;
        public static final int help_bulb1=0x7f03000c;
        public static final int help_bulb2=0x7f03000d;
        public static final int help_release1=0x7f03000e;
        public static final int help_release2=0x7f03000f;
        public static final int help_timelapse1=0x7f030010;
        public static final int help_timelapse2=0x7f030011;
        public static final int help_timelapse3=0x7f030012;
        public static final int help_timelapse4=0x7f030013;
        public static final int intro=0x7f030014;
        public static final int my_devicelist=0x7f030015;
        public static final int myconnect_dialog=0x7f030016;
        public static final int setdevice=0x7f030017;
        public static final int tab_dslr_canon=0x7f030018;
        public static final int tab_dslr_nikon=0x7f030019;
        public static final int tab_dslr_pentax=0x7f03001a;
        public static final int tab_dslr_sony=0x7f03001b;
        public static final int tab_main=0x7f03001c;
    }
    public static final class menu {
        public static final int bulb=0x7f090000;
        public static final int bulb_help=0x7f090001;
        public static final int camera_menu=0x7f090002;
        public static final int camera_setting=0x7f090003;
        public static final int connecting_help=0x7f090004;
        public static final int main=0x7f090005;
        public static final int time_lapse=0x7f090006;
        public static final int time_lapse_help=0x7f090007;
        public static final int version_check=0x7f090008;
        public static final int wireless_help=0x7f090009;
        public static final int wireless_release=0x7f09000a;
    }
    public static final class raw {
        public static final int auto_focus=0x7f050000;
        public static final int auto_focus_error=0x7f050001;
    }
    public static final class string {
        public static final int Cancel=0x7f080031;
        public static final int Searching=0x7f080032;
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int auto_connecting_xelfie=0x7f08000d;
        public static final int bluetooth_disable=0x7f08002d;
        public static final int camera_alert=0x7f080004;
        public static final int camera_cancel=0x7f080029;
        public static final int camera_caution=0x7f080024;
        public static final int camera_notice=0x7f080025;
        public static final int camera_ok=0x7f080028;
        public static final int camera_select=0x7f08002a;
        public static final int camera_size=0x7f080026;
        public static final int camera_size_rec=0x7f080027;
        public static final int connect_lost=0x7f08002c;
        public static final int connected=0x7f080033;
        public static final int connected_xelfie=0x7f08000e;
        public static final int connecting=0x7f080038;
        public static final int connecting_device=0x7f08002f;
        public static final int defaultNation=0x7f08000c;
        public static final int devicenamenotice=0x7f08000b;
        public static final int disconnected=0x7f080030;
        public static final int disconnected_xelfie=0x7f08000f;
        public static final int exit_description=0x7f080012;
        public static final int exit_no=0x7f080014;
        public static final int exit_title=0x7f080011;
        public static final int exit_yes=0x7f080013;
        public static final int first_connecting=0x7f080020;
        public static final int first_wait=0x7f08001f;
        public static final int hello_world=0x7f080002;
        public static final int info=0x7f080008;
        public static final int menu_settings=0x7f08000a;
        public static final int network_OK=0x7f08001c;
        public static final int network_description=0x7f08001b;
        public static final int network_title=0x7f08001a;
        public static final int please_wait=0x7f08002e;
        public static final int ptr_last_updated=0x7f080037;
        public static final int ptr_pull_to_refresh=0x7f080034;
        public static final int ptr_refreshing=0x7f080036;
        public static final int ptr_release_to_refresh=0x7f080035;
        public static final int reg_error=0x7f080009;
        public static final int second_nodevice=0x7f080021;
        public static final int second_pressbtn=0x7f080022;
        public static final int second_touch=0x7f080023;
        public static final int setting_xelfie=0x7f080010;
        public static final int switch_cam=0x7f080005;
        public static final int title_activity_bulb_help=0x7f080059;
        public static final int title_activity_camera_main=0x7f08004f;
        public static final int title_activity_camera_setting=0x7f080054;
        public static final int title_activity_common=0x7f08004b;
        public static final int title_activity_connecting_help=0x7f080056;
        public static final int title_activity_custom_view=0x7f080040;
        public static final int title_activity_experiment1=0x7f080053;
        public static final int title_activity_guide_view=0x7f080042;
        public static final int title_activity_help_setting=0x7f08003d;
        public static final int title_activity_intro=0x7f080003;
        public static final int title_activity_main=0x7f08003c;
        public static final int title_activity_moving_object=0x7f08004c;
        public static final int title_activity_moving_unit=0x7f08004d;
        public static final int title_activity_msurface_view=0x7f080052;
        public static final int title_activity_oti=0x7f080051;
        public static final int title_activity_registration_first=0x7f08003f;
        public static final int title_activity_remote__arrow=0x7f08004a;
        public static final int title_activity_remote__camera=0x7f08004e;
        public static final int title_activity_remote__ie=0x7f080043;
        public static final int title_activity_remote__key_mouse=0x7f080046;
        public static final int title_activity_remote__powerpoint=0x7f080049;
        public static final int title_activity_remote__quicktime=0x7f080047;
        public static final int title_activity_remote__safari=0x7f080048;
        public static final int title_activity_remote__video=0x7f080050;
        public static final int title_activity_remote__wmp=0x7f080044;
        public static final int title_activity_remote__youtube=0x7f080045;
        public static final int title_activity_setting=0x7f08003a;
        public static final int title_activity_setting_info=0x7f08003e;
        public static final int title_activity_slide_button=0x7f08003b;
        public static final int title_activity_time_lapse_help=0x7f080058;
        public static final int title_activity_touchpad=0x7f080007;
        public static final int title_activity_touchpad_keypad=0x7f080041;
        public static final int title_activity_tpdisplay=0x7f080039;
        public static final int title_activity_user_guide_first=0x7f080006;
        public static final int title_activity_version_check=0x7f080055;
        public static final int title_activity_wireless_help=0x7f080057;
        public static final int update_description=0x7f080016;
        public static final int update_description_latest=0x7f080017;
        public static final int update_nextver=0x7f080019;
        public static final int update_no=0x7f08001e;
        public static final int update_nowver=0x7f080018;
        public static final int update_title=0x7f080015;
        public static final int update_yes=0x7f08001d;
        public static final int version=0x7f08002b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070009;
        public static final int AppTheme=0x7f07000a;
        public static final int MyDialog=0x7f07000b;
        public static final int SwitchCustom=0x7f070008;
        public static final int ptr_arrow=0x7f070002;
        public static final int ptr_header=0x7f070001;
        public static final int ptr_headerContainer=0x7f070000;
        public static final int ptr_last_updated=0x7f070007;
        public static final int ptr_spinner=0x7f070003;
        public static final int ptr_text=0x7f070006;
        public static final int ptr_text_image=0x7f070005;
        public static final int ptr_textwrapper=0x7f070004;
    }
    public static final class styleable {
        /** Attributes that can be used with a ScalableLayout.
           @see #ScalableLayout_scale_base_height
           @see #ScalableLayout_scale_base_width
           @see #ScalableLayout_scale_height
           @see #ScalableLayout_scale_left
           @see #ScalableLayout_scale_textsize
           @see #ScalableLayout_scale_top
           @see #ScalableLayout_scale_width
         */
        public static final int[] ScalableLayout={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link chois.xpointer.selfiedisc.R.attr#scale_base_height}
          attribute's value can be found in the {@link #ScalableLayout} array.
        */
        public static final int ScalableLayout_scale_base_height = 1;
        /**
          <p>This symbol is the offset where the {@link chois.xpointer.selfiedisc.R.attr#scale_base_width}
          attribute's value can be found in the {@link #ScalableLayout} array.
        */
        public static final int ScalableLayout_scale_base_width = 0;
        /**
          <p>This symbol is the offset where the {@link chois.xpointer.selfiedisc.R.attr#scale_height}
          attribute's value can be found in the {@link #ScalableLayout} array.
        */
        public static final int ScalableLayout_scale_height = 6;
        /**
          <p>This symbol is the offset where the {@link chois.xpointer.selfiedisc.R.attr#scale_left}
          attribute's value can be found in the {@link #ScalableLayout} array.
        */
        public static final int ScalableLayout_scale_left = 4;
        /**
          <p>This symbol is the offset where the {@link chois.xpointer.selfiedisc.R.attr#scale_textsize}
          attribute's value can be found in the {@link #ScalableLayout} array.
        */
        public static final int ScalableLayout_scale_textsize = 2;
        /**
          <p>This symbol is the offset where the {@link chois.xpointer.selfiedisc.R.attr#scale_top}
          attribute's value can be found in the {@link #ScalableLayout} array.
        */
        public static final int ScalableLayout_scale_top = 3;
        /**
          <p>This symbol is the offset where the {@link chois.xpointer.selfiedisc.R.attr#scale_width}
          attribute's value can be found in the {@link #ScalableLayout} array.
        */
        public static final int ScalableLayout_scale_width = 5;
    }
}
