/*
 * Robolectric tests run under the app's AppTheme. They read CalendarStyles from the theme and
 * apply them to a day TextView, and check the errors CalendarStyles and CalendarItemStyle raise
 * for a missing attribute, a style id of 0 and a negative inset. They also type into, set,
 * describe and parcel a SingleDateSelector. The shared listener appends each callback to heard, so
 * a test can check both what the selector reported and in what order.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calendar styles from the app's theme, and the single date selector. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Midnight UTC of 5 March 2024, the form in which the selector keeps a day; the typing test
     * confirms it by parsing 3/5/2024 to exactly this value.
     */
    private static final long MARCH_5_2024_UTC = 1709596800000L;

    /**
     * AppTheme supplies calendarStyleAttr and the calendar styles; the plain platform theme in the
     * second test lacks them and makes CalendarStyles throw.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Holds each selection heard, null included, and the string "cancel" for each onCancel, in
     * call order; JUnit builds a fresh instance per test, so every test starts with it empty.
     */
    private final List<Object> heard = new ArrayList<>();
    private final SelectionListener<Long> listener = new SelectionListener<Long>() {
        @Override
        public void onSelectionChanged(Long selection) {
            heard.add(selection);
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }
    };

    @Test
    public void calendarStylesComeFromTheThemeAndPaintADay() {
        CalendarStyles styles = new CalendarStyles(context);
        assertEquals(0xFFBBDEFB, styles.rangePaint.getColor());
        assertEquals(4, styles.dayStyle.getLeftInset());
        assertEquals(1, styles.todayStyle.strokeWidth);
        assertEquals(18f, styles.yearStyle.shapeAppearance.cornerSize, 0f);

        TextView day = new TextView(context);
        // applyStyle sets the text colour and a background built as an InsetDrawable around a
        // RippleDrawable whose first layer is the ShapeFillDrawable fill, the nesting the casts
        // below rely on.
        styles.selectedDayStyle.applyStyle(day);

        assertEquals(Color.WHITE, day.getCurrentTextColor());
        RippleDrawable ripple = (RippleDrawable) ((InsetDrawable) day.getBackground()).getDrawable();
        ShapeFillDrawable fill = (ShapeFillDrawable) ripple.getDrawable(0);
        assertEquals(0xFF1565C0, fill.getColor().getDefaultColor());
        // The selected day's radius of 20 comes from its own shape appearance, unlike the year
        // style's 18 checked above.
        assertEquals(20f, fill.getCornerRadius(), 0f);
    }

    @Test
    public void stylesRefuseAMissingThemeAttributeAStyleOfZeroAndNegativeInsets() {
        Context plain = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material);
        // The message names the missing attribute, so a theme author can see which one to add.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> new CalendarStyles(plain));
        assertTrue(missing.getMessage().contains("calendarStyleAttr"));
        assertThrows(IllegalArgumentException.class, () -> CalendarItemStyle.fromStyleRes(context, 0));
        // A top inset of -1 alone is enough for refusal, with every other argument null or zero.
        assertThrows(IllegalArgumentException.class, () -> new CalendarItemStyle(null, null, null, 0, null, new Rect(0, -1, 0, 0)));
    }

    @Test
    public void typingADateSelectsItAndEmptyOrBadTextIsReported() {
        SingleDateSelector selector = new SingleDateSelector();
        // With no saved state and no constraints the view is a TextInputLayout; the hint m/d/yyyy
        // is the default locale's short pattern with its year widened to four letters and each
        // letter swapped for the resource abbreviation.
        TextInputLayout layout = (TextInputLayout) selector.onCreateView(LayoutInflater.from(context), null, null, null, listener);
        EditText field = layout.getEditText();
        assertEquals("m/d/yyyy", field.getHint().toString());

        // Each setText reaches the selector's text watcher, so the listener hears each change as
        // it happens.
        field.setText("3/5/2024");
        assertEquals(MARCH_5_2024_UTC, (long) selector.getSelection());
        assertEquals(List.of(MARCH_5_2024_UTC), new ArrayList<>(selector.getSelectedValues()));

        // Clearing the text empties the selection, and the listener hears null.
        field.setText("");
        assertFalse(selector.hasSelection());

        // Month 13 and day 45 fail the strict, non-lenient parse, so the listener hears onCancel
        // rather than a selection.
        field.setText("13/45/2024");
        // The three entries are the parsed day, the null from clearing and one cancel, in that
        // order.
        assertEquals(java.util.Arrays.asList(MARCH_5_2024_UTC, null, "cancel"), heard);
    }

    @Test
    public void theSelectionIsKeptInUtcDescribedShownAndParcelled() {
        SingleDateSelector selector = new SingleDateSelector();
        assertEquals("Current selection: none", selector.getSelectionDescription(context));

        // Five hours after midnight; setSelection drops the time of day, so getSelection gives
        // back midnight UTC of the same UTC day.
        selector.setSelection(MARCH_5_2024_UTC + 5 * 3600_000L);

        assertEquals(MARCH_5_2024_UTC, (long) selector.getSelection());
        // The description uses the medium date format read in UTC, so the day stays 5 March
        // whatever the device's zone.
        assertEquals("Current selection: Mar 5, 2024", selector.getSelectionDescription(context));
        TextInputLayout layout = (TextInputLayout) selector.onCreateView(LayoutInflater.from(context), null, null, null, listener);
        // A view made after setSelection starts with the day already written in the input format.
        assertEquals("3/5/2024", layout.getEditText().getText().toString());
        // A single date gives no ranges, only one selected value.
        assertTrue(selector.getSelectedRanges().isEmpty());
        assertEquals(R.string.mtrl_picker_invalid_format_use, selector.getPromptTextResId());
        assertEquals(R.style.DatePickerTheme, selector.getDefaultThemeResId(context));

        // Two selectors are written back to back, the second with no selection, and read from the
        // same parcel in that order.
        Parcel parcel = Parcel.obtain();
        selector.writeToParcel(parcel, 0);
        new SingleDateSelector().writeToParcel(parcel, 0);
        // Rewinding to the start is needed before reading; otherwise reads would begin after the
        // written data.
        parcel.setDataPosition(0);
        assertEquals(MARCH_5_2024_UTC, (long) SingleDateSelector.CREATOR.createFromParcel(parcel).getSelection());
        // The empty selector reads back as a null selection, not as zero.
        assertNull(SingleDateSelector.CREATOR.createFromParcel(parcel).getSelection());
        parcel.recycle();
    }
}
