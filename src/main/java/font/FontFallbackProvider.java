/*
 * Builds Typefaces through the platform Font, FontFamily and Typeface.CustomFallbackBuilder
 * classes for a TypefaceCompatBaseImpl subclass. Three paths create a Typeface: from one font
 * resource, from a family resource entry listing several font files, and from font provider
 * results opened as file descriptors. The two multi-file paths build every loadable file into a
 * single FontFamily, skip files that fail with IOException, and set the style from the requested
 * style bits. Failures return null instead of throwing. The stream and font-info selection entry
 * points always throw.
 */
package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.graphics.TypefaceCompatBaseImpl;
import androidx.core.provider.FontsContractCompat.FontInfo;

/**
 * Typeface factory whose creation methods each return a fresh Typeface or null.
 */
public final class FontFallbackProvider extends TypefaceCompatBaseImpl {
    public FontFallbackProvider(int r) {
        super(r);
    }

    @Override // androidx.core.graphics.TypefaceCompatBaseImpl
    public final Typeface createFromResource(Context context, Resources res, int id, String path, int style) {
        try {
            // Any exception while loading the resource, such as a missing id or an unreadable
            // font, falls to the catch below and yields null.
            Font font = new Font.Builder(res, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(family);
            // The style argument plays no part here; the Typeface takes its weight and slant from
            // the font file's own metadata.
            FontStyle fontStyle = font.getStyle();
            customFallbackBuilder.setStyle(fontStyle);
            return customFallbackBuilder.build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override // androidx.core.graphics.TypefaceCompatBaseImpl
    public final Typeface createFromFamilyEntry(Context context, FontFamilyFilesResourceEntry family, Resources resources, int style) {
        Typeface typeface = null;
        try {
            FontFileResourceEntry[] entries = family.entries;
            FontFamily.Builder builder = null;
            for (FontFileResourceEntry entry : entries) {
                try {
                    // Each entry's weight, italic flag (as slant 1 or 0), collection index and
                    // variation settings are applied to its font.
                    Font font = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight).setSlant(entry.italic ? 1 : 0).setTtcIndex(entry.ttcIndex).setFontVariationSettings(entry.variationSettings).build();
                    // The first font that loads starts the family builder, and each later one is
                    // added to it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException unused) {
                }
            }
            // Null when no entry produced a font, which includes an empty entries array.
            if (builder == null) {
                return null;
            }
            // Bit 1 of style picks weight 700, otherwise 400; bit 2 picks slant 1 (italic). For
            // example, style 3 gives 700 italic and style 0 gives 400 upright.
            FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
            FontFamily fontFamily = builder.build();
            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(fontFamily).setStyle(fontStyle);
            return customFallbackBuilder.build();
        } catch (Exception unused2) {
            return typeface;
        }
    }

    @Override // androidx.core.graphics.TypefaceCompatBaseImpl
    public final Typeface createFromFontInfo(Context context, FontInfo[] result, int style) {
        Typeface typeface = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontInfo info : result) {
                try {
                    // Each provider URI is opened read-only; a URI that cannot be opened throws an
                    // IOException, which skips only that font.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(info.uri, "r", null);
                    if (openFileDescriptor == null) {
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                    } else {
                        try {
                            Font.Builder fontBuilder = new Font.Builder(openFileDescriptor).setWeight(info.weight).setSlant(info.italic ? 1 : 0).setTtcIndex(info.ttcIndex);
                            Font font = fontBuilder.build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (Throwable error) {
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        // On success the descriptor is closed once the font has been built and
                        // added.
                        openFileDescriptor.close();
                    }
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            // Same mapping as for family entries: bit 1 gives weight 700, bit 2 gives italic.
            FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
            FontFamily fontFamily = builder.build();
            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(fontFamily).setStyle(fontStyle);
            return customFallbackBuilder.build();
        } catch (Exception unused2) {
            return typeface;
        }
    }

    @Override // androidx.core.graphics.TypefaceCompatBaseImpl
    public final FontInfo selectFontInfo(int style, FontInfo[] resultList) {
        // Both this method and createFromStream throw on every call.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override // androidx.core.graphics.TypefaceCompatBaseImpl
    public final Typeface createFromStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
