/*
 * An EditTextPreference that reads three extra XML attributes at construction and uses them to
 * change how the summary is shown and how clicks are handled. Both constructors call initAttr
 * after super, so the fields hold their defaults until then. getSummary can render the summary as
 * HTML, and onClick passes clicks on only when clickable is set.
 */
package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.preference.EditTextPreference
import com.cylanix.android.awsdkutils.R

class EditTextSummaryPreference : EditTextPreference {

    private var formatHTML: Boolean = false
    private var clickable: Boolean = true
    /**
     * Stays Int.MIN_VALUE when the XML sets no maxLines attribute.
     */
    private var maxLines: Int = Int.MIN_VALUE

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttr(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(context, attrs)
    }


    /**
     * Each styled-attributes array is recycled right after its single read. With a null context
     * all three reads are skipped: clickable becomes true and the other two fields keep their
     * defaults.
     */
    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val configAttrs = context?.obtainStyledAttributes(attrs, intArrayOf(
                    android.R.attr.clickable))
        clickable = configAttrs?.getBoolean(0, clickable) ?: true
        configAttrs?.recycle()

        val maxLinesAttr = context?.obtainStyledAttributes(attrs, intArrayOf(
                    android.R.attr.maxLines))
        maxLines = maxLinesAttr?.getInt(0, maxLines) ?: maxLines
        maxLinesAttr?.recycle()

        // Reads formatHTML from the library's TextPreference styleable, with no default style
        // attribute or resource.
        val configAttrs2 = context?.obtainStyledAttributes(
                attrs,
                R.styleable.TextPreference,
                0,
                0
        )
        formatHTML = configAttrs2?.getBoolean(R.styleable.TextPreference_formatHTML, formatHTML) ?: formatHTML
        configAttrs2?.recycle()
    }

    override fun getSummary(): CharSequence? {
        // A null summary becomes an empty string, so callers never receive null from this
        // override.
        var formatted: CharSequence? = super.getSummary() ?: ""
        // HTML is parsed only for a non-blank summary with formatHTML set, and the summary's
        // text is then read as a String.
        if(formatted?.isBlank() == false && formatHTML) {
            @Suppress("DEPRECATION")
            formatted = Html.fromHtml(formatted.toString())
        }
        return formatted
    }

    /**
     * With clickable false the click is swallowed, so the inherited handling that opens the edit
     * dialog never runs.
     */
    override fun onClick() {
        if(clickable) {
            super.onClick()
        }
    }
}
