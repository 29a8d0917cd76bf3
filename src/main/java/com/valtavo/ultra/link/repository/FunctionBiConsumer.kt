/*
 * Adapts a ServerListAppender to Java's BiConsumer so it can be passed wherever a BiConsumer is
 * required.
 */
package com.valtavo.ultra.link.repository

import com.valtavo.ultra.link.data.ServerBean
import java.util.function.BiConsumer

class FunctionBiConsumer(val function: ServerListAppender):BiConsumer<String, List<ServerBean>> {
    override fun accept(t: String, u: List<ServerBean>) {
        function.invoke(t!!, u!!)
    }

}
