/*
 * Holds two style resource ids as mutable public static fields.
 */
package app.res;

public abstract class StyleRes {
    public static int Theme_Ultralink = 2131886706;
    public static int UltraDialogFragment = 2131886821;
}
