/*
 * Turns generic activity results posted on the bus into specific result events, choosing by
 * request code; the instance registers itself with the bus when it is constructed.
 */
package com.cylanix.sportsbook.activityresult

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.config.RequestCodes
import com.cylanix.sportsbook.events.LaunchAppSettingsResultEvent
import com.cylanix.sportsbook.events.LaunchLocationServiceSettingsResultEvent

class ActivityResultUseCase(private val bus: FutureEventBus) {
    companion object {
        /**
         * Each code is taken from RequestCodes.next() when the companion is first initialized.
         */
        val LOCATION_PERMISSION_REQUEST_CODE = RequestCodes.next()
        val LOCATION_SERVICES_REQUEST_CODE = RequestCodes.next()
        val FILE_CHOOSER_REQUEST_CODE = RequestCodes.next()
        val READ_STORAGE_PERMISSION_REQUEST_CODE = RequestCodes.next()
        val AUTOFILL_REQUEST_CODE = RequestCodes.next()
    }

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: ActivityResultEvent) {
        // Codes with no branch, such as READ_STORAGE_PERMISSION_REQUEST_CODE, post nothing.
        when (event.requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> bus.post(LaunchAppSettingsResultEvent)
            LOCATION_SERVICES_REQUEST_CODE -> bus.postSticky(LaunchLocationServiceSettingsResultEvent)
            // A cancelled chooser posts ShowFileChooserResult(null); a successful one passes the
            // returned Intent's Uri, which may still be null.
            FILE_CHOOSER_REQUEST_CODE -> bus.post(ShowFileChooserResult(if (event.successful) event.data?.data else null))
            AUTOFILL_REQUEST_CODE -> bus.post(AutofillRequestResult)
        }
    }
}
