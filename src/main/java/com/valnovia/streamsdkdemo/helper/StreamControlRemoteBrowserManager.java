package com.valnovia.streamsdkdemo.helper;

import com.valnovia.observer.RemoteBrowserManager;
import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.Language;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RemoteBrowser;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.remotebrowser.StandbyMode;
import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.remotebrowser.StringVector;
import com.valnovia.remotebrowser.ViewType;
import com.valnovia.remotebrowser.VolumeStatus;
import com.valnovia.streamsdkdemo.StreamControlApp;

import io.reactivex.Completable;
import io.reactivex.Single;

import timber.log.Timber;

/**
 * Stream control wrapper class around RemoteBrowser.  This class does following
 * things:
 * <li>it keeps RemoteBrowser reference on one place so we don't care about
 * dereferencing it.
 * <li>provide RemoteBrowser API calls in more understandable form (don't need to google what many
 * methods does and to set manually view type to initiate action)
 * <li>update information about connected device via RemoteBrowserObserver
 */
public class StreamControlRemoteBrowserManager extends RemoteBrowserManager {

  /**
   * Creates the native browser with this manager as its callback target; if creation fails
   * _browser stays null, so every command method checks isBrowserSet() and returns early instead
   * of throwing.
   */
  public StreamControlRemoteBrowserManager() {
    _browser = RemoteBrowser.createRemoteBrowser(this);
    if (isBrowserSet()) {
      Timber.d("browser initialization ok");
    } else {
      Timber.e("browser initialization failed");
    }
  }

  /**
   * Set by onPlayStatusChanged: true while the device reports play or pause, false for any other
   * play state, so it tells whether there is a current item rather than whether audio is audible.
   */
  boolean _isPlayPauseState;

  /**
   * Only one observer is held; setObserver replaces the previous one, and callbacks that arrive
   * while it is null are logged and dropped, not queued.
   */
  private StreamControlObserver _observer;

  /**
   * Extends the base observer with the view, context menu, timeout, error and transition
   * notifications that this manager forwards.
   */
  public interface StreamControlObserver extends RemoteBrowserManager.Observer {
    void onRemoteViewChanged();
    void onContextMenuViewChanged();
    void onTimeout();
    void onError();
    void onTransition();
    @Override
    void onNumItemsChanged(int numItems);
  };

  public boolean isBrowserSet() {
    return _browser != null;
  }

  public boolean isObserverSet() {
    return _observer != null;
  }

  public void setObserver(StreamControlObserver observer) {
    _observer = observer;
  }

