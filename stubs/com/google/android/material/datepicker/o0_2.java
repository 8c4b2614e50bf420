/*
 * Stand-in for material's date text watcher (shortened name o0_2). It parses the typed text with
 * the given format: an empty field gives Oo(null), a date gives Oo(day) and a bad date gives o0().
 */
package com.google.android.material.datepicker;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;

public abstract class o0_2 implements TextWatcher {
    private final DateFormat dateFormat;

    public o0_2(String formatHint, DateFormat dateFormat, TextInputLayout textInputLayout, o_2 constraints) {
        this.dateFormat = dateFormat;
    }

    public abstract void Oo(Long day);

    public abstract void o0();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            Oo(null);
            return;
        }
        try {
            Oo(dateFormat.parse(s.toString()).getTime());
        } catch (ParseException e) {
            o0();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
