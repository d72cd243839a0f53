package com.cylanix.coremodules.px

import com.cylanix.coremodules.px.contract.PxResult
import com.evreren.mobile_sdk.EvreRenDelegate

import kotlinx.coroutines.Deferred

/**
 * Extends the EvreRen delegate with getPxResultAsync, whose result is settled by the challenge
 * callbacks in PxDelegate.
 */
internal interface IPxDelegate : EvreRenDelegate {
    fun getPxResultAsync(): Deferred<PxResult>
}
