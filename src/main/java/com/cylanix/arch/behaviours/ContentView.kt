package com.cylanix.arch.behaviours

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.drawerlayout.widget.DrawerLayout
import com.cylanix.arch.R

/**
 * Names the layout that a BaseDialogFragment shows when its viewBinder returns no binding.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ContentView(@LayoutRes val value: Int)

/**
 * Check for the [UsesDebugDrawer] annotation on an Activity or Fragment.
 *
 * @return The host annotation if it exists and is enabled, otherwise null.
 */
internal fun getDebugDrawerAnnotation(javaClass: Class<*>) =
        if (javaClass.isAnnotationPresent(UsesDebugDrawer::class.java)) {
            // An annotation with `isEnabled` false yields null, the same as having no annotation.
            javaClass.getAnnotation(UsesDebugDrawer::class.java)?.takeIf { it.isEnabled }
        } else {
            null
        }

/**
 * Generate a debug drawer and wrap the current view in it.
 *
 * @param inflatedView The view to wrap in the drawer.
 * @param debugContent The annotation holding the layout of the content to display in the drawer.
 * @param layoutInflater The inflater to use.
 * @param drawerListener An optional listener for the drawer state.
 * @return A pair where the first value is the new view to host, and the second is the drawer
 * (which can be null).
 */
@SuppressLint("InflateParams")
internal fun wrapViewInDrawer(
        inflatedView: View?,
        debugContent: UsesDebugDrawer?,
        layoutInflater: LayoutInflater,
        drawerListener: DrawerLayout.DrawerListener? = null
): Pair<View?, DrawerLayout?> {
    // The drawer layout is inflated with no parent, hence the InflateParams suppression. Index 0
    // places the original view before the layout's own children.
    val decorView = debugContent?.let {
        (layoutInflater.inflate(R.layout.activity_drawer, null) as ViewGroup).apply {
            addView(inflatedView, 0)
        }
    }
    val drawerLayout = decorView?.findViewById<DrawerLayout>(R.id.drawer_layout)
    // The `!!` cannot throw, because takeIf only passes when `drawerListener` is non-null.
    drawerLayout?.takeIf { drawerListener != null }?.addDrawerListener(drawerListener!!)
    debugContent?.let {
        // The debug layout is attached inside the `debug_content` container.
        layoutInflater.inflate(debugContent.value, decorView?.findViewById(R.id.debug_content), true)
    }
    // With no annotation this is `inflatedView` paired with a null drawer.
    return (decorView ?: inflatedView) to drawerLayout
}
