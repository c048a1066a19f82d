package com.valnovia.streamsdkdemo.ui.devicebrowsing;

import android.view.View;

class GroupingToggleClickListener implements View.OnClickListener {

    final DeviceOverviewNavigationFragment owner;

    GroupingToggleClickListener(DeviceOverviewNavigationFragment o) {
        owner = o;
    }

    @Override
    public void onClick(View view) {
        // Toggles the fragment's grouping state and applies it through onGroupingChanged.
        final boolean newValue = !owner.activeGrouping;
        owner.onGroupingChanged(newValue);
    }
}
