/*
 * Wraps a native credentials record that is reached through a long handle. Each getter and setter
 * passes the handle and this object to a static method of ovpncliJNI, which reads or writes one
 * field. The no-argument constructor creates a native record and owns it, while the two-argument
 * constructor adopts an existing pointer with the ownership flag it is given. delete passes an
 * owned handle to the native delete function once and then zeroes the handle. finalize calls
 * delete during garbage collection, and swigRelease hands the pointer and its ownership to the
 * caller.
 */
package com.welreren.stroke.vpn;

public class Ultra_ProvideCreds {
  /**
   * True while this object is responsible for freeing the native record. It is cleared before the
   * native delete, so a repeated delete does no native work.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativeHandle;

  public Ultra_ProvideCreds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeHandle = cPtr;
  }

  public static long getCPtr(Ultra_ProvideCreds obj) {
    // Returns 0 for a null object, so callers can pass a null pointer through to native code.
    return (obj == null) ? 0 : obj.nativeHandle;}

  public static long swigRelease(Ultra_ProvideCreds obj) {
    long ptr;
    if (obj != null) {
      // Ownership cannot be handed on if this object does not hold it.
      if (!obj.swigCMemOwn) throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.nativeHandle;
      // Clearing ownership first makes delete only zero the handle, which leaves the native record
      // alive for the caller that now owns the returned pointer.
      obj.swigCMemOwn = false;
      obj.delete();
    } else {
      ptr = 0;
    }
    return ptr;
  }

  /**
   * Synchronized so that two concurrent calls, such as one from finalize and one from user code,
   * cannot both pass the checks and free the record twice.
   */
  synchronized public void delete() {
    if(nativeHandle != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ovpncliJNI.delete_Ultra_ProvideCreds(nativeHandle);
      }
      nativeHandle=0;
    }
  }

  public void finalize() {
    delete();
  }

  public boolean getCachePassword() {
    return ovpncliJNI.Ultra_ProvideCreds_cachePassword_get(nativeHandle, this);
  }

  public String getDynamicChallengeCookie() {
    return ovpncliJNI.Ultra_ProvideCreds_dynamicChallengeCookie_get(nativeHandle, this);
  }

  public String getHttp_proxy_pass() {
    return ovpncliJNI.Ultra_ProvideCreds_http_proxy_pass_get(nativeHandle, this);
  }

  public String getHttp_proxy_user() {
    return ovpncliJNI.Ultra_ProvideCreds_http_proxy_user_get(nativeHandle, this);
  }

  public String getPassword() {
    return ovpncliJNI.Ultra_ProvideCreds_password_get(nativeHandle, this);
  }

  public boolean getReplacePasswordWithSessionID() {
    return ovpncliJNI.Ultra_ProvideCreds_replacePasswordWithSessionID_get(nativeHandle, this);
  }

  public String getResponse() {
    return ovpncliJNI.Ultra_ProvideCreds_response_get(nativeHandle, this);
  }

  public String getUsername() {
    return ovpncliJNI.Ultra_ProvideCreds_username_get(nativeHandle, this);
  }

  public void setCachePassword(boolean value) {
    ovpncliJNI.Ultra_ProvideCreds_cachePassword_set(nativeHandle, this, value);
  }

  public void setDynamicChallengeCookie(String value) {
    ovpncliJNI.Ultra_ProvideCreds_dynamicChallengeCookie_set(nativeHandle, this, value);
  }

  public void setHttp_proxy_pass(String value) {
    ovpncliJNI.Ultra_ProvideCreds_http_proxy_pass_set(nativeHandle, this, value);
  }

  public void setHttp_proxy_user(String value) {
    ovpncliJNI.Ultra_ProvideCreds_http_proxy_user_set(nativeHandle, this, value);
  }

  public void setPassword(String value) {
    ovpncliJNI.Ultra_ProvideCreds_password_set(nativeHandle, this, value);
  }

  public void setReplacePasswordWithSessionID(boolean value) {
    ovpncliJNI.Ultra_ProvideCreds_replacePasswordWithSessionID_set(nativeHandle, this, value);
  }

  public void setResponse(String value) {
    ovpncliJNI.Ultra_ProvideCreds_response_set(nativeHandle, this, value);
  }

  public void setUsername(String value) {
    ovpncliJNI.Ultra_ProvideCreds_username_set(nativeHandle, this, value);
  }

  public Ultra_ProvideCreds() {
    this(ovpncliJNI.new_Ultra_ProvideCreds(), true);
  }

}
