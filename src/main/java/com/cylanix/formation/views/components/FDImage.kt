/*
 * Image view whose height follows its width at a fixed ratio, chosen from the aspectRatio
 * attribute in init and applied in onMeasure.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.appcompat.widget.AppCompatImageView

import com.cylanix.formation.views.R

class FDImage
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(
    ContextThemeWrapper(
        context,
        R.style.Formation_Image
    ),
    attrs,
    defStyleAttr
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_Image
        ),
        attrs,
        0
    )

    private val aspectRatioValue: Float

    init {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDImage,
        )
        try {

            // The ratio is width over height; 0 or any value not listed gives a square.
            this.aspectRatioValue = when (typedArray.getInt(R.styleable.FDImage_aspectRatio, 0)) {
                1 -> 2.0F
                2 -> 3.5F
                3 -> 16F / 9F
                else -> 1.0F
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        // The width from the normal measure pass is kept and the height is derived from it, e.g.
        // width 700 with ratio 3.5 gives 200. The height measure spec is not consulted.
        val height = (width / aspectRatioValue).toInt()

        setMeasuredDimension(width, height)
    }
}
