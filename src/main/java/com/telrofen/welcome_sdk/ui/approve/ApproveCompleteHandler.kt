/*
 * Passes the approved customer's success flag, uuid and token from the result pair to the approve
 * activity, leaving the face template part of the pair unused.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import kotlin.Pair

internal class ApproveCompleteHandler(private val activity: ApproveActivity) : (Pair<ResponseApproveCustomer, ResponseFaceTemplate?>) -> Unit {

    override fun invoke(approveCustomer: Pair<ResponseApproveCustomer, ResponseFaceTemplate?>) {
        // The arguments go in the order success, uuid, token.
        activity.onApproveComplete(
                approveCustomer.first.getSuccess(),
                approveCustomer.first.getUuid(),
                approveCustomer.first.getToken()
        )
    }
}
