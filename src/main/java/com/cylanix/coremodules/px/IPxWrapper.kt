package com.cylanix.coremodules.px

import android.app.Application
import com.evreren.mobile_sdk.EvreRenChallengeResult

/**
 * Contract over the imported mobile SDK. start reports success asynchronously. handleResponse
 * returns a Boolean and delivers the challenge result through a callback. The remaining calls take
 * an optional appId and cover headers, the vid, registering outgoing URLs and the user id.
 */
interface IPxWrapper {
    fun start(application: Application, appId: String, enableDoctorCheck: Boolean, completion: (Boolean) -> Unit)

    fun handleResponse(
            appId:String,
            responseString: String,
            callback: (EvreRenChallengeResult) -> Unit
    ) : Boolean

    fun headersForURLRequest(appId: String?) : Map<String, String>?
    fun getVid(appId: String?) : String
    fun registerOutgoingUrlRequest(url: String, appId: String?)
    fun setUserId(userId: String?, appId: String?)
}
