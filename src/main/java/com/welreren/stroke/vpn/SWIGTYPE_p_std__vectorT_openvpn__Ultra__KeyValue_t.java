/*
 * Opaque holder for a native pointer with no ownership or freeing; getCPtr and swigRelease both
 * return the raw handle.
 */
package com.welreren.stroke.vpn;

public class SWIGTYPE_p_std__vectorT_openvpn__Ultra__KeyValue_t {
  private transient long swigCPtr;

  public SWIGTYPE_p_std__vectorT_openvpn__Ultra__KeyValue_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_std__vectorT_openvpn__Ultra__KeyValue_t() {
    // Handle 0 means no native object, the same value getCPtr gives for a null wrapper.
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_std__vectorT_openvpn__Ultra__KeyValue_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(SWIGTYPE_p_std__vectorT_openvpn__Ultra__KeyValue_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
