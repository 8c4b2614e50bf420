/*
 * Resolves the calendar theme style once and turns each item style reference in it into a
 * CalendarItemStyle, plus a Paint filled with the range color. Everything is read in the
 * constructor from one TypedArray that is recycled at the end, so the final fields never change
 * afterwards.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;

public final class CalendarStyles {
    @NonNull
    public final CalendarItemStyle dayStyle;
    @NonNull
    public final CalendarItemStyle selectedDayStyle;
    @NonNull
    public final CalendarItemStyle todayStyle;
    @NonNull
    public final CalendarItemStyle rangeStyle;
    @NonNull
    public final CalendarItemStyle yearStyle;
    @NonNull
    public final CalendarItemStyle selectedYearStyle;
    @NonNull
    public final CalendarItemStyle invalidDayStyle;
    @NonNull
    public final Paint rangePaint;


    public CalendarStyles(@NonNull Context context) {
        TypedArray a =
                context.obtainStyledAttributes(
                        ThemeAttrs.getRequiredAttrData(context, R.attr.calendarStyleAttr, com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()), R.styleable.calendarStyleAttrs);
        // A missing style attribute reads as 0, which fromStyleRes rejects with
        // IllegalArgumentException, so each of these seven style attributes must be present.
        dayStyle = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.calendarStyleAttrs_dayStyleAttr, 0));
        selectedDayStyle = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.calendarStyleAttrs_selectedDayStyleAttr, 0));
        todayStyle = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.calendarStyleAttrs_todayStyleAttr, 0));
        rangeStyle = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.calendarStyleAttrs_rangeStyleAttr, 0));
        ColorStateList rangeFillColor =
                ColorAttrs.getColorStateList(context, a, R.styleable.calendarStyleAttrs_rangeColorAttr);

        yearStyle = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.calendarStyleAttrs_yearStyleAttr, 0));
        selectedYearStyle = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.calendarStyleAttrs_selectedYearStyleAttr, 0));

        invalidDayStyle = CalendarItemStyle.fromStyleRes(context, a.getResourceId(R.styleable.calendarStyleAttrs_invalidDayStyleAttr, 0));

        rangePaint = new Paint();
        // The Paint takes only the list's default color; the list's other states are not used.
        rangePaint.setColor(rangeFillColor.getDefaultColor());

        // Recycled only after every read above, because a TypedArray cannot be read once it has
        // been recycled.
        a.recycle();
    }


}
