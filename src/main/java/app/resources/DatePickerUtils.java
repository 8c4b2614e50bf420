/*
 * Dates for the date picker's text input: the format typed days are read in, its placeholder, and
 * a day's canonical time, its midnight in UTC.
 */
package app.resources;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DatePickerUtils {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** The locale's short date format with a four-digit year, strict and in UTC. */
    @NonNull
    public static SimpleDateFormat getDateFormat() {
        String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()))
                .toPattern().replaceAll("y+", "yyyy");
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(UTC);
        format.setLenient(false);
        return format;
    }

    /** The format's pattern spelt with the letters of the resources, as in mm/dd/yyyy. */
    @NonNull
    public static String getPlaceholderText(@NonNull Resources resources, @NonNull SimpleDateFormat format) {
        return format.toPattern()
                .replace("d", resources.getString(R.string.mtrl_picker_text_input_day_abbr))
                .replace("M", resources.getString(R.string.mtrl_picker_text_input_month_abbr))
                .replace("y", resources.getString(R.string.mtrl_picker_text_input_year_abbr));
    }

    /** Midnight in UTC of the UTC day that the time falls on. */
    public static long toUtc(long timeInMillis) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.setTimeInMillis(timeInMillis);
        Calendar day = Calendar.getInstance(UTC);
        day.clear();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day.getTimeInMillis();
    }
}
