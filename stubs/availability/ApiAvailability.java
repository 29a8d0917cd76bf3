// Stand-in for Play services' GoogleApiAvailability.
package availability;

import android.content.Context;

public class ApiAvailability {
    /**
     * Always 0, ConnectionResult.SUCCESS, here; GoogleApiAvailability checks the installed Play
     * services version.
     */
    public int check(Context context, int minVersion) { return 0; }
}
