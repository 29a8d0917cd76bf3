package com.valtavo.ultra.ad;

import com.valtavo.ultra.ad.model.PositionModel;

import kotlin.coroutines.Continuation;

/**
 * What the ad module asks of the app: the model of each ad position, the cache tag (a suspend
 * function), and where ad events and paid events go.
 */
public interface AdInterface {
    PositionModel getPositionModel(String position);

    Object getCountryCode(Continuation<? super String> continuation);

    void logAdEvent(String type, String load, String display, String event, String unitId, String adid);

    void onPaidCallback(String type, String load, String display, String unitId, String adid,
                        long valueMicros, int precisionType, String currency, String sourceName);
}
