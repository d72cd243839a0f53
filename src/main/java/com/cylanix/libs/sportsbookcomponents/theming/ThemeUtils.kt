package com.cylanix.libs.sportsbookcomponents.theming

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ContextThemeWrapper

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.cylanix.libs.sportsbookcomponents.R

/**
 * Tries the theme attribute, then the color resource, then the raw color, and returns null if none
 * yields a list.
 */
internal fun resolveColorStateList(
    themedContext: Context,
    @AttrRes attrResId: Int,
    @ColorRes resId: Int,
    @ColorInt colorInt: Int?,
): ColorStateList? {
    if (attrResId != 0) {
        val fromAttr = resolveColorStateListFromAttr(themedContext, attrResId)
        if (fromAttr != null) return fromAttr
    }
    if (resId != 0) {
        // Any failure loading the resource falls through to colorInt instead of propagating.
        try {
            return AppCompatResources.getColorStateList(themedContext, resId)
        } catch (_: Exception) { }
    }
    if (colorInt != null) return ColorStateList.valueOf(colorInt)
    return null
}

/**
 * Resolves a ColorStateList from a theme attribute that points to either:
 * - A resource reference (e.g. a selector or @color/...), resolved via AppCompatResources.getColorStateList
 * - A color value of any TYPE_INT_COLOR_* type, wrapped via ColorStateList.valueOf
 */
private fun resolveColorStateListFromAttr(context: Context, @AttrRes attrResId: Int): ColorStateList? {
    val tv = TypedValue()
    if (!context.theme.resolveAttribute(attrResId, tv, true)) return null

    return when {
        // Checked before resourceId, so a plain color is wrapped directly even when a resource id
        // is also set.
        tv.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT ->
            ColorStateList.valueOf(tv.data)

        tv.resourceId != 0 ->
            try {
                AppCompatResources.getColorStateList(context, tv.resourceId)
            } catch (_: Exception) {
                null
            }

        else -> null
    }
}

/**
 * Resolves the color from a theme attribute, handling both direct colors (TYPE_INT_COLOR)
 * and color state lists (resolves to default color for the current state).
 */
internal fun resolveThemeColor(context: Context, @AttrRes attrRes: Int): Int {
    val tv = TypedValue()
    if (!context.theme.resolveAttribute(attrRes, tv, true)) {
        // Unlike the ColorStateList helpers, a missing attribute throws here instead of returning
        // null.
        throw IllegalArgumentException("Attribute not found: $attrRes")
    }
    // If it's a ColorStateList resource, resolve to default color for current state
    if (tv.resourceId != 0) {
        return ContextCompat.getColor(context, tv.resourceId)
    }
    // Direct color value
    return tv.data
}

internal fun themedContextForCurrentScheme(context: Context): Context {
    // Any scheme other than dark gets the light style, read at call time.
    val resId =
        if (ColorSchemeManager.colorSchemeFlow.value == Theme.DARK.theme) {
            R.style.SportsbookComponentsTheme_Dark
        } else {
            R.style.SportsbookComponentsTheme_Light
        }
    return ContextThemeWrapper(context, resId)
}
