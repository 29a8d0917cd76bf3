// Stand-in for the Facebook SDK's fetched app settings.
package app.sdk;

public class ConfigStore {
    public String rawJson;

    public static ConfigStore loadConfig(String appId, boolean forceRequery) { return null; }
}
