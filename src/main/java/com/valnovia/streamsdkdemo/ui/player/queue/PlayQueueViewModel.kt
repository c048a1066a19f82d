/*
 * Keeps the current device's play queue as a list of row entries exposed through LiveData, and
 * follows play-status and container-content broadcasts. On creation it subscribes to the playing
 * container through ContentBrowseLoader and registers two local broadcast receivers; onCleared
 * undoes both. loadFirstRows fills the list with dirty placeholders sized from the loader's list
 * info, then addItems overwrites slices of it with loaded rows and posts it. When a play-status
 * broadcast names another container, the old one is unsubscribed, the path is swapped, and the new
 * one is subscribed and reloaded, in that order. Queue edits and selection go straight to the
 * device.
 */
package com.valnovia.streamsdkdemo.ui.player.queue

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnovia.remotebrowser.RowEntryVector
import com.valnovia.streamsdkdemo.StreamControlApp
import com.valnovia.streamsdkdemo.data.BrowseRowEntry
import com.valnovia.streamsdkdemo.helper.ContentBrowseLoader
import com.valnovia.streamsdkdemo.helper.DeviceContainer
import com.valnovia.streamsdkdemo.helper.StreamControlBroadcastReceiver

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PlayQueueViewModel : ViewModel() {

    /**
     * Posted with the _items list itself, not a copy, so a list already handed to observers also
     * shows later writes into its slots.
     */
    val playlist = MutableLiveData<List<BrowseRowEntry>>()
    private var _playStatusBundle: Bundle? = null
    val playItemPath = MutableLiveData<String>()
    private var _contentBrowseLoader: ContentBrowseLoader
    val containerContentChanged = MutableLiveData<String>()
    /**
     * Key for subscribe, unsubscribe and loading, so it must change only between an unsubscribe
     * and a subscribe; null until init or a broadcast sets it.
     */
    private var _currentPlayContainerPath: String? = null
    /**
     * Index-aligned with the queue: slot i holds row i, dirty until its row has been loaded;
     * addItems only writes into existing slots.
     */
    private var _items = arrayListOf<BrowseRowEntry>()
    private val compositeDisposable = CompositeDisposable()

    private val _receivePlayStatusFilter = IntentFilter("play_status_changed")
    private val _receivePlayStatus = object : StreamControlBroadcastReceiver() {
        override fun onReceiveFinished(intent: Intent) {
            _playStatusBundle = intent.extras
            // A key missing from the extras yields null for that path.
            val playContainerPath = _playStatusBundle!!.getString("playContainerPath")
            val playPath = _playStatusBundle!!.getString("playPath")
            Timber.d("PlayQueueViewModel playPath $playPath")
            // Posted only when it differs from the current value.
            if (playItemPath.value != playPath) {
                playItemPath.postValue(playPath)
                Timber.d("PlayQueueViewModel playPath in if $playPath")
            }

            val currentDevice = DeviceContainer.instance().currentDevice
            // Resets the flag that selectPlayQueueItem sets, once a status update arrives.
            if (currentDevice.isNewPlaybackSelected) {
                DeviceContainer.instance().currentDevice.isNewPlaybackSelected = false
            }
            // A null current path also counts as a change. The order matters: unsubscribe still
            // sees the old path, subscribe and loadFirstRows the new one; switching from A to B
            // unsubscribes A, then subscribes to and loads B.
            if (_currentPlayContainerPath == null || _currentPlayContainerPath != playContainerPath) {
                unsubscribeFromList()
                _currentPlayContainerPath = playContainerPath
                subscribeToList()
                loadFirstRows()
            }
        }
    }

    private val _receiveContainerContentFilter =
        IntentFilter("container_content_changed")
    private val _receiveContainerContent = object : StreamControlBroadcastReceiver() {
        override fun onReceiveFinished(intent: Intent) {
            val containerContentPath = intent.extras?.getString("containerContentPath")
            // Changes to other containers are ignored; a null path in the extras matches while the
            // current path is still null.
            if (containerContentPath == _currentPlayContainerPath) {
                containerContentChanged.postValue(containerContentPath)
                Timber.d("PlayQueueViewModel container content changed $containerContentPath")
            }
        }
    }
    /**
     * The loader is built once, for the device that is current at this moment.
     */
    init {
        val currentDevice = DeviceContainer.instance().currentDevice
        _contentBrowseLoader = ContentBrowseLoader(currentDevice)
        _currentPlayContainerPath = DeviceContainer.instance().currentDevice.playContainerPath
        Timber.d("PlayQueueViewModel init currentDevice ${DeviceContainer.instance().currentDevice}")
        subscribeToList()
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext())
            .registerReceiver(_receivePlayStatus, _receivePlayStatusFilter)
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext())
            .registerReceiver(_receiveContainerContent, _receiveContainerContentFilter)
    }

    /**
     * Each pair is (start index, rows) and is written into _items on the main thread before going
     * downstream; rows arriving before loadFirstRows has sized _items are dropped by addItems.
     */
    fun preload(): Flowable<Pair<Int, RowEntryVector>> {
        Timber.d("PlayQueueViewModel preload _currentPlayContainerPath $_currentPlayContainerPath")
        Timber.d("PlayQueueViewModel preload  currentDevice ${DeviceContainer.instance().currentDevice}")
        return _contentBrowseLoader
            .preload(_currentPlayContainerPath)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { addItems(it.second, it.first) }
    }

    /**
     * Scroll events are handed to the loader, which owns their handling.
     */
    fun setupScrollEvents(scrollEventObservable: Observable<Pair<Int, Int>>) {
        _contentBrowseLoader.setupScrollSource(scrollEventObservable, 0)
    }

    /**
     * Runs on the io scheduler; the result is ignored and errors are only logged.
     */
    private fun subscribeToList() {
        compositeDisposable.add(
            _contentBrowseLoader.subscribeToList(_currentPlayContainerPath)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {}
                ) { Timber.e(it) }
        )
    }

    /**
     * Also added to the composite, so clearing the composite before it completes would cancel it.
     */
    private fun unsubscribeFromList() {
        compositeDisposable.add(
            _contentBrowseLoader.unsubscribeFromList(_currentPlayContainerPath)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {}
                ) { Timber.e(it) }
        )
    }

    /**
     * Only the device is changed; _items stays as it is until the rows are loaded again.
     */
    fun movePlayQueueItem(from: Int, to: Int) {
        DeviceContainer.instance().currentDevice.movePlaylistItems(from, to)
    }

    fun deletePlayQueueItem(position: Int) {
        DeviceContainer.instance().currentDevice.deletePlaylistItem(position)
    }

    /**
     * The flag is set before playback is requested; the play-status receiver clears it.
     */
    fun selectPlayQueueItem(position: Int) {
        val currentDevice = DeviceContainer.instance().currentDevice
        currentDevice.isNewPlaybackSelected = true
        Timber.d("PlayQueueViewModel selectPlayQueueItem position $position")
        DeviceContainer.instance().currentDevice.streamControlRemoteBrowserManager()
            .playItem(_contentBrowseLoader.currentListInfo, position)
    }

    /**
     * doOnSuccess runs before the subscriber, so the placeholders exist when addItems writes the
     * first page. With 50 items and a first page of 20 at index 0, 50 dirty slots are made and
     * slots 0 to 19 replaced.
     */
    fun loadFirstRows() {
        Timber.d("PlayQueueViewModel loadFirstRows _currentPlayContainerPath $_currentPlayContainerPath")
        compositeDisposable.add(
            _contentBrowseLoader.loadFirst(_currentPlayContainerPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    addDirtyItems(_contentBrowseLoader.currentListInfo.get_numItems())
                    Timber.d("PlayQueueViewModel loadFirst it.first ${it.first}")
                    _contentBrowseLoader.loadNext()
                }
                .subscribe({ addItems(it.second, it.first) }, { Timber.e(it) })
        )
    }

    /**
     * With startIndex 20, 10 rows and 50 slots, endPos is 30 and slots 20 to 29 are replaced by
     * clean entries. If endPos passes the list size, the rows are dropped: an empty list is posted
     * as it is, otherwise a mismatch is logged. Null rows are ignored.
     */
    private fun addItems(rows: RowEntryVector?, startIndex: Int) {

        rows?.let {
            Timber.d("PlayQueueViewModel addItems rows size: ${rows.size}")
            val endPos = startIndex + rows.size
            Timber.d("PlayQueueViewModel addItems startIndex: $startIndex  ____ endPos: $endPos")
            if (endPos > _items.size) {
                if (_items.size == 0) {
                    playlist.postValue(_items)
                } else {
                    Timber.e("Size mismatch - expected at least: $endPos found only: ${_items.size}")
                }
                return
            } else if (startIndex == -1) {
                Timber.e("Start index is -1")
                return
            }

            for (i in startIndex until endPos) {
                BrowseRowEntry(rows[i - startIndex]).also {
                    it.set_dirty(false)
                    _items[i] = it
                }
            }

            playlist.postValue(_items)

            // Re-posted after every write, so observers can mark the playing row again among the
            // new entries.
            playItemPath.postValue(DeviceContainer.instance().currentDevice.playItemPath)
        }
    }

    /**
     * A new list replaces the old one, so a list already posted is not changed; zero items gives
     * an empty list.
     */
    private fun addDirtyItems(numItems: Int) {
        Timber.d("PlayQueueViewModel addDirtyItems %d", numItems)
        _items = ArrayList<BrowseRowEntry>()
        for (i in 0 until numItems) {
            BrowseRowEntry().also {
                it.set_dirty(true)
                _items.add(it)
            }
        }
    }

    override fun onCleared() {
        // Receivers are unregistered first, so no broadcast can change the path or start a reload
        // during teardown.
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext())
            .unregisterReceiver(_receivePlayStatus)
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext())
            .unregisterReceiver(_receiveContainerContent)
        // Cleared, not disposed, before the unsubscribe is added: a disposed container would
        // dispose it before it runs.
        compositeDisposable.clear()
        unsubscribeFromList()
        super.onCleared()
    }
}
