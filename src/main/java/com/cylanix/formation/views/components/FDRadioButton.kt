/*
 * Extends the material radio button with a custom button drawable and an optional second line of
 * subtext styled separately from the label. The constructor turns off material tinting, reads the
 * FDRadioButton attributes and sets the drawable. When subtext is present, it rebuilds the text as
 * a spannable holding both lines.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.google.android.material.radiobutton.MaterialRadioButton
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale

class FDRadioButton : MaterialRadioButton {
    /**
     * Drawable resource id used as the radio button graphic, not a style.
     */
    private var radioButtonAppearance = 0
    private var subtext: String? = null
    private var subtextTextAppearance = 0
    /**
     * Color resource id, resolved only when the button is enabled at construction.
     */
    private var subtextColor = 0

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : this(
        ContextThemeWrapper(context, R.style.Formation_RadioButton_Medium),
        attributeSet,
        0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_RadioButton_Medium),
        attributeSet,
        defStyleAttr
    ) {
        // Disable material theme colors
        this.setUseMaterialThemeColors(false)
        // Clear out button tint list
        this.buttonTintList = null

        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.FDRadioButton
        )
        try {
            radioButtonAppearance = typedArray.getResourceId(
                R.styleable.FDRadioButton_radioButtonAppearance,
                0
            )
            subtext = typedArray.getString(R.styleable.FDRadioButton_subtext)
            subtextTextAppearance = typedArray.getResourceId(
                R.styleable.FDRadioButton_subtextTextAppearance,
                0
            )
            subtextColor = typedArray.getResourceId(
                R.styleable.FDRadioButton_subtextTextColor,
                0
            )
        } finally {
            typedArray.recycle()
        }

        // Applied after the tint list is cleared, so the drawable keeps its own colors.
        buttonDrawable = AppCompatResources.getDrawable(context, radioButtonAppearance)

        // The subtext is built only once here, and any later assignment to text replaces the whole
        // spannable.
        if (subtext != null) {
            setSubtext()
        }
    }

    private fun setSubtext() {
        val mainText = text
        // Appends the subtext on a new line, uppercased in the default locale; for example, text
        // "Card" with subtext "debit" gives "Card\nDEBIT", length 10.
        val spannableString = SpannableString("$mainText\n${subtext?.uppercase(Locale.getDefault())}")
        // Both spans start at text.length, which still measures the main text because text is
        // reassigned only at the end. In the example they cover 4 to 10, which is the newline plus
        // the subtext.
        spannableString.setSpan(
            TextAppearanceSpan(context, subtextTextAppearance),
            text.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Enabled buttons use the configured subtext color, while disabled ones reuse the current
        // text color so both lines match; this choice is made once, at construction.
        spannableString.setSpan(
            ForegroundColorSpan(
                if (isEnabled) ContextCompat.getColor(context, subtextColor)
                else currentTextColor
            ),
            text.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        text = spannableString
    }
}
