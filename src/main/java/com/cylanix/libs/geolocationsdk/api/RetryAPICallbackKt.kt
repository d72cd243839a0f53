@file:JvmName("RetryAPICallbackKt")

package com.cylanix.libs.geolocationsdk.api

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback

/**
 * A more self documenting way to call the retry API
 * uses a [Call] to make sure all the cloned APIs maintain the same [Callback]
 * @param callback - With regards to the [RetryAPICallback.retry], to make sure the [RetryAPICallback] is the same we need to make sure the modified call still has the same stateful callback
 * @param delay in millis to wait before re-attempting this API call.
 */
fun <T> Call<T>.enqueueAfter(callback: Callback<T>, delay: Long) {
    // schedule the call to be enqueued once the delay has passed
    // The call is handed to the callback only after the full delay has passed, without blocking
    // the calling thread. A delay of zero does not wait.
    Handler(Looper.getMainLooper()).postDelayed({ enqueue(callback) }, delay)
}
