/*
 * Parses a registration JSON string and, only on the first successful parse while the stored flag
 * is false, sets the country code from its IP info as an analytics user property and calls the
 * data store's setUserProperty.
 */
package com.valtavo.ultra.link.api

import com.google.gson.JsonSyntaxException
import com.valtavo.ultra.link.data.RegisterBean
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.util.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import tracking.AnalyticsProvider

/**
 * Implementing FlowCollector lets this object directly collect a Flow of String, such as the one
 * post returns.
 */
object RegisterEmitter : FlowCollector<String?> {

    //传入的json数据 需要进行对应数据类的解析并且 需要和数据存储或者应用内数据挂钩 这里解析好的数据自己调用

    suspend fun emitRegisterBean(json: String?) {
        // A null value, which post emits on failure, is ignored.
        json?.let {
            val registerBean = try {
                JsonUtils.fromJson(
                    RegisterBean::class.java,
                    json
                )
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                // Malformed JSON ends the call silently; other exception types are not caught
                // here.
                return
            }
            registerBean?.let {
                val isRegister = UltraDataStore.userPropertySetFlow.first()

                // The country code property is set only while the first stored userPropertySetFlow
                // value is false.
                if (!isRegister){
                    AnalyticsProvider.getAnalytics().setUserProperty("code",registerBean.ip_info.country_code)
                    UltraDataStore.setUserProperty()
                }


            }
        }

    }

    /**
     * Every collected value goes through emitRegisterBean, so nulls and bad JSON are dropped
     * there.
     */
    override suspend fun emit(value: String?) {
        emitRegisterBean(value)
    }
}
