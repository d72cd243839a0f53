/*
 * Picks the production app ID for Prod and the development ID for every other environment.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.config.contract.Environment

internal class ConvertToAppId : IConvertToAppId {
    override fun toAppId(env: Environment) =
        if (env is Environment.Prod) "<PX_APP_ID_PROD>" else "<PX_APP_ID_DEV>"
}
