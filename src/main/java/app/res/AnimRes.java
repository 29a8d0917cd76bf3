/*
 * Keeps a single animation resource id in a mutable static field.
 */
package app.res;

public abstract class AnimRes {
    public static int anim = 2131755009;
}
