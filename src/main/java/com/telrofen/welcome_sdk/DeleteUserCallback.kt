package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

internal class DeleteUserCallback(private val listener: IncodeWelcome.DeleteUserListener?) : (ResponseSuccess) -> Unit {

    override fun invoke(successResponse: ResponseSuccess) {
        listener ?: return
        when {
            successResponse.isSuccess -> listener.onSuccess()
            else -> listener.onError(IncodeWelcome.DeleteUserError.SERVER_ERROR)
        }
    }
}
