package com.valnovia.observer;

import com.valnovia.remotebrowser.Language;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RemoteBrowser;
import com.valnovia.remotebrowser.RemoteBrowserObserver;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.remotebrowser.StandbyMode;
import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.remotebrowser.ViewType;
import com.valnovia.remotebrowser.VolumeStatus;

/**
 * Base of a browser manager: it is the native browser's observer and holds the browser that a
 * subclass creates with itself as callback target.
 */
public class RemoteBrowserManager extends RemoteBrowserObserver {

  /**
   * Receives the device events that a manager forwards.
   */
  public interface Observer {
    void onMessage();
    void onAlert();
    void onContextMenu();
    void onViewTypeChanged(ViewType type);
    void onClientDisconnected();
    void onContainerContentChanged(String containerPath);
    void onPlayStatusChanged(PlayStatus status);
    void onPlayTimeChanged(int seconds);
    void onVolumeStatusChanged(VolumeStatus volumeStatus);
    void onVolumeLimitChanged(double volumeLimit);
    void onStandbyStateChanged(StandbyState state);
    void onStandbyModeChanged(StandbyMode mode);
    void onMuteChanged(boolean mute);
    void onRepeatChanged(RepeatMode repeat);
    void onShuffleChanged(RandomMode shuffle);
    void onLanguageChanged(Language language);
    void onOpenApp(String appName);
    void openLinkOnController(String link, boolean isWebsite);
    void onNumItemsChanged(int numItems);
  }

  /**
   * Null until a subclass assigns it; nothing here guards against that.
   */
  protected RemoteBrowser _browser;

  /**
   * Returns the browser the subclass assigned, so callers get null before that assignment.
   */
  public RemoteBrowser browser() {
    return _browser;
  }
}
