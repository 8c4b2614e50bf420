/*
 * A selection of days that a date picker edits through the view it makes.
 */
package app.resources;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.Collection;

/**
 * S is the selection's type; the tests' SingleDateSelector uses Long, a day's midnight in UTC
 * milliseconds. As a Parcelable, a selector can be written to a Parcel with its selection and read
 * back.
 */
public interface DateSelector<S> extends Parcelable {
    @Nullable
    S getSelection();

    boolean hasSelection();

    void setSelection(@Nullable S selection);

    void setSelectionValue(long value);

    @NonNull
    Collection<Long> getSelectedValues();

    @NonNull
    Collection<Pair<Long, Long>> getSelectedRanges();

    @NonNull
    String getSelectionDescription(@NonNull Context context);

    /**
     * SingleDateSelector returns the invalid-format message here, which the tests check by
     * resource id.
     */
    int getPromptTextResId();

    int getDefaultThemeResId(Context context);

    /**
     * Builds the input view for the selection; typed changes reach callback through
     * onSelectionChanged, with null when the text is cleared, or through onCancel when the text
     * parses to no day.
     */
    View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState,
            com.google.android.material.datepicker.CalendarConstraints dateConstraints,
            @NonNull SelectionListener<S> callback);
}
