/*
 * Generic contract that turns a JSON object, plus an optional AppDomain, into a typed value T.
 */
package com.cylanix.core.libs.accountcommon.configuration

import com.cylanix.coremodules.config.contract.AppDomain
import org.json.JSONObject

interface ConfigurationParser<T> {
    fun parse(json: JSONObject, appDomain: AppDomain?): T
}
