/*
 * Click listener that flips the fragment's grouping mode by passing the negation of its current
 * activeGrouping to onGroupingChanged.
 */
package com.valnovia.streamsdkdemo.ui.devicebrowsing;

import android.view.View;

class GroupingToggleClickListener implements View.OnClickListener {

    final DeviceOverviewNavigationFragment owner;

    GroupingToggleClickListener(DeviceOverviewNavigationFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.onGroupingChanged(!owner.activeGrouping);
    }
}
