/*
 * Error that StartFwUpdate emits when the device refuses to start a firmware update.
 */
package com.valnovia.streamsdkdemo.domain.firmwareupdate

class StartFwUpdateFailed : Exception()
