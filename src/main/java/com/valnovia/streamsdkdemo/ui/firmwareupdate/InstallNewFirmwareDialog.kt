/*
 * Asks the user whether to install a newly found firmware version. Yes calls startUpdate and No
 * calls cancelUpdate on the activity-scoped view model. newInstance stores the version's two
 * strings in the fragment arguments, so the message can be rebuilt from them whenever the dialog
 * is created. The dialog is non-cancellable, so the user must pick one of the two buttons.
 */
package com.valnovia.streamsdkdemo.ui.firmwareupdate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.valnovia.remotebrowser.FirmwareVersion
import com.valnovia.streamsdkdemo.R

class InstallNewFirmwareDialog : DialogFragment() {

    companion object {

        private const val ARG_VERSION = "version"
        private const val ARG_VERSION_AH = "version_ah"

        fun newInstance(version: FirmwareVersion): InstallNewFirmwareDialog {
            val dialog = InstallNewFirmwareDialog()

            val args = Bundle()
            // getDialogMessage reads both keys back with !!, so creating this dialog without
            // newInstance would throw there.
            args.putString(ARG_VERSION, version._s810);
            args.putString(ARG_VERSION_AH, version._audioHost);
            dialog.arguments = args

            return dialog
        }

    }

    lateinit var viewModel: FirmwareUpdateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocking back presses and outside taps means the dialog closes only through Yes or No,
        // each of which calls into the view model.
        isCancelable = false
        viewModel = ViewModelProviders.of(activity!!).get(FirmwareUpdateViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.fw_update_available_title)
            .setMessage(getDialogMessage())
            .setPositiveButton(R.string.action_yes, object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, which: Int) {
                    viewModel.startUpdate()
                }
            })
            .setNegativeButton(R.string.action_no, object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, which: Int) {
                    viewModel.cancelUpdate()
                }
            })

        return builder.create()

    }

    /**
     * For example, with _s810 set to "1.2" and an empty _audioHost, only the formatted
     * fw_update_available_version line is appended. That text is then wrapped in
     * fw_update_available_message.
     */
    private fun getDialogMessage(): String {

        val strBuilder = StringBuilder()

        val version = arguments!!.getString(ARG_VERSION)!!
        if (version.isNotEmpty()) {
            strBuilder.append(getString(R.string.fw_update_available_version, version))
        }

        val versionAH = arguments!!.getString(ARG_VERSION_AH)!!
        if (versionAH.isNotEmpty()) {
            strBuilder.append(getString(R.string.fw_update_available_version_ah, versionAH))
        }

        // The parts are appended with no separator, so any spacing or line breaks must come from
        // the string resources.
        return getString(R.string.fw_update_available_message, strBuilder.toString())
    }
}
