/*
 * Stand-in for material's TextInputLayout: a layout that holds one text field and shows the
 * placeholder as the field's hint.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private final EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setPlaceholderText(CharSequence placeholderText) {
        editText.setHint(placeholderText);
    }
}
