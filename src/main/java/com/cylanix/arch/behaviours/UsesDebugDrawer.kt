package com.cylanix.arch.behaviours

/**
 * Marks an Activity or Fragment whose view is wrapped in a debug drawer showing the layout [value].
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class UsesDebugDrawer(val value: Int, val isEnabled: Boolean = true)
