/*
 * Forwards the result of a typeface request to a TypefaceConsumer. When the request fails, it
 * hands over the typeface given at construction instead. Every delivery is dropped once cancel has
 * been called.
 */
package app.resources;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TypefaceResultCallback extends TypefaceRequestCallback {
    @NonNull public final TypefaceConsumer callback;
    @NonNull public final Typeface typeface;
    public boolean cancelled;

    public interface TypefaceConsumer {
        void accept(@Nullable Typeface typeface);
    }

    public TypefaceResultCallback(
            @NonNull TypefaceConsumer callback,
            @NonNull Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public void onTypefaceRetrieved(@NonNull Typeface typeface, boolean fontSet) {
        dispatchTypeface(typeface);
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        // The failure reason is ignored, and the consumer gets the fallback typeface rather than
        // null.
        dispatchTypeface(typeface);
    }

    public final void dispatchTypeface(@NonNull Typeface typeface) {
        // Once cancel sets the flag, retrieved and fallback typefaces alike are dropped.
        if (!cancelled) {
            callback.accept(typeface);
        }
    }

    /**
     * Stops any later typeface result from being delivered to the callback.
     */
    public void cancel() {
        cancelled = true;
    }
}
