/*
 * When the lifecycle this observer is registered with pauses, it logs a message and calls
 * disconnectAll on the shared DeviceContainer instance.
 */
package com.valnovia.streamsdkdemo.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

public class AppLifecycleObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.i("App went to background");
        DeviceContainer.instance().disconnectAll();
    }
}
