/*
 * An EditTextPreference built with the AppPrefFlatEdit style whose summary always mirrors its
 * current text and whose clicks do nothing. The constructor seeds the summary from the text before
 * it reads the hint attribute.
 */
package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.util.AttributeSet
import androidx.preference.EditTextPreference
import com.cylanix.android.awsdkutils.R

class FlatEditTextPreference : EditTextPreference{

    private var hint: CharSequence = ""

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0, R.style.AppPrefFlatEdit) {
        summary = text ?: ""
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val configAttrs = context?.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.hint)
                )
        // Falls back to the preference title when the XML sets no hint.
        hint = configAttrs?.getString(0) ?: this@FlatEditTextPreference.title
        configAttrs?.recycle()
    }

    override fun getSummary(): CharSequence {
        return text ?: ""
    }

    // Clicks are ignored: the value is not edited through a dialog
    override fun onClick() {
    }

}
