/*
 * Chooses how the date field takes input on this device.
 */
package app.resources;

import android.os.Build;

import java.util.Locale;

public final class InputModeHelper {
    /**
     * True on makers whose number keyboard lacks the date separators, where the field takes text
     * input instead.
     */
    public static boolean shouldUseNumericInput() {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        return manufacturer.equals("lge") || manufacturer.equals("samsung");
    }
}
