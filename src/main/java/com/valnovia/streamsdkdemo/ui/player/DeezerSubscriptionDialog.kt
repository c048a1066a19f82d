/*
 * Shows a confirmation dialog with a title, a message and two buttons. The positive button opens
 * the subscription link in whichever app handles ACTION_VIEW for it, and the negative button only
 * dismisses.
 */
package com.valnovia.streamsdkdemo.ui.player

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valnovia.streamsdkdemo.R

class DeezerSubscriptionDialog : DialogFragment() {

    companion object {
        const val DEEZER_SUBSCRIPTION_LINK = "https://dzr.fm/airable"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached to an activity when the dialog is
        // built.
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.source_deezer)
            .setMessage(R.string.deezer_subscribe_dialog_message)
            .setPositiveButton(R.string.deezer_subscribe_dialog_subscribe) { _, _ -> this.deezerSubscribe() }
            .setNegativeButton(R.string.action_cancel) { _, _ -> }
        return builder.create()
    }

    private fun deezerSubscribe() {
        // startActivity throws ActivityNotFoundException if no installed app can view the link.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DEEZER_SUBSCRIPTION_LINK)))
    }
}
