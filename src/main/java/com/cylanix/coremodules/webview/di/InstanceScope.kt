/*
 * Dagger scope for bindings created once per component instance, retained at runtime and kept
 * through shrinking.
 */
package com.cylanix.coremodules.webview.di

import androidx.annotation.Keep

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class InstanceScope
