/*
 * Mini player strip that mirrors the current device's playback. Two local broadcast receivers feed
 * it: "play_status_changed" replaces the whole status snapshot held in the fields, and
 * "play_time_changed" only moves the time bar. fillMetadata turns that snapshot into the title,
 * time bar, album art and the enabled, dimmed or hidden state of the transport buttons.
 * registerReceivers and unregisterReceivers add and remove both receivers together. After a
 * recreation with saved state, onViewCreated refills the fields from the cached status bundle.
 */
package com.valnovia.streamsdkdemo.ui.player;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.valnovia.remotebrowser.IType;
import com.valnovia.remotebrowser.PlaySource;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.SType;
import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.data.ClientViewEnum;
import com.valnovia.streamsdkdemo.data.TrackControls;
import com.valnovia.streamsdkdemo.helper.AvahSourceUtil;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.helper.StreamControlBroadcastReceiver;
import com.valnovia.streamsdkdemo.ui.GlideApp;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseActivity;

import de.lindemannaudio.streamsdkapp.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PlayViewWidgetFragment extends AbstractPlayViewFragment {
    private View _view;
    /**
     * Starts as unknown rather than null so that getDefaultAlbumArtImage, which switches on it,
     * has a value before the first status broadcast.
     */
    private PlaySource _source = PlaySource.ePlaySourceUnknown;
    private String _metaAlbumartUri;
    private String _metaArtist;
    private String _title;
    private String _metaTitle;
    private String _containerPath = "";
    private int _playTime;
    private int _trackTime;
    private boolean _liveStream;
    private PlayState _playState;
    /**
     * Holds play/pause, next and previous only, in that order. The stop button is left out, so the
     * hide logic never touches it.
     */
    private List<View> _controlButtonList = new ArrayList<>();

    /**
     * Every status broadcast overwrites all fields from the extras. A key missing from the bundle
     * gives Bundle's default: 0 for ints, null for strings, false for booleans.
     */
    private final StreamControlBroadcastReceiver _receivePlayStatus =
            new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                _sType = SType.swigToEnum(bundle.getInt("sType"));
                _iType = IType.swigToEnum(bundle.getInt("iType"));
                _metaAlbumartUri = bundle.getString("metaAlbumartUri");
                _metaArtist = bundle.getString("metaArtist");
                _availableControls = (TrackControls) bundle.getSerializable("availableControls");
                _title = bundle.getString("title");
                _metaTitle = bundle.getString("metaTitle");
                _source = PlaySource.swigToEnum(bundle.getInt("source"));
                _playTime = bundle.getInt("playTime");
                _trackTime = bundle.getInt("trackTime");
                _liveStream = bundle.getBoolean("liveStream");
                _playState = PlayState.swigToEnum(bundle.getInt("playState"));
                _containerPath = bundle.getString("playContainerPath");

                // The spinner shows only while the state is a transition. In that state
                // fillMetadata also leaves the title, time bar and art as they were.
                setProgressVisible(_playState == PlayState.ePlayStateTransition);

                // A broadcast can arrive while no view is inflated. The fields are still stored,
                // so a later fillMetadata draws the latest snapshot.
                if (_view != null) {
                    fillMetadata();
                }
            }
        }
    };

    /**
     * Updates only the progress value. The bar's maximum still comes from the last status
     * broadcast's trackTime.
     */
    private final StreamControlBroadcastReceiver _receivePlayTimeChanged =
            new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                _playTime = bundle.getInt("playTime");
                ProgressBar timeBar = _view.findViewById(R.id.time_bar);
                timeBar.setProgress(_playTime);
            }
        }
    };

    /**
     * Guards registerReceivers so that calling it twice does not register the same receivers a
     * second time.
     */
    private boolean receiversRegistered = false;
    private DeviceManager _currentDeviceManager = DeviceContainer.instance().getCurrentDevice();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstance) {
        _view = inflater.inflate(com.valnovia.streamsdkdemo.R.layout.play_view_widget, container, false);
        _view.findViewById(com.valnovia.streamsdkdemo.R.id.play_pause_button).setOnClickListener(this);
        _view.findViewById(com.valnovia.streamsdkdemo.R.id.stop_button).setOnClickListener(this);
        _view.findViewById(com.valnovia.streamsdkdemo.R.id.previous_rewind_button).setOnClickListener(this);
        _view.findViewById(com.valnovia.streamsdkdemo.R.id.next_forward_button).setOnClickListener(this);
        _view.findViewById(R.id.album_art).setOnClickListener(this);
        _view.findViewById(com.valnovia.streamsdkdemo.R.id.previous_rewind_button).setOnClickListener(this);
        _view.findViewById(com.valnovia.streamsdkdemo.R.id.next_forward_button).setOnClickListener(this);

        return _view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Cleared first because the fragment can outlive its view, and a new view would otherwise
        // add a second set of buttons to the list.
        _controlButtonList.clear();
        _controlButtonList.add(_view.findViewById(com.valnovia.streamsdkdemo.R.id.play_pause_button));
        _controlButtonList.add(_view.findViewById(com.valnovia.streamsdkdemo.R.id.next_forward_button));
        _controlButtonList.add(_view.findViewById(com.valnovia.streamsdkdemo.R.id.previous_rewind_button));

        // The cached bundle is replayed only when it exists and the fragment is being restored
        // from saved state. On a fresh creation the fields wait for the first broadcast.
        if (_playStatusBundle == null) {
            return;
        }
        if (savedInstanceState == null) {
            return;
        }

        _sType = SType.swigToEnum(_playStatusBundle.getInt("sType"));
        _iType = IType.swigToEnum(_playStatusBundle.getInt("iType"));
        _metaAlbumartUri = _playStatusBundle.getString("metaAlbumartUrl");
        _metaArtist = _playStatusBundle.getString("metaArtist");
        _availableControls = (TrackControls) _playStatusBundle.getSerializable("availableControls");
        _title = _playStatusBundle.getString("title");
        _metaTitle = _playStatusBundle.getString("metaTitle");
        _source = PlaySource.swigToEnum(_playStatusBundle.getInt("source"));
        _playTime = _playStatusBundle.getInt("playTime");
        _trackTime = _playStatusBundle.getInt("trackTime");
        _liveStream = _playStatusBundle.getBoolean("liveStream");
        _playState = PlayState.swigToEnum(_playStatusBundle.getInt("playState"));

        fillMetadata();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        Timber.d("onClick");

        int viewId = v.getId();
        // Tapping the album art switches the host to the full play screen. The cast means the host
        // activity must be a ContentBrowseActivity.
        if (viewId == R.id.album_art) {
            ((ContentBrowseActivity)getActivity()).setClientView(ClientViewEnum.eClientViewPlayScreen);
        }
        else {
            super.onClick(v);
        }
    }

    @Override
    public void registerReceivers() {
        if (receiversRegistered) {
            return;
        }

        IntentFilter filterPlayStatus = new IntentFilter("play_status_changed");
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(
                _receivePlayStatus, filterPlayStatus);

        IntentFilter filterPlayTime = new IntentFilter("play_time_changed");
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(
                _receivePlayTimeChanged, filterPlayTime);
        receiversRegistered = true;
    }

    @Override
    public void unregisterReceivers() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_receivePlayStatus);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_receivePlayTimeChanged);
        receiversRegistered = false;
    }

    private void fillMetadata() {
        // During a transition only the buttons below are refreshed, so the previous title, bar and
        // art stay on screen until the state settles.
        if (_playState != PlayState.ePlayStateTransition) {
            TextView title = _view.findViewById(R.id.title_info);

            // Airable radio shows the stream's metadata title and everything else shows the item
            // title. A missing title counts as an empty one.
            String displayTitle = (_sType == SType.eSTypeAirableRadios) ? _metaTitle : _title;

            if (!TextUtils.isEmpty(displayTitle)) {
                if (title.getVisibility() != View.VISIBLE) {
                    title.setVisibility(View.VISIBLE);
                }
                // The text and selection are set only when they differ, so a repeated broadcast
                // with the same title does not set it again.
                if (!title.getText().toString().equals(displayTitle)) {
                    title.setText(displayTitle);
                }
                if (!title.isSelected()) {
                    title.setSelected(true);
                }
            }
            else {
                title.setVisibility(View.GONE);
            }

            ProgressBar progressBar = _view.findViewById(R.id.time_bar);
            // For a track the bar spans trackTime and shows playTime, so trackTime 240 with
            // playTime 60 fills a quarter. A live stream hides the bar with INVISIBLE, which keeps
            // its space in the layout.
            if (!_liveStream) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax(_trackTime);
                progressBar.setProgress(_playTime);
            }
            else {
                progressBar.setVisibility(View.INVISIBLE);
            }

            ImageView albumArt = _view.findViewById(R.id.album_art);
            // A source icon is used when there is no art URI, and always for ePlaySourceSpotify.
            // For example, ePlaySourceCD with an empty URI shows ic_play_cd_mini. Clearing the
            // Glide request first stops an earlier load from replacing the icon later.
            if (TextUtils.isEmpty(_metaAlbumartUri) || _source == PlaySource.ePlaySourceSpotify) {
                Glide.with(this).clear(albumArt);
                albumArt.setImageResource(getDefaultAlbumArtImage());

            } else {
                GlideApp.with(this).load(_metaAlbumartUri)
                        .fitCenter().placeholder(getDefaultAlbumArtImage())
                        .into(albumArt);
            }
        }

        ImageButton playPauseButton = _view.findViewById(com.valnovia.streamsdkdemo.R.id.play_pause_button);
        ImageButton previous = _view.findViewById(com.valnovia.streamsdkdemo.R.id.previous_rewind_button);
        ImageButton next = _view.findViewById(com.valnovia.streamsdkdemo.R.id.next_forward_button);

        // update Play/pause button with image and alpha
        if (_availableControls.isPausable()) {
            // When pausing is available the icon shows the action a tap would take: the pause icon
            // while playing and the play icon in every other state.
            playPauseButton.setAlpha(1f);
            playPauseButton.setEnabled(true);
            if (_playState == PlayState.ePlayStatePlay) {
                playPauseButton.setImageResource(com.valnovia.streamsdkdemo.R.drawable.ic_play_pause);
            } else {
                playPauseButton.setImageResource(com.valnovia.streamsdkdemo.R.drawable.ic_play_play);
            }
        }
        else {
            // When pausing is not available the pause icon stays, disabled and dimmed to 40%
            // opacity.
            playPauseButton.setImageResource(com.valnovia.streamsdkdemo.R.drawable.ic_play_pause);
            playPauseButton.setEnabled(false);
            playPauseButton.setAlpha(0.4f);
        }

        // update Previous button and listener
        if (_availableControls.isPreviousAvailable()) {
            previous.setEnabled(true);
            previous.setAlpha(1f);
        }
        else {
            previous.setEnabled(false);
            previous.setAlpha(0.4f);
            // Also removes any long-click listener attached to the button.
            previous.setOnLongClickListener(null);
        }

        // update Next/Forward button and listener
        if(_availableControls.isNextAvailable() || isDeezerProgram()) {
            next.setEnabled(true);
            next.setAlpha(1f);
        }
        else {
            next.setEnabled(false);
            next.setAlpha(0.4f);
            next.setOnLongClickListener(null);
        }

        // Must run after the enabled states above are set, because hideDisabledControls decides
        // visibility from isEnabled. The source decides whether disabled buttons are hidden or
        // kept visible and dimmed.
        if (AvahSourceUtil.isDisabledTransportControlsHidden(_source)) {
            hideDisabledControls();
        } else {
            showAllControls();
        }
    }

    /**
     * Paired source values share one icon, for example ePlaySourceAUX_Jack and
     * ePlaySourceAVAH_AnaloginJack. Any source not listed, including unknown, gets the default
     * icon.
     */
    private int getDefaultAlbumArtImage() {
        int defaultImage;
        switch (_source) {
            case ePlaySourceSpotify:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_spotify_mini;
                break;
            case ePlaySourceCD:
            case ePlaySourceAVAH_AudioCD:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_cd_mini;
                break;
            case ePlaySourceTV:
            case ePlaySourceAVAH_HDMI:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_tv_mini;
                break;
            case ePlaySourceBluetooth:
            case ePlaySourceAVAH_BTAudio:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_bluetooth_mini;
                break;
            case ePlaySourceAirplay:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_airplay_mini;
                break;
            case ePlaySourceAUX_RCA:
            case ePlaySourceAVAH_AnaloginRCA:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_aux_line_mini;
                break;
            case ePlaySourceAUX_Jack:
            case ePlaySourceAVAH_AnaloginJack:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_aux_jack_mini;
                break;
            case ePlaySourceAUX_Coax:
            case ePlaySourceAVAH_DigitalinCoax:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_aux_coax_mini;
                break;
            case ePlaySourceAUX_Toslink:
            case ePlaySourceAVAH_DigitalinOptical:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_aux_toslink_mini;
                break;
            case ePlaySourceAUX_Phono:
            case ePlaySourceAVAH_AnaloginPhono:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_aux_phono_mini;
                break;
            case ePlaySourceAVAH_DigitalinAES:
            case ePlaySourceAVAH_AnaloginBalance:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_aux_xlr_mini;
                break;
            case ePlaySourceAVAH_RadioFM:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_radiofm_mini;
                break;
            case ePlaySourceAVAH_RadioDAB:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_radiodab_mini;
                break;
            case ePlaySourceAVAH_USBAudio:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_usbaudio_mini;
                break;
            default:
                defaultImage = com.valnovia.streamsdkdemo.R.drawable.ic_play_default_mini;
                break;
            }

            return defaultImage;
        }

        /**
         * GONE rather than INVISIBLE, so the spinner takes no space when it is hidden.
         */
        private void setProgressVisible(boolean visible) {
            if(visible) {
                _view.findViewById(com.valnovia.streamsdkdemo.R.id.progress_play_view).setVisibility(View.VISIBLE);
            }
            else {
                _view.findViewById(com.valnovia.streamsdkdemo.R.id.progress_play_view).setVisibility(View.GONE);
            }
        }

    /**
     * Only the three buttons in the list are affected: each stays visible if enabled and is
     * removed from the layout if disabled.
     */
    void hideDisabledControls() {
        for (View view : _controlButtonList) {
            view.setVisibility(view.isEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Undoes hideDisabledControls when the source switches to one that keeps disabled buttons
     * visible.
     */
    void showAllControls() {
        for (View view : _controlButtonList) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
