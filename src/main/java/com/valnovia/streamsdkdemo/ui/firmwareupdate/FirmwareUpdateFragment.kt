/*
 * Turns the events of the activity-scoped firmware update view model into UI. A newly found
 * version opens the install prompt, the start of an update opens a notice, and a failure shows a
 * toast. Observers are tied to this fragment's lifecycle, so events arrive only while it is
 * active.
 */
package com.valnovia.streamsdkdemo.ui.firmwareupdate

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valnovia.remotebrowser.FirmwareVersion
import com.valnovia.streamsdkdemo.R

class FirmwareUpdateFragment : Fragment() {

    private lateinit var viewModel: FirmwareUpdateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives this fragment and both dialogs one shared view model
        // instance, so the dialogs' button clicks act on the state observed here.
        viewModel = ViewModelProviders.of(activity!!).get(FirmwareUpdateViewModel::class.java)
        observeViewModel()
    }


    private fun observeViewModel() {
        viewModel.newFirmwareVersion.observe(this, object: Observer<FirmwareVersion>{

            override fun onChanged(version: FirmwareVersion?) {
                // The version is handed over through newInstance, which copies its strings into
                // the dialog's arguments.
                val dialog = InstallNewFirmwareDialog.newInstance(version!!)
                dialog.show(fragmentManager!!, null)
            }

        })

        // Only the fact that a value was set matters here; the Boolean itself is never read, and
        // the same holds for the error observer below.
        viewModel.firmwareUpdateStarted.observe(this, object: Observer<Boolean> {

            override fun onChanged(started: Boolean?) {
                val dialog = FirmwareUpdateStartedDialog()
                dialog.show(fragmentManager!!, null)
            }

        })

        viewModel.firmwareUpdateError.observe(this, object: Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                Toast.makeText(activity!!, R.string.fw_update_failed_message, Toast.LENGTH_LONG).show()
            }

        })
    }

}
