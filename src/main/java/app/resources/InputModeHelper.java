/*
 * Chooses how the date field takes input on this device.
 */
package app.resources;

import android.os.Build;

import java.util.Locale;

public final class InputModeHelper {
    /**
     * True on makers where the date field asks for the numeric date keyboard, digits with the date
     * separators, instead of the layout's default text keyboard.
     */
    public static boolean shouldUseNumericInput() {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        return manufacturer.equals("lge") || manufacturer.equals("samsung");
    }
}
