/*
 * Dagger component over the three modules, scoped SdkScope; inject fills an AWGeolocation's
 * members from them.
 */
package com.cylanix.android.awgeolocation.di

import com.cylanix.android.awgeolocation.AWGeolocation
import dagger.Component

@SdkScope
@Component(modules = [
    (SdkModule::class),
    (VelveTecModule::class),
    (EventBusModule::class)
          ])
interface SdkComponent {
    fun inject(aWGeolocation: AWGeolocation)
}
