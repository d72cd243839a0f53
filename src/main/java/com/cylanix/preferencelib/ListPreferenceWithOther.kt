/*
 * ListPreference that reads three optional XML attributes for an extra custom entry: its storage
 * key, default value and hint, each with a fallback.
 */
package com.cylanix.preferencelib

import android.content.Context
import android.util.AttributeSet

import androidx.preference.ListPreference

class ListPreferenceWithOther : ListPreference {

    companion object {}

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(context, attrs)
    }

    private var mCustomKey: String = ""
    private var mDefaultCustomValue: String = ""
    private var mDefaultCustomValueHint: String = "Other"

    private fun initAttr(context: Context?, attrs: AttributeSet?) {

        val array = context?.obtainStyledAttributes(attrs, R.styleable.ListPreferenceWithOther, 0, 0)

        // The hasValue guards make absent attributes yield null.
        val customKey = array?.takeIf { it.hasValue(R.styleable.ListPreferenceWithOther_otherKey) }?.getString(R.styleable.ListPreferenceWithOther_otherKey)
        val customDefault = array?.takeIf { it.hasValue(R.styleable.ListPreferenceWithOther_defaultOtherValue) }?.getString(R.styleable.ListPreferenceWithOther_defaultOtherValue)
        val customDefaultHint = array?.takeIf { it.hasValue(R.styleable.ListPreferenceWithOther_defaultOtherValueHint) }?.getString(R.styleable.ListPreferenceWithOther_defaultOtherValueHint)

        array?.recycle()

        // A blank or missing key is derived from the preference key; for example, key sport gives
        // custom_sport.
        mCustomKey = if (customKey.isNullOrBlank()) "custom_$key" else customKey
        // A missing default leaves the empty string.
        mDefaultCustomValue = (if (customDefault != null) customDefault else mDefaultCustomValue)
        // A missing or empty hint keeps Other; the trailing elvis covers the expression's nullable
        // type.
        mDefaultCustomValueHint = (if ((customDefaultHint ?:"").isNotEmpty()) customDefaultHint else mDefaultCustomValueHint) ?: "Other"
    }
}
