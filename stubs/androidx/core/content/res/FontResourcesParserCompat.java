/*
 * Stand-in for androidx.core's FontResourcesParserCompat, with its entries for a font family
 * declared in resources: FontFamilyFilesResourceEntry holds the fonts of one family, and
 * FontFileResourceEntry is one of them.
 */
package androidx.core.content.res;

public final class FontResourcesParserCompat {
    public static final class FontFamilyFilesResourceEntry {
        public final FontFileResourceEntry[] entries;

        public FontFamilyFilesResourceEntry(FontFileResourceEntry[] entries) {
            this.entries = entries;
        }
    }

    public static final class FontFileResourceEntry {
        public final int resourceId;
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        public final int ttcIndex;

        public FontFileResourceEntry(int resourceId, int weight, boolean italic, String variationSettings, int ttcIndex) {
            this.resourceId = resourceId;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
        }
    }
}
