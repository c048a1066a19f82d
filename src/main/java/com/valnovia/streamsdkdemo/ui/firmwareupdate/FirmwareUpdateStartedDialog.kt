/*
 * Shows a non-cancellable notice that the firmware update has begun. Tapping OK sets
 * firmwareUpdateStartConfirmed on the activity-scoped view model shared with the fragment and the
 * install dialog.
 */
package com.valnovia.streamsdkdemo.ui.firmwareupdate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.valnovia.streamsdkdemo.R

class FirmwareUpdateStartedDialog: DialogFragment() {

    lateinit var viewModel: FirmwareUpdateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog, so the user closes it with OK,
        // which records the confirmation.
        isCancelable = false
        viewModel = ViewModelProviders.of(activity!!).get(FirmwareUpdateViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.fw_update_started_title)
            .setMessage(R.string.fw_update_started_message)
            .setPositiveButton(android.R.string.ok, object: DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, which: Int) {
                    // This writes to the same instance the fragment holds, because both obtain it
                    // from the activity.
                    viewModel.firmwareUpdateStartConfirmed.value = true
                }
            })

        return builder.create()

    }
}
