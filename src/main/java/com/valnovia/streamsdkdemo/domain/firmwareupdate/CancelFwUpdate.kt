/*
 * Stores the given firmware version and the current time for the current device, so CheckFwUpdate
 * treats that version as already known and waits a day before asking the device again.
 */
package com.valnovia.streamsdkdemo.domain.firmwareupdate

import com.valnovia.remotebrowser.FirmwareVersion
import com.valnovia.streamsdkdemo.StreamControlApp
import com.valnovia.streamsdkdemo.domain.CompletableUseCase
import com.valnovia.streamsdkdemo.helper.DeviceContainer

import io.reactivex.Completable

class CancelFwUpdate : CompletableUseCase<FirmwareVersion>() {

    private val databaseDao = StreamControlApp.getSettingsDatabase().firmwareVersionDao()

    /**
     * Read once when the use case is constructed, so this instance keeps the uuid of the device
     * that was current at that moment.
     */
    private val deviceUuid = DeviceContainer.instance().currentDevice.deviceRowEntry.uuid

    override fun buildUseCase(params: FirmwareVersion?): Completable {
        return Completable.fromAction {
            // With null params both version parts are stored as null, but the timestamp is still
            // set.
            val version = com.valnovia.streamsdkdemo.db.model.FirmwareVersion(deviceUuid,
                    params?._s810, params?._audioHost, System.currentTimeMillis())
            databaseDao.insert(version)
        }
    }

}
