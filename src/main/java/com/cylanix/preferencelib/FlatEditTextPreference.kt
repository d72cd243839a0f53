/*
 * EditTextPreference styled by AppPrefFlatEdit that shows its text as the summary and never reacts
 * to clicks.
 */
package com.cylanix.preferencelib

import android.content.Context
import android.util.AttributeSet

import androidx.preference.EditTextPreference

class FlatEditTextPreference : EditTextPreference {

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0, R.style.AppPrefFlatEdit) {
        summary = text ?: ""
        initAttr(context, attrs)
    }

    private var hint: CharSequence = ""

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        // Falls back to the title, then to an empty string, when no android:hint is set.
        hint = array?.getString(0) ?: title ?: ""
        array?.recycle()
    }

    /**
     * Always reports the current text, so text changes show without updating the summary.
     */
    override fun getSummary(): CharSequence {
        return (text ?: "")
    }

    override fun onClick() {
        // Clicks are ignored
    }
}
