package com.cylanix.sportsbook.reactnative.analytics.wrappers

import androidx.fragment.app.Fragment
import com.datadog.android.rum.tracking.ComponentPredicate

/**
 * Tracks every fragment as a RUM view except React Native's own, whose screens the JS side reports.
 */
class RNComponentPredicate : ComponentPredicate<Fragment> {
    override fun accept(component: Fragment): Boolean =
        !component.javaClass.name.startsWith("com.facebook.react")

    override fun getViewName(component: Fragment): String? = null
}
