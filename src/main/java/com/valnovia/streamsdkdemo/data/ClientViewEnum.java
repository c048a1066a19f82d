package com.valnovia.streamsdkdemo.data;

/**
 * How the player is shown on the main screen: the full play screen or the mini widget.
 */
public enum ClientViewEnum {
    /**
     * A plain Java enum with no native value, unlike the remotebrowser enums.
     */
    eClientViewPlayScreen,
    eClientViewPlayWidget
}
