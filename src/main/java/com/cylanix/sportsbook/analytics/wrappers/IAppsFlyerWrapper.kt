package com.cylanix.sportsbook.analytics.wrappers

import com.appsflyer.i_2

/**
 * Callers depending on this interface can receive an implementation other than AppsFlyerWrapper.
 */
interface IAppsFlyerWrapper {
    fun getInstance(): i_2
}
