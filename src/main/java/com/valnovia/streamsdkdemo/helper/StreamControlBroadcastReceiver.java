/*
 * Base receiver that hands a broadcast on to subclasses only when its "deviceUuid" extra names the
 * current device according to DeviceContainer.
 */
package com.valnovia.streamsdkdemo.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class StreamControlBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceUuid = intent.getExtras().getString("deviceUuid");
        // Broadcasts for other devices stop here, so onReceiveFinished never sees them.
        if (!DeviceContainer.isCurrentDevice(deviceUuid)) return;
        onReceiveFinished(intent);
    }

    protected abstract void onReceiveFinished(Intent intent);
}
