/*
 * Builds at class load a table from feature ordinal to labels 1 to 35, covering more features than
 * FeatureFilterOrdinalMap, including Core, AppEvents, Login and Share.
 */
package app.sdk;

import com.facebook.internal.FeatureManager;

// Switch table mapping feature ordinals to case labels.
public abstract class FeatureOrdinalMap {
    public static final int[] $SwitchMap$com$facebook$internal$FeatureManager$Feature;

    static {
        // The array has one slot per enum constant, so any feature's ordinal is in range; a
        // feature not assigned below reads 0.
        int[] map = new int[FeatureManager.Feature.values().length];
        // Labels here count from Core at 1 in listing order and do not line up with
        // FeatureFilterOrdinalMap: RestrictiveDataFiltering is 1 there but 4 here.
        map[FeatureManager.Feature.Core.ordinal()] = 1;
        map[FeatureManager.Feature.AppEvents.ordinal()] = 2;
        map[FeatureManager.Feature.CodelessEvents.ordinal()] = 3;
        map[FeatureManager.Feature.RestrictiveDataFiltering.ordinal()] = 4;
        map[FeatureManager.Feature.Instrument.ordinal()] = 5;
        map[FeatureManager.Feature.CrashReport.ordinal()] = 6;
        map[FeatureManager.Feature.CrashShield.ordinal()] = 7;
        map[FeatureManager.Feature.ThreadCheck.ordinal()] = 8;
        map[FeatureManager.Feature.ErrorReport.ordinal()] = 9;
        map[FeatureManager.Feature.AnrReport.ordinal()] = 10;
        map[FeatureManager.Feature.AAM.ordinal()] = 11;
        map[FeatureManager.Feature.CloudBridge.ordinal()] = 12;
        map[FeatureManager.Feature.PrivacyProtection.ordinal()] = 13;
        map[FeatureManager.Feature.SuggestedEvents.ordinal()] = 14;
        map[FeatureManager.Feature.IntelligentIntegrity.ordinal()] = 15;
        map[FeatureManager.Feature.ProtectedMode.ordinal()] = 16;
        map[FeatureManager.Feature.MACARuleMatching.ordinal()] = 17;
        map[FeatureManager.Feature.BlocklistEvents.ordinal()] = 18;
        map[FeatureManager.Feature.FilterRedactedEvents.ordinal()] = 19;
        map[FeatureManager.Feature.FilterSensitiveParams.ordinal()] = 20;
        map[FeatureManager.Feature.ModelRequest.ordinal()] = 21;
        map[FeatureManager.Feature.EventDeactivation.ordinal()] = 22;
        map[FeatureManager.Feature.OnDeviceEventProcessing.ordinal()] = 23;
        map[FeatureManager.Feature.OnDevicePostInstallEventProcessing.ordinal()] = 24;
        map[FeatureManager.Feature.IapLogging.ordinal()] = 25;
        map[FeatureManager.Feature.IapLoggingLib2.ordinal()] = 26;
        map[FeatureManager.Feature.Monitoring.ordinal()] = 27;
        // Megatron, Elora, ServiceUpdateCompliance and Login get 28 to 31 here and have no entry
        // in FeatureFilterOrdinalMap, where they read 0.
        map[FeatureManager.Feature.Megatron.ordinal()] = 28;
        map[FeatureManager.Feature.Elora.ordinal()] = 29;
        map[FeatureManager.Feature.ServiceUpdateCompliance.ordinal()] = 30;
        map[FeatureManager.Feature.Login.ordinal()] = 31;
        map[FeatureManager.Feature.ChromeCustomTabsPrefetching.ordinal()] = 32;
        map[FeatureManager.Feature.IgnoreAppSwitchToLoggedOut.ordinal()] = 33;
        map[FeatureManager.Feature.BypassAppSwitch.ordinal()] = 34;
        map[FeatureManager.Feature.Share.ordinal()] = 35;
        // The filled local array is assigned to the static final field last, so the field never
        // refers to a partly built table.
        $SwitchMap$com$facebook$internal$FeatureManager$Feature = map;
    }
}
