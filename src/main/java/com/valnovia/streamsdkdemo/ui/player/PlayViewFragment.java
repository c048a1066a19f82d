/*
 * Shows and controls playback on the current device. At view creation the fragment fills its
 * fields from _playStatusBundle, or reads volume and mute from the device manager. After that,
 * five local broadcast receivers keep the fields current, and each change ends in a redraw through
 * fillMetadata or one of the small set* helpers. Button taps go to the device's remote browser
 * manager or the shared PlayViewModel, and repeat and shuffle icons change only when the matching
 * broadcast comes back. configDisplayingPlayQueue decides whether the pager has a second queue
 * page, and _selectedPage then drives the title and the toolbar menu. While the volume bar is
 * dragged, incoming volume broadcasts are parked and applied one second after release.
 */
package com.valnovia.streamsdkdemo.ui.player;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valnovia.remotebrowser.IType;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.MimeType;
import com.valnovia.remotebrowser.PlaySource;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.remotebrowser.SType;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.StreamControlApp;
import com.valnovia.streamsdkdemo.data.ClientViewEnum;
import com.valnovia.streamsdkdemo.data.TrackControls;
import com.valnovia.streamsdkdemo.helper.AvahSourceUtil;
import com.valnovia.streamsdkdemo.helper.BackwardCompatibility;
import com.valnovia.streamsdkdemo.helper.CurrentTaskExecutor;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.helper.StreamControlBroadcastReceiver;
import com.valnovia.streamsdkdemo.ui.GlideApp;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseActivity;
import com.valnovia.streamsdkdemo.ui.player.queue.PlayQueueFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import timber.log.Timber;

