/*
 * Shows a single text badge inside a LinearLayout inflated from LayoutFdBadgeBinding and themed by
 * Formation_Badge. The constructor reads the FDBadge attributes into the text, colour-resource and
 * flag fields, then passes them to the inner badge view through the same setters callers use.
 * Setting badgeContent also sets this layout's visibility, so an empty text hides the whole
 * component.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdBadgeBinding

class FDBadge : LinearLayout {

    private val binding: LayoutFdBadgeBinding

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(ContextThemeWrapper(context, R.style.Formation_Badge), attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_Badge),
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        // The binding must be assigned before badgeContent is set below, since that setter writes
        // through it.
        binding = LayoutFdBadgeBinding.inflate(inflater, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.FDBadge)
        try {
            badgeContent = array.getString(R.styleable.FDBadge_text) ?: ""
            // Both colour fields hold resource ids, not colour ints; setTextColor and
            // setBackgroundTint resolve them through ContextCompat.
            textColor = array.getResourceId(R.styleable.FDBadge_textColor, 0)
            backgroundColor = array.getResourceId(R.styleable.FDBadge_backgroundColor, 0)
            showBadge = array.getBoolean(R.styleable.FDBadge_showBadge, false)

            // Reads the raw android:enabled attribute, which defaults to true when absent. With a
            // null attribute set the result is null, and the badge starts enabled.
            val enabledAttr =
                attrs?.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res/android",
                    "enabled",
                    true
                )
            val enabled = enabledAttr ?: true

            this.isEnabled = enabled
            setTextColor(textColor)
            setBackgroundTint(backgroundColor)
        } finally {
            array.recycle()
        }
    }

    private fun toVisibility(string: String, show: Boolean = true) =
        if (string.isNotEmpty() && show) View.VISIBLE else View.GONE

    private val showBadge: Boolean
    private val textColor: Int
    private val backgroundColor: Int
    var badgeContent: String
        get() = binding.badge.text.toString()
        set(value) {
            binding.badge.text = value
            // An empty value gives GONE and a non-empty one VISIBLE; for example badgeContent = ""
            // hides the badge.
            this.visibility = toVisibility(value)
        }

    val badgeText
        get() = binding.badge.text

    fun setBackgroundTint(color: Int) {
        binding.badge.backgroundTintList = ContextCompat.getColorStateList(context, color)
    }

    override fun setEnabled(enabled: Boolean) {
        // The inner badge is updated before this layout, so the enabled-dependent entries of its
        // colour state lists follow the outer enabled state.
        binding.badge.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setTextColor(color: Int) {
        binding.badge.setTextColor(ContextCompat.getColorStateList(context, color))
    }
}
