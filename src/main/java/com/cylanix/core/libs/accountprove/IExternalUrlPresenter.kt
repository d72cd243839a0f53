/*
 * Receives each blocked URL that the plugin's block-list patterns match.
 */
package com.cylanix.core.libs.accountprove

interface IExternalUrlPresenter {
    fun present(url: String)
}
