package com.valtavo.ultra.link.base

import com.valtavo.ultra.ad.model.PositionModel

/**
 * Type token so the JSON parser keeps the map's generic PositionModel type for "conAps".
 */
class ConAdsPositionMapToken : n4.a_2<Map<String, PositionModel>>()
