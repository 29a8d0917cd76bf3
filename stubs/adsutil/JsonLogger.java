// Stand-in for the Mobile Ads SDK's JSON event logger.
package adsutil;

public final class JsonLogger {
    public static Object instance;
}
