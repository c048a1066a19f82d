package com.valnovia.streamsdkdemo.ui.contentbrowsing

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.valnovia.streamsdkdemo.R

/**
 * Dialog with only a title and an OK button that dismisses it; activity!! throws if shown while
 * detached from an activity.
 */
class ItemNotAvailableDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.error_item_not_available)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        // Create the AlertDialog object and return it
        return builder.create()
    }
}
