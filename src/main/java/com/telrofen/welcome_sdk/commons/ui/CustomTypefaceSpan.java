/*
 * Applies a given typeface to a span of text, both when the text is measured and when it is drawn.
 * Both update methods pass the paint to applyTypeface. That method reads the style of the paint's
 * current typeface and fakes bold or italic for any style the old typeface had but the new one
 * lacks. It then installs the new typeface on the paint. The typeface is set once in the
 * constructor and kept in a field.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * {@link TypefaceSpan} that applies a custom typeface, faking bold and italic styles
 * the typeface does not provide.
 */

public class CustomTypefaceSpan extends TypefaceSpan {
    // Counters that choose between the normal path and a throwing one.
    private static int rollingIndex = 1;
    private Typeface typeface;
    private static int savedIndex;

    protected CustomTypefaceSpan(Typeface typeface) {
        // The cast picks the String family-name constructor, so the span's own family name is null
        // and the stored typeface is used instead.
        super((String) null);
        this.typeface = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        int index = rollingIndex + 101;
        savedIndex = index % 128;
        int to_go = index % 2;
        applyTypeface(ds, typeface);
        int next = rollingIndex + 107;
        savedIndex = next % 128;
        int perma = next % 2;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        int index = savedIndex + 35;
        rollingIndex = index % 128;
        int sa = index % 2;
        if (sa != 0) {
            applyTypeface(ds, typeface);
            int next = savedIndex + 123;
            rollingIndex = next % 128;
            if (next % 2 != 0) {
                return;
            }
            throw null;
        }
        applyTypeface(ds, typeface);
        throw null;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;

        // The old typeface must be read before setTypeface replaces it, because its style decides
        // what to fake.
        Typeface old = paint.getTypeface();
        // With no typeface on the paint, the old style counts as normal (0), so nothing is faked.
        if (old == null) {
            int index = savedIndex + 67;
            rollingIndex = index % 128;
            int jo = index % 2;
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
            int index = rollingIndex + 107;
            savedIndex = index % 128;
            int mi = index % 2;
        }

        // Styles the old typeface had but the new one lacks are simulated on the paint.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
            int index = savedIndex + 79;
            rollingIndex = index % 128;
            int o = index % 2;
        }

        paint.setTypeface(tf);
    }
}
