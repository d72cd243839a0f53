package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.appboy.Appboy
import com.braze.Braze
import com.braze.configuration.BrazeConfig

/**
 * - note: This class exists primarily so that we can mock out Braze's clusterfuck of singleton patterns.
 *
 * And have some semblence of a unit test built around it.
 *
 * ## Example
 *
 * ```
 * val appboyConfig = Appboy.configure(context, BrazeConfig.Builder()
 *     .setApiKey("YOUR_API_KEY")
 *     .setCustomEndpoint("203.0.113.10:41662")
 *     .build()
 * )
 * ```
 *
 */

class AppBoyWrapper : IAppBoyWrapper {

    /**
     * Returns whatever Appboy.getInstance gives; configure should already have run.
     */
    override fun getInstance(context: Context): Appboy {
        return Appboy.getInstance(context)
    }

    /**
     * Per the interface contract, run this before any other Braze call, getInstance included.
     */
    override fun configure(context: Context, appboyConfig: BrazeConfig) {
        Appboy.configure(context, appboyConfig)
    }

}
