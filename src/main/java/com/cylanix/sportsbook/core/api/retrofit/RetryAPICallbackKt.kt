package com.cylanix.sportsbook.core.api.retrofit

import android.os.SystemClock
import retrofit2.Call
import retrofit2.Callback

/**
 * Enqueue this request after the specified delay.
 */
internal fun <T> Call<T>.enqueueAfter(callback: Callback<T>, delay: Long) {
    // Blocks the calling thread for delay milliseconds, and the call is enqueued only afterwards.
    SystemClock.sleep(delay)
    enqueue(callback)
}
