/*
 * Shows a label and a value as two text views inflated from LayoutFdDataChunkBinding under the
 * Formation_DataChunk theme. The constructor reads the FDDataChunk attributes once, in order:
 * alignment, then text appearances, then texts, then the value colour. Each helper reads from the
 * same TypedArray before it is recycled.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdDataChunkBinding

class FDDataChunk : LinearLayout {

    private var labelText: String? = null
    private var labelTextAppearance: Int = 0
    private var valueText: String? = null
    private var valueTextAppearance: Int = 0
    private var valueTextColor: Int = 0
    private val binding: LayoutFdDataChunkBinding

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(ContextThemeWrapper(context, R.style.Formation_DataChunk), attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_DataChunk),
        attrs,
        defStyleAttr
    ) {
        binding = LayoutFdDataChunkBinding.inflate(LayoutInflater.from(context), this, true)

        context.obtainStyledAttributes(attrs, R.styleable.FDDataChunk).apply {
            try {
                val alignment = getInt(R.styleable.FDDataChunk_alignment, 0)
                // Only alignment 1 right-aligns the layout; 0, the default, or any other value
                // keeps the layout's existing gravity.
                if (alignment == ALIGNMENT_END) {
                    binding.dataChunkLayout.gravity = Gravity.RIGHT
                }
                // Appearances are applied before the value colour because a text appearance can
                // set its own text colour, which the later call then overrides.
                setTextAppearances(this)
                setTextValues(this)
                setValueTextColor(this)
            } finally {
                recycle()
            }
        }
    }

    private fun setTextAppearances(attrs: TypedArray) {
        labelTextAppearance = attrs.getResourceId(
            R.styleable.FDDataChunk_labelTextAppearance,
            0
        )
        TextViewCompat.setTextAppearance(binding.dataChunkLabel, labelTextAppearance)
        valueTextAppearance = attrs.getResourceId(
            R.styleable.FDDataChunk_valueTextAppearance,
            0
        )
        TextViewCompat.setTextAppearance(binding.dataChunkValue, valueTextAppearance)
    }

    private fun setTextValues(attrs: TypedArray) {
        // A missing attribute gives null, which leaves that text view empty.
        labelText = attrs.getString(R.styleable.FDDataChunk_labelText)
        valueText = attrs.getString(R.styleable.FDDataChunk_valueText)
        binding.dataChunkLabel.text = labelText
        binding.dataChunkValue.text = valueText
    }

    private fun setValueTextColor(attrs: TypedArray) {
        valueTextColor = attrs.getInt(
            R.styleable.FDDataChunk_valueTextColor,
            this.binding.dataChunkValue.currentTextColor
        )
        this.binding.dataChunkValue.setTextColor(valueTextColor)
    }

    companion object {
        /**
         * Compared with the alignment attribute; 1 selects right-aligned gravity.
         */
        private const val ALIGNMENT_END = 1
    }
}
