/*
 * Holds one connection state shared by all callers and guards every update with a lock, so the
 * check and the write happen together.
 */
package com.evreren.mobile_sdk.api_data

import android.os.Handler
import android.os.Looper
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object SdkStateManager {

    private val LOCK = ReentrantLock()
    private var state: ConnectionState = ConnectionState.UNKNOWN

    fun setState(state: ConnectionState) {
        LOCK.withLock {
            // UNKNOWN is never stored. Once PINNING_ERROR is set, CONNECTION_ERROR cannot replace
            // it: setting PINNING_ERROR and then CONNECTION_ERROR leaves PINNING_ERROR.
            if (state == ConnectionState.UNKNOWN || (this.state == ConnectionState.PINNING_ERROR && state == ConnectionState.CONNECTION_ERROR))
                return

            this.state = state
            // Posts a task with no work to the main looper
            Handler(Looper.getMainLooper()).post { }
        }
    }
}
