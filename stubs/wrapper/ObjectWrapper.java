// Stand-in for Play services' ObjectWrapper (also called as remote.RemoteObjectWrapper).
package wrapper;

public class ObjectWrapper {
    public ObjectWrapper(Object wrapped) {}
}
