/*
 * A ListPreference that reads three optional XML attributes at construction, describing an extra
 * "other" entry: a key, a default value and a hint. The init block runs after the ListPreference
 * constructor, so this.key is already set when the fallback key is built. Only initAttr writes the
 * three fields.
 */
package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.cylanix.android.awsdkutils.R

class ListPreferenceWithOther(context: Context?, attrs: AttributeSet?)
        : ListPreference(context, attrs) {

    private var mCustomKey = ""
    private var mDefaultCustomValue = ""
    private var mDefaultCustomValueHint = "Other"

    companion object {
    }

    init {
        initAttr(context, attrs)
    }

    /**
     * Each attribute is read only if present and is otherwise null; a null context skips all of
     * them.
     */
    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val configAttrs = context?.obtainStyledAttributes(
                attrs,
                R.styleable.ListPreferenceWithOther,
                0,
                0
        )
        val customKey: String? =
                if(configAttrs?.hasValue(R.styleable.ListPreferenceWithOther_otherKey) == true)
                    configAttrs.getString(R.styleable.ListPreferenceWithOther_otherKey)
                else null
        val defaultCustomValue: String? =
                if(configAttrs?.hasValue(R.styleable.ListPreferenceWithOther_defaultOtherValue) == true)
                    configAttrs.getString(R.styleable.ListPreferenceWithOther_defaultOtherValue)
                else null
        val defaultCustomValueHint: String? =
                if(configAttrs?.hasValue(R.styleable.ListPreferenceWithOther_defaultOtherValueHint) == true)
                    configAttrs.getString(R.styleable.ListPreferenceWithOther_defaultOtherValueHint)
                else null
        configAttrs?.recycle()
        // A missing or blank otherKey falls back to "custom_" plus the preference key, so key
        // "color" gives "custom_color".
        mCustomKey = if(customKey.isNullOrBlank()) "custom_" + this.key else customKey
        // An explicitly empty defaultOtherValue is kept, but an empty hint leaves the default
        // "Other" in place.
        if(defaultCustomValue != null) mDefaultCustomValue = defaultCustomValue
        if(!defaultCustomValueHint.isNullOrEmpty()) mDefaultCustomValueHint = defaultCustomValueHint
    }


}
