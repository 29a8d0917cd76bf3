package com.valtavo.ultra.link.base;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.k0_2;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public InstallReferrerListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // 0 means the referrer service connection succeeded.
        if (responseCode == 0) {
            // Any non-zero response is dropped with no retry and nothing is launched.
            c0_2.r(c0_2.b(k0_2.b), null, null,
                    new UltraApplication$referrer$1$onInstallReferrerSetupFinished$1(client, null), 3);
        }

    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
