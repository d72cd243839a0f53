/*
 * Passes Braze configuration and instance lookup straight to the Braze SDK's static calls, so
 * callers can depend on IBrazeWrapper instead.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig

class BrazeWrapper : IBrazeWrapper {
    override fun configure(context: Context, brazeConfig: BrazeConfig) {
        Braze.configure(context, brazeConfig)
    }

    override fun getInstance(context: Context): Braze {
        return Braze.getInstance(context)
    }
}
