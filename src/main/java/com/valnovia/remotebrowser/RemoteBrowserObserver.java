/*
 * Wraps a native observer object behind a raw pointer so that a Java subclass can receive
 * remote-browser events. The public constructor creates the native object and connects this Java
 * instance to it, and each event method forwards its arguments to the native implementation. The
 * pointer and the ownership flag together decide who frees native memory: delete releases it at
 * most once, and finalize calls delete when the wrapper is collected. Ownership can be handed back
 * and forth with the release and take methods, which also tell the native side.
 */
package com.valnovia.remotebrowser;

public class RemoteBrowserObserver {
  /**
   * Address of the native object. Zero means there is no object or it was already released, and
   * every forwarding method passes the value unchanged.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object in delete.
   */
  protected transient boolean swigCMemOwn;

  protected RemoteBrowserObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RemoteBrowserObserver obj) {
    // A null wrapper is passed to native code as pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A non-owning wrapper only forgets the pointer and leaves the native object alive.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_RemoteBrowserObserver(swigCPtr);
      }
      // Zeroing the pointer makes any second call, including the one from finalize, do nothing.
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first turns the following delete into a plain pointer reset, so the
    // native object is not freed from here.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After this, delete and finalize no longer free the native object.
    swigCMemOwn = false;
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_change_ownership(this, swigCPtr, true);
  }

  public RemoteBrowserObserver() {
    this(RemoteBrowserWrapperJNI.new_RemoteBrowserObserver(), true);
    // This runs after the delegated constructor has stored the pointer, and links the new native
    // object back to this instance so native code can call into it.
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_director_connect(this, swigCPtr, true, true);
  }

  public void onClientDisconnected() {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onClientDisconnected(swigCPtr, this);
  }

  public void onViewTypeChanged(ViewType type) {
    // A null type throws NullPointerException here before any native call. The same holds for the
    // other enum-valued events.
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onViewTypeChanged(swigCPtr, this, type.swigValue());
  }

  public void onViewChanged() {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onViewChanged(swigCPtr, this);
  }

  public void onContextMenuViewChanged() {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onContextMenuViewChanged(swigCPtr, this);
  }

  public void onContainerContentChanged(String name) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onContainerContentChanged(swigCPtr, this, name);
  }

  public void onPlayStatusChanged(PlayStatus status) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onPlayStatusChanged(swigCPtr, this, PlayStatus.getCPtr(status), status);
  }

  public void onPlayTimeChanged(int seconds) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onPlayTimeChanged(swigCPtr, this, seconds);
  }

  public void onVolumeStatusChanged(VolumeStatus status) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onVolumeStatusChanged(swigCPtr, this, VolumeStatus.getCPtr(status), status);
  }

  public void onVolumeLimitChanged(double limit) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onVolumeLimitChanged(swigCPtr, this, limit);
  }

  public void onMuteChanged(boolean mute) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onMuteChanged(swigCPtr, this, mute);
  }

  public void onStandbyChanged(StandbyState state) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onStandbyChanged(swigCPtr, this, state.swigValue());
  }

  public void onStandbyModeChanged(StandbyMode mode) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onStandbyModeChanged(swigCPtr, this, mode.swigValue());
  }

  public void onRepeatChanged(RepeatMode mode) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onRepeatChanged(swigCPtr, this, mode.swigValue());
  }

  public void onShuffleChanged(RandomMode mode) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onShuffleChanged(swigCPtr, this, mode.swigValue());
  }

  public void onLanguageChanged(Language language) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onLanguageChanged(swigCPtr, this, language.swigValue());
  }

  public void onTunnelDataChanged(String queueData) {
    // Picks between two native entry points: the plain call when this is exactly
    // RemoteBrowserObserver, and the separately named explicit one for any subclass.
    if (getClass() == RemoteBrowserObserver.class) RemoteBrowserWrapperJNI.RemoteBrowserObserver_onTunnelDataChanged(swigCPtr, this, queueData); else RemoteBrowserWrapperJNI.RemoteBrowserObserver_onTunnelDataChangedSwigExplicitRemoteBrowserObserver(swigCPtr, this, queueData);
  }

  public void onOpenApp(String appName) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onOpenApp(swigCPtr, this, appName);
  }

  public void openLinkOnController(String url, boolean isWebsite) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_openLinkOnController(swigCPtr, this, url, isWebsite);
  }

}
