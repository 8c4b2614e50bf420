/*
 * Robolectric tests run under AppTheme with a FrameLayout root and a plain view that several tests
 * move, reparent or fade. They check SlideTransition offsets for both layout directions and both
 * axes, ThemeAttrs lookups, the two overlay implementations, ChildrenAlphaProperty, and the
 * cancellation of TypefaceResultCallback. Further tests build typefaces through
 * FontFallbackProvider, draw a TintedDrawable to real pixels, set StaticLayout options through
 * TextLayoutCompat, run the zero visibility animators and use the small platform factories.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import app.layout.PrecomputedTextCompat;
import app.layout.TextLayoutCompat;
import app.layout.TintedConstantState;
import app.layout.TintedDrawable;

import font.FontFallbackProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Transitions, theme attributes, overlays, fonts, drawables and text layout. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * These fields are rebuilt for each test, so the translation, layout direction and children
     * one test gives root and view don't leak into the next.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final FrameLayout root = new FrameLayout(context);
    private final View view = new View(context);

    /**
     * Jumps the animator to its end without starting it, so the view's translation holds the final
     * value; vertical picks translationY for top and bottom edges.
     */
    private static float endOf(Animator animator, View view, boolean vertical) {
        ((ValueAnimator) animator).setCurrentFraction(1f);
        return vertical ? view.getTranslationY() : view.getTranslationX();
    }

    @Test
    public void slidesMoveAlongTheirEdgeMirroredForRtlAndPutTheViewBack() {
        // A resting translation of 10 shows that slides are offset from where the view already
        // sits, not from zero.
        view.setTranslationX(10);
        SlideTransition slide = new SlideTransition(Gravity.START);
        // With a distance of 30, appearing from the start edge begins at 10 - 30 = -20 and ends at
        // the resting 10.
        slide.setSlideDistance(30);

        // Appearing slides in from the start edge to where the view rests.
        ObjectAnimator appear = (ObjectAnimator) slide.onAppear(root, view);
        appear.setCurrentFraction(0f);
        // At fraction 0 the view sits one slide distance toward the start edge.
        assertEquals(-20f, view.getTranslationX(), 0f);
        appear.start();
        appear.end();
        // Running the animator to its end leaves the view back where it rests.
        assertEquals(10f, view.getTranslationX(), 0f);

        // Disappearing slides away, and the view is put back when the animator ends.
        Animator disappear = slide.onDisappear(root, view);
        // Disappearing carries the view on past its rest by the distance: 10 + 30 = 40.
        assertEquals(40f, endOf(disappear, view, false), 0f);
        disappear.start();
        disappear.end();
        // After the disappear animator ends, the translation is restored to the resting 10 rather
        // than left at 40.
        assertEquals(10f, view.getTranslationX(), 0f);
        // In RTL the start edge moves to the right, so the disappear direction flips: 10 - 30 =
        // -20.
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertEquals(-20f, endOf(slide.onDisappear(root, view), view, false), 0f);
        // A BOTTOM slide moves along y, where the translation starts at 0; without
        // setSlideDistance the distance still comes to 30 here, giving -30.
        assertEquals(-30f, endOf(new SlideTransition(Gravity.BOTTOM).onDisappear(root, view), view, true), 0f);
    }

    @Test
    public void slidesRefuseUnknownEdgesAndNegativeDistances() {
        // CENTER names no edge, and a distance below zero is refused; each throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new SlideTransition(Gravity.CENTER).onAppear(root, view));
        assertThrows(IllegalArgumentException.class, () -> new SlideTransition(Gravity.TOP).setSlideDistance(-1));
    }

    @Test
    public void themeAttributesResolveOrFallBack() {
        assertTrue(ThemeAttrs.getBooleanAttr(context, android.R.attr.windowNoTitle, false));
        assertTrue(ThemeAttrs.getBooleanAttr(context, android.R.attr.colorPrimary, true));
        // The third argument is a fallback dimension resource id; 64 is the pixel value under this
        // theme and the test's density.
        assertEquals(64, ThemeAttrs.getDimensionAttr(context, android.R.attr.listPreferredItemHeight, R.dimen.defaultSlideDistance));
        // The ids for this lookup are the minTouchTargetSize attribute and the
        // defaultMinTouchTargetSize dimension that ResourceIds groups.
        assertEquals(48, ThemeAttrs.getMinTouchTargetSize(context));
        assertTrue(ThemeAttrs.hasAttrValue(context, R.attr.calendarStyleAttr, "calendar"));
        // getAttrForView throws when the view's theme has no value for the attribute, here
        // minTouchTargetSize.
        IllegalArgumentException unset = assertThrows(IllegalArgumentException.class,
                () -> ThemeAttrs.getAttrForView(view, R.attr.minTouchTargetSize));
        // The message begins with the view's class name, so a failure shows which kind of view
        // asked.
        assertTrue(unset.getMessage().startsWith("android.view.View requires a value for the"));
    }

    @Test
    public void overlaysTakeViewsAndDrawablesOverTheGroup() {
        View badge = new View(context);
        Drawable glow = new ColorDrawable(Color.YELLOW);
        // Both overlay implementations go through the same add and remove checks.
        for (ViewOverlay overlay : new ViewOverlay[] {ViewGroupOverlayCompat.from(root), new ViewGroupOverlayWrapper(root)}) {
            overlay.add(badge);
            overlay.add(glow);
            assertNotNull(badge.getParent());
            // An added view gets a parent inside the overlay, never root itself, so it is drawn
            // over root's children without joining them.
            assertNotSame(root, badge.getParent());
            // An added drawable gets a callback, so its invalidations reach the host.
            assertNotNull(glow.getCallback());

            overlay.remove(badge);
            overlay.remove(glow);
            assertNull(badge.getParent());
            // Removal detaches both: the view loses its parent and the drawable its callback.
            assertNull(glow.getCallback());
        }
    }

    @Test
    public void childrenAlphaGoesToTheChildrenPresentAndIsRemembered() {
        root.addView(view);
        // With nothing set, the property reads 1, fully opaque.
        assertEquals(1f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(root), 0f);

        ChildrenAlphaProperty.CHILDREN_ALPHA.set(root, 0.5f);
        View later = new View(context);
        // This child is added only after the alpha was set.
        root.addView(later);

        assertEquals(0.5f, view.getAlpha(), 0f);
        assertEquals(0.5f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(root), 0f);
        // The set reached only the child already present; the later child keeps 1, while the
        // getter still reports the remembered 0.5.
        assertEquals(1f, later.getAlpha(), 0f);
    }

    @Test
    public void typefaceResultsReachTheConsumerWithTheFallbackOnFailureUntilCancelled() {
        List<Typeface> got = new ArrayList<>();
        // SERIF is the fallback handed to the consumer when a request fails.
        TypefaceResultCallback callback = new TypefaceResultCallback(got::add, Typeface.SERIF);

        callback.onTypefaceRetrieved(Typeface.MONOSPACE, true);
        callback.onTypefaceRequestFailed(-3);
        callback.cancel();
        callback.onTypefaceRetrieved(Typeface.MONOSPACE, true);

        // Success passes the typeface, failure passes the fallback, and after cancel the second
        // success is dropped, so got holds just two entries.
        assertEquals(List.of(Typeface.MONOSPACE, Typeface.SERIF), got);
    }

    @Test
    public void typefacesAreBuiltFromResourcesFamiliesAndContentUris() throws Exception {
        FontFallbackProvider provider = new FontFallbackProvider(0);
        int font = R.font.droid_sans_mono;
        // The bundled font is copied to a temporary file so that a file Uri can point at real font
        // data.
        File file = File.createTempFile("font", ".ttf");
        try (InputStream in = context.getResources().openRawResource(font)) {
            Files.write(file.toPath(), in.readAllBytes());
        }

        assertNotNull(provider.createFromResource(context, context.getResources(), font, null, 0));
        FontFileResourceEntry[] entries = {new FontFileResourceEntry(font, 700, true, "", 0)};
        // One bold italic entry is enough to build a typeface from a family.
        assertNotNull(provider.createFromFamilyEntry(context, new FontFamilyFilesResourceEntry(entries), context.getResources(), Typeface.BOLD_ITALIC));
        // An empty family gives null rather than a typeface.
        assertNull(provider.createFromFamilyEntry(context, new FontFamilyFilesResourceEntry(new FontFileResourceEntry[0]), context.getResources(), 0));
        FontInfo found = new FontInfo(Uri.fromFile(file), 0, 400, false);
        FontInfo missing = new FontInfo(Uri.fromFile(new File(file + ".gone")), 0, 400, false);
        // A font Uri that can't be opened is passed over and the next one is used.
        assertNotNull(provider.createFromFontInfo(context, new FontInfo[] {missing, found}, 0));
        // With only the missing file there is nothing to build from, so the result is null.
        assertNull(provider.createFromFontInfo(context, new FontInfo[] {missing}, 0));
        assertThrows(RuntimeException.class, () -> provider.selectFontInfo(0, new FontInfo[] {found}));
    }

    /**
     * Native graphics make drawing write real pixels to the bitmap, which the pixel check needs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void tintedCopiesWrapTheBaseWithTheTint() {
        TintedConstantState state = new TintedConstantState();
        state.baseState = new ColorDrawable(Color.RED).getConstantState();
        state.tintList = ColorStateList.valueOf(Color.BLUE);
        state.tintMode = PorterDuff.Mode.SRC_IN;
        // changingConfigs is a bit mask; the state must report bit 4 among its changing
        // configurations.
        state.changingConfigs = 4;

        // newDrawable builds a TintedDrawable that wraps a fresh drawable from the base state.
        TintedDrawable copy = (TintedDrawable) state.newDrawable();
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        copy.setBounds(0, 0, 2, 2);
        copy.draw(new Canvas(bitmap));

        assertSame(state, copy.getConstantState());
        assertEquals(Color.RED, ((ColorDrawable) copy.getDrawable()).getColor());
        // SRC_IN keeps the tint's colour wherever the base is opaque, so the pixel is blue while
        // the wrapped drawable itself stays red.
        assertEquals(Color.BLUE, bitmap.getPixel(1, 1));
        // Masking with 4 checks only that this bit was kept.
        assertEquals(4, state.getChangingConfigurations() & 4);
    }

    @Test
    public void textLayoutsTakeTheirOptions() {
        TextPaint paint = new TextPaint();
        String text = "one two three four five six";
        // A 60 px width forces the six words to wrap, so maxLines 1 with END ellipsizing leaves
        // one line.
        StaticLayout.Builder builder = TextLayoutCompat.createBuilder(text, text.length(), paint, 60);
        // The first value is the extra spacing added, read back by getSpacingAdd; the second is
        // the multiplier.
        TextLayoutCompat.applyLineSpacing(builder, 2f, 1f);
        TextLayoutCompat.applyMaxLines(builder, 1);
        TextLayoutCompat.applyEllipsize(builder, TextUtils.TruncateAt.END);
        TextLayoutCompat.applyAlignment(builder, Layout.Alignment.ALIGN_CENTER);
        TextLayoutCompat.applyTextDirection(builder, TextDirectionHeuristics.LTR);
        TextLayoutCompat.applyIncludePad(builder, false);
        TextLayoutCompat.applyHyphenationFrequency(builder, Layout.HYPHENATION_FREQUENCY_NONE);

        StaticLayout layout = builder.build();

        assertEquals(1, layout.getLineCount());
        assertEquals(Layout.Alignment.ALIGN_CENTER, layout.getAlignment());
        assertEquals(2f, layout.getSpacingAdd(), 0f);
        // Only that the params build without an exception is checked here.
        PrecomputedTextCompat.buildParams(PrecomputedTextCompat.createParamsBuilder(paint));
    }

    @Test
    public void zeroVisibilitiesGiveAFreshAnimatorThatLeavesTheViewAlone() {
        ZeroAlphaVisibility platform = new ZeroAlphaVisibility();
        ZeroAnimVisibility androidx = new ZeroAnimVisibility();
        Animator[] animators = {platform.onAppear(root, view, null, null), platform.onDisappear(root, view, null, null),
                androidx.onAppear(root, view, null, null), androidx.onDisappear(root, view, null, null)};

        for (Animator animator : animators) {
            animator.start();
            // Each animator is run through to its end before the view is checked.
            animator.end();
        }

        // Each call gives a new animator, not a shared instance.
        assertNotSame(animators[0], platform.onAppear(root, view, null, null));
        assertEquals(1f, view.getAlpha(), 0f);
        // After all four have run, the view is still opaque and visible.
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void factoriesBuildTheirPlatformObjects() {
        Drawable back = new ColorDrawable(Color.WHITE);
        Drawable front = new ColorDrawable(Color.BLACK);
        AdaptiveIconDrawable icon = AdaptiveIconFactory.createAdaptiveIcon(back, front);
        assertSame(back, icon.getBackground());
        // The icon keeps the very layers it was given, not copies.
        assertSame(front, icon.getForeground());

        // The built shortcut carries the id passed to the factory.
        assertEquals("play", ShortcutBuilderFactory.createShortcutBuilder(context, "play").setShortLabel("Play").build().getId());

        AccessibilityNodeInfo.TouchDelegateInfo info =
                TouchDelegateInfoFactory.createTouchDelegateInfo(new HashMap<>(Map.of(new Region(0, 0, 10, 10), view)));
        // One region mapped to the view gives a region count of 1.
        assertEquals(1, info.getRegionCount());

        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The returned count is what restoreToCount needs to undo this layer.
        int saved = CanvasLayerHelper.saveLayerAlphaRect(canvas, null, 128);
        CanvasLayerHelper.saveLayerAlphaBounds(canvas, 0, 0, 2, 2, 64);
        // Each layer save adds one, so two layers bring the count to saved + 2.
        assertEquals(saved + 2, canvas.getSaveCount());
        canvas.restoreToCount(saved);
        // Restoring to saved pops both layers at once.
        assertEquals(saved, canvas.getSaveCount());
    }
}
