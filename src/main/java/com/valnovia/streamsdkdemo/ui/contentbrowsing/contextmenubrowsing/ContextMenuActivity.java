/*
 * Shows a remote device's context menu as an overlay screen. onCreate reads the title, item count,
 * depth and flags from the launching intent, then adds a ContextMenuFragment and wires the back,
 * close and background taps to the current DeviceManager's browser. With no current device, the
 * activity returns RESULT_CANCELED and finishes at once. closeContextMenu tells the device browser
 * to close its menu, returns RESULT_OK and finishes. When playContext is set, player callbacks are
 * active between onResume and onPause, and a stop in playback finishes the screen.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing.contextmenubrowsing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;
import com.valnovia.streamsdkdemo.ui.BaseAmasActivity;
import com.valnovia.streamsdkdemo.ui.contentbrowsing.TransitionFragmentParent;

public class ContextMenuActivity extends BaseAmasActivity implements TransitionFragmentParent.Callbacks,
        DeviceManager.DeviceManagerPlayerCallback {
	@SuppressWarnings("unused")
	private static final String TAG = ContextMenuActivity.class.getSimpleName();

	//data
    private boolean _playContext;
    private boolean _paused = false;
	private boolean _bigContextMenu;
	/**
	 * Lets onPause tell a close already under way apart from the user leaving the screen.
	 */
	private boolean _closing = false;

	private ContextMenuFragment _browseFragment;
	private DeviceManager _currentDeviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.context_menu);
		setProgressBarIndeterminateVisibility(false);
		Intent intent = getIntent();

		_playContext = intent.getBooleanExtra("playContext", false);
		_bigContextMenu = intent.getBooleanExtra("bigContextMenu", false);
		String title = intent.getStringExtra("title");
		int numItems = intent.getIntExtra("numItems", -1);
		int depth = intent.getIntExtra("depth", -1);

		// Every listener and the fragment are set up only when a device is present; otherwise the
		// else branch cancels.
		_currentDeviceManager = DeviceContainer.instance().getCurrentDevice();
		TextView titleTextView = findViewById(R.id.context_menu_title);
		titleTextView.setText(title);
		if(_currentDeviceManager != null) {
			LinearLayout backButton = findViewById(R.id.context_menu_back_button);
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Asks the device browser for the parent level of the context menu rather than
					// leaving the screen.
					_currentDeviceManager.browser().browseContextMenuParent();
				}
			});

			View.OnClickListener backgroundButtonListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeContextMenu();
				}
			};

			FrameLayout background = findViewById(R.id.context_menu_backgroud);
			background.setOnClickListener(backgroundButtonListener);

			Button closeButton = findViewById(R.id.context_menu_close_button);
			closeButton.setOnClickListener(backgroundButtonListener);

			// Insert the fragment
			_browseFragment = new ContextMenuFragment(_bigContextMenu);
			// Receivers are registered on the fragment before the transaction that attaches it is
			// committed.
			_browseFragment.registerReceivers();
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			int id = R.id.container_context_menu;
			ft.add(id, _browseFragment);
			ft.commit();

			// pass information before displaying
			_browseFragment.setNumItems(numItems);
			_browseFragment.setCurrentDepth(depth);
		} else {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
    }

	@Override
	public void closeContextMenu() {
		// Set first so that the onPause caused by finish does not send a second close to the
		// device.
		_closing = true;
		_currentDeviceManager.browser().closeContextMenu();
		setResult(RESULT_OK);
		finish();
	}

    @Override
    public void onPause() {
        super.onPause();
        _paused = true;
        if (_playContext) {
            _currentDeviceManager.removeManagerPlayerCallback(this);
        }
		// Leaving the screen any other way still closes the menu on the device.
		if(!_closing) {
			closeContextMenu();
		}
    }

    @Override
    public void onResume() {
        super.onResume();
        if (_paused) {
            _paused = false;
        }
        if (_playContext) {
            _currentDeviceManager.addManagerPlayerCallback(this);
        }

    }

	@Override
	public void onBrowseItemSelected(BrowseRowEntry selectedItem) {
		// NOOP
	}

	@Override
	public void onShowProgressDialog(int action) {
		// NOOP
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	private void goBack() {
		// Depth 0 is the top level, so back closes the menu. At depth 2, for example, it requests
		// the parent level through the stream control manager instead.
		if(_currentDeviceManager.browser().getCurrentContextMenuDepth() == 0) {
			closeContextMenu();
		} else if (_browseFragment != null) {
			toggleActionBarProgress(true);
			_currentDeviceManager.streamControlRemoteBrowserManager().browseContextMenuParent();
		}
	}

	public void toggleActionBarProgress(final boolean show) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@Override
	public void onPlayStatusChanged(PlayStatus playstatus) {
		// Only a stop ends the screen. This finish skips closeContextMenu, but the onPause that
		// follows sees _closing false, so the device close and RESULT_OK still happen.
		if (playstatus.get_playState() == PlayState.ePlayStateStop) {
			finish();
		}
	}

	/**
	 * The remaining player and pointer callbacks are deliberately left empty.
	 */
	@Override
	public void onPlayTimeChanged(int playtime) {

	}

	@Override
	public void onVolumeChanged(int volume) {
	}

	@Override
	public void onMuteChanged(boolean muted) {
	}

	@Override
	public void onRepeatChanged(RepeatMode mode) {
	}

	@Override
	public void onShuffleChanged(RandomMode mode) {
	}

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
