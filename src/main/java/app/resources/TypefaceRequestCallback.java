/*
 * Receives the result of a typeface request.
 */
package app.resources;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

public abstract class TypefaceRequestCallback {
    public abstract void onTypefaceRetrieved(@NonNull Typeface typeface, boolean fontSet);

    public abstract void onTypefaceRequestFailed(int reason);
}
