// Stand-in for the evreren SDK's delegate interface (see EvreRen.kt): told about challenges per app id.
package com.evreren.mobile_sdk

interface EvreRenDelegate {
    fun evrerenRequestBlockedHandler(appId: String)
    fun evrerenChallengeCancelledHandler(appId: String)
    fun evrerenChallengeSolvedHandler(appId: String)
}
