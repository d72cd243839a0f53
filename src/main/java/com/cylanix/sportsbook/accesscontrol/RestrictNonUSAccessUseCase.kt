/*
 * Turns each RestrictNonUSAccessEvent on the bus into a sticky ShowAccessDeniedDialog post, but
 * only in builds whose BuildConfig.HAS_PLAY_GEO_BLOCK flag is true.
 */
package com.cylanix.sportsbook.accesscontrol

import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.BuildConfig
import com.cylanix.sportsbook.webview.policies.RestrictNonUSAccessEvent
import com.cylanix.sportsbook.webview.policies.ShowAccessDeniedDialog

class RestrictNonUSAccessUseCase(private val bus: StickyEventBus) {

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(ignore: RestrictNonUSAccessEvent) {
        // The flag is fixed at build time; when false, the event is dropped.
        if (BuildConfig.HAS_PLAY_GEO_BLOCK) {
            bus.postSticky(
                ShowAccessDeniedDialog,
            )
        }
    }

}
