/*
 * Handles an upload response by calling onSuccess only when the listener is non-null and the
 * response reports success; otherwise nothing is published.
 */
package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

internal class NamePresenterUploadName2(private val listener: IncodeWelcome.AddDataListener?) :
    (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val r = p0 as ResponseSuccess
        if (listener != null && r.isSuccess) {
            listener.onSuccess()
        }
    }
}
