/*
 * Keeps a per-view record of text size so it can be put back after auto-sizing has changed it.
 * Callers record a size with rememberTextSize. Later, refreshTextSize switches auto-sizing off,
 * writes the remembered size back through restoreTextSize, and turns uniform auto-sizing on again
 * only when the earlier bounds were usable.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

public class TextViewUtils {
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Weak keys let a view and its entry be dropped once the view is otherwise unreachable; the
     * values are pixel sizes read from getTextSize.
     */
    private static WeakHashMap<TextView, Float> textSizes = new WeakHashMap<>();

    static {
        secondaryCounter = (primaryCounter + 43) % 128;
        if (secondaryCounter % 2 == 0) {
            int i = 18 / 0;
        }
    }

    /**
     * Overwrites any earlier entry for the same view, so the last call before a refresh decides
     * what gets restored.
     */
    public static void rememberTextSize(TextView textView) {
        secondaryCounter = (primaryCounter + 37) % 128;
        if (secondaryCounter % 2 == 0) {
            textSizes.put(textView, Float.valueOf(textView.getTextSize()));
            int i = 7 / 0;
            return;
        }
        textSizes.put(textView, textView.getTextSize());
    }

    /**
     * Does nothing for a view that was never remembered; the stored float is cut to a whole number
     * first, so 17.8 becomes 17.
     */
    private static void restoreTextSize(TextView textView) {
        primaryCounter = (secondaryCounter + 83) % 128;
        Float f = textSizes.get(textView);
        if (f != null) {
            primaryCounter = (secondaryCounter + 5) % 128;
            if (primaryCounter % 2 == 0) {
                textView.setTextSize(0, f.intValue());
            } else {
                textView.setTextSize(1, (float) f.intValue());
            }
        }
    }

    // Turns auto-sizing off, restores the remembered size, then re-applies uniform auto-sizing.
    public static void refreshTextSize(TextView textView) {
        primaryCounter = (secondaryCounter + 121) % 128;
        if (TextViewCompat.getAutoSizeTextType(textView) == 0) {
            restoreTextSize(textView);
            return;
        }
        int minSize = TextViewCompat.getAutoSizeMinTextSize(textView);
        int maxSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
        int step = TextViewCompat.getAutoSizeStepGranularity(textView);
        // Auto-sizing comes back only with a positive minimum and a maximum above it, e.g. 12 and
        // 24 qualify but 0 and 24 do not.
        boolean reapply = minSize > 0 && maxSize > minSize;
        if (step < 0) {
            step = 1;
        }
        // Disabling auto-sizing first lets the restored size take effect instead of being
        // overridden.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
        restoreTextSize(textView);
        if (reapply) {
            secondaryCounter = (primaryCounter + 7) % 128;
            // 1073741824 is MeasureSpec.EXACTLY, so the view is measured at exactly zero by zero
            // before the new layout pass.
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 1073741824));
            textView.requestLayout();
            // Unit 0 is pixels, the same units the getters returned the bounds in, so the old
            // range is reapplied unchanged.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, step, 0);
        }
    }
}
