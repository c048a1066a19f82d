/*
 * Shows the device overview layout, locks orientation by tablet mode, and stops the shared
 * discovery instance when the screen is destroyed.
 */
package com.valnovia.streamsdkdemo.ui.devicebrowsing;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.discovery.Discovery;
import com.valnovia.streamsdkdemo.ui.BaseAmasActivity;

public class DeviceOverviewActivity extends BaseAmasActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme is set before super.onCreate so it applies when the window and views are created.
        setTheme(R.style.Theme_Amas);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        setContentView(R.layout.activity_device_overview);

        // Overrides the earlier full-sensor request: tablets rotate between landscape sides,
        // others stay portrait.
        if (StreamControlApp.isTabletMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops discovery before base teardown.
        Discovery.instance().stopDiscovery();
        super.onDestroy();
    }
}
