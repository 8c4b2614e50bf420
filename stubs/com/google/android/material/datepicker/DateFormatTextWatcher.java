/*
 * Stand-in for material's DateFormatTextWatcher. It parses the typed text with the given format:
 * an empty field gives onValidDate(null), a date gives onValidDate(day) and a bad date gives
 * onInvalidDate().
 */
package com.google.android.material.datepicker;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;

public abstract class DateFormatTextWatcher implements TextWatcher {
    private final DateFormat dateFormat;

    public DateFormatTextWatcher(String formatHint, DateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints) {
        this.dateFormat = dateFormat;
    }

    public abstract void onValidDate(Long day);

    public abstract void onInvalidDate();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            onValidDate(null);
            return;
        }
        try {
            onValidDate(dateFormat.parse(s.toString()).getTime());
        } catch (ParseException e) {
            onInvalidDate();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
