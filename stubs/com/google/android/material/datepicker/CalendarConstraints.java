/*
 * Stand-in for material's CalendarConstraints: the project hands it on only.
 */
package com.google.android.material.datepicker;

public class CalendarConstraints {
}
