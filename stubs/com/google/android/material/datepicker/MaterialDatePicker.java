/*
 * Stand-in for material's MaterialDatePicker: the project names it only.
 */
package com.google.android.material.datepicker;

public class MaterialDatePicker {
}
