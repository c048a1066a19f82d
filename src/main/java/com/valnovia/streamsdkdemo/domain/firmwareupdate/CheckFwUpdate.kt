/*
 * Decides whether the current device has a firmware update to offer. The chain ends empty when the
 * update-check setting is off or the last stored check is under a day old. Otherwise it asks the
 * device's browser for its available version and emits it only when a non-empty part differs from
 * the stored one. When nothing new is found, the fetched version and the current time are stored,
 * which restarts the one-day wait.
 */
package com.valnovia.streamsdkdemo.domain.firmwareupdate

import com.valnovia.remotebrowser.FirmwareVersion
import com.valnovia.streamsdkdemo.StreamControlApp
import com.valnovia.streamsdkdemo.domain.MaybeUseCase
import com.valnovia.streamsdkdemo.helper.AppSettingsHelper
import com.valnovia.streamsdkdemo.helper.DeviceContainer
import com.valnovia.streamsdkdemo.helper.DeviceManager

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.concurrent.TimeUnit

class CheckFwUpdate : MaybeUseCase<FirmwareVersion, Void>() {

    private val databaseDao = StreamControlApp.getSettingsDatabase().firmwareVersionDao()

    private val deviceManager: DeviceManager = DeviceContainer.instance().currentDevice

    private val deviceUuid: String = deviceManager.deviceRowEntry.uuid

    override fun buildUseCase(params: Void?): Maybe<FirmwareVersion> {
        // fromCallable defers reading the setting until subscription, and the filter below turns
        // the Single into a Maybe that completes empty on false.
        return Single.fromCallable { AppSettingsHelper.isFirmwareUpdateCheckEnabled(StreamControlApp.getAppContext()) }
                .filter { it } // not enabled => no more actions
                .flatMap { // get last check time
                    databaseDao.getFirmwareVersion(deviceUuid)
                            .onErrorReturn { com.valnovia.streamsdkdemo.db.model.FirmwareVersion(deviceUuid, null, null, 0L) } // no value for device => there's no last check time => make a check now
                            .toMaybe()
                }
                .filter { System.currentTimeMillis().minus(it.timestamp) > TimeUnit.DAYS.toMillis(1) } // last check was more than a day ago => make a check now
                .flatMap { checkForUpdate(it) }
    }

    /**
     * The blocking browser call runs only on subscription, so it happens on the IO scheduler set
     * by execute; an exception thrown by it ends the Maybe with an error.
     */
    private fun checkForUpdate(previousVersion: com.valnovia.streamsdkdemo.db.model.FirmwareVersion): Maybe<FirmwareVersion> {
        return Single.fromCallable {
            val browser = deviceManager.browser()
            browser.checkForUpdate(deviceManager.deviceRowEntry.ipAddress, deviceManager.deviceRowEntry.port)
        }.flatMapMaybe { newVersion ->
            if (!newVersionAvailable(previousVersion, newVersion)) {
                // Only this branch stores anything, so when a new version is offered the old
                // timestamp stays and the next run asks the device again instead of waiting a day.
                saveLastCheckTime(newVersion)
                        .andThen(Maybe.empty<FirmwareVersion>()) // no new version
            } else {
                Maybe.just(newVersion) // new version available
            }
        }
    }

    /**
     * Example: stored version "1.2" and null versionAH, fetched _s810 "1.2" and _audioHost ""
     * gives false because the empty part is ignored; fetched _audioHost "3.0" gives true.
     */
    private fun newVersionAvailable(previousVersion: com.valnovia.streamsdkdemo.db.model.FirmwareVersion, newVersion: FirmwareVersion): Boolean {
        return (newVersion._s810.isNotEmpty() && newVersion._s810 != previousVersion.version)
                || (newVersion._audioHost.isNotEmpty() && newVersion._audioHost != previousVersion.versionAH)
    }

    private fun saveLastCheckTime(newVersion: FirmwareVersion): Completable {
        return Completable.fromAction {
            databaseDao.insert(com.valnovia.streamsdkdemo.db.model.FirmwareVersion(deviceUuid,
                    newVersion._s810, newVersion._audioHost, System.currentTimeMillis())) // use the new version, not the previous one
        }
    }

}
