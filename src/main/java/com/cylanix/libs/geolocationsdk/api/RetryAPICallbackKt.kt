@file:JvmName("RetryAPICallbackKt")

package com.cylanix.libs.geolocationsdk.api

import android.os.SystemClock
import retrofit2.d_2
import retrofit2.f_2

/**
 * A more self documenting way to call the retry API
 * uses a [d_2] to make sure all the cloned APIs maintain the same [f_2]
 * @param callback - With regards to the [RetryAPICallback.retry], to make sure the [RetryAPICallback] is the same we need to make sure the modified call still has the same stateful callback
 * @param delay in millis to sleep before re-attempting this API call.
 */
fun <T> d_2<T>.enqueueAfter(callback: f_2, delay: Long) {
    // block the current thread for the delay, then enqueue the call
    SystemClock.sleep(delay)
    // The call is handed to the callback only after the full delay has passed on the calling
    // thread. A delay of zero does not wait.
    g(callback)
}
