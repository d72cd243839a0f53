package com.cylanix.sportsbook.activityresult

import android.content.Intent

/**
 * The result of an activity started for a result: [successful] for RESULT_OK, the [requestCode] it
 * was started with and the returned [data].
 */
data class ActivityResultEvent(val successful: Boolean, val requestCode: Int, val data: Intent?)
