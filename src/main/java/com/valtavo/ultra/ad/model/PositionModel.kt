/*
 * Immutable data class bundling an ad's show flag, id and AdType.
 */
package com.valtavo.ultra.ad.model

import com.valtavo.ultra.ad.AdUtil.AdType

data class PositionModel(
    val show: Boolean, //是否展示
    val id: String, //广告id
    val type: AdType//广告类型
)
