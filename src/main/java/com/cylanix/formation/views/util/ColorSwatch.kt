/*
 * Shows one color resource as a sample: it inflates its layout into itself, reads the color
 * resource id from styled attributes, paints the container with that color and prints its hex
 * value. Separately it scans the raw attribute set for the color attribute to build a readable
 * name, and hides the name label when no name is found.
 */
package com.cylanix.formation.views.util

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutColorSwatchBinding
import kotlin.text.HexFormat
import kotlin.text.toHexString

@OptIn(ExperimentalStdlibApi::class)
class ColorSwatch @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(
    ContextThemeWrapper(context, R.style.Formation_TextField_Regular),
    attrs,
    defStyleAttr,
) {
    private val binding: LayoutColorSwatchBinding
    @ColorRes private val colorResourceId: Int

    init {
        binding = LayoutColorSwatchBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorSwatch)
        try {
            colorResourceId = typedArray.getResourceId(R.styleable.ColorSwatch_color, 0)
            val colorAttributeValue = attrs?.let { getColorAttributeValue(it) }
            setColorName(colorAttributeValue)
        } finally {
            typedArray.recycle()
        }

        val colorValue = ContextCompat.getColor(context, colorResourceId)

        binding.container.setBackgroundColor(colorValue)
        // Formatting an Int gives eight uppercase hex digits including alpha, so opaque red reads
        // FFFF0000.
        binding.textViewColorHex.text = colorValue.toHexString(HexFormat.UpperCase)
    }

    private fun getColorAttributeValue(attributeSet: AttributeSet): String? {
        return try {
            val index = (0 until attributeSet.attributeCount).indexOfFirst { attributeIndex ->
                attributeSet.getAttributeName(attributeIndex) == "color"
            }
            if (index < 0) return null
            // A resource reference arrives as @ followed by the numeric id, so dropping the first
            // character gives the id; a parse or lookup failure returns null through the catch.
            val resourceId = attributeSet.getAttributeValue(index).substring(1).toInt()
            resources.getResourceName(resourceId)
        } catch (e: Exception) {
            null
        }
    }

    private fun setColorName(colorAttributeValue:  String?) {
        if (colorAttributeValue == null) {
            binding.textViewColorName.visibility = View.GONE
        } else {
            // Keeps the entry name after the last slash, so color/brand_red shows as brand red.
            binding.textViewColorName.text = colorAttributeValue.substringAfterLast("/").replace("_", " ")
        }
    }
}
