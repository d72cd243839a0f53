package com.cylanix.coremodules.px

import android.app.Application
import com.cylanix.coremodules.px.contract.PxResult

/**
 * Contract for the instance that does the PX work. initialize reports success through a callback,
 * and the suspend methods handle a failed response or return per-URL headers, which may be null.
 */
interface IBasePx {
    val vid: String
    fun initialize(application: Application, appId: String, enableDoctorApp: Boolean, callback: (Boolean) -> Unit)
    fun setUserId(userId: String?)
    suspend fun handleFailedRequest(statusCode: Int, responseBody: String): PxResult
    suspend fun getRequestHeaders(url: String) : Map<String, String>?
}
