/*
 * Dagger module that supplies analytics and crash-reporting singletons. It keeps the Application
 * passed to its constructor for reading manifest metadata, while provideAdvertisingIdProvider
 * takes the Application from the graph instead. The analytics manager and the bridge both wrap the
 * AppMonitor.instance singleton. The crash reporter is chosen once per component from a manifest
 * flag.
 */
package com.cylanix.sportsbook.di

import android.app.Application
import android.os.Bundle

import com.cylanix.android.core.FutureEventBus
import com.cylanix.crash.CrashReporter
import com.cylanix.crash.VoidCrashReporterImp
import com.cylanix.sportsbook.analytics.AdvertisingIdProvider
import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.CrashReporterImp
import com.cylanix.sportsbook.analytics.GoogleAdvertisingIdProvider
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.analytics.bridges.AnalyticsManagerBridgeInterface
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.tools.MetaExtractor
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideAdvertisingIdProvider(app: Application): AdvertisingIdProvider =
        GoogleAdvertisingIdProvider(app)

    /**
     * Combines the event bus, the IAnalyticsManager provided below, the advertising ID, app state
     * and the Segment wrapper into one shared use case.
     */
    @Provides
    @Singleton
    fun provideAnalyticsDataUseCase(
        bus: FutureEventBus,
        analytics: IAnalyticsManager,
        advertisingIdProvider: AdvertisingIdProvider,
        appState: AppStateProvider,
        segmentWrapper: ISegmentWrapper
    ): AnalyticsDataUseCase =
        AnalyticsDataUseCase(bus, analytics, advertisingIdProvider, appState, segmentWrapper)

    @Provides
    @Singleton
    fun provideAnalyticsManager(): IAnalyticsManager = AppMonitor.instance

    @Provides
    @Singleton
    fun provideCrashReporter(): CrashReporter {
        // Metadata is read from the constructor's Application, so the module must be built with it
        // before the component is created.
        val metaData: Bundle = MetaExtractor.getMetaData(application)
        // The true default means a missing key enables Firebase reporting; only an explicit false
        // selects the no-op reporter.
        val isReportingEnabled: Boolean = metaData.getBoolean(
            "firebase_crashlytics_collection_enabled",
            true
        )

        return if (isReportingEnabled) {
            CrashReporterImp(FirebaseCrashlytics.getInstance())
        } else {
            VoidCrashReporterImp()
        }
    }

    /**
     * Built from AppMonitor.instance directly, not from the injected IAnalyticsManager
     * binding.
     */
    @Provides
    @Singleton
    fun providesAnalyticsManagerBridgeInterface() = AnalyticsManagerBridgeInterface(AppMonitor.instance)
}
