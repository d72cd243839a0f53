package com.cylanix.core.libs.wallet.trustly

interface ILightboxActivityPresenter {
    fun present(data: Map<String, String>, proceedToChooseAccount: Boolean)
}
