package com.valtavo.ultra.link.data

import app.res.MipmapRes

/** The OpenVPN config text of this server, in the form com.welreren.stroke.core.ConfigParser reads. */
fun ServerBean.toConfig(): String = buildString {
    // A blank value leaves the whole option out rather than writing a bare name.
    fun option(name: String, value: String) {
        if (value.isNotBlank()) append(name).append(' ').append(value.trim()).append('\n')
    }
    fun block(tag: String, content: String) {
        // A blank block is left out too, so ConfigParser leaves that field null and checkProfile
        // reports it.
        if (content.isNotBlank()) append("<$tag>\n").append(content.trim()).append("\n</$tag>\n")
    }
    append("client\ndev tun\n")
    option("proto", proto)
    // Always written. ConfigParser takes the host from the first argument and the port from the
    // second.
    append("remote $ip $port\n")
    option("resolv-retry", resolv_retry)
    // Only exactly 1 turns the flag on.
    if (persist_key == 1) append("persist-key\n")
    if (persist_tun == 1) append("persist-tun\n")
    option("remote-cert-tls", remote_cert_tls)
    option("auth", auth)
    option("ignore-unknown-option", ignore_unknown_option)
    append("verb $verb\n")
    block("ca", ca)
    block("cert", cert)
    block("key", key)
    block("tls-crypt", tls_crypt)
}

/** The flag image for country_code; the server icon where there is no flag. */
fun ServerBean.flagResId(): Int = when (country_code.lowercase()) {
    "au" -> MipmapRes.au
    "ca" -> MipmapRes.ca
    "ch" -> MipmapRes.ch
    "de" -> MipmapRes.de
    "fr" -> MipmapRes.fr
    "hk" -> MipmapRes.hk
    "jp" -> MipmapRes.jp
    "kr" -> MipmapRes.kr
    "sg" -> MipmapRes.sg
    "uk", "gb" -> MipmapRes.uk
    "us" -> MipmapRes.us
    else -> MipmapRes.icon_server
}

/**
 * For example, "Japan" and "Tokyo" give "Japan - Tokyo".
 */
fun ServerBean.displayName(): String = "$country_name - $city"

/** The latency text; zero or negative latency (no reply) reads "Timeout", as in the server list. */
fun ServerBean.displaySpeed(): String = if (latency > 0) "${latency}ms" else "Timeout"
