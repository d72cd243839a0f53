package com.cylanix.android.core

/**
 * An event class with this annotation is kept as sticky even when sent through plain post.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PersistSticky
