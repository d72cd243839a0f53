/*
 * Builds one event-bus chain when the module is constructed and hands it out as EventBus,
 * FutureEventBus and StickyEventBus. The layers wrap outward from CoreEventBus to
 * CoreStickyEventBus, then DispatchPostsToBackground, then CoreFutureEventBus, and finally
 * SwallowNullEventBus. All layers share one scheduled executor with four core threads and one
 * exception handler, which logs a warning and reports to CrashLogger.
 */
package com.cylanix.di

import com.cylanix.android.core.CoreEventBus
import com.cylanix.android.core.CoreFutureEventBus
import com.cylanix.android.core.CoreStickyEventBus
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.InvocationExceptionHandler
import com.cylanix.android.core.Log
import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.core.SwallowNullEventBus
import com.cylanix.arch.bus.DefaultFutureFactory
import com.cylanix.arch.bus.DefaultThreadDispatchers
import com.cylanix.arch.bus.DispatchPostsToBackground
import com.cylanix.crash.CrashLogger

import dagger.Module
import dagger.Provides

import java.util.concurrent.ScheduledThreadPoolExecutor

@Module
class LibraryModule {

    // THREADING
    private val executor = ScheduledThreadPoolExecutor(4)
    /**
     * The dispatchers run on the same executor that the background-posting and future layers
     * receive.
     */
    private val threadDispatchers = DefaultThreadDispatchers(executor)
    private val invocationExceptionHandler = object : InvocationExceptionHandler {
        override fun handle(e: Exception) {
            // The cause is printed too, so the underlying error of a wrapped exception shows in
            // the warning.
            val cause = e.cause
            Log.warning("BUS", "Consumed exception $e $cause")
            // This reports through whichever reporter CrashLogger holds at the moment of the
            // failure.
            CrashLogger.logNonFatalException(e)
        }
    }

    /**
     * The bus is created once per module instance, so every provider below returns this same
     * object.
     */
    private val eventBus: FutureEventBus = SwallowNullEventBus(
            CoreFutureEventBus(
                    DispatchPostsToBackground(
                            CoreStickyEventBus(
                                    CoreEventBus(threadDispatchers, invocationExceptionHandler),
                                    threadDispatchers,
                                    invocationExceptionHandler),
                            executor
                    ),
                    executor,
                    DefaultFutureFactory()
            ),
            invocationExceptionHandler
    )

    @Provides
    fun provideEventBus(): EventBus {
        return eventBus
    }

    @Provides
    fun provideFutureEventBus(): FutureEventBus {
        return eventBus
    }

    @Provides
    fun providesStickyEventBus(): StickyEventBus {
        return eventBus
    }
}
