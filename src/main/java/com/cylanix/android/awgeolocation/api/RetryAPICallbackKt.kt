package com.cylanix.android.awgeolocation.api

import android.os.Handler
import android.os.Looper

import retrofit2.Call
import retrofit2.Callback

internal fun <T> Call<T>.enqueueAfter(callback: Callback<T>, delay: Long) {
    // Waits delay milliseconds before enqueueing. The caller's thread is not held during the
    // wait.
    Handler(Looper.getMainLooper()).postDelayed({ enqueue(callback) }, delay)
}
