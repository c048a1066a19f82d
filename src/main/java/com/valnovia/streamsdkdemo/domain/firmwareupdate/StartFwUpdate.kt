/*
 * Asks the current device's browser to start installing the given firmware version. When the
 * device accepts, that version is stored for the device with the current time. A refused start
 * ends the Completable with StartFwUpdateFailed, and nothing is stored.
 */
package com.valnovia.streamsdkdemo.domain.firmwareupdate

import com.valnovia.remotebrowser.FirmwareVersion
import com.valnovia.streamsdkdemo.StreamControlApp
import com.valnovia.streamsdkdemo.domain.CompletableUseCase
import com.valnovia.streamsdkdemo.helper.DeviceContainer
import com.valnovia.streamsdkdemo.helper.DeviceManager

import io.reactivex.Completable
import io.reactivex.Single

class StartFwUpdate : CompletableUseCase<FirmwareVersion>() {

    private val databaseDao = StreamControlApp.getSettingsDatabase().firmwareVersionDao()

    private val deviceManager: DeviceManager = DeviceContainer.instance().currentDevice

    /**
     * Read once at construction, like deviceManager, so this instance keeps acting on the device
     * that was current then.
     */
    private val deviceUuid = deviceManager.deviceRowEntry.uuid

    override fun buildUseCase(params: FirmwareVersion?): Completable {
        return Single.fromCallable {
            val browser = deviceManager.browser()
            // Blocking call made on subscription; its Boolean result picks between storing the
            // version and failing.
            browser.updateFirmware(deviceManager.deviceRowEntry.ipAddress, deviceManager.deviceRowEntry.port, params)
        }.flatMapCompletable { updateStarted ->
            if(updateStarted) {
                storeVersion(params)
            } else {
                Completable.error(StartFwUpdateFailed())
            }
        }
    }

    /**
     * With null newVersion both version parts are stored as null, but the timestamp is still set.
     */
    private fun storeVersion(newVersion: FirmwareVersion?): Completable {
        return Completable.fromAction {
        val version = com.valnovia.streamsdkdemo.db.model.FirmwareVersion(deviceUuid,
                newVersion?._s810, newVersion?._audioHost, System.currentTimeMillis())
        databaseDao.insert(version)
        }
    }
}
