package com.cylanix.sportsbook.activityresult

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.config.RequestCodes

class ActivityResultUseCase(private val bus: FutureEventBus) {
    companion object {
        /**
         * These codes are drawn from RequestCodes.next() once, in declaration order, when the
         * companion first initialises.
         */
        private val LOCATION_PERMISSION_REQUEST_CODE = RequestCodes.next()
        private val LOCATION_SERVICES_REQUEST_CODE = RequestCodes.next()
        private val FILE_CHOOSER_REQUEST_CODE = RequestCodes.next()
        private val READ_STORAGE_PERMISSION_REQUEST_CODE = RequestCodes.next()
        private val AUTOFILL_REQUEST_CODE = RequestCodes.next()
    }

    /**
     * Registration happens in the constructor, so each instance receives bus events from creation.
     */
    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: ActivityResultEvent) {
        throw NullPointerException()
    }
}
