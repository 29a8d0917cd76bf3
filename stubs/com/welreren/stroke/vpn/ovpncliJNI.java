// Stands in for the native OpenVPN 3 client library's SWIG bindings (libovpncli, class ovpncliJNI), which
// can't be had here. Only the members Ultra_ProvideCreds and ExternalPKIImpl call: each "native" object is
// a handle to a map of its fields, so the SWIG wrappers read back what they set.
package com.welreren.stroke.vpn;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ovpncliJNI {
  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static final Map<Long, Map<String, Object>> objects = new ConcurrentHashMap<>();

  private static long create() {
    // Handles here are counters from 1 that key a Java map, not native object addresses such as
    // SWIG's constructors return.
    long handle = nextHandle.getAndIncrement();
    objects.put(handle, new HashMap<>());
    return handle;
  }

  private static Object get(long handle, String field) {
    // An unset field gives null here, or false through the boolean getters, whereas the native
    // getter of a default std::string field gives an empty string.
    return objects.get(handle).get(field);
  }

  /**
   * A null string is stored as given, whereas SWIG's std::string setter throws
   * NullPointerException on null.
   */
  private static void set(long handle, String field, Object value) {
    objects.get(handle).put(field, value);
  }

  public static long new_Ultra_ProvideCreds() {
    return create();
  }

  public static void delete_Ultra_ProvideCreds(long cPtr) {
    objects.remove(cPtr);
  }

  public static long new_ExternalPKIImpl() {
    return create();
  }

  public static void delete_ExternalPKIImpl(long cPtr) {
    objects.remove(cPtr);
  }

  public static boolean Ultra_ProvideCreds_cachePassword_get(long cPtr, Ultra_ProvideCreds self) {
    return Boolean.TRUE.equals(get(cPtr, "cachePassword"));
  }

  public static void Ultra_ProvideCreds_cachePassword_set(long cPtr, Ultra_ProvideCreds self, boolean value) {
    set(cPtr, "cachePassword", value);
  }

  public static String Ultra_ProvideCreds_dynamicChallengeCookie_get(long cPtr, Ultra_ProvideCreds self) {
    return (String) get(cPtr, "dynamicChallengeCookie");
  }

  public static void Ultra_ProvideCreds_dynamicChallengeCookie_set(long cPtr, Ultra_ProvideCreds self, String value) {
    set(cPtr, "dynamicChallengeCookie", value);
  }

  public static String Ultra_ProvideCreds_http_proxy_pass_get(long cPtr, Ultra_ProvideCreds self) {
    return (String) get(cPtr, "http_proxy_pass");
  }

  public static void Ultra_ProvideCreds_http_proxy_pass_set(long cPtr, Ultra_ProvideCreds self, String value) {
    set(cPtr, "http_proxy_pass", value);
  }

  public static String Ultra_ProvideCreds_http_proxy_user_get(long cPtr, Ultra_ProvideCreds self) {
    return (String) get(cPtr, "http_proxy_user");
  }

  public static void Ultra_ProvideCreds_http_proxy_user_set(long cPtr, Ultra_ProvideCreds self, String value) {
    set(cPtr, "http_proxy_user", value);
  }

  public static String Ultra_ProvideCreds_password_get(long cPtr, Ultra_ProvideCreds self) {
    return (String) get(cPtr, "password");
  }

  public static void Ultra_ProvideCreds_password_set(long cPtr, Ultra_ProvideCreds self, String value) {
    set(cPtr, "password", value);
  }

  public static boolean Ultra_ProvideCreds_replacePasswordWithSessionID_get(long cPtr, Ultra_ProvideCreds self) {
    return Boolean.TRUE.equals(get(cPtr, "replacePasswordWithSessionID"));
  }

  public static void Ultra_ProvideCreds_replacePasswordWithSessionID_set(long cPtr, Ultra_ProvideCreds self, boolean value) {
    set(cPtr, "replacePasswordWithSessionID", value);
  }

  public static String Ultra_ProvideCreds_response_get(long cPtr, Ultra_ProvideCreds self) {
    return (String) get(cPtr, "response");
  }

  public static void Ultra_ProvideCreds_response_set(long cPtr, Ultra_ProvideCreds self, String value) {
    set(cPtr, "response", value);
  }

  public static String Ultra_ProvideCreds_username_get(long cPtr, Ultra_ProvideCreds self) {
    return (String) get(cPtr, "username");
  }

  public static void Ultra_ProvideCreds_username_set(long cPtr, Ultra_ProvideCreds self, String value) {
    set(cPtr, "username", value);
  }
}
