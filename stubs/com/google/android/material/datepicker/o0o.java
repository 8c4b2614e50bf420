/*
 * Stand-in for material's calendar view class (shortened name o0o): the project names it only.
 */
package com.google.android.material.datepicker;

public class o0o {
}
