/*
 * Shows two FDTag views side by side as one split tag, styled from the FDSplitTag attributes. The
 * init block reads every attribute into private fields, then sets the backgrounds, padding, text
 * and icons, in that order. The left half gets rounded outer corners and a border; the right half
 * gets rounded outer corners and no visible border. Missing text falls back to the default tag
 * string.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.FdSplitTagBinding
import com.cylanix.formation.views.util.dpToPx

class FDSplitTag(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflated into this layout; leftTag and rightTag below are taken from this binding, so it
     * must be declared first.
     */
    private val binding: FdSplitTagBinding = FdSplitTagBinding.inflate(LayoutInflater.from(context), this)

    private val showLeftIcon: Boolean
    private val showRightIcon: Boolean

    private val leftText: String
    private val rightText: String

    private val customLeftIcon: Int
    private val customRightIcon: Int

    private val isLarge: Boolean

    private val leftTextColor: Int
    private val rightTextColor: Int

    private val leftBackgroundColor: Int
    private val leftBorderColor: Int
    private val rightBackgroundColor: Int

    private val leftTag: FDTag = binding.leftTag
    private val rightTag: FDTag = binding.rightTag

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FDSplitTag).apply {
            try {
                showLeftIcon = getBoolean(R.styleable.FDSplitTag_showLeftIcon, true)
                showRightIcon = getBoolean(R.styleable.FDSplitTag_showRightIcon, true)

                leftText = getString(R.styleable.FDSplitTag_leftText) ?: context.getString(R.string.default_tag_text)
                rightText = getString(R.styleable.FDSplitTag_rightText) ?: context.getString(R.string.default_tag_text)

                customLeftIcon = getResourceId(R.styleable.FDSplitTag_leftCustomIcon, 0)
                customRightIcon = getResourceId(R.styleable.FDSplitTag_rightCustomIcon, 0)

                isLarge = getBoolean(R.styleable.FDSplitTag_tagSizeLarge, false)

                // Colors are read as ints with a default of 0, so an unset color is fully
                // transparent ARGB.
                leftTextColor = getInt(R.styleable.FDSplitTag_leftTextColor, 0)
                rightTextColor = getInt(R.styleable.FDSplitTag_rightTextColor, 0)

                leftBackgroundColor = getInt(R.styleable.FDSplitTag_leftBackgroundColor, 0)
                leftBorderColor = getInt(R.styleable.FDSplitTag_leftBorderColor, 0)
                rightBackgroundColor = getInt(R.styleable.FDSplitTag_rightBackgroundColor, 0)
            } finally {
                recycle()
            }
        }
        // setText must follow setPadding: it zeroes the drawable padding set there for an empty
        // label, and the other order would overwrite that.
        setBackground()
        setPadding()
        setText()
        setIcons()
    }

    private fun setBackground() {
        val borderRadius = this@FDSplitTag.dpToPx(2).toFloat()
        // Left Tag background
        val leftBackgroundDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.tag_background
        ) as GradientDrawable
        // mutate gives this drawable its own state, so changing its radii and colors does not
        // alter other drawables loaded from tag_background.
        leftBackgroundDrawable.mutate()
        // Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the left corners are rounded.
        leftBackgroundDrawable.cornerRadii = floatArrayOf(
            borderRadius,
            borderRadius,
            0f,
            0f,
            0f,
            0f,
            borderRadius,
            borderRadius
        )

        leftBackgroundDrawable.setStroke(this@FDSplitTag.dpToPx(1), leftBorderColor)
        leftBackgroundDrawable.setColor(leftBackgroundColor)
        leftTag.background = leftBackgroundDrawable
        val rightBackgroundDrawable = AppCompatResources.getDrawable(
            context,
            R.drawable.tag_background
        ) as GradientDrawable
        rightBackgroundDrawable.mutate()
        // Mirrors the left half: only the top-right and bottom-right corners are rounded, so the
        // two halves meet on a straight edge.
        rightBackgroundDrawable.cornerRadii = floatArrayOf(
            0f,
            0f,
            borderRadius,
            borderRadius,
            borderRadius,
            borderRadius,
            0f,
            0f
        )

        // A zero-width stroke, so the right half draws no visible border.
        rightBackgroundDrawable.setStroke(
            this@FDSplitTag.dpToPx(0),
            rightBackgroundColor
        )
        rightBackgroundDrawable.setColor(rightBackgroundColor)
        rightTag.background = rightBackgroundDrawable
    }

    private fun setIcons() {
        if (showLeftIcon) {
            leftTag.setCustomIcon(customLeftIcon)
        } else leftTag.hideIcon()
        if (showRightIcon) {
            rightTag.setCustomIcon(customRightIcon)
        } else rightTag.hideIcon()
    }

    private fun setPadding() {
        // Large tags use space2 horizontally and space1 vertically; small ones use space1 and
        // space05.
        val horizontalPadding: Int = if (isLarge) {
            resources.getDimensionPixelSize(R.dimen.space2)
        } else {
            resources.getDimensionPixelSize(R.dimen.space1)
        }
        val verticalPadding: Int = if (isLarge) {
            resources.getDimensionPixelSize(R.dimen.space1)
        } else {
            resources.getDimensionPixelSize(R.dimen.space05)
        }
        val drawablePadding = resources.getDimensionPixelSize(R.dimen.space1)
        arrayOf(leftTag, rightTag).forEach {
            // Relative padding, so the horizontal insets follow start and end in right-to-left
            // layouts.
            it.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            it.compoundDrawablePadding = drawablePadding
        }
    }

    private fun setText() {
        leftTag.setColors(leftTextColor)
        leftTag.text = leftText
        // An empty label removes the gap between icon and text; leftText is empty only when the
        // attribute is set to an empty string.
        if (leftTag.text.isEmpty()) leftTag.compoundDrawablePadding = 0

        rightTag.setColors(rightTextColor)
        rightTag.text = rightText
        if (rightTag.text.isEmpty()) rightTag.compoundDrawablePadding = 0
    }
}
