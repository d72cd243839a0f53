package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** The string helpers the SDK calls. */
object StringUtils {
    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(value: CharSequence?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun addTrailingSlash(url: String): String = if (url.endsWith("/")) url else "$url/"

    @JvmStatic
    fun getFirstWord(text: String?): String = text?.trim()?.split(Regex("\\s+"))?.firstOrNull().orEmpty()

    @JvmStatic
    fun fromHtml(html: String?): Spanned = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY)

    /** Keeps the digits of a phone number and its leading `+`. */
    @JvmStatic
    fun sanitizePhoneNumber(phone: CharSequence?): String {
        val text = phone?.toString()?.trim().orEmpty()
        val digits = text.filter { it.isDigit() }
        return if (text.startsWith("+")) "+$digits" else digits
    }

    /** A CPF is written with dots and a dash (000.000.000-00); the server takes its digits. */
    @JvmStatic
    fun removeSpecialCharactersFromCPF(cpf: CharSequence?): String = cpf?.filter { it.isLetterOrDigit() }?.toString().orEmpty()

    @JvmStatic
    fun joinNonBlankStringArray(values: Array<String?>, separator: String): String =
        values.filterNot { it.isNullOrBlank() }.joinToString(separator)

    /** The label with its first occurrence of [highlighted] in bold. */
    @JvmStatic
    fun getSpannableStringWithHighlightedSection(label: String, highlighted: String, context: Context): SpannableString {
        val spannable = SpannableString(label)
        val start = label.indexOf(highlighted)
        if (highlighted.isNotEmpty() && start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + highlighted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
