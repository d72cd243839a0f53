/*
 * Joins a customer approval response and a face template that may be null into one pair, the input
 * type ApproveCompleteHandler accepts.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate

// Pairs the approved customer with its face template.
internal object ApprovePairFunction : Function2<ResponseApproveCustomer, ResponseFaceTemplate?, Pair<ResponseApproveCustomer, ResponseFaceTemplate?>> {
    /**
     * A null template stays null in the pair.
     */
    override fun invoke(customer: ResponseApproveCustomer, template: ResponseFaceTemplate?) = customer to template
}
