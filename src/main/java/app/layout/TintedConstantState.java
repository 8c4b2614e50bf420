/*
 * Drawable.ConstantState that keeps a base drawable's state plus a tint list, tint mode and its
 * own configuration mask, and passes itself to each new TintedDrawable it creates.
 */
package app.layout;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedConstantState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState baseState;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    @Override
    public final int getChangingConfigurations() {
        // Bits are merged with OR, so an own mask of 0x1 and a base mask of 0x4 give 0x5; a null
        // base adds nothing.
        return this.changingConfigs | (baseState != null ? baseState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        TintedDrawable drawable = new TintedDrawable(this, resources);
        TintedDrawable.createBitmaps();
        return drawable;
    }
}
