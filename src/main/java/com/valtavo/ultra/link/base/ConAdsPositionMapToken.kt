/*
 * Gson type token for the conAps position map, from String to PositionModel.
 */
package com.valtavo.ultra.link.base

import com.google.gson.reflect.TypeToken
import com.valtavo.ultra.ad.model.PositionModel

class ConAdsPositionMapToken : TypeToken<Map<String, PositionModel>>()
