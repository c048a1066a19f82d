/*
 * Shows the selected device's current play status (title, artist, album, audio format, album art
 * and a time bar) and turns touches on the time bar into seek requests. State arrives two ways:
 * once from the bundle returned by the callbacks' onPlayViewCreated, 100 ms after the view is
 * created, and afterwards from play_status_changed local broadcasts. Both paths copy the same
 * bundle keys into fields and then call fillMetadata to redraw. Play time comes separately from
 * the activity-scoped PlayViewModel's playTime and only moves the time bar and the time text,
 * while seeks are sent back through that view model.
 */
package com.valnovia.streamsdkdemo.ui.player

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.valnovia.remotebrowser.IType
import com.valnovia.remotebrowser.PlaySource
import com.valnovia.remotebrowser.PlayState
import com.valnovia.remotebrowser.SType
import com.valnovia.streamsdkdemo.R
import com.valnovia.streamsdkdemo.StreamControlApp
import com.valnovia.streamsdkdemo.data.TrackControls
import com.valnovia.streamsdkdemo.helper.DeviceContainer
import com.valnovia.streamsdkdemo.helper.DeviceManager
import com.valnovia.streamsdkdemo.helper.StreamControlBroadcastReceiver
import com.valnovia.streamsdkdemo.ui.GlideApp

import timber.log.Timber

class PlayDataFragment : AbstractPlayViewFragment() {
	private var _view: View? = null
	/**
	 * Resolved once, when the fragment object is constructed; the !! throws if the container
	 * returns no instance at that moment.
	 */
	private val _currentDeviceManager: DeviceManager = DeviceContainer.instance()!!.currentDevice
		
	/**
	 * Taken from the activity's scope in onCreate, so other fragments of the same activity share
	 * it; it must be set before observePlayTime runs.
	 */
	private lateinit var playViewModel: PlayViewModel

	/**
	 * Last play time in seconds from the view model. It is the reference point a single tap is
	 * compared against to choose seeking forward or back.
	 */
	private var _currentTime = 0
	/**
	 * True while a finger is on the seek bar, so incoming play times do not move the bar under the
	 * user.
	 */
	private var _timeBarSeeking = false

	private var _instance = 0
	private var _instancePrevious = 0
	/**
	 * Keeps registerReceivers from registering the same receiver twice.
	 */
	private var receiversRegistered = false

	private var _metaAlbum = ""
	private var _metaAlbumartUri = ""
	private var _currentMetaAlbumartUri = ""
	private var _currentAlbumArt: Bitmap? = null
	private var _title = ""
	private var _metaTitle = ""
	private var _metaArtist = ""
	private var _metaType = ""
	private var _codec = ""
	/**
	 * Bits per second as delivered; makeAudioInfoString divides by 1000 for kb/s.
	 */
	private var _bitrate = 0
	/**
	 * In Hz; shown in kHz by makeAudioInfoString.
	 */
	private var _samplerate = 0
	private var _bps = 0
	private var _channels = 0

