/*
 * Contract for opening the lightbox screen with its setup data.
 */
package com.cylanix.android.awwebview.trustly

interface ILightboxActivityPresenter {
    fun present(data: Map<String, String>, proceedToChooseAccount: Boolean)
}
