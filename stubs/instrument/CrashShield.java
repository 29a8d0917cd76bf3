// Stand-in for the Facebook SDK's InstrumentManager flag.
package instrument;

public final class CrashShield {
    public static boolean enabled;
}
