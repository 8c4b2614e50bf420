/*
 * Stand-in for material's MaterialCalendar: the project names it only.
 */
package com.google.android.material.datepicker;

public class MaterialCalendar {
}
