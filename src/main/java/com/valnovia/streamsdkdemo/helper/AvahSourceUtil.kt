/*
 * Decides, for a PlaySource value, whether disabled transport controls should be hidden: the
 * listed ePlaySourceAVAH_ inputs (analog, digital, HDMI, USB audio and FM radio) give true, and
 * every other source gives false.
 */
package com.valnovia.streamsdkdemo.helper

import com.valnovia.remotebrowser.PlaySource

class AvahSourceUtil {
    companion object {
        @JvmStatic
        fun isDisabledTransportControlsHidden(source: PlaySource) =
            when (source) {
                PlaySource.ePlaySourceAVAH_AnaloginRCA,
                PlaySource.ePlaySourceAVAH_AnaloginBalance,
                PlaySource.ePlaySourceAVAH_AnaloginJack,
                PlaySource.ePlaySourceAVAH_AnaloginPhono,
                PlaySource.ePlaySourceAVAH_DigitalinOptical,
                PlaySource.ePlaySourceAVAH_DigitalinCoax,
                PlaySource.ePlaySourceAVAH_DigitalinAES,
                PlaySource.ePlaySourceAVAH_HDMI,
                PlaySource.ePlaySourceAVAH_USBAudio,
                PlaySource.ePlaySourceAVAH_RadioFM -> true
                else -> false
            }
    }
}
