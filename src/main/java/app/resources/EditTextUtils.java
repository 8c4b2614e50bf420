/*
 * Makes a text field ready for typing.
 */
package app.resources;

import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class EditTextUtils {
    /** Focuses the field and shows the keyboard once the field is laid out. */
    public static void setup(@NonNull TextView view) {
        view.requestFocus();
        view.post(() -> view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 0));
    }
}
