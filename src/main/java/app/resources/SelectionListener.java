/*
 * Hears what a DateSelector's input gives: a new selection, or input that gives none.
 */
package app.resources;

import androidx.annotation.Nullable;

public interface SelectionListener<S> {
    void onSelectionChanged(@Nullable S selection);

    void onCancel();
}
