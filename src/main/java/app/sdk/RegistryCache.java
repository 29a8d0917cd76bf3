/*
 * Holds one concurrent map, created at class load and shared by all code.
 */
package app.sdk;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RegistryCache {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
}
