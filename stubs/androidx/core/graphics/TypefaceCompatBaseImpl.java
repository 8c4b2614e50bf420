/*
 * Stand-in for androidx.core's TypefaceCompatBaseImpl: the ways a typeface is made, which each
 * platform level implements.
 */
package androidx.core.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

public abstract class TypefaceCompatBaseImpl {
    /**
     * The argument is ignored and every method below is abstract, whereas the androidx base class
     * implements these methods itself.
     */
    public TypefaceCompatBaseImpl(int r) {
    }

    public abstract Typeface createFromResource(Context context, Resources res, int id, String path, int style);

    public abstract Typeface createFromFamilyEntry(Context context, FontFamilyFilesResourceEntry entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    public abstract FontInfo selectFontInfo(int style, FontInfo[] fonts);

    public abstract Typeface createFromStream(Context context, InputStream is);
}
