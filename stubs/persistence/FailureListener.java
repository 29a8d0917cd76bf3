// Stand-in for Play services' OnFailureListener.
package persistence;

public interface FailureListener {
    void onFailure(Exception exception);
}
