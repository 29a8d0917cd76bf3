// Stand-in for Play services' ObjectWrapper.
package wrapper;

public class ObjectWrapper {
    /**
     * Drops the argument; the real ObjectWrapper keeps it.
     */
    public ObjectWrapper(Object wrapped) {}
}
