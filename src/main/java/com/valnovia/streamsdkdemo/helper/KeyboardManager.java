/*
 * Hides the soft keyboard for an activity. It takes one of two paths, depending on whether any
 * view in the activity currently holds focus.
 */
package com.valnovia.streamsdkdemo.helper;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardManager {
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View currentFocus = activity.getCurrentFocus();

        // With no focused view there is no window token to pass, so it toggles the input method,
        // and only while the input method reports that it is accepting text.
        if (currentFocus == null) {
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.toggleSoftInput( InputMethodManager.HIDE_NOT_ALWAYS, 0);
            }
        } else {
            if (currentFocus instanceof EditText) {
                // re-apply the edit text's current value before hiding the keyboard
                EditText editText = (EditText) currentFocus;
                String text = editText.getText().toString();
                editText.setText(text);
            }
            // Both hide calls use the focused view's window token; the second one asks for no
            // flags.
            inputMethodManager.hideSoftInputFromInputMethod(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
