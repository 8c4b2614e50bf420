/*
 * Stand-in for androidx.core's font family resource entry: the fonts of one family.
 */
package fontres;

public final class FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
