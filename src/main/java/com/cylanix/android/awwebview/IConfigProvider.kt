package com.cylanix.android.awwebview

import com.cylanix.android.awwebview.types.AWWebViewConfig

/**
 * getConfig returns null until a config is set; callers then skip their work.
 */
interface IConfigProvider {
    fun getConfig(): AWWebViewConfig?
    fun setConfig(config: AWWebViewConfig?)
}