	private var _description = ""
	private var _performers = ""
	private var _releaseDate = ""
	private var _playState = PlayState.ePlayStateUndefined
	private var _source = PlaySource.ePlaySourceUnknown

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// activity!! throws if the fragment is not attached when it is created.
		playViewModel = ViewModelProviders.of(activity!!).get(PlayViewModel::class.java)
	}
	override fun onCreateView(inflater: LayoutInflater,
														container: ViewGroup?,
														savedInstanceState: Bundle?): View? {
		_view = inflater.inflate(R.layout.play_data, container, false)

		setupView()

		// Keeps this fragment object across configuration changes, so the fields survive while the
		// view is inflated again.
		retainInstance = true
		setHasOptionsMenu(true)
		return _view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tapping the album art opens the external app for that one source; for any other source
		// it opens the extra-info dialog, but only when description, performers or release date is
		// present.
		requireView().findViewById<ImageView>(R.id.album_art).setOnClickListener(View.OnClickListener {
			if (_source == PlaySource.ePlaySourceSpotify) {
				_currentDeviceManager.onOpenApp("app://spotify")
				return@OnClickListener
			}

			if (isPlayInfoAvailable()) {
				showPlayInfo()
			}
		})

		// always check current play status
		Handler(Looper.getMainLooper()).postDelayed({
			// try to get status from callback, maybe the play fragment was just re-opened
			_playStatusBundle = _callbacks!!.onPlayViewCreated()
			// The bundle may be null; then the fields keep their current values and only the
			// device play state below is applied. Missing int keys read as 0 and missing strings
			// become empty.
			if (_playStatusBundle != null) {
				_sType = SType.swigToEnum(_playStatusBundle!!.getInt("sType"))
				_iType = IType.swigToEnum(_playStatusBundle!!.getInt("iType"))
				// Falls back to TrackControls(0) when the key is missing or holds null, so the
				// field always has a value after this branch.
				if (_playStatusBundle!!.containsKey("availableControls") && _playStatusBundle!!.getSerializable("availableControls") != null) {
					_availableControls = _playStatusBundle!!.getSerializable("availableControls") as TrackControls
				} else {
					_availableControls = TrackControls(0)
				}
				_metaAlbum = getStringFromBundleSafe(_playStatusBundle!!, "metaAlbum")
				_metaAlbumartUri = getStringFromBundleSafe(_playStatusBundle!!, "metaAlbumartUri")
				_metaArtist = getStringFromBundleSafe(_playStatusBundle!!, "metaArtist")
				_metaType = getStringFromBundleSafe(_playStatusBundle!!, "metaType")
				_title = getStringFromBundleSafe(_playStatusBundle!!, "title")
				_metaTitle = getStringFromBundleSafe(_playStatusBundle!!, "metaTitle")
				_codec = getStringFromBundleSafe(_playStatusBundle!!, "codec")
				_bitrate = _playStatusBundle!!.getInt("bitrate")
				_samplerate = _playStatusBundle!!.getInt("samplerate")
				_instancePrevious = _playStatusBundle!!.getInt("instance")
				_bps = _playStatusBundle!!.getInt("bps")
				_channels = _playStatusBundle!!.getInt("channels")
				_trackTime = _playStatusBundle!!.getInt("trackTime")
				_liveStream = _playStatusBundle!!.getBoolean("liveStream")
				_playState = PlayState.swigToEnum(_playStatusBundle!!.getInt("playState"))
				_source = PlaySource.swigToEnum(_playStatusBundle!!.getInt("source"))
				_description = getStringFromBundleSafe(_playStatusBundle!!, "description")
				_performers = getStringFromBundleSafe(_playStatusBundle!!, "performers")
				_releaseDate = getStringFromBundleSafe(_playStatusBundle!!, "releaseDate")
			}

			// A non-null play state from the device manager overrides the bundle's value, and it
			// decides whether fillMetadata shows the full view or the disabled one.
			val devicePlayState = _currentDeviceManager.playState
			if (devicePlayState != null && _playState != devicePlayState) {
				_playState = devicePlayState
			}
			fillMetadata()
			// Play time is observed only after the fields are filled, so setTime picks its bar
			// from the current _source.
			observePlayTime()
		}, 100)
	}

	private fun observePlayTime() {
		// Create the observer which updates the UI.
		val playTimeObserver = Observer<Int>  { playTime ->
			if (_timeBarSeeking)
				// The value is dropped rather than stored, so _currentTime keeps the time from
				// before the touch, which onStopTrackingTouch compares the tap against.
				return@Observer

			_currentTime = playTime
			setTime()
		}

		playViewModel.playTime.observe(this, playTimeObserver)
	}

	private fun setTime() {
		// Uses the same choice of bar as fillPlaytimeData; the !! below throws if the view has
		// gone.
		val progressBar = _view?.findViewById<ProgressBar>(if (isSeekToTimeSupported()) de.lindemannaudio.streamsdkapp.R.id.time_bar_seek else de.lindemannaudio.streamsdkapp.R.id.time_bar)
		progressBar!!.progress = _currentTime
		val textViewTime = _view?.findViewById<TextView>(de.lindemannaudio.streamsdkapp.R.id.text_time)
		textViewTime!!.text = intToTimeString(_currentTime)
	}

	private fun setupView() {
		val timeBarSeek = _view?.findViewById<SeekBar>(de.lindemannaudio.streamsdkapp.R.id.time_bar_seek)
		if (timeBarSeek != null) {
			timeBarSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				// Number of user-made progress changes in the current touch; reset in
				// onStartTrackingTouch.
				var counter = 0
				// Once set, the bar is held at the current time for the rest of the touch.
				var ignoreUpdates = false
				// Position of the first user change, used to tell a tap's direction.
				var tapTime = 0
				// A tap usually yields one user change and a drag yields many. The first change is
				// not shown; it is only remembered, so a tap can become a 15-second step instead
				// of a jump.
				override fun onProgressChanged(seekBar: SeekBar,
																			 progress: Int, fromUser: Boolean) {
					if (ignoreUpdates) {
						// keep the old time, if seeking continues after ignore state has been set
						setTime()
						return
					} else if (fromUser) {
						// A user change landing exactly on the track length is not counted.
						if (_trackTime != progress) {
							counter++
							if (counter == 1) {
								// first touch
								// to give user a feeling that the seek tap was received, its better to not change the time
								// with the first touch
								setTime()
								tapTime = progress
								return
							} else if (counter == 2) {
								// second touch, check the pressed point
								val percent = (_currentTime - progress).toFloat() / _trackTime
								// counts only if second tap is sufficiently far away
								if (Math.abs(percent) > 0.18) {
									// 15 seconds move in a 90 seconds track is 0.167, i added 0.01 to avoid rounding errors
									// the next is maybe 30 seconds away, therefore to not move
									// the intent of the user was to press only once to move 15 seconds
									// in this case, set the time to actual time and ignore any following progress-updates
									setTime()
									// Worked example: a 90 s track at 30 s with the second change
									// at 50 s gives (30 - 50) / 90 = -0.22, beyond 0.18, so the
									// bar is locked and every later change in this touch is
									// ignored. A second change at 40 s gives -0.11 and the drag
									// goes on normally.
									ignoreUpdates = true
									return
								}
							}
						}
					}
				}

				override fun onStartTrackingTouch(seekBar: SeekBar) {
					// Resets the per-touch state for each new touch.
					_timeBarSeeking = true
					ignoreUpdates = false
					counter = 0
					tapTime = 0
				}

				override fun onStopTrackingTouch(seekBar: SeekBar) {
					_timeBarSeeking = false
					// Exactly one user change counts as a tap: tapping at 70 s while playing at 40
					// s calls seekPlus15 rather than jumping to 70 s. Any other count sends the
					// bar's position; after a lock, that is the time setTime put back.
					if (counter == 1) {
						// only one touch
						// set the seek, simulate 15 second press
						if (tapTime > _currentTime) {
							playViewModel.seekPlus15()
						} else {
							playViewModel.seekMinus15()
						}
					} else {
						playViewModel.seek2Time(seekBar.progress)
					}
				}
			})
		}

		if (timeBarSeek != null) {
			// Returning true consumes the touch, so the bar cannot move when the track controls
			// report no seek to time, and the change listener then gets no user changes.
			timeBarSeek.setOnTouchListener { v, event -> // Prevent the seek bar from being moved
				(!_availableControls.isSeekTimeAvailable)// <---- Ignore this event
			}
		}
	}

	/**
	 * Used for the undefined and stopped states. INVISIBLE hides the time and metadata while
	 * keeping their space in the layout.
	 */
	private fun disablePlayView() {
		// set default picture, hide time, metadata,
		requireView().findViewById<ImageView>(R.id.album_art).setImageResource(defaultAlbumArtImage)

		val playTimeLayout = requireView().findViewById<LinearLayout>(R.id.time_container)
		playTimeLayout.visibility = View.INVISIBLE
		val metaDataLayout = requireView().findViewById<LinearLayout>(R.id.metadata_layout)
		metaDataLayout.visibility = View.INVISIBLE
	}

	/**
	 * Also serves as Glide's error image. The balanced analog and AES inputs share one icon, and
	 * any source not listed gets the default icon.
	 */
	private val defaultAlbumArtImage: Int
		private get() =// set default jacket image
			when (_source) {
				PlaySource.ePlaySourceAirplay -> R.drawable.ic_play_airplay
				PlaySource.ePlaySourceAVAH_AnaloginBalance -> R.drawable.ic_play_aux_xlr
				PlaySource.ePlaySourceAUX_Phono, PlaySource.ePlaySourceAVAH_AnaloginPhono -> R.drawable.ic_play_aux_phono
				PlaySource.ePlaySourceAUX_Coax, PlaySource.ePlaySourceAVAH_DigitalinCoax -> R.drawable.ic_play_aux_coax
				PlaySource.ePlaySourceAVAH_DigitalinAES -> R.drawable.ic_play_aux_xlr
				PlaySource.ePlaySourceAUX_Jack, PlaySource.ePlaySourceAVAH_AnaloginJack -> R.drawable.ic_play_aux_jack
				PlaySource.ePlaySourceAVAH_AnaloginRCA, PlaySource.ePlaySourceAUX_RCA -> R.drawable.ic_play_aux_line
				PlaySource.ePlaySourceAUX_Toslink, PlaySource.ePlaySourceAVAH_DigitalinOptical -> R.drawable.ic_play_aux_toslink
				PlaySource.ePlaySourceCD, PlaySource.ePlaySourceAVAH_AudioCD -> R.drawable.ic_play_cd
				PlaySource.ePlaySourceAVAH_RadioDAB -> R.drawable.ic_play_radiodab
				PlaySource.ePlaySourceAVAH_RadioFM -> R.drawable.ic_play_radiofm
				PlaySource.ePlaySourceBluetooth, PlaySource.ePlaySourceAVAH_BTAudio -> R.drawable.ic_play_bluetooth
				PlaySource.ePlaySourceTV, PlaySource.ePlaySourceAVAH_HDMI -> R.drawable.ic_play_tv
				PlaySource.ePlaySourceAVAH_USBAudio -> R.drawable.ic_play_usbaudio
				else -> R.drawable.ic_play_default
		}

	private fun fillMetadata() {
		// Returns without a view, since the delayed start and the broadcasts can run after the
		// view is destroyed.
		if (view == null)
			return
		val metadataAlbum = requireView().findViewById<TextView>(R.id.album_info)
		val metadataArtist = requireView().findViewById<TextView>(R.id.artist_info)
		val metadataTitle = requireView().findViewById<TextView>(R.id.title_info)
		
		// These three are selected before any early return, since TextView runs a marquee only on
		// a selected view.
		if (!metadataTitle.isSelected()) {
			metadataTitle.setSelected(true)
		}
		if (!metadataArtist.isSelected()) {
			metadataArtist.setSelected(true)
		}
		if (!metadataAlbum.isSelected()) {
			metadataAlbum.setSelected(true)
		}
		// Any other state, including pause, shows the full view.
		if (_playState == PlayState.ePlayStateUndefined || _playState == PlayState.ePlayStateStop) {
			disablePlayView()
			return
		}
		val metadataCodec = requireView().findViewById<TextView>(R.id.codec_info)
		val metadataBitrate = requireView().findViewById<TextView>(R.id.bitrate_info)
		
		// Live streams hide both the elapsed and the full time text.
		if (_liveStream) {
			requireView().findViewById<TextView>(R.id.text_time_full).visibility = View.INVISIBLE
			requireView().findViewById<TextView>(R.id.text_time).visibility = View.INVISIBLE

		} else {
			requireView().findViewById<TextView>(R.id.text_time_full).visibility = View.VISIBLE
			requireView().findViewById<TextView>(R.id.text_time).visibility = View.VISIBLE
		}

		// Title
		val title: String
		var artist: String
		// For radios, _metaTitle holds the song and _title the station, so the station is shown as
		// artist. If both read the same, the artist line is left empty so the name does not appear
		// twice.
		if (_sType == SType.eSTypeAirableRadios) {
			title = _metaTitle
			artist = _title //name of station
			if (artist == title) artist = "" // metaTitle and title are the same -> don't set artist
		} else {
			title = _title
			artist = _metaArtist
		}

		// Check if we have any meta data at all -> if not disable complete metadata layout
		if (_metaAlbum.isEmpty() && artist.isEmpty() && _metaType.isEmpty()) {
			// Only album, the chosen artist and type count here, so a title alone leaves the block
			// hidden.
			val metaDataLayout = requireView().findViewById<LinearLayout>(R.id.metadata_layout)
			metaDataLayout.visibility = View.INVISIBLE
		} else {
			val metaDataLayout = requireView().findViewById<LinearLayout>(R.id.metadata_layout)
			changeVisibility(metaDataLayout, View.VISIBLE)
		}
		if (requireView().findViewById<LinearLayout>(R.id.metadata_layout) != null) {
			// This check uses _metaArtist rather than the chosen artist, so a radio with a
			// non-empty metaArtist shows the block even if the first check hid it.
			if (_metaAlbum.isNotEmpty() || _metaArtist.isNotEmpty() || _metaType.isNotEmpty()) {
				val metaDataLayout = requireView().findViewById<LinearLayout>(R.id.metadata_layout)
				changeVisibility(metaDataLayout, View.VISIBLE)
			}
		}

		// Title
		if (title.isNotEmpty()) {
			changeVisibility(metadataTitle, View.VISIBLE)
			changeText(metadataTitle, title)
		} else {
			// An empty title keeps its space, while empty artist and album lines below use GONE
			// and collapse.
			metadataTitle.visibility = View.INVISIBLE
		}

		// Artist
		if (artist.isNotEmpty()) {
			changeVisibility(metadataArtist, View.VISIBLE)
			changeText(metadataArtist, artist)
		} else {
			metadataArtist.visibility = View.GONE
		}

		// Album
		if (_metaAlbum.isNotEmpty()) {
			changeVisibility(metadataAlbum, View.VISIBLE)
			changeText(metadataAlbum, _metaAlbum)
		} else {
			metadataAlbum.visibility = View.GONE
		}

		// Audiofiles
		val audioinfo = makeAudioInfoString()

		// kbit/s, SR, bits, ch, codec - infos
		if (audioinfo.isNotEmpty()) {
			// Example: 320000 bps, 44100 Hz, 16 bit and 2 channels give "320 kb/s, 44.1 kHz, 16
			// bit, 2 ch".
			changeVisibility(metadataBitrate, View.VISIBLE)
			changeText(metadataBitrate, audioinfo)
		} else {
			metadataBitrate.visibility = View.INVISIBLE
		}

		// Audio codec
		if (_codec.isNotEmpty()) {
			changeVisibility(metadataCodec, View.VISIBLE)
			changeText(metadataCodec, _codec)
		} else {
			metadataCodec.visibility = View.INVISIBLE
		}

		// Playtime information
		fillPlaytimeData()

		// Albumart, never loaded for spotify
		if (!TextUtils.isEmpty(_metaAlbumartUri) && _source != PlaySource.ePlaySourceSpotify) {
			// Glide swaps in the source icon when the image fails to load.
			GlideApp.with(this)
				.load(_metaAlbumartUri)
				.fitCenter()
				.error(defaultAlbumArtImage)
				.into(requireView().findViewById<ImageView>(R.id.album_art))
		} else {
			// Clearing cancels a pending load, so a late result cannot replace the source icon set
			// below.
			Glide.with(this).clear(requireView().findViewById<ImageView>(R.id.album_art)); // stop downloading
			requireView().findViewById<ImageView>(R.id.album_art).setImageResource(defaultAlbumArtImage)
		}
	}

	private fun changeVisibility(v: View, visibility: Int) {
		// Writes only on a change, so repeated broadcasts with the same data leave the views
		// untouched.
		if (v.visibility != visibility) v.visibility = visibility
	}

	/**
	 * Writes only when the text differs.
	 */
	private fun changeText(tv: TextView, text: String) {
		val oldText = tv.text.toString()
		if (oldText != text) tv.text = text
	}

	/**
	 * Builds a comma-separated list from only the positive values, so all zeros give an empty
	 * string and the line is hidden. Bitrate is truncated: 1411200 becomes "1411 kb/s".
	 */
	private fun makeAudioInfoString(): String {
		var audioinfo = ""
		if (_bitrate > 0) {
			audioinfo = (_bitrate / 1000f).toInt().toString() + " kb/s"
		}
		if (_samplerate > 0) {
			val sampleRateKhz = _samplerate / 1000f
			// String.format uses the default locale, so the decimal separator may be a comma.
			var sampleRateText = String.format("%1.1f", sampleRateKhz)
			// 48000 Hz gives "48 kHz" instead of "48.0 kHz", while 44100 gives "44.1".
			if (_samplerate % 1000 == 0) // avoid values like x.0 kHz -> show x kHz
				sampleRateText = sampleRateKhz.toInt().toString()
			if (audioinfo.isNotEmpty()) audioinfo += ", "
			audioinfo += sampleRateText + " kHz"
		}
		if (_bps > 0) {
			if (audioinfo.isNotEmpty()) audioinfo += ", "
			audioinfo += _bps.toString() + " bit"
		}
		if (_channels > 0) {
			if (audioinfo.isNotEmpty()) audioinfo += ", "
			audioinfo += _channels.toString() + " ch"
		}
		return audioinfo
	}

	/**
	 * Shows exactly one bar, the seek bar or the plain bar, based on seek support, and sets its
	 * max to the track length so play times map straight to progress. Live streams hide both bars
	 * and set their max to 0.
	 */
	private fun fillPlaytimeData() {
		requireView().findViewById<LinearLayout>(R.id.time_container).visibility = View.VISIBLE
		
		if (!_liveStream) {
			val seekSupported = isSeekToTimeSupported()
			val progressBar:ProgressBar  =  if (seekSupported) requireView().findViewById<SeekBar>(R.id.time_bar_seek) else requireView().findViewById<ProgressBar>(R.id.time_bar)
			val progressBarSecondary:ProgressBar = if (seekSupported) requireView().findViewById<ProgressBar>(R.id.time_bar) else requireView().findViewById<SeekBar>(R.id.time_bar_seek)

			progressBarSecondary.visibility = View.GONE

			progressBar.visibility = View.VISIBLE
			progressBar.max = _trackTime
		} else {
			// stream source, don't fill any time data
			requireView().findViewById<ProgressBar>(R.id.time_bar).visibility = View.INVISIBLE
			requireView().findViewById<ProgressBar>(R.id.time_bar).max = 0

			requireView().findViewById<SeekBar>(R.id.time_bar_seek).visibility = View.INVISIBLE
			requireView().findViewById<SeekBar>(R.id.time_bar_seek).max = 0
		}

		// stream has no playtime
		if (!_liveStream) {
			// The full-time text is written only for non-live tracks; fillMetadata has already
			// hidden it for live streams.
			requireView().findViewById<TextView>(R.id.text_time_full).text = intToTimeString(_trackTime)
			requireView().findViewById<TextView>(R.id.text_time_full).visibility = View.VISIBLE
		}
	}

	/**
	 * Bluetooth and AirPlay get the plain bar; any other known source gets the seek bar.
	 */
	private fun isSeekToTimeSupported(): Boolean {
		// Unknown is initial state for PlaySource, so there might be no answer from the system yet
		// therefore assume that we have no support for seekToTime
		if (_source == PlaySource.ePlaySourceUnknown)
			return false
		
		Timber.d("_source = $_source")

		// no seeking to time with bluetooth/airplay as source
		return !(_source == PlaySource.ePlaySourceBluetooth || _source == PlaySource.ePlaySourceAirplay)
	}

	/**
	 * Registered on the application context, so the registration is not tied to this view and
	 * stays active until unregisterReceivers.
	 */
	override fun registerReceivers() {
		if (receiversRegistered) {
			return
		}
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receivePlayStatus, IntentFilter("play_status_changed"))
		receiversRegistered = true
	}

	override fun unregisterReceivers() {
		// Clears the flag so a later registerReceivers registers again.
		LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receivePlayStatus)
		receiversRegistered = false
	}

	/**
	 * Formats seconds as mm:ss with no hours: 125 gives "02:05" and 3725 gives "62:05". The value
	 * -1 reads as "00:00".
	 */
	private fun intToTimeString(time: Int): String {
		return if (time == -1) "00:00" else {
			val minutes = time / 60
			val seconds = time % 60
			var minutesString = minutes.toString()
			if (minutes < 10) minutesString = "0$minutes"
			var secondsString = seconds.toString()
			if (seconds < 10) secondsString = "0$seconds"
			"$minutesString:$secondsString"
		}
	}

	private fun getStringFromBundleSafe(bundle: Bundle, key: String): String {
		// Maps a missing key or a null value to an empty string, so the string fields are never
		// null.
		return if (bundle.containsKey(key) && bundle.getString(key) != null) bundle.getString(key)!! else ""
	}

	/**
	 * Reads the same keys as the startup path, but "instance" goes to _instance, and no device
	 * play state overrides the one received here.
	 */
	private val _receivePlayStatus: StreamControlBroadcastReceiver = object : StreamControlBroadcastReceiver() {
		override fun onReceiveFinished(intent: Intent) {
			val bundle = intent.extras
			if (bundle != null) {
				_sType = SType.swigToEnum(bundle.getInt("sType"))
				_iType = IType.swigToEnum(bundle.getInt("iType"))
				if (bundle.containsKey("availableControls") && bundle.getSerializable("availableControls") != null) {
					_availableControls = bundle.getSerializable("availableControls") as TrackControls
				} else {
					_availableControls = TrackControls(0)
				}
				_metaAlbum = getStringFromBundleSafe(bundle, "metaAlbum")
				_metaAlbumartUri = getStringFromBundleSafe(bundle, "metaAlbumartUri")
				_metaArtist = getStringFromBundleSafe(bundle, "metaArtist")
				_metaType = getStringFromBundleSafe(bundle, "metaType")
				_title = getStringFromBundleSafe(bundle, "title")
				_metaTitle = getStringFromBundleSafe(bundle, "metaTitle")
				_codec = getStringFromBundleSafe(bundle, "codec")
				_bitrate = bundle.getInt("bitrate")
				_bps = bundle.getInt("bps")
				_samplerate = bundle.getInt("samplerate")
				_channels = bundle.getInt("channels")
				_trackTime = bundle.getInt("trackTime")
				_liveStream = bundle.getBoolean("liveStream")
				_playState = PlayState.swigToEnum(bundle.getInt("playState"))
				_instance = bundle.getInt("instance")
				_source = PlaySource.swigToEnum(bundle.getInt("source"))
				_description = getStringFromBundleSafe(bundle, "description")
				_performers = getStringFromBundleSafe(bundle, "performers")
				_releaseDate = getStringFromBundleSafe(bundle, "releaseDate")

				// In the transition state the fields are updated but not drawn, so the old
				// metadata stays visible until the next broadcast with another state.
				if (_playState == PlayState.ePlayStateTransition) {
					// don't reset metadata on transition state -> keep displaying old meta data
				} else {
					fillMetadata()
				}
			}
		}
	}

	/**
	 * Passes the three info strings to the dialog as arguments; fragmentManager!! throws if the
	 * fragment is detached.
	 */
	private fun showPlayInfo() {
		val args = Bundle()
		args.putString("description", _description)
		args.putString("performers", _performers)
		args.putString("releaseDate", _releaseDate)

		val playInfoFragment = PlayInfoFragment()
		playInfoFragment.arguments = args
		playInfoFragment.show(fragmentManager!!, null)
	}

	/**
	 * True when at least one of the three info strings is non-empty; this gates the album-art tap.
	 */
	private fun isPlayInfoAvailable(): Boolean {
		return !TextUtils.isEmpty(_description) || !TextUtils.isEmpty(_performers) ||
			!TextUtils.isEmpty(_releaseDate)
	}
}
