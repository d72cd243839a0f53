/*
 * Shows a small label as a Material text view themed with a fixed tag style. Its rounded
 * background takes its fill, an optional 1 dp border, and its text and icon tint from styled
 * attributes. Construction reads the attributes and builds the background. It then sets a custom
 * start icon if one is given, clears all icons when showIcon is false, and finally tints the text
 * and any remaining icon. Because of this order, a false showIcon removes even a custom icon. A
 * TextView extension draws any drawable into a fixed-size bitmap and uses it as the start icon.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.util.dpToPx
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.content.res.AppCompatResources

/**
 * The context is wrapped with the tag style before the superclass sees it, so attributes resolve
 * against that theme.
 */
open class FDTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : MaterialTextView(
    ContextThemeWrapper(context, R.style.Formation_Tag_Condensed_Positive_Fill),
    attrs,
    defStyleAttr
) {
    private var showIcon: Boolean
    private var customIcon: Int
    private var borderColor: Int
    private var backgroundColor: Int

    @ColorInt
    private var textColor: Int

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FDTag).run {
            try {
                showIcon = getBoolean(R.styleable.FDTag_showIcon, true)
                customIcon = getResourceId(R.styleable.FDTag_customIcon, 0)
                // These colors are read as raw ints, so they must be literal color values. For the
                // border, 0 means no border.
                borderColor = getInt(R.styleable.FDTag_tagBorderColor, 0)
                backgroundColor = getInt(R.styleable.FDTag_tagBackgroundColor, 0)
                textColor = getInt(R.styleable.FDTag_textColor, 0)
            } finally {
                recycle()
            }
        }

        setBackground()

        if (customIcon != 0) {
            setCustomIcon(customIcon)
        }

        if (!showIcon) {
            hideIcon()
        }

        setColors(textColor)
    }

    private fun setBackground() {
        val bg = AppCompatResources.getDrawable(context, R.drawable.tag_background) as GradientDrawable
        // The drawable is mutated so the fill and stroke changes stay on this tag and do not alter
        // other users of the same drawable.
        bg.mutate()

        bg.setColor(backgroundColor)

        // Without a border color the stroke width is 0, so no border is drawn.
        if (borderColor != 0) bg.setStroke(dpToPx(1), borderColor) else bg.setStroke(
            0,
            backgroundColor
        )

        background = bg
    }

    internal fun hideIcon() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    internal fun setColors(@ColorInt color: Int) {
        setTextColor(color)
        // The tint applies to the compound drawables present now, so an icon set later needs
        // setColors called again.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }

    internal fun setCustomIcon(@DrawableRes customIcon: Int) {
        setSizedStartIcon(customIcon, 12)
    }
}

fun TextView.setSizedStartIcon(
    @DrawableRes resId: Int,
    sizeDp: Int,
    paddingDp: Int = 4
) {
    val original = AppCompatResources.getDrawable(context, resId)!!

    // The drawable is drawn once into a square bitmap. For example, 12 dp at density 3 gives 36 by
    // 36 px, so the icon keeps that size whatever its intrinsic size.
    val sizePx = dpToPx(sizeDp)
    val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    original.setBounds(0, 0, sizePx, sizePx)
    original.draw(canvas)

    val scaled = BitmapDrawable(resources, bitmap)
    // This fills every compound drawable slot, so any top, end or bottom drawable is cleared.
    setCompoundDrawablesRelativeWithIntrinsicBounds(scaled, null, null, null)
    compoundDrawablePadding = dpToPx(paddingDp)
    // This replaces the whole gravity, so any horizontal gravity set earlier is dropped.
    gravity = Gravity.CENTER_VERTICAL
}
