// Stand-in for Play services' connection attempt.
package connection;

import com.google.android.gms.common.api.g_2;

public class ConnectionAttempt {
    public g_2 callbacks;
}
