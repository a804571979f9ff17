package com.calvatro.library;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom = 2130968584;
        public static final int slide_in_from_top = 2130968585;
        public static final int slide_out_to_bottom = 2130968586;
        public static final int slide_out_to_top = 2130968587;
    }

    public static final class attr {
        public static final int ptrAdapterViewBackground = 2130771984;
        public static final int ptrAnimationStyle = 2130771980;
        public static final int ptrDrawable = 2130771974;
        public static final int ptrDrawableBottom = 2130771986;
        public static final int ptrDrawableEnd = 2130771976;
        public static final int ptrDrawableStart = 2130771975;
        public static final int ptrDrawableTop = 2130771985;
        public static final int ptrHeaderBackground = 2130771969;
        public static final int ptrHeaderSubTextColor = 2130771971;
        public static final int ptrHeaderTextAppearance = 2130771978;
        public static final int ptrHeaderTextColor = 2130771970;
        public static final int ptrListViewExtrasEnabled = 2130771982;
        public static final int ptrMode = 2130771972;
        public static final int ptrOverScroll = 2130771977;
        public static final int ptrRefreshableViewBackground = 2130771968;
        public static final int ptrRotateDrawableWhilePulling = 2130771983;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
        public static final int ptrShowIndicator = 2130771973;
        public static final int ptrSubHeaderTextAppearance = 2130771979;
        public static final int noScroll = 2130771987;
    }

    public static final class drawable {
        public static final int default_ptr_flip = 2130837546;
        public static final int default_ptr_rotate = 2130837547;
        public static final int indicator_bg_bottom = 2130837572;
        public static final int indicator_bg_top = 2130837573;
        public static final int indicator_arrow = 2130837571;
        public static final int wheel_bg = 2130837716;
        public static final int wheel_val = 2130837717;

		public static final int ic_launcher = 2130837565;
        public static final int back = 2130837510;
        
        public static final int right_delete = 0x7f020072;
        
        public static final int umeng_common_gradient_green = 0x7f0200b9;
        public static final int umeng_common_gradient_orange = 0x7f0200ba;
        public static final int umeng_common_gradient_red = 0x7f0200bb;
        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200bc;
        public static final int umeng_update_btn_check_off_holo_light = 0x7f0200bd;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200be;
        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200bf;
        public static final int umeng_update_btn_check_on_holo_light = 0x7f0200c0;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200c1;
        public static final int umeng_update_button_cancel_bg_focused = 0x7f0200c2;
        public static final int umeng_update_button_cancel_bg_normal = 0x7f0200c3;
        public static final int umeng_update_button_cancel_bg_selector = 0x7f0200c4;
        public static final int umeng_update_button_cancel_bg_tap = 0x7f0200c5;
        public static final int umeng_update_button_check_selector = 0x7f0200c6;
        public static final int umeng_update_button_close_bg_selector = 0x7f0200c7;
        public static final int umeng_update_button_ok_bg_focused = 0x7f0200c8;
        public static final int umeng_update_button_ok_bg_normal = 0x7f0200c9;
        public static final int umeng_update_button_ok_bg_selector = 0x7f0200ca;
        public static final int umeng_update_button_ok_bg_tap = 0x7f0200cb;
        public static final int umeng_update_close_bg_normal = 0x7f0200cc;
        public static final int umeng_update_close_bg_tap = 0x7f0200cd;
        public static final int umeng_update_dialog_bg = 0x7f0200ce;
        public static final int umeng_update_title_bg = 0x7f0200cf;
        public static final int umeng_update_wifi_disable = 0x7f0200d0;
        
        public static final int tb_munion_icon=0x7f0200ad;
        
        public static final int tb_munion_item_selector=0x7f0200ae;//selector
    }

    public static final class dimen {
        public static final int indicator_internal_padding = 2131099650;
        public static final int indicator_right_padding = 2131099648;
        public static final int indicator_corner_radius = 2131099649;
        public static final int header_footer_top_bottom_padding = 2131099652;
        public static final int header_footer_left_right_padding = 2131099651;
    }

    public static final class id {
        public static final int both = 2131165187;
        public static final int disabled = 2131165188;
        public static final int manualOnly = 2131165189;
        public static final int pullDownFromTop = 2131165190;
        public static final int pullFromEnd = 2131165191;
        public static final int pullFromStart = 2131165192;
        public static final int pullUpFromBottom = 2131165193;
        public static final int flip = 2131165194;
        public static final int rotate = 2131165195;
        public static final int gridview = 2131165184;
        public static final int webview = 2131165185;
        public static final int scrollview = 2131165186;
        public static final int right_icon = 2131165697;

        public static final int umeng_common_icon_view = 2131165658;
        public static final int umeng_common_notification_controller = 2131165659;
        public static final int umeng_common_rich_notification_continue = 2131165660;
        public static final int umeng_common_rich_notification_cancel = 2131165661;
        public static final int umeng_common_notification = 2131165662;
        public static final int umeng_common_title = 2131165663;
        public static final int umeng_common_progress_text = 2131165664;
        public static final int umeng_common_progress_bar = 2131165665;
        public static final int umeng_update_wifi_indicator = 2131165667;
        public static final int umeng_update_frame = 2131165666;
        public static final int umeng_update_content = 2131165669;
        public static final int umeng_update_id_close = 2131165668;
        public static final int umeng_update_id_check = 2131165670;
        public static final int umeng_update_id_ok = 2131165671;
        public static final int umeng_update_id_cancel = 2131165672;
        public static final int umeng_update_id_ignore = 2131165673;
        public static final int btnSelect=2131165315;
        public static final int pull_to_refresh_sub_text=2131165627;
        public static final int pull_to_refresh_text=2131165626;
        public static final int tv_cancel=2131165221;
        public static final int tv_true=2131165560;
        public static final int id_province=2131165480;//省的控件ID值
        public static final int id_city=2131165481;//市的控件ID值
        public static final int id_district=2131165482;//区的控件ID值
        
        public static final int fl_inner=2131165623;
        public static final int pull_to_refresh_image=2131165624;
        public static final int pull_to_refresh_progress=2131165625;
        public static final int layout=2131165479;
        
        public static final int contentView=2131165689;
        public static final int layout_left_icon_str=2131165690;
        public static final int left_iv_str_str=2131165691;
        public static final int layout_left_str=2131165692;
        public static final int left_str_str=2131165693;
        public static final int layout_left_image=2131165694;
        public static final int left_imageview_iv=2131165695;
        public static final int t_centerstr=2131165696;
        
        public static final int left_icon=2131165686;
        public static final int ad_image =2131165645;
        
    }

    public static final class layout {
        public static final int pull_to_refresh_header_horizontal = 2130903127;
        public static final int pull_to_refresh_header_vertical = 2130903128;
        public static final int activity_main = 2130903054;
        public static final int umeng_common_download_notification = 2130903149;
        public static final int umeng_update_dialog = 2130903150;
        public static final int item_select=2130903107;
        
        public static final int tb_munion_aditem=2130903139;
        public static final int view_titlebar=2130903158;//抬头布局
    }

    public static final class string {
        public static final int pull_to_refresh_pull_label = 2131230720;
        public static final int pull_to_refresh_release_label = 2131230721;
        public static final int pull_to_refresh_refreshing_label = 2131230722;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131230723;
        public static final int pull_to_refresh_from_bottom_release_label = 2131230724;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230725;
        public static final int UMBreak_Network = 2131230742;
        public static final int UMUpdateTitle = 2131230743;
        public static final int UMNewVersion = 2131230744;
        public static final int UMUpdateContent = 2131230745;
        public static final int UMUpdateSize = 2131230746;
        public static final int UMTargetSize = 2131230747;
        public static final int UMGprsCondition = 2131230748;
        public static final int UMUpdateNow = 2131230749;
        public static final int UMAppUpdate = 2131230750;
        public static final int UMNotNow = 2131230751;
        public static final int UMIgnore = 2131230752;
        public static final int UMToast_IsUpdating = 2131230753;
        public static final int UMDialog_InstallAPK = 2131230754;
        public static final int UMUpdateCheck = 2131230755;
        public static final int umeng_common_action_info_exist = 2131230727;
        public static final int umeng_common_download_notification_prefix = 2131230732;
        public static final int umeng_common_info_interrupt = 2131230728;
        public static final int umeng_common_network_break_alert = 2131230736;
        public static final int umeng_common_patch_finish = 2131230739;
        public static final int umeng_common_start_patch_notification = 2131230735;
        public static final int umeng_common_action_continue = 2131230730;
        public static final int umeng_common_silent_download_finish = 2131230740;
        public static final int umeng_common_download_failed = 2131230737;
        public static final int umeng_common_download_finish = 2131230738;
        public static final int umeng_common_icon = 2131230741;
        public static final int umeng_common_action_pause = 2131230729;
        public static final int umeng_common_pause_notification_prefix = 2131230733;
        public static final int umeng_common_action_cancel = 2131230731;
        public static final int umeng_common_start_download_notification = 2131230734;
        public static final int tb_munion_tip_download_prefix = 2131230726;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
    }

    public static final class styleable {
        public static final int[] PullToRefresh = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;


        public static final int[] SwipeMenu=new int[]{
        	 2130771987
        };
        public static final int SwipeMenu_noScroll=0;
    }

    public static final class color {
        public static final int province_line_border = 2131034112;
        public static final int tb_munion_item_force=2131034113;
        
    }
}
