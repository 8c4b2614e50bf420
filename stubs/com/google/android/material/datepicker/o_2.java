/*
 * Stand-in for material's calendar constraints (shortened name o_2): the project hands it on only.
 */
package com.google.android.material.datepicker;

public class o_2 {
}
