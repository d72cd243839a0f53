package com.cylanix.android.awwebview.di

import androidx.annotation.Keep
import javax.inject.Scope

/**
 * Scope of the objects created for a single AWWebView instance.
 */
@Scope
@Retention(
    AnnotationRetention.RUNTIME
)
/**
 * Keep stops code shrinking from removing this runtime-retained annotation.
 */
@Keep
annotation class InstanceScope
