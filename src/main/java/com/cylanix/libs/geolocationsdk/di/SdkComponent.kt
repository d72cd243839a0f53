/*
 * Combines SdkModule, VelveTecModule and EventBusModule into one SdkScope graph that injects a
 * GeolocationSdk instance.
 */
package com.cylanix.libs.geolocationsdk.di

import com.cylanix.libs.geolocationsdk.GeolocationSdk

import dagger.Component

@SdkScope
@Component(modules = [SdkModule::class, VelveTecModule::class, EventBusModule::class])
interface SdkComponent {
    fun inject(geolocation: GeolocationSdk)
}
