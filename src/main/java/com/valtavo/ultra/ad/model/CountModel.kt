/*
 * Pairs a Long time with a mutable Int count.
 */
package com.valtavo.ultra.ad.model

data class CountModel (val time:Long,var count:Int)
