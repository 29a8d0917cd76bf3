// Stand-in for Play services' completion listener.
package taskimpl;

public interface CompletionCallback {
    void onComplete();
}
