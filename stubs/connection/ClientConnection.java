// Stand-in for Play services' API client connection.
package connection;

import com.google.android.gms.common.api.c;

public class ClientConnection {
    public c client;

    public void retryConnection() {}
}
