/*
 * Builds the floating variant on top of the fixed banner. The superclass init runs first and sets
 * up text, icons and the action; this init then reads borderColor, adds a stroke and corner radius
 * to the card, and hides the action container when an action text was configured.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View

import androidx.core.content.ContextCompat

import com.cylanix.formation.views.R
import com.cylanix.formation.views.util.dpToPx

class FDFloatingBanner
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FDFixedBanner(
    ContextThemeWrapper(
        context,
        R.style.Formation_FloatingBanner_Positive
    ),
    attrs,
    defStyleAttr
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_FloatingBanner_Positive
        ),
        attrs,
        0
    )

    private var borderColor: Int = 0

    init {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDFloatingBanner,
        )
        try {
            borderColor =
                typedArray.getResourceId(
                    R.styleable.FDFloatingBanner_borderColor,
                    0
                )
        } finally {
            typedArray.recycle()
        }

        setBorder()
        removeTextActionButton()
    }

    private fun removeTextActionButton() {
        // The check looks only at actionText, so the container is hidden even when an action icon
        // was also set and is the one showing.
        if (actionText != null) {
            binding.buttonActionContainer.visibility = View.GONE
        }
    }

    private fun setBorder() {
        // The stroke is 1 dp and takes its color from borderColor. The radius dimension in pixels
        // is divided by density and truncated before dpToPx, e.g. 25 px at density 3.0 gives 8.
        binding.cardView.strokeWidth = dpToPx(1)
        binding.cardView.strokeColor =
            ContextCompat.getColor(context, borderColor)
        // The default border radius is converted from pixels back to dp before scaling
        binding.cardView.radius =
            dpToPx(
                (context.resources.getDimensionPixelSize(R.dimen.border_radius_default) / context.resources.displayMetrics.density)
                    .toInt()
            ).toFloat()
    }
}
