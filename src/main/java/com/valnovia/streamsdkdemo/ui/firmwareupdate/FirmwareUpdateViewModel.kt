/*
 * Holds the firmware update flow for one activity. On creation it subscribes to the update check
 * and publishes each found version in newFirmwareVersion. startUpdate and cancelUpdate pass the
 * latest published version, which is null until the check has emitted, to the start and cancel use
 * cases. Outcomes reach the UI through live data, and every subscription is collected in one
 * CompositeDisposable.
 */
package com.valnovia.streamsdkdemo.ui.firmwareupdate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnovia.remotebrowser.FirmwareVersion
import com.valnovia.streamsdkdemo.domain.firmwareupdate.CancelFwUpdate
import com.valnovia.streamsdkdemo.domain.firmwareupdate.CheckFwUpdate
import com.valnovia.streamsdkdemo.domain.firmwareupdate.StartFwUpdate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class FirmwareUpdateViewModel : ViewModel() {

    private val checkFwUpdate = CheckFwUpdate()
    private val startFwUpdate = StartFwUpdate()
    private val cancelFwUpdate = CancelFwUpdate()

    private val disposables = CompositeDisposable()

    val newFirmwareVersion = MutableLiveData<FirmwareVersion>()

    val firmwareUpdateStarted = MutableLiveData<Boolean>()
    val firmwareUpdateStartConfirmed = MutableLiveData<Boolean>()
    val firmwareUpdateError = MutableLiveData<Boolean>()

    /**
     * The check begins as soon as the view model is created, which happens the first time the
     * fragment or a dialog requests it from the activity.
     */
    init {
        disposables.add(
            checkFwUpdate.execute()
                .subscribe(object : Consumer<FirmwareVersion> {
                    override fun accept(version: FirmwareVersion) {
                        // LiveData.setValue may only be called on the main thread, so this relies
                        // on the emission arriving there.
                        newFirmwareVersion.value = version
                    }
                }))
    }


    override fun onCleared() {
        // This stops any pending check, start or cancel subscription once the activity's view
        // model store is cleared.
        disposables.dispose()
    }


    fun startUpdate() {
        val disposable = startFwUpdate.execute(newFirmwareVersion.value)
            .subscribe(object : Action {
                override fun run() {
                    // The value is always true; observers react to the assignment, not its
                    // content.
                    firmwareUpdateStarted.value = true
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    firmwareUpdateError.value = true
                }
            })

        disposables.add(disposable)
    }


    fun cancelUpdate() {
        // Subscribing with no callbacks means the cancel result is not reported to any live data.
        val disposable = cancelFwUpdate.execute(newFirmwareVersion.value).subscribe()
        disposables.add(disposable)
    }
}
