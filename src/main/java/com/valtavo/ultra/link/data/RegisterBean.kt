/*
 * Pairs a VIP flag, false unless given, with required IP info.
 */
package com.valtavo.ultra.link.data

data class RegisterBean(
    val is_vip: Boolean = false,
    val ip_info: IpInfoBean,
)
