package com.cylanix.sportsbook.analytics.wrappers

import com.appsflyer.i_2

class AppsFlyerWrapper : IAppsFlyerWrapper {
    /**
     * Each call delegates to i_2.f(); this wrapper caches nothing.
     */
    override fun getInstance(): i_2 = i_2.f()
}
