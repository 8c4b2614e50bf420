/*
 * Stand-in for androidx.core's typeface factory base: the ways a typeface is made, which each
 * platform level implements.
 */
package typefacecore;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

import fontprovider.FontFileInfo;
import fontres.FontFamilyEntry;

public abstract class BaseTypefaceFactory {
    public BaseTypefaceFactory(int r) {
    }

    public abstract Typeface createFromResource(Context context, Resources res, int id, String path, int style);

    public abstract Typeface createFromFamilyEntry(Context context, FontFamilyEntry entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style);

    public abstract FontFileInfo selectFontInfo(int style, FontFileInfo[] fonts);

    public abstract Typeface createFromStream(Context context, InputStream is);
}
