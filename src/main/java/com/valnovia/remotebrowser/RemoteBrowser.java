/*
 * Wraps a native remote-browser object behind a Java class: each instance holds the native
 * object's address in swigCPtr, and every public operation forwards that address, plus the
 * instance itself, to a matching static method of RemoteBrowserWrapperJNI and returns its result
 * unchanged. Instances come from createRemoteBrowser, which registers an observer and yields null
 * when the native side returns address 0. Enum values cross the boundary as ints through swigValue
 * and swigToEnum, and object arguments cross as their own addresses from getCPtr. delete, also
 * reached through finalize, zeroes the address, and calls made afterwards still forward, with
 * address 0.
 */
package com.valnovia.remotebrowser;

public class RemoteBrowser {
  /**
   * Address of the native object, or 0 once delete has run. Only delete is synchronized; the
   * forwarding methods read this field without locking.
   */
  private transient long swigCPtr;
  /**
   * Whether delete must free the native object. It is set to false before the native free, so a
   * second delete cannot free the same object again.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Stores the address and ownership flag as given. Passing true makes this wrapper responsible
   * for calling delete_RemoteBrowser later.
   */
  protected RemoteBrowser(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives the raw address used when this object is an argument to a native call. A null reference
   * maps to 0 rather than throwing.
   */
  protected static long getCPtr(RemoteBrowser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs when the object is collected and reuses delete, so after an explicit delete it does
   * nothing because the address is already 0.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer and an explicit call cannot both see a nonzero, owned address and
   * free it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_RemoteBrowser(swigCPtr);
      }
      // Zeroed whether or not the object was owned, so a non-owning wrapper just drops the
      // address.
      swigCPtr = 0;
    }
  }

  /**
   * The observer goes across both as its native address and as the Java object; a null observer is
   * sent as address 0.
   */
  public static RemoteBrowser createRemoteBrowser(RemoteBrowserObserver cb) {
    long cPtr = RemoteBrowserWrapperJNI.RemoteBrowser_createRemoteBrowser(RemoteBrowserObserver.getCPtr(cb), cb);
    // Address 0 means creation failed and yields null. Otherwise the wrapper is built with
    // ownership false, so delete and finalize on it only clear the address and never call
    // delete_RemoteBrowser.
    return (cPtr == 0) ? null : new RemoteBrowser(cPtr, false);
  }

  public String getLastError() {
    // Each forwarding call passes this next to swigCPtr. Holding the Java object as an argument
    // keeps it reachable for the length of the native call, so finalize cannot run delete in the
    // middle of it.
    return RemoteBrowserWrapperJNI.RemoteBrowser_getLastError(swigCPtr, this);
  }

  public boolean ping(String uuid, int timeoutMs) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_ping(swigCPtr, this, uuid, timeoutMs);
  }

  public String getFriendlyName(String uuid, int timeoutMs) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getFriendlyName(swigCPtr, this, uuid, timeoutMs);
  }

  public boolean connect(String uuid, int timeoutMs) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_connect(swigCPtr, this, uuid, timeoutMs);
  }

  public boolean disconnect(boolean clearListenerList, boolean preserveConnection) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_disconnect(swigCPtr, this, clearListenerList, preserveConnection);
  }

  public boolean refreshPlayData() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_refreshPlayData(swigCPtr, this);
  }

  public boolean cancel() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_cancel(swigCPtr, this);
  }

  public ConnectionState getConnectionState() {
    // The native state arrives as an int, and swigToEnum maps it to the matching ConnectionState
    // constant.
    return ConnectionState.swigToEnum(RemoteBrowserWrapperJNI.RemoteBrowser_getConnectionState(swigCPtr, this));
  }

  public ListInfo getListInfo() {
    // Each call builds a fresh ListInfo with ownership true, so every returned wrapper is
    // constructed as owning its own native result.
    return new ListInfo(RemoteBrowserWrapperJNI.RemoteBrowser_getListInfo__SWIG_0(swigCPtr, this), true);
  }

  public int getNumItems() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getNumItems(swigCPtr, this);
  }

  public int getCurrentDepth() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getCurrentDepth(swigCPtr, this);
  }

  public int getCurrentContextMenuDepth() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getCurrentContextMenuDepth(swigCPtr, this);
  }

  public RowEntryVector getItems(int beginIndex, int offset) {
    // beginIndex and offset are forwarded without range checks; a negative or oversized value
    // reaches the native call unchanged.
    return new RowEntryVector(RemoteBrowserWrapperJNI.RemoteBrowser_getItems(swigCPtr, this, beginIndex, offset), true);
  }

  public RowEntryVector getContextMenuItems(int beginIndex, int offset) {
    return new RowEntryVector(RemoteBrowserWrapperJNI.RemoteBrowser_getContextMenuItems(swigCPtr, this, beginIndex, offset), true);
  }

  public StringVector getSearchTitles() {
    return new StringVector(RemoteBrowserWrapperJNI.RemoteBrowser_getSearchTitles(swigCPtr, this), true);
  }

  public void search(String name, int price) {
    // The two search overloads reach different native entry points: name plus price goes to
    // __SWIG_0, and a lone title goes to __SWIG_1.
    RemoteBrowserWrapperJNI.RemoteBrowser_search__SWIG_0(swigCPtr, this, name, price);
  }

  public void search(String title) {
    RemoteBrowserWrapperJNI.RemoteBrowser_search__SWIG_1(swigCPtr, this, title);
  }

  public boolean playItem(int index) {
    // The int-only playItem goes to __SWIG_0. The ListInfo overload at the end of the class goes
    // to __SWIG_1.
    return RemoteBrowserWrapperJNI.RemoteBrowser_playItem__SWIG_0(swigCPtr, this, index);
  }

  public boolean playContextMenuItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_playContextMenuItem(swigCPtr, this, index);
  }

  public boolean browseItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseItem(swigCPtr, this, index);
  }

  public boolean invokeQuery(int index, String invokeQuery) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_invokeQuery(swigCPtr, this, index, invokeQuery);
  }

  public boolean getContextMenu(ContextMenu contextMenu) {
    // contextMenu is sent as its address and as the object. A null menu becomes address 0 through
    // ContextMenu.getCPtr, so no Java exception is raised here.
    return RemoteBrowserWrapperJNI.RemoteBrowser_getContextMenu(swigCPtr, this, ContextMenu.getCPtr(contextMenu), contextMenu);
  }

  public boolean closeContextMenu() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_closeContextMenu(swigCPtr, this);
  }

  public boolean browseContextMenuItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseContextMenuItem(swigCPtr, this, index);
  }

  public boolean browseIntoContextMenu(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseIntoContextMenu__SWIG_0(swigCPtr, this, index);
  }

  public boolean browseIntoContextMenu(String begin, String end) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseIntoContextMenu__SWIG_1(swigCPtr, this, begin, end);
  }

  public boolean browseCancel() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseCancel(swigCPtr, this);
  }

  public boolean browseParent() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseParent(swigCPtr, this);
  }

  public boolean browseContextMenuParent() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseContextMenuParent(swigCPtr, this);
  }

  public boolean goHome() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_goHome(swigCPtr, this);
  }

  public String getCurrentTitle() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getCurrentTitle(swigCPtr, this);
  }

  public String getParentTitle() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getParentTitle(swigCPtr, this);
  }

  public boolean isProcessing() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_isProcessing(swigCPtr, this);
  }

  public ViewType getViewType() {
    return ViewType.swigToEnum(RemoteBrowserWrapperJNI.RemoteBrowser_getViewType(swigCPtr, this));
  }

  public boolean changeViewType(ViewType type) {
    // type.swigValue() is evaluated before the native call, so a null ViewType throws
    // NullPointerException in Java and nothing reaches native code.
    return RemoteBrowserWrapperJNI.RemoteBrowser_changeViewType(swigCPtr, this, type.swigValue());
  }

  public boolean addToFavorites() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_addToFavorites(swigCPtr, this);
  }

  public boolean removeFromFavorites(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_removeFromFavorites(swigCPtr, this, index);
  }

  public boolean pause() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_pause(swigCPtr, this);
  }

  public boolean stop() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_stop(swigCPtr, this);
  }

  public boolean next() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_next(swigCPtr, this);
  }

  public boolean previous() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_previous(swigCPtr, this);
  }

  public boolean like() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_like(swigCPtr, this);
  }

  public boolean dislike() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_dislike(swigCPtr, this);
  }

  public boolean setSeek2Time(int positionMs) {
    // positionMs is forwarded as given; this method does not clamp it to any track length.
    return RemoteBrowserWrapperJNI.RemoteBrowser_setSeek2Time(swigCPtr, this, positionMs);
  }

  public boolean setRepeat(RepeatMode type) {
    // As with changeViewType, a null RepeatMode fails on swigValue before the native call.
    return RemoteBrowserWrapperJNI.RemoteBrowser_setRepeat(swigCPtr, this, type.swigValue());
  }

  public boolean setShuffle(RandomMode type) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setShuffle(swigCPtr, this, type.swigValue());
  }

  public VolumeStatus getVolumeState() {
    // Returns a new owning VolumeStatus on every call; two calls give two separate wrappers.
    return new VolumeStatus(RemoteBrowserWrapperJNI.RemoteBrowser_getVolumeState(swigCPtr, this), true);
  }

  public boolean setVolume(int percentage) {
    // No clamping here: for example, 150 is forwarded as 150, and the result reports only the
    // native return value.
    return RemoteBrowserWrapperJNI.RemoteBrowser_setVolume(swigCPtr, this, percentage);
  }

  public double getVolumeLimit() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getVolumeLimit(swigCPtr, this);
  }

  public StandbyState getStandbyState() {
    return StandbyState.swigToEnum(RemoteBrowserWrapperJNI.RemoteBrowser_getStandbyState(swigCPtr, this));
  }

  public boolean setStandbyState(StandbyState state) {
    // A null state throws NullPointerException at swigValue; otherwise the constant's int value is
    // forwarded.
    return RemoteBrowserWrapperJNI.RemoteBrowser_setStandbyState(swigCPtr, this, state.swigValue());
  }

  public StandbyMode getStandbyMode() {
    return StandbyMode.swigToEnum(RemoteBrowserWrapperJNI.RemoteBrowser_getStandbyMode(swigCPtr, this));
  }

  public boolean getMute() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getMute(swigCPtr, this);
  }

  public boolean setMute(boolean mute) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setMute(swigCPtr, this, mute);
  }

  public Language getLanguage() {
    return Language.swigToEnum(RemoteBrowserWrapperJNI.RemoteBrowser_getLanguage(swigCPtr, this));
  }

  public boolean group(String master_uuid, int timeoutMs, String members, String leader_uuid, String leader_name, String leader_uri) {
    // All six strings are forwarded in the order given; members travels as a single string, not as
    // a StringVector.
    return RemoteBrowserWrapperJNI.RemoteBrowser_group(swigCPtr, this, master_uuid, timeoutMs, members, leader_uuid, leader_name, leader_uri);
  }

  public boolean ungroup(String master_uuid, int timeoutMs) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_ungroup(swigCPtr, this, master_uuid, timeoutMs);
  }

  public String getGroup(String master_uuid, int timeoutMs) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getGroup(swigCPtr, this, master_uuid, timeoutMs);
  }

  public StringVector getSlaves(String master_uuid, int timeoutMs) {
    // The slave list comes back as an owning StringVector built on every call.
    return new StringVector(RemoteBrowserWrapperJNI.RemoteBrowser_getSlaves(swigCPtr, this, master_uuid, timeoutMs), true);
  }

  public boolean getMessage(Message message) {
    // getMessage, confirmMessage and cancelMessage share this pattern: the Message goes across as
    // address plus object, and null becomes address 0.
    return RemoteBrowserWrapperJNI.RemoteBrowser_getMessage(swigCPtr, this, Message.getCPtr(message), message);
  }

  public boolean confirmMessage(Message message) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_confirmMessage(swigCPtr, this, Message.getCPtr(message), message);
  }

  public boolean cancelMessage(Message message) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_cancelMessage(swigCPtr, this, Message.getCPtr(message), message);
  }

  public boolean getAlert(Alert alert) {
    // Alert arguments follow the same address-plus-object pattern as Message in getAlert and
    // closeAlert.
    return RemoteBrowserWrapperJNI.RemoteBrowser_getAlert(swigCPtr, this, Alert.getCPtr(alert), alert);
  }

  public boolean closeAlert(Alert alert) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_closeAlert(swigCPtr, this, Alert.getCPtr(alert), alert);
  }

  public boolean setItem(int index, String query) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setItem(swigCPtr, this, index, query);
  }

  public boolean setContextMenuItem(int index, String invokeQuery) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setContextMenuItem(swigCPtr, this, index, invokeQuery);
  }

  public boolean browse(String action, String href, int index, int offset, boolean depth) {
    // The five-argument browse goes to __SWIG_0 with depth. The four-argument overload goes to
    // __SWIG_1, which receives no depth value at all.
    return RemoteBrowserWrapperJNI.RemoteBrowser_browse__SWIG_0(swigCPtr, this, action, href, index, offset, depth);
  }

  public boolean browse(String action, String href, int index, int offset) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browse__SWIG_1(swigCPtr, this, action, href, index, offset);
  }

  public String get(String entry) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_get(swigCPtr, this, entry);
  }

  public boolean activate(String path, String keepAnchor) {
    // The three activate overloads map to __SWIG_0 (path and keepAnchor), __SWIG_1 (path only) and
    // __SWIG_2 (action, path and value).
    return RemoteBrowserWrapperJNI.RemoteBrowser_activate__SWIG_0(swigCPtr, this, path, keepAnchor);
  }

  public boolean activate(String path) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activate__SWIG_1(swigCPtr, this, path);
  }

  public boolean activate(String action, String path, String value) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activate__SWIG_2(swigCPtr, this, action, path, value);
  }

  public boolean activateItem(int index, String path) {
    // The activateItem overloads map the same way: index and path go to __SWIG_0, index alone to
    // __SWIG_1, and index, action and value to __SWIG_2.
    return RemoteBrowserWrapperJNI.RemoteBrowser_activateItem__SWIG_0(swigCPtr, this, index, path);
  }

  public boolean activateItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activateItem__SWIG_1(swigCPtr, this, index);
  }

  public boolean activateItem(int index, String action, String value) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activateItem__SWIG_2(swigCPtr, this, index, action, value);
  }

  public boolean set(String geytpe, String value) {
    // geytpe is forwarded unchanged as the first string argument.
    return RemoteBrowserWrapperJNI.RemoteBrowser_set(swigCPtr, this, geytpe, value);
  }

  public boolean browseAndSetAnchor(String action, int index, int offset) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseAndSetAnchor(swigCPtr, this, action, index, offset);
  }

  public boolean browseItemAndSetAnchor(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseItemAndSetAnchor(swigCPtr, this, index);
  }

  public boolean browseAnchor() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseAnchor(swigCPtr, this);
  }

  public boolean browseFromAnchor(String action, int index, int offset) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseFromAnchor(swigCPtr, this, action, index, offset);
  }

  public boolean browsePlaylists() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browsePlaylists(swigCPtr, this);
  }

  public boolean browsePlayqueue() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browsePlayqueue(swigCPtr, this);
  }

  public boolean createPlaylist(String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_createPlaylist(swigCPtr, this, name);
  }

  public boolean deletePlaylist(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_deletePlaylist(swigCPtr, this, index);
  }

  public boolean setPlaylistName(int index, String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setPlaylistName(swigCPtr, this, index, name);
  }

  public boolean setPlaylistShuffle(int index, RandomMode mode) {
    // mode.swigValue() runs before the native call, so a null RandomMode throws
    // NullPointerException in Java; setPlaylistRepeat behaves the same way.
    return RemoteBrowserWrapperJNI.RemoteBrowser_setPlaylistShuffle(swigCPtr, this, index, mode.swigValue());
  }

  public boolean setPlaylistRepeat(int index, RepeatMode mode) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setPlaylistRepeat(swigCPtr, this, index, mode.swigValue());
  }

  public boolean addPlaylistItems(int index, AddItemMode mode, StringVector items) {
    // mode is turned into its int, and items travels as address plus object. A null items becomes
    // address 0, while a null mode throws first.
    return RemoteBrowserWrapperJNI.RemoteBrowser_addPlaylistItems(swigCPtr, this, index, mode.swigValue(), StringVector.getCPtr(items), items);
  }

  public boolean createCollection(String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_createCollection(swigCPtr, this, name);
  }

  public boolean deleteCollection(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_deleteCollection(swigCPtr, this, index);
  }

  public boolean setCollectionName(int index, String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setCollectionName(swigCPtr, this, index, name);
  }

  public boolean addPlaylistToCollection(int collectionIndex, int playlistIndex) {
    // Both indices are forwarded as given, collection first and playlist second; their order must
    // match the parameter names.
    return RemoteBrowserWrapperJNI.RemoteBrowser_addPlaylistToCollection(swigCPtr, this, collectionIndex, playlistIndex);
  }

  public boolean removePlaylistFromCollection(int collectionIndex, int playlistIndex) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_removePlaylistFromCollection(swigCPtr, this, collectionIndex, playlistIndex);
  }

  public boolean hasSinglePlaylist() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_hasSinglePlaylist(swigCPtr, this);
  }

  public StringVector getPlaylistItems() {
    // Returns a new owning StringVector on each call.
    return new StringVector(RemoteBrowserWrapperJNI.RemoteBrowser_getPlaylistItems(swigCPtr, this), true);
  }

  public boolean addItemsToPlaylist(StringVector items) {
    // items crosses as address plus object; a null vector is sent as address 0.
    return RemoteBrowserWrapperJNI.RemoteBrowser_addItemsToPlaylist(swigCPtr, this, StringVector.getCPtr(items), items);
  }

  public boolean movePlaylistItem(int index, int position) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_movePlaylistItem(swigCPtr, this, index, position);
  }

  public boolean removePlaylistItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_removePlaylistItem(swigCPtr, this, index);
  }

  public boolean clearPlaylist() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_clearPlaylist(swigCPtr, this);
  }

  public FirmwareVersion checkForUpdate(String uuid, int timeoutMs) {
    // The returned FirmwareVersion is an owning wrapper, and it can be passed back to
    // updateFirmware, which sends it across as address plus object.
    return new FirmwareVersion(RemoteBrowserWrapperJNI.RemoteBrowser_checkForUpdate(swigCPtr, this, uuid, timeoutMs), true);
  }

  public boolean updateFirmware(String uuid, int timeoutMs, FirmwareVersion version) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_updateFirmware(swigCPtr, this, uuid, timeoutMs, FirmwareVersion.getCPtr(version), version);
  }

  public String createSystemLogs() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_createSystemLogs(swigCPtr, this);
  }

  public ListInfo getListInfo(String listId) {
    // Overload of the no-argument getListInfo that uses native entry point __SWIG_1 and again
    // returns a fresh owning ListInfo.
    return new ListInfo(RemoteBrowserWrapperJNI.RemoteBrowser_getListInfo__SWIG_1(swigCPtr, this, listId), true);
  }

  public void subscribeToList(String listId) {
    // Returns nothing, so a failed subscription cannot be seen from this call; unsubscribeFromList
    // works the same way.
    RemoteBrowserWrapperJNI.RemoteBrowser_subscribeToList(swigCPtr, this, listId);
  }

  public void unsubscribeFromList(String listId) {
    RemoteBrowserWrapperJNI.RemoteBrowser_unsubscribeFromList(swigCPtr, this, listId);
  }

  public RowEntryVector getRows(ListInfo list, int firstRowIndex, int nrOfRows) {
    // The ListInfo goes across as address plus object together with firstRowIndex and nrOfRows.
    // For example, 0 and 20 are forwarded as 0 and 20, and the rows come back in a new owning
    // RowEntryVector.
    return new RowEntryVector(RemoteBrowserWrapperJNI.RemoteBrowser_getRows(swigCPtr, this, ListInfo.getCPtr(list), list, firstRowIndex, nrOfRows), true);
  }

  public boolean playItem(ListInfo list, int rowIndex) {
    // rowIndex is forwarded unchanged. A null list becomes address 0 through ListInfo.getCPtr.
    return RemoteBrowserWrapperJNI.RemoteBrowser_playItem__SWIG_1(swigCPtr, this, ListInfo.getCPtr(list), list, rowIndex);
  }

}
