/*
 * Holds the player screen's play position as LiveData, fed by two local broadcasts from the device
 * and by seeks from the user. Status broadcasts record the track length and publish the position
 * only while paused, and time broadcasts publish it directly. seek2Time sets the value at once,
 * sends the seek to the current device, and ignores device updates for one second. Receivers are
 * registered in init and unregistered in onCleared.
 */
package com.valnovia.streamsdkdemo.ui.player

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnovia.remotebrowser.PlayState
import com.valnovia.streamsdkdemo.StreamControlApp
import com.valnovia.streamsdkdemo.helper.DeviceContainer
import com.valnovia.streamsdkdemo.helper.StreamControlBroadcastReceiver
import java.util.concurrent.atomic.AtomicInteger

class PlayViewModel : ViewModel() {
    /**
     * Seeks write it with value on the calling thread, and the receivers use postValue.
     */
    var playTime = MutableLiveData<Int>()

    // While a seek from the app is pending, play time updates from the device are ignored
    private var playTimeUpdateFromApp = false
    /**
     * Counts seeks whose one-second window is still open, so overlapping seeks keep device updates
     * muted until the last window ends.
     */
    private val playTimeUpdateCounter = AtomicInteger(0)
    /**
     * Track length from the last status broadcast. It stays 0 until the first one arrives and is
     * read by seekPlus15.
     */
    private var trackTime = 0

    private val receivePlayStatusFilter = IntentFilter("play_status_changed")
    private val receivePlayStatus = object : StreamControlBroadcastReceiver() {
        override fun onReceiveFinished(intent: Intent) {
            intent.extras?.run {
                trackTime = getInt("trackTime")
                // Only the paused state publishes a position here, and only while no seek is
                // pending.
                if (PlayState.swigToEnum(getInt("playState")) == PlayState.ePlayStatePause && !playTimeUpdateFromApp) {
                    playTime.postValue(getInt("playTime"))
                }
            }
        }
    }

    private val receivePlayTimeFilter = IntentFilter("play_time_changed")
    private val receivePlayTime = object : StreamControlBroadcastReceiver() {
        override fun onReceiveFinished(intent: Intent) {
            if (playTimeUpdateFromApp) return

            intent.extras?.run {
                playTime.postValue(getInt("playTime"))
            }
        }
    }

    init {
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).run {
            registerReceiver(receivePlayStatus, receivePlayStatusFilter)
            registerReceiver(receivePlayTime, receivePlayTimeFilter)
        }
    }

    override fun onCleared() {
        super.onCleared()

        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).run {
            unregisterReceiver(receivePlayStatus)
            unregisterReceiver(receivePlayTime)
        }
    }

    fun seek2Time(time: Int) {
        playTimeUpdateFromApp = true
        playTimeUpdateCounter.incrementAndGet()
        // Setting value directly requires the main thread.
        playTime.value = time

        DeviceContainer.instance().currentDevice.streamControlRemoteBrowserManager().setSeek2Time(time)
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one.
        Handler().postDelayed({
            // With two seeks 0.5 s apart the counter reaches 2. The first timer sees 2, keeps the
            // flag set and drops the counter to 1. The second timer sees 1, clears the flag and
            // drops it to 0.
            if (playTimeUpdateCounter.get() <= 1) playTimeUpdateFromApp = false
            playTimeUpdateCounter.decrementAndGet()
        }, 1000)
    }

    fun seekMinus15() {
        // Does nothing while no position is known yet.
        playTime.value?.let {
            // Clamped at 0, so 10 - 15 gives 0.
            seek2Time(Math.max(it - 15, 0))
        }
    }

    fun seekPlus15() {
        playTime.value?.let {
            // Clamped to trackTime - 1, e.g. 290 + 15 with trackTime 300 gives 299; trackTime
            // stays 0 until a status broadcast arrives, and until then there is nothing to clamp to.
            seek2Time(if (trackTime > 0) Math.min(it + 15, trackTime - 1) else it + 15)
        }
    }
}
