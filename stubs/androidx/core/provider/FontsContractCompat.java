/*
 * Stand-in for androidx.core's FontsContractCompat, with its font provider result FontInfo: one
 * font file behind a content URI.
 */
package androidx.core.provider;

import android.net.Uri;

public final class FontsContractCompat {
    public static final class FontInfo {
        public final Uri uri;
        public final int ttcIndex;
        public final int weight;
        public final boolean italic;

        public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic) {
            this.uri = uri;
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
        }
    }
}
