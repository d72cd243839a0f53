package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.appboy.Appboy
import com.braze.configuration.BrazeConfig

/**
 * Callers depend on this interface so that tests can substitute a fake for the Braze singletons.
 */
interface IAppBoyWrapper {

    /**
     * Clients can specify an API key and endpoint url which will configure a custom Appboy instance.
     * See [BrazeConfig.Builder] for configuration options.
     * Make sure you are calling this as soon as possible - before other Braze calls.
     * @param context the application context
     * */
    fun configure(context: Context, appboyConfig: BrazeConfig)

    /**
     * Get an instance of Appboy
     *
     * @param context the application context
     * @return the current Appboy instance
     */
    fun getInstance(context: Context): Appboy
}
