package com.cylanix.android.awgeolocation.api

import android.os.SystemClock

import retrofit2.Call
import retrofit2.Callback

internal fun <T> Call<T>.enqueueAfter(callback: Callback<T>, delay: Long) {
    // Blocks the calling thread for delay milliseconds before enqueueing. The caller's thread is
    // held for the whole wait.
    SystemClock.sleep(delay)
    enqueue(callback)
}
