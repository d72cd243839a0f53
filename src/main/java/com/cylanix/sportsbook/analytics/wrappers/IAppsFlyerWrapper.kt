/*
 * Declares how callers obtain the AppsFlyerLib instance, so any implementing class can supply it.
 */
package com.cylanix.sportsbook.analytics.wrappers

import com.appsflyer.AppsFlyerLib

interface IAppsFlyerWrapper {
    fun getInstance(): AppsFlyerLib
}
