package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.valnovia.remotebrowser.EditSlider;
import com.valnovia.remotebrowser.EnumValueVector;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.RowEditType;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;
import com.valnovia.streamsdkdemo.ui.StreamAlertDialogBuilder;

/**
 * Base of the fragments that own browse lists (the main browse area and the context menu). The
 * list, grid and playlist screens hand their clicks, context menu requests and playlist edits up
 * to it. It also holds the dialogs that edit a row's value, which both owners share; the owner
 * decides how a new value reaches the device.
 */
public abstract class TransitionFragmentParent extends Fragment {

    /**
     * Values of Callbacks.onShowProgressDialog: the device works on a browse request that no row
     * spinner stands for (back, home), or it is done.
     */
    public static final int PROGRESS_NONE = 0;
    public static final int PROGRESS_BROWSE = 1;

    /**
     * Implemented by the activity that hosts the fragment.
     */
    public interface Callbacks {
        /**
         * A row was tapped and is about to be browsed, played or edited.
         */
        void onBrowseItemSelected(BrowseRowEntry selectedItem);

        /**
         * PROGRESS_BROWSE while the device works on a request, PROGRESS_NONE when the new list is
         * shown.
         */
        void onShowProgressDialog(int action);
    }

    /**
     * Set in onAttach; null before the fragment is attached.
     */
    protected Callbacks _callbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Callbacks; any other host fails at attach time.
        if (!(context instanceof Callbacks)) {
            throw new IllegalStateException(context.getString(R.string.ex_illegal_state));
        }
        _callbacks = (Callbacks) context;
    }

    /**
     * A row of the shown list was tapped; position is the index into the list's items. Edit rows
     * are edited; browsable and invokable rows (a message, an alert, a command) are browsed, and
     * playable ones played, with the row's progress bar running.
     */
    public void onItemClick(View view, int position) {
        ContentBrowseListInterface list = shownList();
        // The position must be inside the shown list, or get throws.
        BrowseRowEntry item = list.getItemList().get(position);
        // Placeholders and section headers do nothing.
        if (item.get_dirty() || item.isHeader()) {
            return;
        }
        // Disabled rows show the dialog without reporting a selection.
        if (item.isDisabled()) {
            showItemNotAvailable();
            return;
        }
        // Reported before acting, even for rows that neither browse, play nor edit.
        _callbacks.onBrowseItemSelected(item);

        // The edit type wins over browsable and playable.
        if (item.get_editType() != RowEditType.eEditTypeNone) {
            editItem(position, item);
        } else if (item.isBrowsable() || item.isInvokable()) {
            // Shows the spinner of the tapped row. The owner hides it through hideRowProgressBar.
            list.changeProgressBar(view.findViewById(R.id.browse_progress_bar));
            browseRow(position);
        } else if (item.isPlayable()) {
            list.changeProgressBar(view.findViewById(R.id.browse_progress_bar));
            playRow(position);
        }
    }

    /**
     * The list screen whose rows are tapped.
     */
    protected abstract ContentBrowseListInterface shownList();

    protected abstract void browseRow(int position);

    protected abstract void playRow(int position);

    public abstract void openContextMenuForItem(int position);

    /**
     * A child list screen was hidden or shown again.
     */
    public abstract void onBrowseFragmentHidden(Fragment fragment, boolean hidden);

    /**
     * The list header's play button; index is the first playable row, or -1 when there is none.
     */
    public abstract void playItem(int index);

    /**
     * The list header's context menu button.
     */
    public abstract void openListContextMenu(ListInfo info);

    public abstract void movePlaylistItems(int fromPosition, int toPosition);

    public abstract void deletePlaylistItem(int position);

    /**
     * Sends the new value of the editable row at position to the device.
     */
    protected abstract void sendItemValue(int position, String value);

    protected void showItemNotAvailable() {
        new ItemNotAvailableDialog().show(getParentFragmentManager(), null);
    }

    /**
     * Changes the value of an editable row: text, password, number and IP address rows get a
     * text field, a checkbox row is toggled at once, a slider row gets a slider and a radio row a
     * list of its values. An execute row is set without a value, which runs its command.
     */
    protected void editItem(int position, BrowseRowEntry item) {
        switch (item.get_editType()) {
            case eEditTypeString:
            case eEditTypePassword:
            case eEditTypeIPAddress:
            case eEditTypeNumber:
                showTextDialog(position, item);
                break;
            case eEditTypeCheckBox:
                // "1" means checked, as the adapter shows it.
                sendItemValue(position, "1".equals(item.get_editData()) ? "0" : "1");
                break;
            case eEditTypeSlider:
                showSliderDialog(position, item);
                break;
            case eEditTypeRadioBox:
                showEnumDialog(position, item);
                break;
            case eEditTypeExecute:
                // The empty value only triggers the row's command.
                sendItemValue(position, "");
                break;
            default:
                break;
        }
    }

    /**
     * The row's name carries its value ("Name: Box"); the dialog title shows the name alone.
     */
    private String editTitle(BrowseRowEntry item) {
        // Example: name "Name: Box" with value "Box" gives "Name". Every occurrence of ": Box" is
        // removed.
        return item.get_name().replace(": " + item.get_editData(), "");
    }

    private void showTextDialog(final int position, BrowseRowEntry item) {
        final StreamAlertDialogBuilder builder = new StreamAlertDialogBuilder(requireContext());
        builder.setTitle(editTitle(item));
        switch (item.get_editType()) {
            case eEditTypePassword:
                builder.setPasswordMode(true);
                break;
            case eEditTypeNumber:
                // The signed decimal keypad allows values such as -2.5.
                builder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                break;
        }
        builder.setEditText(item.get_editData());
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        // The text is sent as typed, without any checking here.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            sendItemValue(position, builder.getEditTextValue().toString());
            dialog.dismiss();
        });
        builder.create().show();
    }

    private void showSliderDialog(final int position, final BrowseRowEntry item) {
        EditSlider slider = item.get_editSlider();
        final double min = slider.get_min();
        final double step = slider.get_step();
        final boolean immediateUpdate = slider.get_immediateUpdate();
        // Example: min 0, max 10, step 0.5 give 20 positions. Rounding absorbs a range that is not
        // an exact multiple of the step.
        final int steps = (int) Math.round((slider.get_max() - min) / step);

        double value;
        try {
            value = Double.parseDouble(item.get_editData());
        } catch (NumberFormatException e) {
            // A row without a readable value starts at the bottom of its range.
            value = min;
        }

        Context context = requireContext();
        // A 20 dp padding: on a density-2 screen this is 40 pixels, and 20 at the top.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, 0);

        final TextView valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER_HORIZONTAL);
        final SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(steps);
        // The stored value is snapped to the nearest step. Example: min 0, step 0.5, value 1.3
        // gives position 3, which is 1.5. SeekBar clamps positions outside 0..steps.
        seekBar.setProgress((int) Math.round((value - min) / step));
        // The label is built from the seek bar's position, so it shows the snapped value rather
        // than the stored text.
        valueText.setText(formatSliderValue(min, step, seekBar.getProgress()) + item.getUnitSuffix());
        layout.addView(valueText);
        layout.addView(seekBar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                valueText.setText(formatSliderValue(min, step, progress) + item.getUnitSuffix());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Rows that take every change hear about each position where the finger is
                // lifted, not only about the final one.
                if (immediateUpdate) {
                    // Sent on release only, not while dragging.
                    sendItemValue(position, formatSliderValue(min, step, bar.getProgress()));
                }
            }
        });

        new AlertDialog.Builder(context)
                .setTitle(editTitle(item))
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // OK sends the final value even if immediate updates already sent it.
                    sendItemValue(position, formatSliderValue(min, step, seekBar.getProgress()));
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * The device value of a slider position, written without a fraction when the steps are whole
     * numbers: min 0, step 0.5 and position 3 give "1.5"; min 0, step 1 and position 42 give "42".
     */
    private static String formatSliderValue(double min, double step, int progress) {
        double value = min + progress * step;
        // Example: min 0 and step 0.5 at position 4 give "2.0", not "2". Min 0.5 and step 1 keep
        // the fraction too, e.g. "1.5".
        if (min == Math.rint(min) && step == Math.rint(step)) {
            return String.valueOf(Math.round(value));
        }
        return String.valueOf(value);
    }

    private void showEnumDialog(final int position, BrowseRowEntry item) {
        final EnumValueVector values = item.get_editEnum().get_values();
        String selected = item.get_editEnum().get_selected();
        int count = values.size();
        CharSequence[] titles = new CharSequence[count];
        // -1 leaves no entry checked when the selected value matches none of the values.
        int checked = -1;
        for (int i = 0; i < count; i++) {
            titles[i] = values.get(i).get_title() + item.getUnitSuffix();
            // Values are compared while titles are shown. With duplicate values, the last match is
            // checked.
            if (values.get(i).get_value().equals(selected)) {
                checked = i;
            }
        }

        new AlertDialog.Builder(requireContext())
                .setTitle(editTitle(item))
                .setSingleChoiceItems(titles, checked, (dialog, which) -> {
                    sendItemValue(position, values.get(which).get_value());
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create()
                .show();
    }
}
