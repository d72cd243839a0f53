/*
 * Keeps one process-wide UpdatesDoc in a lazily created singleton, together with the time it was
 * stored. The doc is handed out only within an hour of storing.
 */
package com.cylanix.sportsbook.updates

import com.cylanix.sportsbook.api.docs.UpdatesDoc
import kotlin.jvm.JvmStatic

class UpdatesDocCache private constructor() {

    companion object {
        private val cache: UpdatesDocCache by lazy { UpdatesDocCache() }

        @JvmStatic
        val instance: UpdatesDocCache
            get() = cache
    }

    private var updates: UpdatesDoc? = null
    private var lastUpdateTime: Long = 0

    // A cached doc is usable for one hour
    fun getUsableDoc(): UpdatesDoc? {
        // For example, a doc stored at t is returned at t+59 min and yields null at t+60 min;
        // storing null also yields null.
        return if (updates != null &&
            System.currentTimeMillis() - lastUpdateTime < 60 * 60 * 1000) {
            updates
        } else {
            null
        }
    }

    /**
     * Afterwards getUsableDoc returns null until updateCache is called again.
     */
    fun purge() {
        updates = null
        lastUpdateTime = 0
    }

    fun updateCache(updateDoc: UpdatesDoc?) {
        updates = updateDoc
        lastUpdateTime = System.currentTimeMillis()
    }
}
