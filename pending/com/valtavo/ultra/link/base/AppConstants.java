package com.valtavo.ultra.link.base;

import com.valtavo.ultra.ad.AdUtil$AdType;
import com.valtavo.ultra.ad.model.PositionModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.r0_2;

public abstract class AppConstants {
    /**
     * Mutable static, so any code can change it at runtime.
     */
    public static long adTimeout = 18888;
    /**
     * Keys cood_open, hot_open and server also appear in featurePositions with different unit IDs,
     * so a lookup depends on which map is used.
     */
    public static Map startupPositions = r0_2.e(
            new Pair<>("cood_open", new PositionModel(true, "YOUR_AD_UNIT_ID_1", AdUtil$AdType.appOpen)),
            new Pair<>("hot_open", new PositionModel(true, "YOUR_AD_UNIT_ID_1", AdUtil$AdType.appOpen)),
            new Pair<>("error", new PositionModel(true, "YOUR_AD_UNIT_ID_2", AdUtil$AdType.interstitia)),
            new Pair<>("server", new PositionModel(true, "YOUR_AD_UNIT_ID_2", AdUtil$AdType.interstitia))
    );
    /**
     * Several keys share one unit ID string. nativeHome is the only entry created with false as
     * its first argument.
     */
    public static Map featurePositions = r0_2.e(
            new Pair<>("cood_open", new PositionModel(true, "YOUR_AD_UNIT_ID_3", AdUtil$AdType.appOpen)),
            new Pair<>("hot_open", new PositionModel(true, "YOUR_AD_UNIT_ID_3", AdUtil$AdType.appOpen)),
            new Pair<>("connect", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil$AdType.interstitia)),
            new Pair<>("reConnect", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil$AdType.interstitia)),
            new Pair<>("disConnect", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil$AdType.interstitia)),
            new Pair<>("server", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil$AdType.interstitia)),
            new Pair<>("addTime", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil$AdType.interstitia)),
            new Pair<>("nativeSuccess", new PositionModel(true, "YOUR_AD_UNIT_ID_5", AdUtil$AdType.native_)),
            new Pair<>("nativeHome", new PositionModel(false, "YOUR_AD_UNIT_ID_5", AdUtil$AdType.native_))
    );

}
