package com.welreren.stroke;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What a bound client may ask of UltraVPNService (binding with action START_SERVICE). The service
 * runs in the app's process, so the binder is always the local Stub.
 */
public interface IOpenVPNServiceInternal extends IInterface {

    /** Stops the running tunnel; replaceConnection means a new one takes its place. */
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        private static final String DESCRIPTOR = "com.welreren.stroke.IOpenVPNServiceInternal";

        public Stub() {
            // Registers this stub under DESCRIPTOR so that queryLocalInterface finds it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNServiceInternal asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Only a binder in this process returns its object. From another process this gives
            // null, not a proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOpenVPNServiceInternal ? (IOpenVPNServiceInternal) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
