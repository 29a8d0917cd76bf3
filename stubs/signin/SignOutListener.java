// Stand-in for Play services' sign-out listener.
package signin;

public class SignOutListener {
    public Object connection;
}
