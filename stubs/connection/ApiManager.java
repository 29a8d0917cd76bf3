// Stand-in for Play services' GoogleApiManager.
package connection;

public class ApiManager {
}
