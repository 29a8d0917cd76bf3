/*
 * Lists integer ids for the app's mipmap images, one public static field per image name, in
 * alphabetical order.
 */
package app.res;

public abstract class MipmapRes {
    /**
     * The 43 values are consecutive, rising by one per field from 2131623936 (ad_time_button) to
     * 2131623978 (vip_top), so each name has a unique value.
     */
    public static int ad_time_button = 2131623936;
    public static int ad_time_dialog_bg = 2131623937;
    /**
     * Paired states sit next to each other: app_select is 2131623938 and app_unselect 2131623939,
     * and btn_switch_off is 2131623941 and btn_switch_on 2131623942.
     */
    public static int app_select = 2131623938;
    public static int app_unselect = 2131623939;
    public static int au = 2131623940;
    public static int btn_switch_off = 2131623941;
    public static int btn_switch_on = 2131623942;
    public static int ca = 2131623943;
    public static int ch = 2131623944;
    public static int de = 2131623945;
    public static int dialog_vpn_bg = 2131623946;
    public static int effect_left_bar = 2131623947;
    public static int effect_right_bar = 2131623948;
    public static int fail_left = 2131623949;
    public static int fail_right = 2131623950;
    public static int feed_select = 2131623951;
    public static int feed_unselect = 2131623952;
    public static int feedback_result = 2131623953;
    public static int fr = 2131623954;
    public static int hk = 2131623955;
    public static int home_bg = 2131623956;
    public static int home_img = 2131623957;
    /**
     * home_loading_cente (2131623958) and home_loading_center (2131623959) are two separate
     * fields, as are home_img (2131623957) and homg_img (2131623960); each name resolves only to
     * its own value.
     */
    public static int home_loading_cente = 2131623958;
    public static int home_loading_center = 2131623959;
    public static int homg_img = 2131623960;
    public static int ic_launcher = 2131623961;
    public static int ic_launcher_foreground = 2131623962;
    public static int ic_launcher_round = 2131623963;
    public static int icon_filter = 2131623964;
    public static int icon_server = 2131623965;
    public static int icon_smart = 2131623966;
    public static int icon_switch = 2131623967;
    public static int jp = 2131623968;
    public static int kr = 2131623969;
    public static int launch_image = 2131623970;
    public static int radar = 2131623971;
    public static int radar_con = 2131623972;
    public static int rotate = 2131623973;
    public static int sg = 2131623974;
    public static int uk = 2131623975;
    public static int us = 2131623976;
    public static int vip_detail = 2131623977;
    public static int vip_top = 2131623978;
}
