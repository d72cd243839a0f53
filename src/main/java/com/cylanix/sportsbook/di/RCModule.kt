/*
 * Builds the singleton reality-check client from the app's config and stored state. The callback
 * turns library results into events on the StickyEventBus. The session provider and environment
 * mapper are handed to RealityCheck.newInstance together with the API token and the state code.
 * The mapper is unscoped, but it is only read while the singleton client is built.
 */
package com.cylanix.sportsbook.di

import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.RealityCheck
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.reality.IRealityCheckEnvironmentMapper
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider
import com.cylanix.sportsbook.reality.RealityCheckCallback
import com.cylanix.sportsbook.reality.RealityCheckEnvironmentMapper
import com.cylanix.sportsbook.reality.RealityCheckSessionProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RCModule {

    @Provides
    @Singleton
    fun provideIRealityCheckCallback(eventBus: StickyEventBus): IRealityCheckCallback =
        RealityCheckCallback(eventBus)

    @Provides
    @Singleton
    fun provideRealityCheckSessionProvider(): IRealityCheckV2SessionProvider = RealityCheckSessionProvider()

    @Provides
    @Singleton
    fun providesRealityCheck(
        configProvider: ConfigProvider,
        stateStore: IStateStore,
        sessionProvider: IRealityCheckV2SessionProvider,
        callback: IRealityCheckCallback,
        environmentMapper: IRealityCheckEnvironmentMapper
    ): IRealityCheck {
        val apiKey = configProvider.fdClientApiToken()
        // A URL the mapper does not recognise gives null and falls back to Environment.Prod. For
        // example, an unknown test host still builds a Prod client.
        val environment = environmentMapper.map(configProvider.fdClientApiUrl())
            ?: Environment.Prod
        // A missing state becomes an empty code rather than null. The value is read once, when the
        // singleton is first built, so a state saved later is not passed to this instance.
        val stateCode = stateStore.getState().orEmpty()

        return RealityCheck.newInstance(
            apiKey,
            sessionProvider,
            environment,
            callback,
            stateCode
        )
    }

    @Provides
    fun providesRealityCheckEnvironmentMapper(): IRealityCheckEnvironmentMapper {
        return RealityCheckEnvironmentMapper()
    }
}
