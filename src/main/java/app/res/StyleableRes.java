/*
 * Pairs each custom view's attribute-id array with index constants into it; for example
 * UltraBar[UltraBar_title] reads index 1, which is 2130904230.
 */
package app.res;

public abstract class StyleableRes {
    public static int[] UltraBar;

    public static int UltraBar_isDecoration = 0;
    public static int UltraBar_title = 1;
    public static int[] UltraButton;

    public static int UltraButton_isShowBorder = 0;
    public static int UltraButton_textSize = 1;

    static {
        UltraBar = new int[]{2130903628, 2130904230};
        UltraButton = new int[]{2130903633, 2130904198};
    }
}
