/*
 * Adds every server in each list to ServerRepository.pingFlows and ignores the string argument.
 */
package com.valtavo.ultra.link.repository

import com.valtavo.ultra.link.data.ServerBean

class ServerListAppender : Function2<String, List<ServerBean>, Unit> {
    override fun invoke(s: String, serverBeans: List<ServerBean>) {
        ServerRepository.pingFlows.addAll(serverBeans)
    }
}
