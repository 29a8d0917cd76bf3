package com.valtavo.ultra.link.base;

import com.valtavo.ultra.ad.AdUtil;
import com.valtavo.ultra.ad.model.PositionModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class AppConstants {
    /**
     * Mutable static, so any code can change it at runtime.
     */
    public static long adRequestTimeout = 18888;
    /**
     * The positions used while not connected. Keys cood_open, hot_open and server also appear in
     * conAdsPositions with different unit IDs,
     * so a lookup depends on which map is used.
     */
    public static Map<String, PositionModel> apsPositions = MapsKt.mutableMapOf(
            new Pair<>("cood_open", new PositionModel(true, "YOUR_AD_UNIT_ID_1", AdUtil.AdType.appOpen)),
            new Pair<>("hot_open", new PositionModel(true, "YOUR_AD_UNIT_ID_1", AdUtil.AdType.appOpen)),
            new Pair<>("error", new PositionModel(true, "YOUR_AD_UNIT_ID_2", AdUtil.AdType.interstitia)),
            new Pair<>("server", new PositionModel(true, "YOUR_AD_UNIT_ID_2", AdUtil.AdType.interstitia))
    );
    /**
     * The positions used while connected. Several keys share one unit ID string. nativeHome is the only entry created with false as
     * its first argument.
     */
    public static Map<String, PositionModel> conAdsPositions = MapsKt.mutableMapOf(
            new Pair<>("cood_open", new PositionModel(true, "YOUR_AD_UNIT_ID_3", AdUtil.AdType.appOpen)),
            new Pair<>("hot_open", new PositionModel(true, "YOUR_AD_UNIT_ID_3", AdUtil.AdType.appOpen)),
            new Pair<>("connect", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil.AdType.interstitia)),
            new Pair<>("reConnect", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil.AdType.interstitia)),
            new Pair<>("disConnect", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil.AdType.interstitia)),
            new Pair<>("server", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil.AdType.interstitia)),
            new Pair<>("addTime", new PositionModel(true, "YOUR_AD_UNIT_ID_4", AdUtil.AdType.interstitia)),
            new Pair<>("nativeSuccess", new PositionModel(true, "YOUR_AD_UNIT_ID_5", AdUtil.AdType.native_)),
            new Pair<>("nativeHome", new PositionModel(false, "YOUR_AD_UNIT_ID_5", AdUtil.AdType.native_))
    );

    /** How long, in ms, showAd polls the cache for a requested ad before giving up. */
    public static final int MAX_WAIT_TIME = 10000;

    /** Preferences name for the packages kept out of the VPN. */
    public static final String RECORD_FILTER_SHARED = "record_filter";
}