public class PlayViewFragment
        extends AbstractPlayViewFragment
        implements DeviceManager.DeviceManagerPlayerCallback
{
	/**
	 * Context path passed to showPlayContext when the audio settings button is clicked.
	 */
	public static final String AUDIO_SETTINGS_PATH = "avaudiocontext:";

	private MimeType _mimeType = MimeType.eMimeType_Unknown;
	private String _metaAlbumartUri = "";
	private String _currentMetaAlbumartUri = "";
	private String _contextPath = "";
	private String _title = "";
	private String _metaTitle = "";
	private PlaySource _source = null;
	private String _description = "";
	private String _performers = "";
	private String _releaseDate = "";
	private String _containerPath = "";
	private String _uri = "";
	/**
	 * Describes the container being played. Its path picks the toolbar menu and its title labels
	 * the queue page. loadListInfo replaces it asynchronously.
	 */
	private ListInfo _listInfo = new ListInfo();
	/**
	 * The volume range is mapped onto the seek bar in whole steps: progress = (volume - min) /
	 * step. For example, min 0, max 100 and step 5 give a bar max of 20, and volume 35 gives
	 * progress 7.
	 */
	private int _volume = 0;
	private int _minVolume = 0;
	private int _maxVolume = 100;
	private int _volumeStep = 1;
	private int _instance = 0;
	private int _instancePrevious = 0;
	/**
	 * 0 is the play data page and 1 is the queue page, which exists only while the queue is shown.
	 * The value is reset to 0 whenever the queue is hidden.
	 */
	private int _selectedPage = 0;

	/**
	 * Records whether the last adapter built included the queue page. This lets
	 * configDisplayingPlayQueue skip rebuilding when the queue was hidden and stays hidden.
	 */
	private boolean _playqueueShown = false;
	private boolean _mute = false;
	/**
	 * Stays true for the two seconds the volume limit notice is visible, so reaching the bar's end
	 * again does not start another timer.
	 */
	private boolean _volumeNoticeShown = false;
	private PlayState _playState = PlayState.ePlayStateUndefined;
	private RandomMode _random = RandomMode.eRandomDisabled;
	private RepeatMode _repeat = RepeatMode.eRepeatUndefined;
	private View _view;
	private TabLayout _tabLayout;
	private ViewPager _viewPager;
	private FrameLayout _emptySpace;
	private LinearLayout _sourceView;
	private ImageView _sourceImageView;
	private TextView _sourceTextView;
	private ImageView _flacImageView;
	/**
	 * Holds the five transport buttons whose visibility hideDisabledControls and showAllControls
	 * toggle. It refers to views of the current inflated layout, so it must be rebuilt after every
	 * inflate.
	 */
	private List<View> _controlButtonList = new ArrayList<>();

	/**
	 * The pending list info load. It is disposed before a new load and in onDestroy, so an older
	 * result cannot overwrite a newer one.
	 */
	private Disposable _loadListDisposable;

	/**
	 * True from the start of a volume drag until one second after release. Volume broadcasts
	 * arriving in that window are stored in lastVolumeData instead of moving the bar under the
	 * user's finger.
	 */
	private boolean ignoreVolumeUpdates = false;
	/**
	 * Container path for which the pager, title and toolbar were last reconfigured by a play
	 * status broadcast.
	 */
	private String prevContainerPath = "";
	private PlayViewModel _playViewModel;

	/**
	 * Only the newest volume bundle from the ignored window is kept; older ones are overwritten.
	 */
	private Bundle lastVolumeData;

	/**
	 * Copies a play status broadcast into the fields and redraws the screen. Absent string keys
	 * become "" through getStringFromBundleSafe.
	 */
	private StreamControlBroadcastReceiver _receivePlayStatus = new StreamControlBroadcastReceiver() {
		@Override
		protected void onReceiveFinished(Intent intent) {
			Timber.d("intent.getExtras " + intent.getExtras());
			if (intent.getExtras() != null)
			{
				Bundle bundle = intent.getExtras();
				// The previous types are kept because the reconfiguration check below reacts to
				// leaving a Deezer program as well as entering one.
				IType prevIType = _iType;
				SType prevSType = _sType;

				_sType = SType.swigToEnum(bundle.getInt("sType"));
				_iType = IType.swigToEnum(bundle.getInt("iType"));

				// Without a control set, an object built from 0 is used, so later isXxx calls in
				// fillMetadata always have a receiver.
				if (bundle.containsKey("availableControls") && bundle.getSerializable("availableControls") != null) {
					_availableControls = (TrackControls) bundle.getSerializable("availableControls");
				} else {
					_availableControls = new TrackControls(0);
				}

				_metaAlbumartUri = getStringFromBundleSafe(bundle, "metaAlbumartUri");
				_contextPath = getStringFromBundleSafe(bundle, "contextPath");
				_title = getStringFromBundleSafe(bundle, "title");
				_metaTitle = getStringFromBundleSafe(bundle, "metaTitle");
				_liveStream = bundle.getBoolean("liveStream");
				_mimeType = MimeType.swigToEnum(bundle.getInt("mimeType"));
				_playState = PlayState.swigToEnum(bundle.getInt("playState"));
				_random = RandomMode.swigToEnum(bundle.getInt("random"));
				_repeat = RepeatMode.swigToEnum(bundle.getInt("repeat"));
				_instance = bundle.getInt("instance");
				_source = PlaySource.swigToEnum(bundle.getInt("source"));
				_description = getStringFromBundleSafe(bundle, "description");
				_performers = getStringFromBundleSafe(bundle, "performers");
				_releaseDate = getStringFromBundleSafe(bundle, "releaseDate");

				// List info is reloaded only when none is loaded yet (empty path) or the container
				// changed. An empty container resets the info at once; any other container loads
				// asynchronously, and loadListInfo refreshes the title and toolbar when the result
				// arrives.
				String containerPath = getStringFromBundleSafe(bundle, "playContainerPath");
				if (_listInfo.get_path().isEmpty() || !_containerPath.equals(containerPath)) {
					if (containerPath.isEmpty()) {
						_listInfo = new ListInfo();
					} else {
						loadListInfo(containerPath);
					}
					_containerPath = containerPath;
				}
				_uri = getStringFromBundleSafe(bundle, "uri");

				ProgressBar progressBar = _view.findViewById(R.id.play_progress_bar);
				Timber.d("progressBar " + progressBar);
				if (progressBar != null) {
					// The spinner is visible only while the device reports a transition.
					progressBar.setVisibility(_playState == PlayState.ePlayStateTransition ? View.VISIBLE : View.INVISIBLE);
				}

				// The pager, title and toolbar are rebuilt when the container path differs from
				// the last one handled, and in addition either the source changed outside a
				// transition or a Deezer program is or was playing. For example, a change from USB
				// to AUX with the container going from a USB path to "" removes the queue page.
				// prevSource and prevContainerPath advance only inside this branch.
				if ((((prevSource != _source) && (_playState != PlayState.ePlayStateTransition)) ||
						(_sType == SType.eSTypeDeezer && _iType == IType.eITypeProgram) ||
						(prevSType == SType.eSTypeDeezer) && (prevIType == IType.eITypeProgram)) &&
						!prevContainerPath.equals(_containerPath)) {
					prevSource = _source;
					prevContainerPath = _containerPath;
					Timber.d("playstatus config play queue");
					configDisplayingPlayQueue();

					updateTitle();
					setupToolbar(_view);
					updateToolbar();
				}
				// Runs for every status broadcast, whether or not the layout was reconfigured.
				fillMetadata();
			}
		}
	};
	/**
	 * Source seen at the last reconfiguration. It starts null, so the first non-null source counts
	 * as a change.
	 */
	private PlaySource prevSource;
	/**
	 * Applies volume broadcasts at once, except during a drag, when only the latest one is parked
	 * for startVolumeReceive.
	 */
	private StreamControlBroadcastReceiver _receiveVolumeStatusChanged = new StreamControlBroadcastReceiver() {
		@Override
		protected void onReceiveFinished(final Intent intent) {
			if (intent.getExtras() != null)
			{
				Bundle bundle = intent.getExtras();
				if (ignoreVolumeUpdates) {
					lastVolumeData = bundle;
				} else {
					parseVolumeData(bundle);

					Timber.d("onReceiveFinished: seekbar volume = " + _volume);
					setVolume();
				}
			}
		}
	};

	/**
	 * Posted one second after a drag ends. It re-enables volume updates and applies the parked
	 * bundle once, if there is one, then drops it.
	 */
	private Runnable startVolumeReceive = () -> {
		ignoreVolumeUpdates = false;
		if (lastVolumeData != null) {
			parseVolumeData(lastVolumeData);

			Timber.d("onUpdateVolume: seekbar volume = " + _volume);
			setVolume();
			lastVolumeData = null;
		}
	};

	/**
	 * The device-reported mute state replaces the local value and redraws the mute button and the
	 * volume bar.
	 */
	private StreamControlBroadcastReceiver _receiveMuteChanged = new StreamControlBroadcastReceiver() {
		@Override
		protected void onReceiveFinished(Intent intent) {
			if (intent.getExtras() != null)
			{
				Bundle bundle = intent.getExtras();
				_mute = bundle.getBoolean("mute");
				setMute(_mute);
			}
		}
	};

	/**
	 * Stores the shuffle mode reported by the device and updates the shuffle icon. onClick only
	 * sends the request and relies on this broadcast.
	 */
	private StreamControlBroadcastReceiver _receiveShuffleChanged = new StreamControlBroadcastReceiver() {
		@Override
		protected void onReceiveFinished(Intent intent) {
			if (intent.getExtras() != null)
			{
				Bundle bundle = intent.getExtras();
				_random = RandomMode.swigToEnum(bundle.getInt("shuffle"));
				setShuffle(_random);

			}
		}
	};

	/**
	 * Stores the repeat mode reported by the device and updates the repeat icon; onClick depends
	 * on this broadcast in the same way.
	 */
	private StreamControlBroadcastReceiver _receiveRepeatChanged = new StreamControlBroadcastReceiver() {
		@Override
		protected void onReceiveFinished(Intent intent) {
			if (intent.getExtras() != null)
			{
				Bundle bundle = intent.getExtras();
				_repeat = RepeatMode.swigToEnum(bundle.getInt("repeat"));
				setRepeat(_repeat);
			}
		}
	};

	/**
	 * Makes registerReceivers a no-op when called again before unregisterReceivers.
	 */
	private boolean receiversRegistered = false;
	/**
	 * Blur plus an overlay color tint, applied to the album art background. It is built in
	 * onCreate because it needs resources.
	 */
	private MultiTransformation<Bitmap> _albumArtTransformation;
	private Bitmap _currentAlbumArt;
	/**
	 * Captured when the fragment is constructed and used for reads. onClick and the volume sends
	 * look up DeviceContainer's current device again on each call.
	 */
	private DeviceManager _currentDeviceManager = DeviceContainer.instance().getCurrentDevice();
	private static final float disabledAlpha = 0.4f;
	private ImageView _albumArtBackground;
	private FrameLayout _volumeLimitNotice;
	/**
	 * During a drag, each accepted volume is handed over with setCurrTask. The executor is started
	 * with 50 on touch and stopped on release.
	 */
	private CurrentTaskExecutor executor = new CurrentTaskExecutor();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Scoped to the activity, so every fragment that asks the same activity gets the same view
		// model instance.
		_playViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(PlayViewModel.class);
		_albumArtTransformation = new MultiTransformation<>(new BlurTransformation(35, 8),  new ColorFilterTransformation(getResources().getColor(R.color.playScreenOverlay)));
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// If both the local and the device play state are known and they differ, the state changed
		// while the fragment was paused. The resync is posted so it runs after onResume returns.
		if ((_currentDeviceManager.getPlayState() != null) &&
				(_playState != PlayState.ePlayStateUndefined &&
						_playState != _currentDeviceManager.getPlayState()))
		{
			// The play state changed while the fragment was not resumed
			new Handler().post(() -> {
				PlayViewFragment.this._playState = _currentDeviceManager.getPlayState();
				if (_playState == PlayState.ePlayStateStop)
				{
					// A stopped player has no source. isShowPlayQueue then returns false, so the
					// queue page is removed.
					_source = null;
					PlayViewFragment.this.configDisplayingPlayQueue();
				}
				PlayViewFragment.this.fillMetadata();
			});
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Stops a pending list info load from calling back into a destroyed fragment.
		if (_loadListDisposable != null) {
			_loadListDisposable.dispose();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		_view = inflater.inflate(R.layout.play_view, container, false);
		setupView();

		// The fragment instance is kept across configuration changes, so its fields survive;
		// onConfigurationChanged re-inflates the layout itself.
		setRetainInstance(true);
		setHasOptionsMenu(true);

		return _view;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The host activity must implement Callbacks; any other host makes attaching fail with
		// IllegalStateException.
		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException(getResources().getString(R.string.ex_illegal_state));
		}
		_callbacks = (Callbacks) activity;
	}

//------------------------------------------------------------------------------
// Setup
//------------------------------------------------------------------------------

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Buttons must be collected before fillMetadata toggles their visibility.
		collectControlButtons();

		// A status bundle gives the complete initial state, and list info is fetched synchronously
		// for its container. Mute is not read from the bundle, so it keeps its current value.
		if (_playStatusBundle != null)
		{
			_sType = SType.swigToEnum(_playStatusBundle.getInt("sType"));
			_iType = IType.swigToEnum(_playStatusBundle.getInt("iType"));

			if (_playStatusBundle.containsKey("availableControls") && _playStatusBundle.getSerializable("availableControls") != null) {
				_availableControls = (TrackControls) _playStatusBundle.getSerializable("availableControls");
			} else {
				_availableControls = new TrackControls(0);
			}

			_mimeType = MimeType.swigToEnum(_playStatusBundle.getInt("mimeType"));
			_metaAlbumartUri = getStringFromBundleSafe(_playStatusBundle, "metaAlbumartUri");
			_title = getStringFromBundleSafe(_playStatusBundle, "title");
			_metaTitle = getStringFromBundleSafe(_playStatusBundle, "metaTitle");
			_instancePrevious = _playStatusBundle.getInt("instance");
			_volume = _playStatusBundle.getInt("currentVolume");
			_maxVolume = _playStatusBundle.getInt("maxVolume");
			_minVolume = _playStatusBundle.getInt("minVolume");
			_volumeStep = _playStatusBundle.getInt("volumeStep");
			_liveStream = _playStatusBundle.getBoolean("liveStream");
			_playState = PlayState.swigToEnum(_playStatusBundle.getInt("playState"));
			_random = RandomMode.swigToEnum(_playStatusBundle.getInt("random"));
			_repeat = RepeatMode.swigToEnum(_playStatusBundle.getInt("repeat"));
			_source = PlaySource.swigToEnum(_playStatusBundle.getInt("source"));
			_description = getStringFromBundleSafe(_playStatusBundle, "description");
			_performers = getStringFromBundleSafe(_playStatusBundle, "performers");
			_releaseDate = getStringFromBundleSafe(_playStatusBundle, "releaseDate");
			_containerPath = getStringFromBundleSafe(_playStatusBundle, "playContainerPath");
			_uri = getStringFromBundleSafe(_playStatusBundle, "uri");
			_listInfo = _currentDeviceManager.browser().getListInfo(_containerPath);
		}
		else
		{
			// Without a bundle, only volume and mute come from the device manager. Play state,
			// source and metadata keep their defaults, so fillMetadata shows the disabled view.
			_volume = _currentDeviceManager.getCurrentVolume();
			_minVolume = _currentDeviceManager.getMinVolume();
			_maxVolume = _currentDeviceManager.getMaxVolume();
			_volumeStep = _currentDeviceManager.getVolumeStep();
			_mute = _currentDeviceManager.getMute();
		}
		configDisplayingPlayQueue();
		setupToolbar(view);
		updateToolbar();
		updateVolumeAvailability();
		Timber.d("PlayViewFragment onViewCreated source " + _source);
		// Posted to the main looper so the redraw runs after view creation has finished.
		new Handler(Looper.getMainLooper()).post(() -> PlayViewFragment.this.fillMetadata());
	}

	/**
	 * Builds the toolbar menu for the selected page. Page 0 gets the play menu with an info action
	 * and re-enables panel touch. Page 1 gets the playlist menu only when the list path is the
	 * playlists root; otherwise it has no menu.
	 */
	public void setupToolbar(View view) {
		Toolbar toolbar = view.findViewById(R.id.toolbar_play);
		SlidingUpPanelLayout slidingUpPanelLayout = getActivity().findViewById(de.lindemannaudio.streamsdkapp.R.id.sliding_layout);

		if (!getResources().getBoolean(R.bool.tablet_screen))
		{
			toolbar.setNavigationIcon(R.drawable.ic_browse_arrow_down);
		}
		// Cleared first because this method runs on every page change and reconfiguration, and
		// inflating again would add duplicate items.
		toolbar.getMenu().clear();
		if (_selectedPage == 0)
		{
			if (slidingUpPanelLayout != null) {
				slidingUpPanelLayout.setTouchEnabled(true);
				Timber.d("slidingUpPanelLayout isTouchEnabled " + slidingUpPanelLayout.isTouchEnabled());
			}

			toolbar.inflateMenu(R.menu.play_menu);
			toolbar.setOnMenuItemClickListener(item -> {
				if (item.getItemId() == R.id.action_info)
				{
					showPlayInfo();
					return true;
				}
				return false;
			});
		}
		else
		{
			Timber.d("PlayViewFragment listinfo " + _listInfo);
			Timber.d("PlayViewFragment _listInfo.get_path() " + _listInfo.get_path());
			if (BackwardCompatibility.INSTANCE.path(_listInfo.get_path()).equals("ui:/playlists")) {
				toolbar.inflateMenu(R.menu.browse_playlist);
			}
			else {
				toolbar.getMenu().clear();
			}
		}
	}

	public void updateToolbar() {
		// The view may not exist yet when loadListInfo or a broadcast calls this method.
		if (getView() == null) {
			return;
		}
		Toolbar toolbar = getView().findViewById(R.id.toolbar_play);
		final MenuItem infoItem = toolbar.getMenu().findItem(R.id.action_info);

		Timber.d("PlayViewFragment updateToolbar infoItem " + infoItem);
		// The info item exists only in the page 0 menu. On the queue page findItem returns null
		// and nothing changes.
		if (infoItem != null) {
			infoItem.setVisible(isPlayInfoAvailable());
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Re-inflates the layout for the new configuration and swaps it into the fragment's
		// existing root view, replacing the old children.
		_view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.play_view, (ViewGroup) getView().getParent(), false);

		// The old pager's adapter is detached before its view leaves the tree.
		_viewPager.setAdapter(null);
		ViewGroup rootView = (ViewGroup) getView();
		rootView.removeAllViews();
		rootView.addView(_view);

		// Repeats the onViewCreated setup for the new views. The new pager has no adapter, so
		// configDisplayingPlayQueue always rebuilds here.
		collectControlButtons();
		setupView();
		configDisplayingPlayQueue();
		setupToolbar(_view);
		updateToolbar();
		updateVolumeAvailability();
		if (_playStatusBundle != null) {
			new Handler(Looper.getMainLooper()).post(() -> PlayViewFragment.this.fillMetadata());
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	private void setupView()
	{
		// Consumes every touch so taps on empty areas do not reach views underneath the play
		// screen.
		_view.setOnTouchListener((view, motionEvent) -> true);

		_sourceView = _view.findViewById(R.id.source_container);
		_sourceTextView = _view.findViewById(R.id.source_text);
		_sourceImageView = _view.findViewById(R.id.source_icon);
		_flacImageView = _view.findViewById(R.id.flac_icon);

		_viewPager = _view.findViewById(R.id.view_pager);
		_tabLayout = _view.findViewById(R.id.play_tabs);
		_emptySpace = _view.findViewById(R.id.empty_space);
		_volumeLimitNotice = _view.findViewById(R.id.volume_limit_notice);
		_albumArtBackground = _view.findViewById(R.id.album_art_background);

		_view.findViewById(R.id.play_pause_button).setOnClickListener(this);
		_view.findViewById(R.id.stop_button).setOnClickListener(this);
		_view.findViewById(R.id.mute_button).setOnClickListener(this);
		_view.findViewById(R.id.repeat_button).setOnClickListener(this);
		_view.findViewById(R.id.shuffle_button).setOnClickListener(this);
		_view.findViewById(R.id.previous_rewind_button).setOnClickListener(this);
		_view.findViewById(R.id.next_forward_button).setOnClickListener(this);
		_view.findViewById(R.id.seek_minus_15_button).setOnClickListener(this);
		_view.findViewById(R.id.seek_plus_15_button).setOnClickListener(this);
		_view.findViewById(R.id.context_menu_button).setOnClickListener(this);
		_view.findViewById(R.id.toolbar_play).setOnClickListener(this);
		_view.findViewById(R.id.audio_settings_button).setVisibility(View.GONE);

		// Changing pages changes the title and the toolbar menu.
		_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				_selectedPage = position;
				updateTitle();
				setupToolbar(_view);
				updateToolbar();
			}

			@Override
			public void onPageScrollStateChanged(int state) {}

		});
		_tabLayout.setupWithViewPager(_viewPager, true);

		final SeekBar volumeBar = _view.findViewById(R.id.volume_bar);
		// The bar counts volume steps, not raw volume. Precondition: _volumeStep must be non-zero.
		volumeBar.setMax((_maxVolume - _minVolume) / _volumeStep);

		// Filters user drags. The first change of a touch is only recorded and drawn back to the
		// current volume. A second change more than 18% of the range away from the current volume
		// is rejected, and the rest of that touch just snaps back. Accepted changes update _volume
		// and queue a send.
		volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			int counter = 0;
			int tapVolume = 0;
			boolean ignoreUpdates = false;
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// After a rejected jump, every further change in this touch redraws the bar at the
				// current volume.
				if (ignoreUpdates) {
					setVolume();
					return;
				}

				int newVolume = progress * _volumeStep + _minVolume;

				if (fromUser && _volume != newVolume) {
					counter++;

					// The first change may be a bare tap landing far away, so it is not applied.
					// onStopTrackingTouch turns it into a single step.
					if (counter == 1) {
						tapVolume = newVolume;
						Timber.d("onVolumeChanged(): seekbar first change tapVolume = " + tapVolume);

						setVolume();
						return;
					} else if (counter == 2) {
						// Example: with range 0–100 and volume 20, a second change to 45 gives
						// 25/100 = 0.25, above 0.18, so it is rejected.
						double volumeDelta = (double) Math.abs(_volume - newVolume) / (_maxVolume - _minVolume);
						if (volumeDelta > 0.18) {
							Timber.d("onVolumeChanged(): seekbar delta is too big: " + volumeDelta + ", volume = " + _volume + ", new = " + newVolume);
							setVolume();
							ignoreUpdates = true;
							return;
						}
					}
					_volume = newVolume;

					executor.setCurrTask(() -> DeviceContainer.instance().getCurrentDevice().browser().setVolume(_volume));
					double volumeLimit = _currentDeviceManager.getVolumeLimit();
					Timber.d("onVolumeChanged(): seekbar current value is " + _volume + "max = " + seekBar.getMax() + ", volumeLimit = " + volumeLimit);
					// The notice appears when the device reports a limit other than -1 or 100 and
					// the bar is at its end. It hides after 2000 ms.
					if ((volumeLimit != -1) && (volumeLimit != 100) && (seekBar.getProgress() == seekBar.getMax()) && (!_volumeNoticeShown)) {
						_volumeNoticeShown = true;
						_volumeLimitNotice.setVisibility(View.VISIBLE);
						_volumeLimitNotice.bringToFront();
						new Handler().postDelayed( () -> {
							_volumeLimitNotice.setVisibility(View.INVISIBLE);
							_volumeNoticeShown = false;
						}, 2000);
					}
					Timber.d("onProgressChanged(): seekbar current value is " + _volume + ", counter = " + counter);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Cancels a startVolumeReceive still pending from the previous release, so
				// broadcasts cannot move the bar during this drag.
				volumeReceiverHandler.removeCallbacksAndMessages(null);
				ignoreVolumeUpdates = true;
				counter = 0;
				tapVolume = 0;
				Timber.d("onStartTrackingTouch(): seekbar current value is " + _volume + ", counter = " + counter);
				executor.startExecution(50);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				Timber.d("onStopTrackingTouch(): seekbar current value is " + _volume + ", counter = " + counter + ", tapVolume = " + tapVolume);
				executor.stopExecution();
				ignoreUpdates = false;

				// A bare tap produced only the unsent first change. Moving one volume step toward the
				// tap makes it have a visible effect.
				if (counter == 1) {
					// That single volume change was not yet sent to device. We need to
					// compensate for the volume step, so it has an impact of a visible change.
					_volume = tapVolume > _volume ? _volume + _volumeStep : _volume - _volumeStep;

					setVolume();
					Timber.d("onStopTrackingTouch(): seekbar new volume = " + _volume);
				}

				// The final volume is sent off the main thread. Volume broadcasts are re-enabled
				// one second later, after the device has had time to report the new value.
				new Thread(() -> {
                    DeviceContainer.instance().getCurrentDevice().browser().setVolume(_volume);
					volumeReceiverHandler.postDelayed(startVolumeReceive, 1000);
				}).start();

			}
		});

		LayoutTransition layoutTransition = new LayoutTransition();
		// The CHANGING transition animates size changes of the play view. It is enabled only above
		// API 15.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
			layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
			((ViewGroup) _view).setLayoutTransition(layoutTransition);
		}
	}

	private void configDisplayingPlayQueue()
	{
		final boolean showPlayqueue = isShowPlayQueue();

		// If an adapter exists and the queue is neither wanted nor currently shown, nothing
		// changes. Every other case, including staying shown, builds a new adapter.
		if (_viewPager.getAdapter() != null && !showPlayqueue && !_playqueueShown) return;
		_playqueueShown = showPlayqueue;

		PlayViewPagerAdapter adapter = new PlayViewPagerAdapter(Objects.requireNonNull(getFragmentManager()));
		// Page 0 is always the play data page; the queue, when shown, is appended as page 1.
		adapter.addItem(new PlayDataFragment());

		Timber.d("selectedPage " + _selectedPage);
		if (showPlayqueue)
		{
			_tabLayout.setVisibility(View.VISIBLE);
			_emptySpace.setVisibility(View.GONE);
			adapter.addItem(new PlayQueueFragment());
		}
		else
		{
			// Without a queue only page 0 exists, so the selection is reset before setCurrentItem.
			_selectedPage = 0;
			_tabLayout.setVisibility(View.GONE);
			_emptySpace.setVisibility(View.VISIBLE);
		}
		_viewPager.setAdapter(adapter);
		_viewPager.setCurrentItem(_selectedPage);
	}

	private boolean isShowPlayQueue()
	{
		// A null source, set when playback stops, never shows a queue.
		if (_source == null) {
			return false;
		}
		switch (_source)
		{
			case ePlaySourceUnknown:
			case ePlaySourceAUX:
			case ePlaySourceAUX_Toslink:
			case ePlaySourceAUX_Jack:
			case ePlaySourceAUX_Coax:
			case ePlaySourceAUX_RCA:
			case ePlaySourceAUX_Phono:
			case ePlaySourceBluetooth:
			case ePlaySourceSpotify:
			case ePlaySourceAirableRadio:
			case ePlaySourceRoon:
			case ePlaySourceTV:
			case ePlaySourceAirplay:
			case ePlaySourceAVAH_AnaloginRCA:
			case ePlaySourceAVAH_AnaloginBalance:
			case ePlaySourceAVAH_AnaloginJack:
			case ePlaySourceAVAH_AnaloginPhono:
			case ePlaySourceAVAH_DigitalinOptical:
			case ePlaySourceAVAH_DigitalinCoax:
			case ePlaySourceAVAH_DigitalinAES:
			case ePlaySourceAVAH_AudioCD:
			case ePlaySourceAVAH_HDMI:
			case ePlaySourceAVAH_USBAudio:
			case ePlaySourceAVAH_BTAudio:
			case ePlaySourceAVAH_RadioFM:
			case ePlaySourceAVAH_RadioDAB:
				return false;
		}
		// For any source not listed above, a queue is still hidden for the presets path, for
		// upnprenderer: containers and for a Deezer program. For example, USB playback from a
		// playlist container shows the queue.
		return !(BackwardCompatibility.INSTANCE.path(_containerPath).equals("ui:/presets")) && !_containerPath.startsWith("upnprenderer:") && (_sType != SType.eSTypeDeezer || _iType != IType.eITypeProgram);
	}

	/**
	 * Returns "" for a missing key or a null value, so the string fields are never null and later
	 * equals, isEmpty and startsWith calls need no null checks.
	 */
	private String getStringFromBundleSafe(Bundle bundle, String key)
	{
		if (bundle.containsKey(key) && bundle.getString(key) != null)
		{
			return bundle.getString(key);
		}
		return "";
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.mute_button)
		{
			// The button is redrawn and the command sent before _mute itself is flipped.
			setMute(!_mute);
			DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setMute(!_mute);
			_mute = !_mute;
		}
		else if (id == R.id.repeat_button)
		{
			// Cycles None → One → All → None; undefined also goes to None. _repeat is not changed
			// here, because _receiveRepeatChanged updates it and the icon.
			switch(_repeat)
			{
				case eRepeatNone:
					DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setRepeat(RepeatMode.eRepeatOne);
					break;
				case eRepeatOne:
					DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setRepeat(RepeatMode.eRepeatAll);
					break;
				default:
					DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setRepeat(RepeatMode.eRepeatNone);
					break;
			}
		}
		else if (id == R.id.shuffle_button)
		{
			// Disabled turns on; any other mode turns off. The icon follows on the shuffle_changed
			// broadcast.
			switch(_random)
			{
				case eRandomDisabled:
					DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setShuffle(RandomMode.eRandomEnabled);
					break;
				default:
					DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setShuffle(RandomMode.eRandomDisabled);
					break;
			}
		}
		else if (id == R.id.context_menu_button)
		{
			((ContentBrowseActivity) getActivity()).showPlayContext(_contextPath, _sType == SType.eSTypeAirableRadios ? _metaTitle : _title);
		}
		else if (id == R.id.audio_settings_button)
		{
			((ContentBrowseActivity) getActivity()).showPlayContext(AUDIO_SETTINGS_PATH, "");
		}
		else if (id == R.id.toolbar_play)
		{
			((ContentBrowseActivity) getActivity()).setClientView(ClientViewEnum.eClientViewPlayWidget);
		}
		else if (id == R.id.seek_minus_15_button)
		{
			_playViewModel.seekMinus15();
		}
		else if (id == R.id.seek_plus_15_button)
		{
			_playViewModel.seekPlus15();
		}
		else
		{
			// The remaining buttons (play/pause, stop, previous, next) are handled by
			// AbstractPlayViewFragment.
			super.onClick(view);
		}
	}

	/**
	 * These callbacks are left empty; this class takes the same updates from the local broadcasts
	 * registered in registerReceivers.
	 */
	@Override
	public void onPlayStatusChanged(PlayStatus playStatus) {

	}

	@Override
	public void onPlayTimeChanged(int playTime) {

	}

	@Override
	public void onRepeatChanged(RepeatMode repeatMode) {

	}

	@Override
	public void onShuffleChanged(RandomMode randomMode) {

	}

	@Override
	public void onMuteChanged(boolean mute) {

	}

	@Override
	public void onVolumeChanged(int currentVolume) {

	}

	@Override
	public void registerReceivers()
	{
		if (receiversRegistered) {
			return;
		}

		// Each receiver listens for one action name on the app-context LocalBroadcastManager.
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receivePlayStatus, new IntentFilter("play_status_changed"));
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveVolumeStatusChanged, new IntentFilter("volumeStatus_changed"));
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveMuteChanged, new IntentFilter("mute_changed"));
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveShuffleChanged, new IntentFilter("shuffle_changed"));
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveRepeatChanged, new IntentFilter("repeat_changed"));

		receiversRegistered = true;
	}

	@Override
	public void unregisterReceivers()
	{
		// Unregisters all five receivers and clears the flag, so a later registerReceivers
		// registers them again.
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receivePlayStatus);
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveVolumeStatusChanged);
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveMuteChanged);
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveShuffleChanged);
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveRepeatChanged);
		receiversRegistered = false;
	}

	private void setMute(boolean mute)
	{
		// Selected state marks the button as muted. setVolume then draws the bar at 0 when muted.
		_view.findViewById(R.id.mute_button).setSelected(mute);
		setVolume();
	}

	private void setRepeat(RepeatMode repeat)
	{
		ImageButton button = _view.findViewById(R.id.repeat_button);
		switch (repeat)
		{
			case eRepeatNone:
				button.setImageResource(R.drawable.ic_play_repeat_none);
				break;
			case eRepeatOne:
				button.setImageResource(R.drawable.ic_play_repeat_one);
				break;
			case eRepeatAll:
				button.setImageResource(R.drawable.ic_play_repeat_all);
				break;
			// Any mode not handled above, such as undefined, shows the repeat-one icon.
			default:
				button.setImageResource(R.drawable.ic_play_repeat_one);
				break;
		}
	}

	private void setShuffle(RandomMode shuffle)
	{
		ImageButton button = _view.findViewById(R.id.shuffle_button);
		switch (shuffle)
		{
			case eRandomDisabled:
				button.setImageResource(R.drawable.ic_play_shuffle_off);
				break;
			// Any mode other than disabled shows the shuffle-on icon.
			default:
				button.setImageResource(R.drawable.ic_play_shuffle_on);
				break;
		}
	}

	private void parseVolumeData(Bundle bundle) {
		// Bundle.getInt returns 0 for an absent key, so a partial bundle resets that value to 0.
		_volume = bundle.getInt("currentVolume");
		_minVolume = bundle.getInt("minVolume");
		_maxVolume = bundle.getInt("maxVolume");
		_volumeStep = bundle.getInt("volumeStep");
	}

	private void setVolume()
	{
		SeekBar volumeBar = _view.findViewById(R.id.volume_bar);
		// Example: min 10, max 110 and step 5 give max 20. Volume 60 gives progress 10; volume 62
		// also gives 10 because of integer division.
		volumeBar.setMax((_maxVolume - _minVolume)/_volumeStep);

		if (_mute)
		{
			volumeBar.setProgress(0);
		}
		else
		{
			volumeBar.setProgress((_volume - _minVolume) / _volumeStep);
		}
	}

	public void updateVolumeAvailability() {
		SeekBar volumeBar = _view.findViewById(R.id.volume_bar);
		// INVISIBLE rather than GONE, so the layout keeps the bar's space when volume control is
		// unsupported.
		volumeBar.setVisibility(_currentDeviceManager.getDeviceRowEntry().getVolumeControlSupported() ? View.VISIBLE : View.INVISIBLE);
	}

