/*
 * Dagger scope: each binding marked with it is created once per scoped component.
 */
package com.cylanix.libs.geolocationsdk.di

import androidx.annotation.Keep

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class SdkScope
