/*
 * Dagger scope holding one object per InstanceComponent; @Keep protects it from shrinking.
 */
package com.cylanix.libs.salesforcelibrary.di

import androidx.annotation.Keep
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class InstanceScope
