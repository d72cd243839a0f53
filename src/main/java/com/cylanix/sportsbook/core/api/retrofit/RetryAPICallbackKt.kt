package com.cylanix.sportsbook.core.api.retrofit

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback

/**
 * Enqueue this request after the specified delay.
 */
internal fun <T> Call<T>.enqueueAfter(callback: Callback<T>, delay: Long) {
    // Schedules the call to be enqueued after delay milliseconds without blocking the calling thread.
    Handler(Looper.getMainLooper()).postDelayed({ enqueue(callback) }, delay)
}
