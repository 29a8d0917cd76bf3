/*
 * Names each view id used by the app's screens and dialogs as a public static int, so code refers
 * to a view by name rather than by number; values rise strictly with the alphabetical order of
 * names, and no two fields share a value.
 */
package app.res;

public abstract class IdRes {
    /**
     * ad (2131296326), ad_text (2131296328) and add_ad_time (2131296330) sit close in both name
     * and value, and since all are plain ints, using the wrong one compiles without complaint.
     */
    public static int ad = 2131296326;
    public static int ad_text = 2131296328;
    public static int add_ad_time = 2131296330;
    /**
     * add_time (2131296331) and tv_add_time (2131296848), like add_ad_time and tv_ad_time, are
     * unrelated values despite their shared words, so each must be chosen by its exact name.
     */
    public static int add_time = 2131296331;
    public static int add_value_bt = 2131296332;
    public static int app_icon = 2131296344;
    public static int app_list = 2131296345;
    public static int back_previous = 2131296353;
    public static int btn_image = 2131296372;
    public static int btn_start = 2131296373;
    public static int change_route = 2131296387;
    public static int connect_line_latency = 2131296402;
    public static int connect_line_title = 2131296403;
    public static int connect_result = 2131296404;
    public static int connected_counter = 2131296405;
    public static int connected_layout = 2131296406;
    public static int def_layout = 2131296427;
    public static int dialog_root = 2131296437;
    public static int disconnect_bar = 2131296444;
    public static int disconnect_home_bt = 2131296445;
    public static int else_fb = 2131296464;
    public static int fail_result = 2131296474;
    public static int fail_route_latency = 2131296475;
    public static int fail_route_name = 2131296476;
    public static int feedback = 2131296477;
    public static int feedback_bar = 2131296478;
    public static int feedback_result_bt = 2131296479;
    public static int ff_card = 2131296480;
    public static int help_bar = 2131296508;
    public static int help_bt = 2131296509;
    public static int home_count = 2131296514;
    public static int icon = 2131296517;
    /**
     * imageView (2131296524) and imageView4 (2131296525) differ only by a trailing digit; the same
     * holds for linearLayout3 through linearLayout9, which have no linearLayout8 field.
     */
    public static int imageView = 2131296524;
    public static int imageView4 = 2131296525;
    public static int img_icon = 2131296526;
    public static int iv_country = 2131296535;
    public static int iv_select = 2131296536;
    public static int iv_shield = 2131296537;
    public static int leaf = 2131296542;
    public static int line1 = 2131296547;
    public static int linearLayout3 = 2131296550;
    public static int linearLayout4 = 2131296551;
    public static int linearLayout5 = 2131296552;
    public static int linearLayout6 = 2131296553;
    public static int linearLayout7 = 2131296554;
    public static int linearLayout9 = 2131296555;
    public static int ll_filter = 2131296558;
    public static int ll_smart = 2131296559;
    public static int native_view = 2131296622;
    public static int network_fb = 2131296630;
    public static int next = 2131296634;
    public static int ok_button = 2131296648;
    public static int out_of_app = 2131296665;
    public static int ping_disconnect = 2131296681;
    public static int ping_fb = 2131296682;
    public static int privacy_bt = 2131296687;
    public static int privacy_des = 2131296688;
    /**
     * rate, rate_disconnect and rate_result take the consecutive values 2131296692 to 2131296694,
     * one per name, so each must be looked up by its own field.
     */
    public static int rate = 2131296692;
    public static int rate_disconnect = 2131296693;
    public static int rate_result = 2131296694;
    public static int rating_bar = 2131296695;
    public static int recycler_route = 2131296698;
    public static int right = 2131296701;
    public static int roate_view = 2131296705;
    public static int route_bar = 2131296707;
    public static int route_center = 2131296708;
    public static int route_item = 2131296709;
    public static int route_latency = 2131296710;
    public static int route_left_image = 2131296711;
    public static int route_name = 2131296712;
    public static int route_right_image = 2131296713;
    public static int server_bt = 2131296742;
    public static int service_term_bar = 2131296743;
    public static int set_bt = 2131296744;
    /**
     * set_ultraBar (2131296745) and ultraBar (2131296855) are distinct ids even though both end in
     * ultraBar.
     */
    public static int set_ultraBar = 2131296745;
    public static int share = 2131296746;
    public static int show_ad_button = 2131296753;
    public static int speed_fb = 2131296768;
    public static int start_vpn = 2131296783;
    public static int submit = 2131296789;
    public static int term_bt = 2131296806;
    public static int terms_service_des = 2131296807;
    public static int textView = 2131296815;
    public static int textView2 = 2131296816;
    public static int title = 2131296827;
    public static int title_image = 2131296829;
    public static int top_bg = 2131296834;
    /**
     * tv, tv1 and tv2 take 2131296844 to 2131296846, and the tv_ fields that follow continue the
     * same run by one each up to tv_time at 2131296854.
     */
    public static int tv = 2131296844;
    public static int tv1 = 2131296845;
    public static int tv2 = 2131296846;
    public static int tv_ad_time = 2131296847;
    public static int tv_add_time = 2131296848;
    public static int tv_cancel = 2131296849;
    public static int tv_disconnect = 2131296850;
    public static int tv_info = 2131296851;
    public static int tv_name = 2131296852;
    public static int tv_ok = 2131296853;
    public static int tv_time = 2131296854;
    public static int ultraBar = 2131296855;
    public static int value_add_bt = 2131296861;
    public static int vip_menu = 2131296869;
}
