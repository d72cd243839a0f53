package com.cylanix.utils

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import androidx.annotation.LayoutRes
import java.util.Date
import org.json.JSONObject

/**
 * Allows TypeValue.resolveAttribute to use method chaining.
 */
fun TypedValue.resolveAttribute(context: Context, attribute: Int): Int {
    // With resolveRefs true, theme references are followed to the final value, which ends up in
    // data.
    context.theme.resolveAttribute(attribute, this, true)
    return this.data
}

/**
 * String to bool
 */
fun String?.isNotNullOrBlank(): Boolean {
    return this != null && this.isNotBlank()
}

/**
 * Allows [Date].toString to be called showing all the data class elements. So it's easier
 * to check the components.
 */
fun Date.toDataClassString(): String {
    // The deprecated Date getters read in the default time zone. day is the day of the week, month
    // is 0-based and year is offset by 1900.
    return "time=$time day=$day month=$month year=$year offset=$timezoneOffset hour=$hours minute=$minutes second=$seconds milli=${time % 1000} "
}

/**
 * Returns true if this string contains any of the given strings.
 * */
fun String.contains(array: Array<out String>): Boolean {
    array.forEach {
        // Returns on the first match. An empty array gives false.
        if (this.contains(it)) {
            return true
        }
    }
    return false
}

/**
 * Has the date we are checking against passed in, or has it not been set
 * @return true if the date has not been passed
 */
fun Date?.isInvalidOrInThePast(): Boolean {
    // Compared with the time of the call, and null counts as past.
    return this == null || this.before(Date())
}

/**
 * Is the current date post date passed in?
 * @return true if the date is post internal date.
 * @param date default value is the date now.
 */
fun Date?.isInTheFuture(date: Date? = Date()): Boolean {
    // if there is no check date then it is before and so the result would return false.
    return this != null && date != null && this.after(date)
}

/**
 * Converts a json object to a map, parsing values that are json objects themselves.
 */
fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith {
    // Only the top level becomes a Map. Nested objects stay JSONObject, and numbers, booleans,
    // arrays and nulls become strings.
    val obj = get(it).toString()
    try {
        JSONObject(obj)
    } catch (e: Exception) {
        obj
    }
}

/**
 * Sets the content view and returns the dialog for chaining.
 */
fun Dialog.withContentView(@LayoutRes resId: Int): Dialog {
    this.setContentView(resId)
    return this
}