//------------------------------------------------------------------------------
// Update Play State
//------------------------------------------------------------------------------

	private String getSourceName(PlaySource playSource)
	{
		// Spotify, Roon, Unknown and unlisted sources return "", and updateTitle then hides the
		// label but keeps the icon.
		switch (playSource)
		{
			case ePlaySourceAUX:
			case ePlaySourceAUX_Toslink:
			case ePlaySourceAUX_Jack:
			case ePlaySourceAUX_Coax:
			case ePlaySourceAUX_RCA:
			case ePlaySourceAUX_Phono:
				return getString(R.string.source_aux);

			case ePlaySourceBluetooth:
				return getString(R.string.source_bluetooth);

			case ePlaySourceSpotify:
			case ePlaySourceRoon:
				return "";

			case ePlaySourceAirableRadio:
				return getString(R.string.source_radio);

			case ePlaySourceTV:
				return getString(R.string.source_tv);

			case ePlaySourceAirplay:
				return getString(R.string.source_airplay);

			case ePlaySourceAVAH_AnaloginRCA:
			case ePlaySourceAVAH_AnaloginBalance:
			case ePlaySourceAVAH_AnaloginJack:
			case ePlaySourceAVAH_AnaloginPhono:
			case ePlaySourceAVAH_DigitalinOptical:
			case ePlaySourceAVAH_DigitalinCoax:
			case ePlaySourceAVAH_DigitalinAES:
				return getString(R.string.source_avah_aux);

			case ePlaySourceAVAH_AudioCD:
				return getString(R.string.source_avah_cd_rom);

			case ePlaySourceAVAH_HDMI:
				return getString(R.string.source_avah_hdmi);

			case ePlaySourceAVAH_USBAudio:
				return getString(R.string.source_avah_usb_audio);

			case ePlaySourceAVAH_BTAudio:
				return getString(R.string.source_avah_bluetooth);

			case ePlaySourceAVAH_RadioFM:
				return getString(R.string.source_avah_radio_fm);

			case ePlaySourceAVAH_RadioDAB:
				return getString(R.string.source_avah_radio_dab);

			case ePlaySourceUPnP:
				return getString(R.string.source_upnp);

			case ePlaySourceUSB:
				return getString(R.string.source_usb);

			case ePlaySourceDeezer:
				if (_iType == IType.eITypeProgram)
				{
					// A Deezer program passes its meta title as the format argument of the label.
					return getString(R.string.source_deezer_program, _metaTitle);
				}
				else
				{
					return getString(R.string.source_deezer);
				}
			case ePlaySourceTidal:
				return getString(R.string.source_tidal);

			case ePlaySourceQobuz:
				return getString(R.string.source_qobuz);

			case ePlaySourceNapster:
				return getString(R.string.source_napster);

			case ePlaySourceHighresaudio:
				return getString(R.string.source_highresaudio);

			case ePlaySourceRhapsody:
				return getString(R.string.source_rhapsody);

			case ePlaySourceAmazonmusic:
				return getString(R.string.source_amazonmusic);

			case ePlaySourceAirablePodcast:
				return getString(R.string.source_podcasts);

			case ePlaySourceAirable:
				return getString(R.string.source_airable);

			case ePlaySourceCD:
				return getString(R.string.source_cd_rom);

			case ePlaySourceUnknown:
				return "";
		}
		return "";
	}

	private int getSourceIcon(PlaySource playSource)
	{
		switch (playSource)
		{
			case ePlaySourceAUX:
			case ePlaySourceAUX_Toslink:
			case ePlaySourceAUX_Jack:
			case ePlaySourceAUX_Coax:
			case ePlaySourceAUX_RCA:
			case ePlaySourceAUX_Phono:
			case ePlaySourceAVAH_AnaloginRCA:
			case ePlaySourceAVAH_AnaloginBalance:
			case ePlaySourceAVAH_AnaloginJack:
			case ePlaySourceAVAH_AnaloginPhono:
			case ePlaySourceAVAH_DigitalinOptical:
			case ePlaySourceAVAH_DigitalinCoax:
			case ePlaySourceAVAH_DigitalinAES:
				return R.drawable.ic_source_line;

			case ePlaySourceBluetooth:
			case ePlaySourceAVAH_BTAudio:
				return R.drawable.ic_source_bluetooth;

			case ePlaySourceSpotify:
				return R.drawable.ic_source_spotify_playscreen;

			case ePlaySourceAirableRadio:
				return R.drawable.ic_source_radio;


			case ePlaySourceRoon:
				return R.drawable.ic_source_roon_playscreen;

			case ePlaySourceTV:
			case ePlaySourceAVAH_HDMI:
				return R.drawable.ic_source_tv;

			case ePlaySourceAirplay:
				return R.drawable.ic_source_airplay;

			case ePlaySourceAVAH_AudioCD:
			case ePlaySourceCD:
				return R.drawable.ic_source_cd;

			case ePlaySourceAVAH_USBAudio:
				return R.drawable.ic_source_usbaudio;

			case ePlaySourceAVAH_RadioFM:
				return R.drawable.ic_source_radiofm;

			case ePlaySourceAVAH_RadioDAB:
				return R.drawable.ic_source_radiodab;

			case ePlaySourceUPnP:
				return R.drawable.ic_source_upnp;

			case ePlaySourceUSB:
				return R.drawable.ic_source_usb;

			case ePlaySourceDeezer:
				return R.drawable.ic_source_deezer;

			case ePlaySourceTidal:
				return R.drawable.ic_source_tidal;

			case ePlaySourceQobuz:
				return R.drawable.ic_source_qobuz;

			case ePlaySourceNapster:
				return R.drawable.ic_source_napster;

			case ePlaySourceHighresaudio:
				return R.drawable.ic_source_highresaudio;

			case ePlaySourceRhapsody:
				// Rhapsody shares the Napster icon.
				return R.drawable.ic_source_napster;

			case ePlaySourceAmazonmusic:
				return R.drawable.ic_source_amazonmusic;

			case ePlaySourceAirablePodcast:
				return R.drawable.ic_browse_podcast;

			case ePlaySourceAirable:
				return R.drawable.ic_source_airable;
		}

		// Unknown and any unlisted source fall back to the launcher icon.
		return R.drawable.ic_launcher;
	}

	private void updateTitle()
	{
		if (_selectedPage == 0)
		{
			Timber.d("PlayViewFragment updateTitle _source " + _source);
			// A null source (cleared when playback stopped) is shown like an unknown one.
			if (_source != null && _source != PlaySource.ePlaySourceUnknown)
			{
				String sourceName = getSourceName(_source);
				_sourceTextView.setText(sourceName);
				_sourceTextView.setVisibility(sourceName.isEmpty() ? View.GONE : View.VISIBLE);
				_sourceImageView.setVisibility(View.VISIBLE);
				_sourceImageView.setImageResource(getSourceIcon(_source));
				_sourceView.setVisibility(View.VISIBLE);
			}
			else
			{
				_sourceView.setVisibility(View.GONE);
			}

			// The FLAC badge appears only for Deezer playback with a FLAC mime type.
			boolean hasFlacIcon = _source == PlaySource.ePlaySourceDeezer && _mimeType == MimeType.eMimeType_Flac;
			_flacImageView.setVisibility(hasFlacIcon ? View.VISIBLE : View.GONE);
		}
		else
		{
			// On the queue page the label shows the list title, or the play queue title for the
			// playlists root, and no icon.
			_sourceView.setVisibility(View.VISIBLE);
			_sourceImageView.setVisibility(View.GONE);

			String title = _listInfo.get_title();
			Timber.d("PlayViewFragment list info " + _listInfo.get_title());
			if (BackwardCompatibility.INSTANCE.path(_listInfo.get_path()).equals("ui:/playlists")) {
				_sourceTextView.setText(getString(R.string.playqueue_title));
			}
			else {
				_sourceTextView.setText(title);
			}

			_flacImageView.setVisibility(View.GONE);
		}
	}

	/**
	 * Central redraw from the fields, called after each status change. Volume and mute are always
	 * redrawn. Undefined or stopped playback dims everything through disablePlayView; any other
	 * state enables each button according to _availableControls.
	 */
	private void fillMetadata()
	{
		if (_view == null) return;

		setVolume();
		setMute(_mute);

		switch (_playState)
		{
			case ePlayStateUndefined:
			case ePlayStateStop:
				disablePlayView();
				break;
			default:
				ImageButton playPauseButton = _view.findViewById(R.id.play_pause_button);
				ImageButton nextForwardButton = _view.findViewById(R.id.next_forward_button);
				ImageButton previousRewindButton = _view.findViewById(R.id.previous_rewind_button);
				ImageButton shuffleButton = _view.findViewById(R.id.shuffle_button);
				ImageButton repeatButton = _view.findViewById(R.id.repeat_button);
				ImageButton seekForwardButton = _view.findViewById(R.id.seek_plus_15_button);
				ImageButton seekRewindButton = _view.findViewById(R.id.seek_minus_15_button);
				ImageButton contextButton = _view.findViewById(R.id.context_menu_button);
				ImageButton audioSettingsButton = _view.findViewById(R.id.audio_settings_button);

				_view.findViewById(R.id.stop_button).setAlpha(1.0f);
				audioSettingsButton.setAlpha(1.0f);
				audioSettingsButton.setEnabled(true);

				boolean hasContextExpander = !_contextPath.equals("");

				if (!hasContextExpander)
				{
					contextButton.setEnabled(false);
					contextButton.setAlpha(disabledAlpha);
				}
				else
				{
					contextButton.setEnabled(true);
					contextButton.setAlpha(1.0f);
				}

				if (_availableControls.isPausable())
				{
					// While playing, the button offers pause; in any other state it offers play.
					if (_playState == PlayState.ePlayStatePlay)
					{
						playPauseButton.setImageResource(R.drawable.ic_play_pause);
					}
					else
					{
						playPauseButton.setImageResource(R.drawable.ic_play_play);
					}
					playPauseButton.setEnabled(true);
					playPauseButton.setAlpha(1.0f);
				}
				else
				{
					// A source that cannot pause shows a dimmed, disabled pause icon.
					playPauseButton.setImageResource(R.drawable.ic_play_pause);
					playPauseButton.setEnabled(false);
					playPauseButton.setAlpha(disabledAlpha);
				}

				if (_availableControls.isPreviousAvailable())
				{
					previousRewindButton.setEnabled(true);
					previousRewindButton.setAlpha(1.0f);
				}
				else
				{
					previousRewindButton.setEnabled(false);
					previousRewindButton.setAlpha(disabledAlpha);
				}

				// A Deezer program keeps next enabled even when the control set lacks it.
				if (_availableControls.isNextAvailable() || isDeezerProgram())
				{
					nextForwardButton.setEnabled(true);
					nextForwardButton.setAlpha(1.0f);
				}
				else
				{
					nextForwardButton.setEnabled(false);
					nextForwardButton.setAlpha(disabledAlpha);
				}

				boolean shuffleEnabled = _availableControls.isShuffleAvailable() || _availableControls.isShuffleRepeatAllAvailable();
				shuffleButton.setEnabled(shuffleEnabled);
				shuffleButton.setAlpha(shuffleEnabled ? 1.0f : disabledAlpha);

				boolean repeatEnabled = _availableControls.isRepeatOneAvailable() || _availableControls.isRepeatAllAvailable() || _availableControls.isShuffleRepeatAllAvailable();
				repeatButton.setEnabled(repeatEnabled);
				repeatButton.setAlpha(repeatEnabled ? 1.0f : disabledAlpha);

				// Must run after the enabled flags above are set, because hideDisabledControls
				// hides buttons by their isEnabled state.
				if (AvahSourceUtil.isDisabledTransportControlsHidden(_source)) {
					hideDisabledControls();
				} else {
					showAllControls();
				}

				// for podcasts
				if (_uri.startsWith("spotify://spotify:show")){
					shuffleButton.setVisibility(View.GONE);
					seekRewindButton.setVisibility(View.VISIBLE);
					repeatButton.setVisibility(View.GONE);
					seekForwardButton.setVisibility(View.VISIBLE);

					boolean seekEnabled = _availableControls.isSeekTimeAvailable();
					seekRewindButton.setEnabled(seekEnabled);
					seekRewindButton.setAlpha(seekEnabled ? 1.0f : disabledAlpha);
					seekForwardButton.setEnabled(seekEnabled);
					seekForwardButton.setAlpha(seekEnabled ? 1.0f : disabledAlpha);
				} else {
					seekRewindButton.setVisibility(View.GONE);
					seekForwardButton.setVisibility(View.GONE);
				}

				updateTitle();
				setShuffle(_random);
				setRepeat(_repeat);

				// During a transition the album art is left unchanged until the next status
				// arrives.
				if (_playState == PlayState.ePlayStateTransition) return;

				// Spotify playback never gets a background; an empty URI clears it.
				if (!TextUtils.isEmpty(_metaAlbumartUri) && _source != PlaySource.ePlaySourceSpotify)
				{
					GlideApp.with(this)
							.load(_metaAlbumartUri)
							.apply(RequestOptions.bitmapTransform(_albumArtTransformation))
							.placeholder(null)
							.into(_albumArtBackground);
				}
				else
				{
					Glide.with(this).clear(_albumArtBackground);
				}
				break;
		}
	}

	private void disablePlayView()
	{
		// cancel and remove any existing image request
		Glide.with(this).clear(_albumArtBackground);

		_view.findViewById(R.id.source_container).setVisibility(View.INVISIBLE);
		// Controls are made visible again before dimming, since a source that hides disabled
		// buttons may have hidden them.
		showAllControls();
		_view.findViewById(R.id.play_pause_button).setAlpha(disabledAlpha);
		_view.findViewById(R.id.next_forward_button).setAlpha(disabledAlpha);
		_view.findViewById(R.id.previous_rewind_button).setAlpha(disabledAlpha);
		_view.findViewById(R.id.stop_button).setAlpha(disabledAlpha);
		ImageButton shuffleButton = _view.findViewById(R.id.shuffle_button);
		shuffleButton.setAlpha(disabledAlpha);
		shuffleButton.setImageResource(R.drawable.ic_play_shuffle_off);
		ImageButton repeatButton = _view.findViewById(R.id.repeat_button);
		repeatButton.setAlpha(disabledAlpha);
		repeatButton.setImageResource(R.drawable.ic_play_repeat_none);
		ImageButton contextMenu = _view.findViewById(R.id.context_menu_button);
		contextMenu.setEnabled(false);
		contextMenu.setAlpha(disabledAlpha);
		_view.findViewById(R.id.seek_minus_15_button).setVisibility(View.GONE);
		_view.findViewById(R.id.seek_plus_15_button).setVisibility(View.GONE);

		ImageButton audioSettingsButton = _view.findViewById(R.id.audio_settings_button);
		audioSettingsButton.setAlpha(disabledAlpha);
		audioSettingsButton.setEnabled(false);
	}

	/**
	 * Shows enabled buttons and removes disabled ones from the layout; fillMetadata must set the
	 * enabled flags first.
	 */
	void hideDisabledControls() {
		for (View button : _controlButtonList) {
			button.setVisibility(button.isEnabled() ? View.VISIBLE : View.GONE);
		}
	}

	private void collectControlButtons() {
		// Cleared first so references to views from a previous inflate are dropped.
		_controlButtonList.clear();
		_controlButtonList.add(_view.findViewById(R.id.play_pause_button));
		_controlButtonList.add(_view.findViewById(R.id.next_forward_button));
		_controlButtonList.add(_view.findViewById(R.id.previous_rewind_button));
		_controlButtonList.add(_view.findViewById(R.id.shuffle_button));
		_controlButtonList.add(_view.findViewById(R.id.repeat_button));
	}

	void showAllControls() {
		for (View button : _controlButtonList) {
			button.setVisibility(View.VISIBLE);
		}
	}

