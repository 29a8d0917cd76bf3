/*
 * Builds at class load a table from feature ordinal to a label from 1 to 27, one distinct label
 * per listed feature, for use when switching over features.
 */
package app.sdk;

import com.facebook.internal.FeatureManager;

// Switch table mapping feature ordinals to case labels.
public abstract class FeatureFilterOrdinalMap {
    public static final int[] $SwitchMap$com$facebook$internal$FeatureManager$Feature;

    static {
        // Sizing the array by values().length makes every ordinal a valid index; features not
        // listed below, such as Core, keep Java's default of 0.
        int[] map = new int[FeatureManager.Feature.values().length];
        // Labels follow this listing and differ from FeatureOrdinalMap: AAM gets 8 here but 11
        // there, so a label only means something with the table that produced it.
        map[FeatureManager.Feature.RestrictiveDataFiltering.ordinal()] = 1;
        map[FeatureManager.Feature.Instrument.ordinal()] = 2;
        map[FeatureManager.Feature.CrashReport.ordinal()] = 3;
        map[FeatureManager.Feature.CrashShield.ordinal()] = 4;
        map[FeatureManager.Feature.ThreadCheck.ordinal()] = 5;
        map[FeatureManager.Feature.ErrorReport.ordinal()] = 6;
        map[FeatureManager.Feature.AnrReport.ordinal()] = 7;
        map[FeatureManager.Feature.AAM.ordinal()] = 8;
        map[FeatureManager.Feature.CloudBridge.ordinal()] = 9;
        map[FeatureManager.Feature.PrivacyProtection.ordinal()] = 10;
        map[FeatureManager.Feature.SuggestedEvents.ordinal()] = 11;
        map[FeatureManager.Feature.IntelligentIntegrity.ordinal()] = 12;
        map[FeatureManager.Feature.ModelRequest.ordinal()] = 13;
        map[FeatureManager.Feature.EventDeactivation.ordinal()] = 14;
        map[FeatureManager.Feature.OnDeviceEventProcessing.ordinal()] = 15;
        map[FeatureManager.Feature.OnDevicePostInstallEventProcessing.ordinal()] = 16;
        map[FeatureManager.Feature.IapLogging.ordinal()] = 17;
        map[FeatureManager.Feature.IapLoggingLib2.ordinal()] = 18;
        map[FeatureManager.Feature.ProtectedMode.ordinal()] = 19;
        map[FeatureManager.Feature.MACARuleMatching.ordinal()] = 20;
        map[FeatureManager.Feature.BlocklistEvents.ordinal()] = 21;
        map[FeatureManager.Feature.FilterRedactedEvents.ordinal()] = 22;
        map[FeatureManager.Feature.FilterSensitiveParams.ordinal()] = 23;
        map[FeatureManager.Feature.ChromeCustomTabsPrefetching.ordinal()] = 24;
        map[FeatureManager.Feature.Monitoring.ordinal()] = 25;
        map[FeatureManager.Feature.IgnoreAppSwitchToLoggedOut.ordinal()] = 26;
        map[FeatureManager.Feature.BypassAppSwitch.ordinal()] = 27;
        // The static final field is set only after every slot is filled, so no reader sees a
        // partly built table.
        $SwitchMap$com$facebook$internal$FeatureManager$Feature = map;
    }
}
