// Stand-in for Play services' completion listener registration.
package taskimpl;

public class ListenerRegistration {
    public final Object lock = new Object();
    public Object listener;
}
