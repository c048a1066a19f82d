package com.valnovia.streamsdkdemo.ui;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog builder with a one-line text field, for dialogs that ask the user for a value.
 * The field is added to the dialog by setEditText; getEditTextValue reads what the user typed.
 */
public class StreamAlertDialogBuilder extends AlertDialog.Builder {

    private final EditText _editText;

    /**
     * The field is made here but appears in the dialog only once setEditText is called.
     */
    public StreamAlertDialogBuilder(Context context) {
        super(context);
        _editText = new EditText(context);
        _editText.setSingleLine(true);
        _editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Shows the text field, filled with the given value and the cursor at its end.
     */
    public StreamAlertDialogBuilder setEditText(CharSequence text) {
        _editText.setText(text);
        _editText.setSelection(_editText.length());

        // The field is wrapped so it lines up with the dialog title instead of touching the edges.
        FrameLayout container = new FrameLayout(getContext());
        // Twenty dp at the sides and ten at the top; at density 2.0 that is 40 px and 20 px.
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(_editText);
        setView(container);
        return this;
    }

    /**
     * Masks the typed characters, for password rows.
     */
    public StreamAlertDialogBuilder setPasswordMode(boolean passwordMode) {
        if (passwordMode) {
            // The password variation needs TYPE_CLASS_TEXT as well; the variation alone is not a
            // full input type.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
        return this;
    }

    /**
     * Picks the keyboard, for example digits only for number rows.
     */
    public StreamAlertDialogBuilder setInputType(int inputType) {
        _editText.setInputType(inputType);
        return this;
    }

    /**
     * This is the field's live text, not a copy; take toString() to keep the value.
     */
    public CharSequence getEditTextValue() {
        return _editText.getText();
    }
}