  /**
   * Set controller to display one of predefined view types.
   *
   * @param viewType view type
   */
  public void changeViewType(final ViewType viewType) {
    // Every asynchronous command repeats this guard on the calling thread, so when the browser is
    // missing nothing is sent and no thread is started.
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        // Reads the current view type on the worker thread and skips the request when it already
        // matches, so repeated calls with the same type do not resend it.
        if (browser().getViewType() != viewType) {
          Timber.d("change view type " + viewType);
          browser().changeViewType(viewType);
        }
      }
    }).start();
  }

  /**
   * Pauses current playback.
   */
  public void pause() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("pause");
        browser().pause();
      }
    }).start();
  }

  /**
   * Seek to given time (in seconds).
   *
   * @param time seek time, in seconds
   */
  public void setSeek2Time(final int time) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("seek2Time");
        browser().setSeek2Time(time);
      }
    }).start();
  }

  /**
   * Plays previous PlayItem.
   */
  public void previous() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // when user is in Browse view and returns to Now playing view
    // we need to go back to main Play view notify PlayStatus values
    changeViewType(ViewType.eTypePlay);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("previous");
        browser().previous();
      }
    }).start();
  }

  /**
   * Plays next PlayItem.
   */
  public void next() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // when user is in Browse view and returns to Now playing view
    // we need to go back to main Play view notify PlayStatus values
    changeViewType(ViewType.eTypePlay);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("next");
        browser().next();
      }
    }).start();
  }

  /**
   * Set device volume
   *
   * @param volume new volume in range <0,100>
   */
  public void setVolume(final int volume) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("setVolume");
        browser().setVolume(volume);
      }
    }).start();
  }

  /**
   * Unlike the command methods, the getters have no isBrowserSet() guard and run synchronously on
   * the caller's thread, so calling them without a browser throws a NullPointerException.
   */
  public VolumeStatus getVolume() {
    return browser().getVolumeState();
  }

  public double getVolumeLimit() {
    return browser().getVolumeLimit();
  }

  /**
   * Stops current playback.
   */
  public void stop() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      // Stop is started on its own thread before the Browse view change is requested, and the two
      // threads may reach the device in either order.
      @Override
      public void run() {
        Timber.d("stop");
        browser().stop();
      }
    }).start();

    // when stopping playback it's expected that Browse view is going to
    // be changed... however U+ controller don't have to automatically
    // notify new view type to this device so we call it manually
    changeViewType(ViewType.eTypeBrowse);
  }

  /**
   * Asks controller to send updated PlayStatus and PlayData
   */
  public void refreshPlayData() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // The view type is read before any change is requested, so the final changeViewType restores
    // the view the user was in.
    final ViewType viewType = browser().getViewType();

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("refresh");
        browser().refreshPlayData();
      }
    }).start();

    // we need to make sure that device notifies new view type again,
    // otherwise it won't send actual PlayStatus and PlayData
    if (StreamControlApp.isTabletMode()) {
      // tablet mode doesn't change view type on refresh directly so
      // we need to force controller to change his view to browse and
      // than again to currently playing view. Both run on one thread, so
      // the second comparison reads the view type after the Browse change.
      new Thread(new Runnable() {
        @Override
        public void run() {
          if (browser().getViewType() != ViewType.eTypeBrowse) {
            browser().changeViewType(ViewType.eTypeBrowse);
          }
          if (browser().getViewType() != viewType) {
            browser().changeViewType(viewType);
          }
        }
      }).start();
    } else {
      changeViewType(viewType);
    }
  }

  /**
   * Add current Item to U+ favorites
   */
  public void addToFavorites() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // when user is in Browse view and returns to Now playing view
    // we need to go back to main Play view notify PlayStatus values
    changeViewType(ViewType.eTypePlay);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("addToFavorites");
        browser().addToFavorites();
      }
    }).start();
  }

  /**
   * Set repeat mode to given mode {@link RepeatMode}
   *
   * @param repeat repeat mode
   */
  public void setRepeat(final RepeatMode repeat) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("setRepeat");
        browser().setRepeat(repeat);
      }
    }).start();
  }

  /**
   * Set shuffle mode to given mode {@link RandomMode}
   *
   * @param rand shuffle mode
   */
  public void setShuffle(final RandomMode rand) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("setShuffle");
        browser().setShuffle(rand);
      }
    }).start();
  }

  /**
   * Set mute mode to ON or OFF
   *
   * @param mute true = mute on
   */
  public void setMute(final boolean mute) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("setMute");
        browser().setMute(mute);
      }
    }).start();
  }

  /**
   * Get mute state
   * @return mute state where ON<->true
   */
  public boolean getMute() {
    return browser().getMute();
  }

  public Language getLanguage() {
    return browser().getLanguage();
  }

  /**
   * Get U+ standby state {@link StandbyState}
   *
   * @return standby state
   */
  public StandbyState getStandbyState() {
    return browser().getStandbyState();
  }

  /**
   * Set U+ standby state {@link StandbyState}
   *
   * @param standby_state new state
   */
  public void setStandbyState(final StandbyState standby_state) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("setStandbyState");
        browser().setStandbyState(standby_state);
      }
    }).start();
  }

  /**
   * Get standby mode {@link StandbyMode}
   */
  public StandbyMode getStandbyMode() {
    return browser().getStandbyMode();
  }

  /**
   * Play Item at the position `pos` in the current directory.
   *
   * @param pos position of item to play
   */
  public void playItem(final int pos) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // when user is in Browse view and returns to Now playing view
    // we need to go back to main Play view notify PlayStatus values
    changeViewType(ViewType.eTypePlay);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("play item: " + pos);
        browser().playItem(pos);
      }
    }).start();
  }

  /**
   * Play item from a given directory at the position `pos`.
   */
  public void playItem(final ListInfo listInfo, final int pos) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // when user is in Browse view and returns to Now playing view
    // we need to go back to main Play view notify PlayStatus values
    changeViewType(ViewType.eTypePlay);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("play item: " + pos);
        browser().playItem(listInfo, pos);
      }
    }).start();
  }

  /**
   * Browse into ListItem at given position of current directory.
   *
   * @param pos position of item to browse into
   */
  public void browseItem(final int pos) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // we need to manually change view type because some controllers
    // as Squeezebox update view only if user enters menu first time
    // otherwise it just locally updates data sent from U+
    changeViewType(ViewType.eTypeBrowse);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("browse item: " + pos);
        browser().browseItem(pos);
      }
    }).start();
  }

  /**
   * Browse into context menu item at position `pos` of current context menu.
   * Used in Tablets, if context menu is displayed.
   *
   * @param pos position of item to browse into
   */
  public void browseIntoContextMenu(final int pos) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("browse item: " + pos);
        browser().browseIntoContextMenu(pos);
      }
    }).start();
  }

  /**
   * Browse into context menu item at path `cm_path` of current context menu.
   * Used in Tablets, if context menu is displayed.
   *
   * @param cm_path path of item to browse into
   * @param item name of item to browse into
   */
  public void browseIntoContextMenu(final String cm_path, final String item) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("browse item with path: " + cm_path);
        browser().browseIntoContextMenu(cm_path, item);
      }
    }).start();
  }

  /**
   * Invoke query `query` on item at `pos` of current directory
   *
   * @param pos position of item to browse into
   * @param query query string
   */
  public void invokeQuery(final int pos, final String query) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // we need to manually change view type because some controllers
    // as Squeezebox update view only if user enters menu first time
    // otherwise it just locally updates data sent from U+
    changeViewType(ViewType.eTypeBrowse);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("invoke query item: " + pos + ", query: " + query);
        browser().invokeQuery(pos, query);
      }
    }).start();
  }

  /**
   * Browse into context menu item at position `pos`.
   */
  public void browseContextMenuItem(final int pos) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("browse context menu item: " + pos);
        browser().browseContextMenuItem(pos);
      }
    }).start();
  }

  /**
   * Browse directory `path`.
   *
   * @param path directory path
   * @param start_pos first item of the requested slice
   * @param num_items number of items in the requested slice
   */
  public void browse(final String path, final int start_pos, final int num_items) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // we need to manually change view type because some controllers
    // as Squeezebox update view only if user enters menu first time
    // otherwise it just locally updates data sent from U+
    changeViewType(ViewType.eTypeBrowse);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        // Unlike the other browse methods this one sends no log line; the second argument is
        // always passed as an empty string.
        browser().browse(path, "", start_pos, num_items);
      }
    }).start();
  }

  /**
   * Browse to parent of current directory.
   */
  public void browseParent() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // we need to change to browse view because some controllers
    // as Squeezebox update view only if user enters menu first time
    // otherwise it just locally updates data sent from U+
    changeViewType(ViewType.eTypeBrowse);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("browse Parent");
        browser().browseParent();
      }
    }).start();
  }

  /**
   * Browse to parent of current context menu.
   */
  public void browseContextMenuParent() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("browse Context Menu Parent");
        browser().browseContextMenuParent();
      }
    }).start();
  }

  /**
   * Navigate to root directory.
   */
  public void goHome() {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // we need to change to browse view because some controllers
    // as Squeezebox update view only if user enters menu first time
    // otherwise it just locally updates data sent from U+
    changeViewType(ViewType.eTypeBrowse);

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("goHome");
        browser().goHome();
      }
    }).start();
  }

  /**
   * Fetch Message of type Available while in any view type
   */
  public void getMessage(Message message) {
    // Runs synchronously on the caller's thread so that the passed Message can be filled in before
    // the method returns; this is why it is not wrapped in a thread like the commands.
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    Timber.d("getMessage");
    browser().getMessage(message);
  }

  /**
   * Fetch Alert of type Available while in Alert view
   */
  public void getAlert(Alert alert) {
    // Runs synchronously for the same reason as getMessage: the caller reads the Alert after this
    // returns.
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    Timber.d("getAlert");
    browser().getAlert(alert);
  }

  /**
   * Fetch ContextMenu of type Available while in ContextMenu view
   */
  public void getContextMenu(ContextMenu menu) {
    // Runs synchronously for the same reason as getMessage: the caller reads the ContextMenu after
    // this returns.
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    Timber.d("getContextMenu");
    browser().getContextMenu(menu);
  }

  /**
   * Confirm given message
   */
  public void confirmMessage(final Message message) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("confirmMessage");
        browser().confirmMessage(message);
      }
    }).start();
  }

  /**
   * Cancel given message
   */
  public void cancelMessage(final Message message) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // need to run it on different thread otherwise app is blocked until
    // request is sent
    new Thread(new Runnable() {
      @Override
      public void run() {
        Timber.d("cancelMessage");
        browser().cancelMessage(message);
      }
    }).start();
  }

  /**
   * Move playlist item {@code oldPos} to {@code newPos}
   *
   * @param oldPos Old position of the item
   * @param newPos New position of the item
   */
  public void movePlaylistItems(final int oldPos, final int newPos) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    // Uses _browser directly instead of browser(); it is checked for null just above on the
    // calling thread.
    new Thread(() -> {
      Timber.d("movePlaylistItems");
      _browser.movePlaylistItem(oldPos, newPos);
    }).start();
  }

  /**
   * Removes playlist item at {@code pos}
   *
   * @param pos Position of the item in the playlist
   */
  public void removePlaylistItem(final int pos) {
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    new Thread(() -> {
      Timber.d("deletePlaylistItem");
      _browser.removePlaylistItem(pos);
    }).start();
  }

  /**
   * Removes all items from playlist
   *
   * @return Completable to be able to detect end of clean operation
   */
  public Completable clearPlaylist() {
    // Lazy: nothing is sent until the Completable is subscribed, and the thread it runs on is the
    // one chosen by the subscriber. There is no isBrowserSet() guard, so a missing browser
    // surfaces as an error signal on subscription.
    return Completable.fromAction(() -> _browser.clearPlaylist());
  }

  /**
   * Returns playlist items as StringList in json format
   *
   * @return Single to be able to detect end of getting items operation
   */
  public Single<StringVector> getPlaylistItems() {
    // Lazy like clearPlaylist: the items are fetched only on subscription, and a missing browser
    // is delivered as onError instead of being logged.
    return Single.fromCallable(() -> _browser.getPlaylistItems());
  }

  /**
   * @param jsonData Playlist items in json format
   * @return Completable to be able to detect end of add operation
   */
  public Completable addItemsToPlaylist(final StringVector jsonData) {
    // Lazy like clearPlaylist: the items are sent only on subscription, once for each
    // subscription.
    return Completable.fromAction(() -> _browser.addItemsToPlaylist(jsonData));
  }

  /**
   * Requests browsing the playlist from the beginning.  Must only be used to
   * navigate to the playlist at the start of a session.
   */
  public void browsePlayqueue() {
    // Runs synchronously on the caller's thread, unlike the other browse commands, and requests no
    // view change first.
    if (!isBrowserSet()) {
      Timber.e("browser is NULL!");
      return;
    }

    Timber.d("browsePlayqueue");
    _browser.browsePlayqueue();
  }

  /**
   * Called by the browser when the device reports a new view type; the call runs on the thread
   * that delivers it, so the observer must move any UI work itself.
   */
  @Override
  public void onViewTypeChanged(ViewType type) {
    Timber.d("onViewTypeChanged");

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    // we handle some view types as a special case and display
    // nice informative messages about what's happening to user

    switch (type) {
      case eTypeMessage:
        Timber.d("view type changed to: message");
        _observer.onMessage();
        break;

      case eTypeAlert:
        Timber.d("view type changed to: alert");
        _observer.onAlert();
        break;

      case eTypeTransition:
        Timber.d("view type changed to: transition");
        _observer.onTransition();
        break;

      case eTypeContextMenu:
        Timber.d("view type changed to: contextmenu");
        _observer.onContextMenu();
        break;

      default:
        Timber.d("view type changed to: " + type);
        _observer.onViewTypeChanged(type);
        break;
    }
  }

  @Override
  public void onClientDisconnected() {
    Timber.d("onClientDisconnected");

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onClientDisconnected();
  }

  @Override
  public void onViewChanged() {
    Timber.d("onViewChanged");

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onRemoteViewChanged();
  }

  @Override
  public void onContextMenuViewChanged() {
    Timber.d("onContextMenuViewChanged");

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onContextMenuViewChanged();
  }

  @Override
  public void onContainerContentChanged(String containerPath) {
    Timber.d("onContainerContentChanged: " + containerPath);

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onContainerContentChanged(containerPath);
  }

  /**
   * Status of the currently playing audio item.
   *
   * @param status {@link PlayStatus}
   */
  @Override
  public void onPlayStatusChanged(PlayStatus status) {
    // Assumes status is non-null; a null status would throw here before the observer check.
    Timber.d("onPlayStatusChanged: " + status.get_playState());

    // Updated before the observer check, so the flag tracks play state even when no observer is
    // set.
    if (status.get_playState() == PlayState.ePlayStatePlay) {
      _isPlayPauseState = true;
    } else if (status.get_playState() == PlayState.ePlayStatePause) {
      _isPlayPauseState = true;
    } else {
      _isPlayPauseState = false;
    }

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onPlayStatusChanged(status);
  }

  /**
   * Time position of currently played track.
   *
   * @param time time in seconds
   */
  @Override
  public void onPlayTimeChanged(int time) {
    Timber.d("onPlayTimeChanged: " + time);

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onPlayTimeChanged(time);
  }

  /**
   * Volume level in percent <0,100>.
   *
   * @param volumeStatus volume level
   **/
  @Override
  public void onVolumeStatusChanged(VolumeStatus volumeStatus) {
    Timber.d("onVolumeStatusChanged: " + volumeStatus.get_currentVolume());

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onVolumeStatusChanged(volumeStatus);
  }

  /**
   * Volume level limit in percent <0,100>.  Indicates acceptable volume levels
   * on controller.
   *
   * @param volumeLimit volume level
   **/
  @Override
  public void onVolumeLimitChanged(double volumeLimit) {
    Timber.d("onVolumeLimitChanged: " + volumeLimit);

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onVolumeLimitChanged(volumeLimit);
  }

  /**
   * Current standby state.
   *
   * @param standby {@link StandbyState}
   **/
  @Override
  public void onStandbyChanged(StandbyState standby) {
    // The switch only logs; an unlisted state is still passed to the observer unchanged.
    switch (standby) {
      case eStandbyStateUndefined:
        Timber.d("onStandbyChanged: eStandbyStateUndefined");
        break;
      case eStandbyStateOnline:
        Timber.d("onStandbyChanged: eStandbyStateOnline");
        break;
      case eStandbyStateNetworkStandby:
        Timber.d("onStandbyChanged: eStandbyStateNetworkStandby");
        break;
      case eStandbyStateOffline:
        Timber.d("onStandbyChanged: eStandbyStateOffline");
        break;
      default:
        break;
    }

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onStandbyStateChanged(standby);
  }

  @Override
  public void onStandbyModeChanged(StandbyMode standby_mode) {
    switch (standby_mode) {
      case eStandbyModeUndefined:
        Timber.d("onStandbyModeChanged: eStandbyModeUndefined");
        break;
      case eStandbyModeNone:
        Timber.d("onStandbyModeChanged: eStandbyModeNone");
        break;
      case eStandbyModeStandby:
        Timber.d("onStandbyModeChanged: eStandbyModeStandby");
        break;
      case eStandbyModeNetworkStandby:
        Timber.d("onStandbyModeChanged: eStandbyModeNetworkStandby");
        break;
      default:
        break;
    }

    if (!isObserverSet()) {
      Timber.e("onStandbyModeChanged: observer is NULL!");
      return;
    }

    _observer.onStandbyModeChanged(standby_mode);
  }

  /**
   * Mute state (true if mute==on).
   *
   * @param mute true if mute is on
   */
  @Override
  public void onMuteChanged(boolean mute) {
    // Logs only; the value passed to the observer is always the original argument.
    if (mute) {
      Timber.d("onMuteChanged: enabled");
    } else {
      Timber.d("onMuteChanged: disabled");
    }

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onMuteChanged(mute);
  }

  /**
   * Repeat mode {@link RepeatMode}
   *
   * @param repeat repeat mode
   */
  @Override
  public void onRepeatChanged(RepeatMode repeat) {
    switch (repeat) {
      case eRepeatNone:
        Timber.d("onRepeatChanged: eRepeatNone");
        break;
      case eRepeatOne:
        Timber.d("onRepeatChanged: eRepeatOne");
        break;
      case eRepeatAll:
        Timber.d("onRepeatChanged: eRepeatAll");
        break;
      case eRepeatUndefined:
        Timber.d("onRepeatChanged: eRepeatUndefined");
        break;
      default:
        break;
    }

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onRepeatChanged(repeat);
  }

  /**
   * Shuffle state {@link RandomMode}
   *
   * @param shuffle shuffle mode
   */
  @Override
  public void onShuffleChanged(RandomMode shuffle) {
    switch (shuffle) {
      case eRandomDisabled:
        Timber.d("onShuffleChanged: eRandomDisabled");
        break;
      case eRandomEnabled:
        Timber.d("onShuffleChanged: eRandomEnabled");
        break;
      default:
        break;
    }

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onShuffleChanged(shuffle);
  }

  @Override
  public void onLanguageChanged(Language language) {
    Timber.i("onLanguageChanged " + language);

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.onLanguageChanged(language);
  }

  @Override
  public void onOpenApp(String appName) {
      Timber.d("onOpenApp");

      if (!isObserverSet()) {
          Timber.e("observer is NULL!");
          return;
      }
      _observer.onOpenApp(appName);
  }

  @Override
  public void openLinkOnController(String link, boolean isWebsite) {
    Timber.d("openLinkOnController");

    if (!isObserverSet()) {
      Timber.e("observer is NULL!");
      return;
    }

    _observer.openLinkOnController(link, isWebsite);
  }
}
