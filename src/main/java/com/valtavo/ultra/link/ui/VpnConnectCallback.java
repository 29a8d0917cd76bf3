/*
 * Starts the VPN for the server passed to invoke: it marks the activity as starting, builds a
 * config string, reads an optional list from the "disAllow" preference, calls UltraVpnApi.startVpn
 * and arms the connect timeout. Any exception goes to crash reporting and analytics, then the
 * server list opens.
 */
package com.valtavo.ultra.link.ui;

import com.welreren.stroke.UltraVpnApi;
import com.google.gson.JsonSyntaxException;
import com.valtavo.ultra.link.data.ServerBean;
import com.valtavo.ultra.link.data.ServerBeanExtKt;
import com.valtavo.ultra.link.util.AnalyticsUtil;
import com.valtavo.ultra.link.util.JsonUtils;

import java.util.ArrayList;

import crash.CrashReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VpnConnectCallback implements Function1<ServerBean, Unit> {
    public final HomeActivity activity;
    public final boolean forceRestart;

    public VpnConnectCallback(HomeActivity homeActivity, boolean forceRestart) {
        this.activity = homeActivity;
        this.forceRestart = forceRestart;
    }

    @Override
    public final Unit invoke(ServerBean serverBean) {
        HomeActivity homeActivity = this.activity;
        boolean forceRestart = this.forceRestart;
        try {
            // Set first and not cleared on the failure path, so it stays true after an exception.
            homeActivity.isStarting = true;
            String serverParam = ServerBeanExtKt.toConfig(serverBean);
            String country_code = serverBean.getCountry_code();
            String string = homeActivity.getPrefs().getString("disAllow", null);
            ArrayList<String> arrayList = null;
            if (string != null) {
                try {
                    StringListToken token = new StringListToken();
                    // Accepts a stored JSON array or its bare elements: "a","b" is wrapped to
                    // ["a","b"] before parsing.
                    arrayList = string.startsWith("[") ? JsonUtils.gson.fromJson(string, token) : JsonUtils.gson.fromJson("[" + string + "]", token);
                } catch (JsonSyntaxException e) {
                    // A parse error only prints a trace; startVpn then gets a null list, as when
                    // the key is absent.
                    e.printStackTrace();
                }
            }
            UltraVpnApi.startVpn(homeActivity, serverParam, country_code, "name", "name", arrayList, forceRestart);
            // Runs only if startVpn returned normally.
            HomeActivityKt.launchConnectTimeout(homeActivity);
        } catch (Exception e) {
            CrashReporter.getInstance().log("start_vpn");
            CrashReporter.getInstance().recordException(e);
            AnalyticsUtil.logEventAndNet("vpn_error_start", null);
            boolean connecting = HomeActivity.isConnecting;
            homeActivity.openServerList();
        }
        return Unit.INSTANCE;
    }
}
