/*
 * Keeps HomeActivity.vpnService in step with the binding. It is set to the service's binder
 * interface on connect and cleared to null on disconnect, so callers must handle null, as the
 * ?.stopVPN calls do.
 */
package com.valtavo.ultra.link.ui

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.welreren.stroke.IOpenVPNServiceInternal

class VpnServiceConnection(
    private val activity: HomeActivity
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        activity.vpnService = IOpenVPNServiceInternal.Stub.asInterface(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.vpnService = null
    }
}
