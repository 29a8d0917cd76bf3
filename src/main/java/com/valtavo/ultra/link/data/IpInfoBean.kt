/*
 * Carries a country name and code as two required, non-null strings.
 */
package com.valtavo.ultra.link.data

data class IpInfoBean(
    val country_name: String,
    val country_code: String,
)
