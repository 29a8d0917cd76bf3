/*
 * Holds a native object handle and a flag saying whether this wrapper must free it; delete,
 * finalize and swigRelease all go through delete, which frees only owned memory and then zeroes
 * the handle.
 */
package com.welreren.stroke.vpn;

public class ExternalPKIImpl {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ExternalPKIImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ExternalPKIImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(ExternalPKIImpl obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      // Clearing ownership first makes delete zero the handle without freeing it, so the caller
      // gets a still-live pointer.
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ovpncliJNI.delete_ExternalPKIImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public ExternalPKIImpl() {
    this(ovpncliJNI.new_ExternalPKIImpl(), true);
  }

}
