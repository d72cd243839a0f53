/*
 * Turns an approved customer response into the observable source from the activity's
 * getAndSaveFaceTemplate, a function shape that RxJava's flatMap accepts.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import io.reactivex.ObservableSource

// Fetches and stores the face template of the approved customer.
internal class ApproveSaveFaceTemplate(private val activity: ApproveActivity) : (ResponseApproveCustomer) -> ObservableSource<out ResponseFaceTemplate> {

    /**
     * The uuid and token both come from the same approval response.
     */
    override fun invoke(customer: ResponseApproveCustomer): ObservableSource<out ResponseFaceTemplate> =
        activity.getAndSaveFaceTemplate(customer.getUuid(), customer.getToken())
}