//------------------------------------------------------------------------------
// Play Info Dialog
//------------------------------------------------------------------------------

	private void showPlayInfo()
	{
		// Opens a dialog with the description, performers and release date from the last status.
		Bundle bundle = new Bundle();
		bundle.putString("description", _description);
		bundle.putString("performers", _performers);
		bundle.putString("releaseDate", _releaseDate);
		PlayInfoFragment playInfoFragment = new PlayInfoFragment();
		playInfoFragment.setArguments(bundle);
		playInfoFragment.show(getFragmentManager(), null);
	}

	private boolean isPlayInfoAvailable() {
		// Available when at least one of the three strings is non-empty.
		return !(TextUtils.isEmpty(_description) && TextUtils.isEmpty(_performers) && TextUtils.isEmpty(_releaseDate));
	}

//------------------------------------------------------------------------------
// ListInfo
//------------------------------------------------------------------------------

	private void loadListInfo(final String containerPath)
	{
		// Only the latest container's result may reach the fields, so a pending load is disposed
		// first.
		if (_loadListDisposable != null)
		{
			_loadListDisposable.dispose();
		}

		// Fetched on the io scheduler and applied on the main thread, where the title and toolbar
		// are refreshed for the new list.
		_loadListDisposable = Single.fromCallable(() -> _currentDeviceManager.browser().getListInfo(containerPath))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(listInfo -> {
			PlayViewFragment.this._listInfo = listInfo;
			updateTitle();
			setupToolbar(PlayViewFragment.this._view);
			updateToolbar();
		});
	}

	/**
	 * Created when the fragment is constructed, so it already exists when setupView's seek bar
	 * listener uses it. It delays startVolumeReceive, and drag start cancels that pending post.
	 */
	private Handler volumeReceiverHandler = new Handler();
}
