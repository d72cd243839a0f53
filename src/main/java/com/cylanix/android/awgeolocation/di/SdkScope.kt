package com.cylanix.android.awgeolocation.di

import androidx.annotation.Keep

import javax.inject.Scope

/**
 * Annotates the class scope as a singleton
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class SdkScope
