/*
 * Shows messages and alerts pushed by the current device as Android dialogs. On start it
 * subscribes to the current-device stream and moves its callback to each new device. On stop it
 * unregisters and disposes. Messages go into a FIFO queue and are shown one at a time: a shared
 * showing flag keeps a second dialog from opening, and each dialog's dismiss listener pulls the
 * next message. Alerts skip the queue and are shown as button or list dialogs whose choices are
 * sent back to the device; closing them also drains the queue.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing

import android.app.AlertDialog
import android.content.DialogInterface

import androidx.fragment.app.Fragment

import com.valnovia.remotebrowser.Alert
import com.valnovia.remotebrowser.ContextMenu
import com.valnovia.remotebrowser.Message
import com.valnovia.remotebrowser.RowEditType
import com.valnovia.streamsdkdemo.data.BrowseRowEntry
import com.valnovia.streamsdkdemo.helper.DeviceContainer
import com.valnovia.streamsdkdemo.helper.DeviceManager
import com.valnovia.streamsdkdemo.ui.StreamAlertDialogBuilder

import io.reactivex.disposables.Disposable

import java.util.LinkedList
import java.util.NoSuchElementException

import timber.log.Timber

class MessageFragment : Fragment(), DeviceManager.DeviceManagerUtilsCallback {

    /**
     * Set in onStart and disposed in onStop, so onStop must follow an onStart.
     */
    private lateinit var disposable: Disposable
    /**
     * Device this fragment is registered with; cancel, stop and menu replies go to it, and nothing
     * is sent while it is null.
     */
    var deviceManager: DeviceManager? = null

    /**
     * True while a message or alert dialog is on screen; onMessage only starts reading the queue
     * when it is false, and each dismiss listener resets it before reading on.
     */
    var _messageDialogShowing: Boolean = false
    /**
     * Messages not yet shown, oldest first; cleared when the user acts on a network or playback
     * error, so pending notices are dropped.
     */
    val _messageQueue = LinkedList<Message>()

    override fun onStart() {
        super.onStart()
        // Each emission removes the callback from the previous device before adding it to the new
        // one, so only one device reports here at a time.
        disposable = DeviceContainer.instance().currentDeviceSubject.subscribe({ device ->
            deviceManager?.removeManagerUtilsCallback(this)
            device.addManagerUtilsCallback(this)
            deviceManager = device
        })
    }

    override fun onStop() {
        super.onStop()
        // Unregisters before disposing so no callback arrives after stop; the next onStart
        // subscribes again.
        deviceManager?.removeManagerUtilsCallback(this)
        disposable.dispose()
    }

    override fun onMessage(senderDevice: DeviceManager,
                           message: Message) {
        val deviceRowEntry = senderDevice.deviceRowEntry
        Timber.d("onMessage() Sender: " + deviceRowEntry.name)
        Timber.d("onMessage() Id: " + message._messageId)
        Timber.d("onMessage() Caption: " + message._captionText)
        Timber.d("onMessage() Message: " + message._messageText)
        // Messages arriving while a dialog is up wait in the queue; the dialog's dismiss listener
        // reads the next one.
        _messageQueue.add(message)
        if (!_messageDialogShowing) {
            readMessageQueue()
        }
    }

    /**
     * Takes the head of the queue; an empty queue ends the chain with nothing shown. A skipped
     * notice reads the next one directly, so a run of them is passed over until a showable message
     * or an empty queue.
     */
    internal fun readMessageQueue() {
        var message: Message? = null
        try {
            // remove() throws NoSuchElementException on an empty LinkedList, caught below, leaving
            // message null.
            message = _messageQueue.remove()
        } catch (e: NoSuchElementException) {
            /* empty */
        }

        if (message != null) {
            val msg: Message = message
            val captionText = msg._captionText
            Timber.d("onMessage captionText: " + captionText
                    + " | messageText: " + msg._messageText)
            // With no attached activity the message is dropped and the showing flag stays false.
            if (activity != null) {

                activity!!.runOnUiThread {
                    val builder = AlertDialog.Builder(context)
                    // The stop command notice received while already stopped is not shown
                    if (msg._messageText != "Ignoring in stopped state control command: stop") {
                        var messageText = msg._captionText + "\n" + msg._messageText

                        // A network error gets only an OK button, which clears the queue, cancels
                        // this message on the device and tears down the activity.
                        if (msg._captionText.contains("Network Error")) {
                            builder.setPositiveButton(resources
                                    .getString(android.R.string.ok)) { _, _ ->
                                _messageQueue.clear()
                                deviceManager?.streamControlRemoteBrowserManager()
                                        ?.cancelMessage(msg)
                                (activity as ContentBrowseActivity).tearDown(true)
                            }
                            builder.setMessage(messageText)
                        } else {
                            // Shared by the No and OK buttons: cancels only this message and
                            // leaves the rest of the queue.
                            val listener = DialogInterface.OnClickListener { _, _ ->
                                deviceManager?.streamControlRemoteBrowserManager()
                                        ?.cancelMessage(msg)
                                // The next message is read by the dismiss listener once this
                                // dialog is closed.
                            }
                            // For example, caption "C" and text "Playback Error: x" show
                            // "C\nPlayback Error: x\nDo you want to stop the playback?"; Yes
                            // clears the queue, cancels and stops playback, No only cancels.
                            if (msg._messageText.contains("Playback Error")) {
                                messageText += "\nDo you want to stop the playback?"
                                builder.setPositiveButton(resources
                                        .getString(android.R.string.yes)) { _, _ ->
                                    _messageQueue.clear()
                                    deviceManager?.streamControlRemoteBrowserManager()
                                            ?.cancelMessage(msg)
                                    deviceManager?.streamControlRemoteBrowserManager()
                                            ?.stop()
                                }
                                builder.setNegativeButton(resources
                                        .getString(android.R.string.no), listener)
                            } else {
                                builder.setNegativeButton(resources
                                        .getString(android.R.string.ok), listener)
                            }
                            builder.setMessage(messageText)
                        }
                        val dialog = builder.create()
                        // However the dialog is closed (a button or back), the next message is read.
                        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                            _messageDialogShowing = false
                            readMessageQueue()
                        })
                        // Set before show so a message arriving meanwhile is queued instead of
                        // opening a second dialog.
                        _messageDialogShowing = true
                        dialog.show()
                    } else {
                        // No dialog is shown, so no dismiss listener will run; the next message is
                        // read here instead.
                        readMessageQueue()
                    }
                }
            }
        }
    }

    /**
     * Alerts are not queued: each is shown at once, whatever the showing flag says.
     */
    override fun onAlert(senderDevice: DeviceManager,
                         alert: Alert) {
        val deviceRowEntry = senderDevice.deviceRowEntry
        Timber.d("onAlert() Sender: " + deviceRowEntry.name)
        Timber.d("onAlert() Id: " + alert._alertId)
        Timber.d("onAlert() Caption: " + alert._captionText)
        val builder = AlertDialog.Builder(context)
        val alertItems = alert._alertItems
        // One label per alert item in item order, so a button or list index equals the item index
        // sent back to the device.
        val itemNames = arrayOfNulls<CharSequence>(alertItems!!.size)
        for (i in alertItems.indices) {
            val item = alertItems[i]
            itemNames[i] = item._name
        }
        builder.setTitle(alert._captionText)
        if (itemNames.size == 0) {
            return  // nothing to show without alert items
        }
        // One item gives a single button sending index 0; two items add a second button sending
        // index 1.
        if (itemNames.size <= 2) {
            builder.setNegativeButton(itemNames[0]) { dialog, _ ->
                deviceManager?.streamControlRemoteBrowserManager()?.browseContextMenuItem(0)
                dialog.dismiss()
            }
            if (itemNames.size == 2) {
                builder.setPositiveButton(itemNames[1]) { dialog, _ ->
                    deviceManager?.streamControlRemoteBrowserManager()?.browseContextMenuItem(1)
                    dialog.dismiss()
                }
            }
        } else if (itemNames.size > 2) {
            // Three or more items become a single-choice list with the first preselected; a tap is
            // acted on at once and then the list closes.
            builder.setSingleChoiceItems(itemNames, 0) { dialog, which ->
                val entry = BrowseRowEntry(alertItems[which])
                // Browsable or invokable items are sent straight to the browser by their index.
                if (entry.isBrowsable || entry.isInvokable) {
                    deviceManager?.streamControlRemoteBrowserManager()?.browser()?.browseContextMenuItem(which)
                } else if (entry.isEditable) {
                    when (entry._editType) {
                        // Text and password items open a second dialog filled with the current
                        // value; the title drops ": value" from the name, so "Name: Bob" with
                        // value "Bob" becomes "Name".
                        RowEditType.eEditTypeString, RowEditType.eEditTypePassword -> {
                            val alertDialogBuilder = StreamAlertDialogBuilder(context)
                            alertDialogBuilder.setTitle(entry._name.replace(": " + entry._editData, ""))
                            alertDialogBuilder.setNegativeButton(android.R.string.no) { d, _ -> d.cancel() }
                            if (entry._editType == RowEditType.eEditTypePassword) alertDialogBuilder.setPasswordMode(true)
                            alertDialogBuilder.setEditText(entry._editData)
                            // Yes sends the typed text for this index; No cancels without sending
                            // anything.
                            alertDialogBuilder.setPositiveButton(android.R.string.yes) { d, _ ->
                                deviceManager?.browser()?.setContextMenuItem(which,
                                        alertDialogBuilder.getEditTextValue().toString())
                                d.dismiss()
                            }
                            alertDialogBuilder.setOnDismissListener { }
                            alertDialogBuilder.create().show()
                        }
                        else -> { }
                    }
                }
                dialog.dismiss()
            }
        }
        // Closing the alert resets the flag and shows any messages queued while it was open.
        builder.setOnDismissListener {
            _messageDialogShowing = false
            readMessageQueue()
        }
        val dialog = builder.create()
        dialog.show()
        // While the alert is open, new messages wait in the queue.
        _messageDialogShowing = true
    }

    /**
     * Context menus, disconnects, shutdown and menu view changes are received but do nothing here.
     */
    override fun onContextMenu(senderDevice: DeviceManager,
                               contextMenu: ContextMenu) {
        // ignore
    }

    override fun onClientDisconnected() {
        // ignore
    }

    override fun onShutdown() {
        // ignore
    }

    override fun onContextMenuViewChanged() {
        // ignore
    }

}
