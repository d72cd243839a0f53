/*
 * Derives a reality-check environment from an API URL by its host.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.sportsbook.core.tools.UrlObject

class RealityCheckEnvironmentMapper : IRealityCheckEnvironmentMapper {

    override fun map(url: String): Environment? {
        val host = UrlObject.parse(url).hostComponent
        return when (host) {
            "api.cylanix.com" -> Environment.Prod
            else -> {
                // Host "devstack-alpha" splits on dashes into ["devstack", "alpha"], giving
                // "alpha"; any other URL with "://" becomes Custom with the whole URL; one without
                // it gives null.
                if (host != null && host.contains("devstack-")) {
                    Environment.Devstack(host.split("-")[1])
                } else if (url.contains("://")) {
                    Environment.Custom(url)
                } else {
                    null
                }
            }
        }
    }
}
