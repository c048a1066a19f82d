package com.valnovia.streamsdkdemo.ui.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnovia.remotebrowser.IType;
import com.valnovia.remotebrowser.SType;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.TrackControls;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.StreamControlRemoteBrowserManager;

/**
 * Base of the player fragments (play screen, mini player and play data page). It holds the play
 * state they share, hands the host's cached play status to each new view, registers the
 * subclasses' receivers while the fragment is resumed and sends the transport buttons to the
 * current device.
 */
public abstract class AbstractPlayViewFragment extends Fragment implements View.OnClickListener {

    /**
     * Implemented by the activity that hosts the player fragments.
     */
    public interface Callbacks {
        /**
         * Returns the last play status the host received (the extras of "play_status_changed"
         * plus the volume values), or null when none arrived yet.
         */
        Bundle onPlayViewCreated();
    }

    protected Callbacks _callbacks;
    protected Bundle _playStatusBundle;
    protected SType _sType;
    protected IType _iType;
    // No controls until the first status arrives, so the buttons start disabled.
    protected TrackControls _availableControls = new TrackControls(0);
    protected boolean _liveStream;
    protected int _trackTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without a host that implements Callbacks, _callbacks stays null and _playStatusBundle
        // stays null.
        if (context instanceof Callbacks) {
            _callbacks = (Callbacks) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses read the cached status after this call to fill the new view.
        if (_callbacks != null) {
            // May be null when no status has arrived yet, so subclasses must handle a missing
            // bundle.
            _playStatusBundle = _callbacks.onPlayViewCreated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view exists from here on, which the subclasses' receivers rely on.
        registerReceivers();
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, so receivers are active exactly while the fragment is
        // resumed.
        unregisterReceivers();
        super.onPause();
    }

    /**
     * Registers the subclass's local broadcast receivers.
     */
    public abstract void registerReceivers();

    public abstract void unregisterReceivers();

    protected boolean isDeezerProgram() {
        // Both the service type and the item type must match; a Deezer track is not a program.
        return _sType == SType.eSTypeDeezer && _iType == IType.eITypeProgram;
    }

    @Override
    public void onClick(View view) {
        // The device is looked up on every click, so after a device switch the buttons control the
        // new one.
        StreamControlRemoteBrowserManager manager =
                DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager();
        int id = view.getId();
        if (id == R.id.play_pause_button) {
            // pause toggles between play and pause on the device.
            manager.pause();
        } else if (id == R.id.stop_button) {
            manager.stop();
        } else if (id == R.id.previous_rewind_button) {
            manager.previous();
        } else if (id == R.id.next_forward_button) {
            // Next stays enabled for a Deezer program so that, when the device does not allow it,
            // the subscription can be offered instead.
            if (isDeezerProgram() && !_availableControls.isNextAvailable()) {
                new DeezerSubscriptionDialog().show(getFragmentManager(), null);
            } else {
                manager.next();
            }
        }
    }
}
