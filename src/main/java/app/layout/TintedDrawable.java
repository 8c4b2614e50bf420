package app.layout;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

/**
 * A copy of the drawable wrapped by a TintedConstantState, drawn with the state's tint list and
 * mode.
 */
public final class TintedDrawable extends DrawableWrapper {
    public final TintedConstantState state;

    public TintedDrawable(TintedConstantState state, Resources resources) {
        super(state.baseState == null ? null : state.baseState.newDrawable(resources));
        this.state = state;
        setTintList(state.tintList);
        if (state.tintMode != null) {
            setTintMode(state.tintMode);
        }
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    /** The wrapped drawable draws itself, so there are no bitmaps to make. */
    public static void createBitmaps() {
    }
}
