/*
 * Stand-in for material's date picker class (shortened name o00): the project names it only.
 */
package com.google.android.material.datepicker;

public class o00 {
}
