package com.cylanix.sportsbook

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class BackgroundTaskExecutor {

    /**
     * There is a single worker thread, so tasks run one at a time in the order they are submitted.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Executes a callable asynchronously on a background thread, and then provides a callback on the UI thread
     * with the resulting data.
     */
    fun <R> execute(callable: Callable<R>, callback: BackgroundTaskCallback<R>) {
        executor.execute {
            try {
                val result = callable.call()
                // Both outcomes are posted to the main looper, so callbacks always run on the UI
                // thread.
                handler.post { callback.onComplete(result) }
            } catch (e: Exception) {
                // Only Exception subclasses are routed to onError.
                e.printStackTrace()
                handler.post { callback.onError(e) }
            }
        }
    }

    /**
     * Generic callback for background tasks, typically used in conjunction with BackgroundTaskExecutor.
     */
    interface BackgroundTaskCallback<R> {
        fun onComplete(result: R)
        fun onError(e: Exception)
    }
}
