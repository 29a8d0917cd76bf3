// Stand-in for Firebase encoders' FieldDescriptor that the app's code names `b_2` (not served here).
package r3;

public class b_2 {
    public static b_2 a(String name) { return null; }
}
