/*
 * An image view that is always measured square, with its height set to whatever width the parent
 * measure gives it.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.imageview.ShapeableImageView

class RoundedCornersFixedWidthSquareImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ShapeableImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Overrides the height that super just measured, keeping the width.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

}
