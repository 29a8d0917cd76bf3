/*
 * Exposes six color resource ids as public static fields, each read by name.
 */
package app.res;

public abstract class ColorRes {
    public static int _3180ac = 2131034112;
    public static int _84ffff = 2131034113;
    public static int back = 2131034143;
    public static int black = 2131034148;
    public static int term_text = 2131034872;
    public static int white = 2131034875;
}
