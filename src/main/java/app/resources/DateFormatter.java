/*
 * Spells a day for the reader, as in Jan 5, 2024.
 */
package app.resources;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.util.Locale;

public final class DateFormatter {
    /** The locale's medium date of a time, read in UTC like the picker's days. */
    @NonNull
    public static String formatDate(long timeInMillis) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        format.setTimeZone(DatePickerUtils.UTC);
        return format.format(timeInMillis);
    }
}
