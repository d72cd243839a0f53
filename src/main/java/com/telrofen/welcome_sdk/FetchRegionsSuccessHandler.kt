/*
 * Delivers a successful regions response to a FetchRegionsListener. invoke updates the shared
 * cursor and calls handleRegions, which passes regions.get() to onRegionsFetched when a listener
 * is set. The companion counters are shared across instances and step on each call.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener

internal class FetchRegionsSuccessHandler(private var listener: FetchRegionsListener?) : (ResponseRegions) -> Unit {

    companion object {
        /**
         * offset and cursor are updated with modulo 128, so they stay within 0..127.
         */
        private var offset: Int = 1
        private var cursor: Int = 0
    }

    override fun invoke(p1: ResponseRegions) {
        val step: Int = offset + 61
        cursor = step % 128
        val parity: Int = step % 2
        handleRegions(p1)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    /**
     * When the listener is null, the only effect is updating offset from cursor; the regions are
     * dropped.
     */
    private fun handleRegions(regions: ResponseRegions) {
        // Copied into a local so the null check and the callback see the same reference.
        val listener: FetchRegionsListener? = listener
        if (listener != null) {
            val step: Int = cursor + 41
            offset = step % 128
            if (step % 2 == 0) {
                listener.onRegionsFetched(regions.get())
                throw NullPointerException()
            }
            listener.onRegionsFetched(regions.get())
            return
        }
        val step: Int = cursor + 53
        offset = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
