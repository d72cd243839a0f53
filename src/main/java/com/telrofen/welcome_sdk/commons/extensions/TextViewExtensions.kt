/*
 * Sets a TextView's text from a string resource with an underline spanning the whole string, or
 * sets its color from a color resource resolved through the view's context.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun TextView.setUnderlinedText(@StringRes textRes: Int) {
    val spanString = SpannableString(context.getString(textRes))
    spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)

    text = spanString
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}
