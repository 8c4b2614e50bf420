/*
 * Stand-in for androidx.core's font provider result: one font file behind a content URI.
 */
package fontprovider;

import android.net.Uri;

public final class FontFileInfo {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;

    public FontFileInfo(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
