package com.cylanix.android.awwebview

import com.cylanix.android.awwebview.types.AWWebViewConfig

/**
 * Keeps one config in memory; setting null stops AWWebViewUseCase from navigating.
 */
internal class ConfigProvider : IConfigProvider {

    // -- Private Properties -----------------------------------------
    private var config: AWWebViewConfig? = null

    // -- Public Methods ---------------------------------------------
    override fun getConfig(): AWWebViewConfig? = config

    override fun setConfig(config: AWWebViewConfig?) {
        this.config = config
    }
}
