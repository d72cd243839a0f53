/*
 * Extends MaterialCheckBox so that the box background and the check icon come from drawable
 * resources chosen by check state and enabled state, with Formation_Checkbox_Medium as the theme
 * and medium drawables as defaults. The constructor reads the attributes, applies the drawables
 * for the current state, optionally appends an uppercased subtext line, and registers a listener
 * so each later state change applies the drawables again.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.google.android.material.checkbox.MaterialCheckBox
import java.util.Locale

class FDCheckbox : MaterialCheckBox {

    private var subtext: String? = null
    private var subtextTextAppearance: Int = 0
    private var subtextTextColor: Int = 0
    private var backgroundUnselected: Int = 0
    private var backgroundSelected: Int = 0
    private var backgroundDisabled: Int = 0
    private var checkedIcon: Int = 0
    private var indeterminateIcon: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_Checkbox_Medium),
        attrs,
        defStyleAttr
    ) {
        // Turning off Material theme colours and clearing the icon tint lets the supplied
        // drawables show their own colours instead of a tinted version.
        this.setUseMaterialThemeColors(false)
        this.buttonIconTintList = null
        context.obtainStyledAttributes(attrs, R.styleable.FDCheckbox).apply {
            try {
                subtext = getString(R.styleable.FDCheckbox_subtext)
                subtextTextAppearance = getResourceId(R.styleable.FDCheckbox_subtextTextAppearance, 0)
                subtextTextColor = getResourceId(R.styleable.FDCheckbox_subtextTextColor, 0)
                backgroundUnselected = getResourceId(
                    R.styleable.FDCheckbox_backgroundUnselected,
                    R.drawable.checkbox_unselected_medium)
                backgroundSelected = getResourceId(
                    R.styleable.FDCheckbox_backgroundSelected,
                    R.drawable.checkbox_selected_medium)
                backgroundDisabled = getResourceId(
                    R.styleable.FDCheckbox_backgroundDisabled,
                    R.drawable.checkbox_disabled_medium)
                checkedIcon = getResourceId(R.styleable.FDCheckbox_checkedIcon, R.drawable.check_medium)
                indeterminateIcon = getResourceId(
                    R.styleable.FDCheckbox_indeterminateIcon,
                    R.drawable.indeterminate_medium)
            } finally {
                recycle()
            }
        }

        // Applies the drawables once for the initial state, since the listener registered below
        // fires only on later changes.
        this.setCheckState(this.checkedState)

        if (subtext != null) {
            setSubtext()
        }

        addOnCheckedStateChangedListener { _, state ->
            setCheckState(state)
        }
    }

    /**
     * isEnabled is read at the moment a state is applied, so the disabled background appears only
     * if the box is already disabled then. Checked and indeterminate share the selected background
     * and differ only in their icon, while unchecked has no icon. A state value outside these
     * three leaves both drawables as they were.
     */
    private fun setCheckState(state: Int) {
        when (state) {
            MaterialCheckBox.STATE_CHECKED -> {
                this.buttonIconDrawable = AppCompatResources.getDrawable(context, checkedIcon)
                this.buttonDrawable = AppCompatResources.getDrawable(context,
                    if (isEnabled) backgroundSelected else backgroundDisabled)
            }
            MaterialCheckBox.STATE_INDETERMINATE -> {
                this.buttonIconDrawable = AppCompatResources.getDrawable(context, indeterminateIcon)
                this.buttonDrawable = AppCompatResources.getDrawable(context,
                    if (isEnabled) backgroundSelected else backgroundDisabled)
            }
            MaterialCheckBox.STATE_UNCHECKED -> {
                this.buttonIconDrawable = null
                this.buttonDrawable = AppCompatResources.getDrawable(context,
                    if (isEnabled) backgroundUnselected else backgroundDisabled)
            }
        }
    }

    private fun setSubtext() {
        val title = text
        // The local subtext holds the combined text while this.subtext is the field; text.length
        // below is still the title length, because text is replaced only at the end.
        val subtext = SpannableString("$title\n${this.subtext?.uppercase(Locale.getDefault())}")

        val subtextSpan = TextAppearanceSpan(context, subtextTextAppearance)
        // For a title "Save" and subtext "daily" the text is "Save\nDAILY", and both spans run
        // from 4 to 10, covering the newline and the subtext.
        subtext.setSpan(subtextSpan, text.length, subtext.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // The colour is chosen once, at construction: subtextTextColor when enabled and set,
        // otherwise the title's current colour.
        val foregroundSpan = ForegroundColorSpan(
            if (isEnabled && subtextTextColor != 0) ContextCompat.getColor(context, subtextTextColor)
            else currentTextColor)
        subtext.setSpan(foregroundSpan, text.length, subtext.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        text = subtext
    }
}
