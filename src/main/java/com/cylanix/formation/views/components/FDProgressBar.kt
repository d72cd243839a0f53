/*
 * Shows a progress bar whose progress drawable comes from a styled resource, or from a fixed
 * disabled drawable when the bar is configured as disabled. Both the drawable choice and the
 * accessibility output are settled from attributes during construction, using a private enabled
 * flag rather than the view's isEnabled.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.cylanix.formation.views.R
import androidx.appcompat.content.res.AppCompatResources

class FDProgressBar : ProgressBar {
    /**
     * Drawable resource id for the progress, which is 0 when the attribute is absent.
     */
    private var strengthDrawable = 0
    /**
     * Assigned only in the constructor, so the drawable and the accessibility output stay fixed
     * for the view's life.
     */
    private var enabled = true

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
    ) : this(
        ContextThemeWrapper(context, R.style.Formation_ProgressBar_Default_Warning),
        attributeSet,
        0,
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_ProgressBar_Default_Warning),
        attributeSet,
        defStyleAttr,
    ) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.FDProgressBar,
        )
        try {
            strengthDrawable = typedArray.getResourceId(R.styleable.FDProgressBar_strengthDrawable, 0)
            // Read from this view's own styleable entry, and assigning it here does not change
            // isEnabled.
            enabled = typedArray.getBoolean(R.styleable.FDProgressBar_enabled, true)
        } finally {
            typedArray.recycle()
        }
        if (!enabled) {
            // A disabled bar ignores the configured drawable.
            strengthDrawable = R.drawable.progress_bar_disabled
        }
        progressDrawable = AppCompatResources.getDrawable(context, strengthDrawable)

        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Reads the captured flag each time node info is built. When the flag is
                    // false, the node is reported as disabled and its state description is
                    // replaced with a fixed string.
                    if (!enabled) {
                        info.setEnabled(false)
                        info.setStateDescription("\u007f")
                    }
                }
            },
        )
    }
}
