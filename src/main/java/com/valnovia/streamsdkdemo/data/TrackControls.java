package com.valnovia.streamsdkdemo.data;

import com.valnovia.remotebrowser.Control;

import java.io.Serializable;

/**
 * The controls the device allows for the current item, decoded from the bitmask of
 * PlayStatus.get_availableControls(). Each Control value is one bit of that mask; 0 allows
 * nothing. It travels in the "availableControls" extra of the play status broadcast.
 */
public class TrackControls implements Serializable
{
    /**
     * Set once in the constructor; Serializable so it can travel in an Intent extra.
     */
    private final long _controls;

    public TrackControls(long controls)
    {
        _controls = controls;
    }

    public boolean isPausable()
    {
        return isAvailable(Control.eControlPause);
    }

    public boolean isPreviousAvailable()
    {
        return isAvailable(Control.eControlPrevious);
    }

    public boolean isNextAvailable()
    {
        return isAvailable(Control.eControlNext);
    }

    public boolean isShuffleAvailable()
    {
        return isAvailable(Control.eControlShuffle);
    }

    public boolean isShuffleRepeatAllAvailable()
    {
        return isAvailable(Control.eControlShuffleRepeatAll);
    }

    public boolean isRepeatOneAvailable()
    {
        return isAvailable(Control.eControlRepeatOne);
    }

    public boolean isRepeatAllAvailable()
    {
        return isAvailable(Control.eControlRepeatAll);
    }

    public boolean isSeekTimeAvailable()
    {
        return isAvailable(Control.eControlSeekTime);
    }

    /**
     * A control counts as available when its bit is set in the mask; with a mask of 0 every check
     * is false.
     */
    private boolean isAvailable(Control control)
    {
        return (_controls & control.swigValue()) != 0;
    }
}
