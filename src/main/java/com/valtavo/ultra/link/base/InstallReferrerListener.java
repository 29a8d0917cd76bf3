/*
 * Receives install referrer setup callbacks for the client it holds and hands that client to
 * UltraApplication.referrer only when setup reports OK; other response codes and disconnects do
 * nothing.
 */
package com.valtavo.ultra.link.base;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;


public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public InstallReferrerListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // OK means the referrer service connection succeeded.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            UltraApplication.referrer(client);
        }

    }

    /**
     * A disconnect is ignored, and no reconnect is attempted here.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
