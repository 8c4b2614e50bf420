/*
 * Stand-in for androidx.core's font resource entry: one font of a family declared in resources.
 */
package fontres;

public final class FontFileEntry {
    public final int resourceId;
    public final int weight;
    public final boolean italic;
    public final String variationSettings;
    public final int ttcIndex;

    public FontFileEntry(int resourceId, int weight, boolean italic, String variationSettings, int ttcIndex) {
        this.resourceId = resourceId;
        this.weight = weight;
        this.italic = italic;
        this.variationSettings = variationSettings;
        this.ttcIndex = ttcIndex;
    }
}
