/*
 * Maps each screen, dialog, fragment and list item layout to its integer id as a mutable public
 * static field.
 */
package app.res;

public abstract class LayoutIds {
    /**
     * The fifteen activity_ layouts take consecutive values from 2131492892 (activity_app_filter)
     * to 2131492906 (activity_vip), one per name in alphabetical order.
     */
    public static int activity_app_filter = 2131492892;
    public static int activity_disconnect = 2131492893;
    public static int activity_fail = 2131492894;
    public static int activity_feedback = 2131492895;
    public static int activity_feedback_result = 2131492896;
    public static int activity_help = 2131492897;
    public static int activity_home = 2131492898;
    public static int activity_launch = 2131492899;
    public static int activity_privacy = 2131492900;
    public static int activity_route = 2131492901;
    public static int activity_set = 2131492902;
    public static int activity_smart = 2131492903;
    public static int activity_success = 2131492904;
    public static int activity_term = 2131492905;
    public static int activity_vip = 2131492906;
    /**
     * dialog_ ids run from 2131492926 to 2131492931, and the two fragment_ ids continue at
     * 2131492932 and 2131492933, so no dialog and fragment share a value.
     */
    public static int dialog_add_ad_time = 2131492926;
    public static int dialog_loading = 2131492927;
    public static int dialog_notable = 2131492928;
    public static int dialog_rate = 2131492929;
    public static int dialog_time = 2131492930;
    public static int dialog_vpn = 2131492931;
    public static int fragment_connect = 2131492932;
    public static int fragment_disconnect = 2131492933;
    public static int item_app = 2131492936;
    public static int item_route = 2131492937;
    public static int layout_bar_view = 2131492938;
}
