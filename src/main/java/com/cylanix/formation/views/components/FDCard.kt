/*
 * Extends MaterialCardView with the Formation_Card theme and takes elevation and corner radius
 * from FDCard attributes. A value found in neither the layout nor the theme becomes 0.
 * setCardContent swaps the card's single child.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import com.cylanix.formation.views.R
import com.google.android.material.card.MaterialCardView

class FDCard : MaterialCardView {
    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_Card
        ), attrs, 0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(ContextThemeWrapper(context, R.style.Formation_Card), attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.FDCard).apply {
            try {
                cardElevation = getDimension(R.styleable.FDCard_cardElevation, 0f)
                radius = getDimension(R.styleable.FDCard_cardCornerRadius, 0f)
            } finally {
                recycle()
            }
        }
    }

    fun setCardContent(view: View) {
        // Clearing first leaves the card holding exactly the one view passed in.
        removeAllViews()
        addView(view)
    }
}
