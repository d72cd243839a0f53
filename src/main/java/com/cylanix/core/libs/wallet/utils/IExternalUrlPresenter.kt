/*
 * Contract for handing a URL to an outside app.
 */
package com.cylanix.core.libs.wallet.utils

internal interface IExternalUrlPresenter {
    fun present(url: String)
}
