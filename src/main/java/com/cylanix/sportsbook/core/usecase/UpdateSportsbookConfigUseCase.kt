/*
 * Runs a string-producing task on a background executor and checks that the result parses as JSON
 * before passing it to the callback. Any failure in the task or the parse is only logged, so the
 * callback is not called.
 */
package com.cylanix.sportsbook.core.usecase

import com.cylanix.android.core.Log
import com.cylanix.sportsbook.BackgroundTaskExecutor
import org.json.JSONObject

internal fun runSafely(task: () -> String, callback: (String?) -> Unit) {
    BackgroundTaskExecutor().execute(
        callable = {
            val data = task()
            // fails the task when the data is not valid JSON
            JSONObject(data)
            data
        },
        callback = object : BackgroundTaskExecutor.BackgroundTaskCallback<String> {
            override fun onComplete(result: String) {
                callback(result)
            }

            override fun onError(error: Exception) {
                Log.getLogger().d("io-error", error?.message.toString())
            }
        }
    )
}
