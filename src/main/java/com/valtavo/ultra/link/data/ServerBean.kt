package com.valtavo.ultra.link.data

/**
 * Only latency and quality have defaults; latency starts at -1, and auth is the only other field that can be
 * reassigned.
 */
data class ServerBean(
    val country_name: String,
    val country_code: String,
    val region: String,
    val city: String,
    val name: String,
    val proto: String,
    val ip: String,
    val port: Int,
    val resolv_retry: String,
    val persist_key: Int,
    val persist_tun: Int,
    val remote_cert_tls: String,
    var auth: String,
    val ignore_unknown_option: String,
    val verb: Int,
    val ca: String,
    val cert: String,
    val key: String,
    val tls_crypt: String,

    var latency: Long = -1,
    // 0 unreachable, 1..3 by latency (ServerRepository.ping)
    var quality: Int = 0
)
