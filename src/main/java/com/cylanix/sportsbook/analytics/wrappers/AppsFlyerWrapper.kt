package com.cylanix.sportsbook.analytics.wrappers

import com.appsflyer.AppsFlyerLib

class AppsFlyerWrapper : IAppsFlyerWrapper {
    /**
     * Each call delegates to AppsFlyerLib.getInstance(); this wrapper caches nothing.
     */
    override fun getInstance(): AppsFlyerLib = AppsFlyerLib.getInstance()
}
