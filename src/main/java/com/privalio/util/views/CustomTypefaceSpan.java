/*
 * A text span that draws and measures its text with a given Typeface. Drawing and measuring both
 * go through the same StyleApplier, so layout width and rendering stay in step. Bold or italic
 * that the old font had but the new one lacks are faked on the paint.
 */
package com.privalio.util.views;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends TypefaceSpan {

    public static final StyleApplier applier = new StyleApplier();
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface newType) {
        super(family);
        Intrinsics.checkNotNullParameter(newType, "newType");
        this.typeface = newType;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The same change is applied in updateMeasureState, so measured width matches what is
        // drawn.
        StyleApplier.apply(applier, ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        StyleApplier.apply(applier, paint, typeface);
    }

    public static final class StyleApplier {

        private StyleApplier() {
        }

        public static final /* synthetic */ void apply(StyleApplier styleApplier, Paint paint, Typeface typeface) {
            styleApplier.applyStyle(paint, typeface);
        }

        private final void applyStyle(Paint paint, Typeface typeface) {

            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            // Keeps the style bits the old typeface had and the new one lacks; XOR with -1 gives
            // the bitwise complement. Example: old style 3 (bold italic) and new style 0 give 3,
            // so both fake bold and skew are set.
            int fakeStyle = oldStyle & (typeface.getStyle() ^ -1);
            if ((fakeStyle & 1) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fakeStyle & 2) != 0) {
                // A negative skew of 0.25 slants the text to the right, imitating italic.
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(typeface);
        }
    }
}
