/*
 * Lists integer ids for the app's drawable resources as public static fields, in alphabetical
 * order of name with strictly rising values, so no two drawables share an id.
 */
package app.res;

public abstract class DrawableRes {
    /**
     * Ids are not consecutive: ad is 2131165306 and arrow is 2131165311, so a value cannot be
     * worked out from its neighbour and must be read by name.
     */
    public static int ad = 2131165306;
    public static int arrow = 2131165311;
    public static int bg = 2131165314;
    public static int blue_close = 2131165315;
    public static int border_rect = 2131165316;
    public static int border_rect_add = 2131165317;
    public static int button_rect = 2131165326;
    public static int button_rect_bord = 2131165327;
    public static int dialog_bg = 2131165353;
    public static int eff = 2131165354;
    public static int game = 2131165355;
    public static int help = 2131165358;
    public static int home_text = 2131165359;
    public static int ic_launcher_background = 2131165370;
    public static int icon_app_select = 2131165382;
    public static int icon_back = 2131165383;
    public static int icon_check = 2131165384;
    public static int launch_background = 2131165385;
    public static int launch_text = 2131165386;
    public static int point = 2131165462;
    public static int privacy = 2131165463;
    public static int setting = 2131165464;
    public static int term = 2131165465;
    public static int vip = 2131165469;
}
