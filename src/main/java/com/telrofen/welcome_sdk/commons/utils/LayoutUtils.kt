package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.util.TypedValue
import android.view.View

/** The SDK's layout helpers. */
object LayoutUtils {
    @JvmStatic
    fun convertDpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** Once laid out, every view takes the width of the widest. */
    @JvmStatic
    fun equalizeWidths(vararg views: View) {
        views.firstOrNull()?.post {
            val width = views.maxOf { it.width }
            views.forEach { it.layoutParams = it.layoutParams.apply { this.width = width } }
        }
    }

    /** Once laid out, the view keeps the width it has, whatever its text becomes. */
    @JvmStatic
    fun setFixedWidth(view: View) {
        view.post { view.layoutParams = view.layoutParams.apply { width = view.width } }
    }
}
