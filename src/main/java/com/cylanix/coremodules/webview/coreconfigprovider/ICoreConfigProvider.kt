/*
 * Exposes the effective config, or null when none is available.
 */
package com.cylanix.coremodules.webview.coreconfigprovider

import com.cylanix.coremodules.config.contract.Config

interface ICoreConfigProvider {
    val config: Config?
}
