/*
 * Extends MaterialButton, themed Formation_Button_Regular_Primary, with an optional uppercased
 * second line of text and a single start or end icon, all taken from FDButton attributes. The
 * constructor reads every attribute first and only then rewrites the text and icon, so the
 * description line is built from the text the superclass has already set.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.google.android.material.button.MaterialButton
import java.util.Locale

open class FDButton : MaterialButton {

    private var description: String? = null
    private var descriptionTextAppearance: Int = 0
    private var iconLeft: Int = 0
    private var iconRight: Int = 0
    private var descriptionPaddingTop = 0
    private var descriptionPaddingBottom = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_Button_Regular_Primary),
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.FDButton).apply {
            try {
                description = getString(R.styleable.FDButton_description)
                descriptionTextAppearance =
                    getResourceId(R.styleable.FDButton_descriptionTextAppearance, 0)
                iconLeft = getResourceId(R.styleable.FDButton_iconLeft, 0)
                iconRight = getResourceId(R.styleable.FDButton_iconRight, 0)
                descriptionPaddingTop = getDimensionPixelSize(R.styleable.FDButton_descriptionPaddingTop, 0)
                descriptionPaddingBottom = getDimensionPixelSize(R.styleable.FDButton_descriptionPaddingBottom, 0)
            } finally {
                recycle()
            }
        }
        description?.let {
            setDescription()
        }
        // Declaring both icon attributes makes construction fail with IllegalStateException; with
        // neither set, no icon is applied.
        if (iconLeft != 0 && iconRight != 0) throw IllegalStateException("Button cannot have both attributes iconLeft and iconRight")
        if (iconLeft != 0) {
            setIcon(iconLeft, ICON_GRAVITY_START)
        } else if (iconRight != 0) {
            setIcon(iconRight, ICON_GRAVITY_END)
        }
    }

    private fun setDescription() {
        val title = text
        // At this point text is still the plain title, so a title "Pay" with description "now"
        // gives "Pay\nNOW", and the span covers indices 3 to 7, the newline and the description.
        val proVisionsString: Spannable =
            SpannableString("$title\n${description?.uppercase(Locale.getDefault())}")
        val descriptionSpan =
            TextAppearanceSpan(context, descriptionTextAppearance)
        proVisionsString.setSpan(
            descriptionSpan,
            text.length,
            proVisionsString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        text = proVisionsString
        // Only the top and bottom padding are replaced, with 0 where an attribute is absent; this
        // runs only when a description exists.
        setPadding(paddingLeft, descriptionPaddingTop, paddingRight, descriptionPaddingBottom)
    }

    private fun setIcon(drawable: Int, iconGravity: Int){
        // ICON_GRAVITY_START or ICON_GRAVITY_END decides which side of the text the icon sits on.
        setIconGravity(iconGravity)
        icon = ContextCompat.getDrawable(context,drawable)
    }
}
