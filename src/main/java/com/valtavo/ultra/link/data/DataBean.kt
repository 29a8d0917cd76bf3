/*
 * Groups optional default and fastest servers with server lists keyed by string.
 */
package com.valtavo.ultra.link.data

data class DataBean(
    val default_server: ServerBean? = null,
    val fastest_server: ServerBean? = null,
    val country_servers: Map<String, List<ServerBean>> = emptyMap()
)
