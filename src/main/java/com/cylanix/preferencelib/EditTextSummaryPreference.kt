/*
 * Extends EditTextPreference with three XML attributes read once at construction: clickable gates
 * click handling, formatHTML renders the summary as HTML, and maxLines is stored.
 */
package com.cylanix.preferencelib

import android.content.Context
import android.text.Html
import android.util.AttributeSet

import androidx.preference.EditTextPreference

open class EditTextSummaryPreference : EditTextPreference {

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initAttr(context, attrs) }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { initAttr(context, attrs) }

    private var clickable = true
    /**
     * Stays Integer.MIN_VALUE when the layout gives no maxLines attribute.
     */
    private var maxLines = Integer.MIN_VALUE
    private var formatHTML: Boolean = false

    /**
     * Runs after the property initializers above, so each lookup falls back to those defaults;
     * each TypedArray is recycled once read.
     */
    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // Each single-attribute array is read at index 0; with a null context, clickable resets to
        // true.
        clickable = context?.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.clickable))?.let {
            clickable = it.getBoolean(0, clickable)
            it.recycle()
            clickable
        } ?: true

        maxLines = context?.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines))?.let {
            maxLines = it.getInt(0, maxLines)
            it.recycle()
            maxLines
        } ?: maxLines

        // formatHTML comes from the library's TextPreference styleable rather than a platform
        // attribute.
        formatHTML = context?.obtainStyledAttributes(attrs, R.styleable.TextPreference, 0, 0)?.let {
            formatHTML = it.getBoolean(R.styleable.TextPreference_formatHTML, formatHTML)
            it.recycle()
            formatHTML
        } ?: formatHTML
    }

    override fun getSummary(): CharSequence {
        return (super.getSummary() ?: "").let {
            // With formatHTML on, a non-blank summary is converted to a String before
            // parsing. Blank or null summaries come back as-is, with null turned into "".
            if (it.isNotBlank() && formatHTML) {
                Html.fromHtml(it.toString())
            } else {
                it
            }
        }
    }

    override fun onClick() {
        // When clickable is false, the base click handling that opens the edit dialog is skipped.
        if (clickable) super.onClick()
    }
}
