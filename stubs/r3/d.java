// Stand-in for Firebase encoders' ObjectEncoderContext that the app's code names `d` (not served here).
package r3;

public interface d {
    void a(b_2 field, Object value);

    void c(b_2 field, int value);

    void d(b_2 field, double value);

    void e(b_2 field, boolean value);
}
