package com.valtavo.ultra.link.data

/** The VPN and home-screen states posted through StatusLiveData. */
enum class HomeStatus {
    DEF,
    ERROR,
    CONNECTED,
    DISCONNECTED,
    /**
     * UltraVPNThread posts these two after trying to open the tun.
     */
    VPN_GENERATE_CONFIG_SUCCESS,
    VPN_GENERATE_CONFIG_FAILED,
    /**
     * Posted when a session ends without being replaced.
     */
    VPN_DISCONNECTED,
}
