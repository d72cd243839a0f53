/*
 * Tints an image view from a theme attribute, a color resource or a raw color given in XML. The
 * tint is resolved against the dark or light component style, chosen by ColorSchemeManager's
 * current value. Construction parses the attributes before it first applies the tint. A
 * ThemedViewCoroutineTask built around the same apply step is started on attach and stopped on
 * detach.
 */
package com.cylanix.libs.sportsbookcomponents.theming

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.cylanix.libs.sportsbookcomponents.R

/**
 * An ImageView that listens to theme changes and reapplies its current tint
 * when light/dark color scheme changes.
 *
 * Set it with a tint source (one of):
 * - app:themedTintAttr — theme attribute (e.g. "?attr/colorPrimary"). Resolves selector or color.
 * - app:themedTintColor — color resource (@color/...) or color value.
 */
class ThemedIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Zero means no source, so resolveColorStateList skips that step.
     */
    private var tintAttrResId: Int = 0
    private var tintResId: Int = 0
    /**
     * Zero counts as unset and is passed on as null.
     */
    @ColorInt
    private var tintColorInt: Int = 0

    /**
     * Kotlin runs property initializers before the later init block, so the task exists before the
     * first tint.
     */
    private val themeTask =
        ThemedViewCoroutineTask { applyTheming() }

    init {
        // Must run first, because applyTheming reads the tint fields that parsing fills.
        parseAttributes(context, attrs, defStyleAttr)
        applyTheming()
    }

    /** Reapplies the tint from the current color scheme. */
    private fun applyTheming() {
        val ctx = context
        val themed = themedContextForCurrentScheme(ctx)
        // Tries the attribute, then the color resource, then the raw color, and the first non-null
        // result wins.
        val fromRes = resolveColorStateList(
            themed,
            tintAttrResId,
            tintResId,
            if (tintColorInt != 0) tintColorInt else null,
        )
        // With an attribute set, resolveThemeColor throws IllegalArgumentException if the
        // attribute is missing. With no source at all, the tint list is null and is cleared.
        val resolved = fromRes ?: run {
            if (tintAttrResId != 0) ColorStateList.valueOf(resolveThemeColor(themed, tintAttrResId)) else null
        }
        val currentDrawable = drawable
        if (currentDrawable != null) {
            // Mutating stops the tint from reaching drawables that share the same constant state.
            setImageDrawable(currentDrawable.mutate())
        }
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
        ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
        ImageViewCompat.setImageTintList(this, resolved)
        invalidate()
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return
        context.obtainStyledAttributes(attrs, R.styleable.ThemedIconView, defStyleAttr, 0)
            .apply {
                try {
                    if (hasValue(R.styleable.ThemedIconView_themedTintAttr)) {
                        val tv = TypedValue()
                        if (getValue(R.styleable.ThemedIconView_themedTintAttr, tv)) {
                            // A reference gives its resource id, and an unresolved ?attr value
                            // (TYPE_ATTRIBUTE) keeps the attribute id held in data.
                            tintAttrResId = when {
                                tv.resourceId != 0 -> tv.resourceId
                                tv.type == TypedValue.TYPE_ATTRIBUTE -> tv.data
                                else -> 0
                            }
                        }
                    }
                    // A color resource takes precedence, and getColor is read only without one.
                    val colorResId = getResourceId(R.styleable.ThemedIconView_themedTintColor, 0)
                    if (colorResId != 0) {
                        tintResId = colorResId
                    } else {
                        val color = getColor(R.styleable.ThemedIconView_themedTintColor, 0)
                        if (color != 0) {
                            tintColorInt = color
                        }
                    }
                } finally {
                    // In finally, so the TypedArray is recycled even if parsing throws.
                    recycle()
                }
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        themeTask.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        themeTask.stop()
    }
}
