// Stand-in for Play services' AppSetIdClient.
package appsetid;

import com.google.android.gms.tasks.Task;

public interface AppSetIdProvider {
    Task a();
}
