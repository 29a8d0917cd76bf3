/*
 * Keeps three maps given at construction, alongside a static instance slot and a shared companion
 * object.
 */
package app.sdk;

import java.util.HashMap;
import java.util.Map;

public final class SdkConfig {

    public static final SdkConfigCompanion sharedLock = new SdkConfigCompanion();

    public static SdkConfig instance;

    public final Map paramMap;

    public final Map eventMap;

    public final Map featureMap;

    public SdkConfig(
            HashMap featureMap,
            HashMap eventMap,
            HashMap paramMap,
            String x,
            String y,
            String z) {

        // The maps are stored by reference, so later changes to the caller's HashMaps show through
        // here.
        this.featureMap = featureMap;
        this.eventMap = eventMap;
        this.paramMap = paramMap;
    }
}
