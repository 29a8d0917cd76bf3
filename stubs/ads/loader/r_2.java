// Stand-in for a play-services-ads internal that the app's code names `ads.loader.r_2` (no artifact has it): the
// holder whose flag reader c answers the value of a gms.internal.ads.mf flag. No flag is switched
// on here, so every flag reads false.
package ads.loader;

public class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
