/*
 * Holds the current config in a mutable property that starts out null.
 */
package com.cylanix.android.awwebview

import com.cylanix.android.awwebview.types.AWWebViewConfig

internal class ConfigProvider : IConfigProvider {

    override var config: AWWebViewConfig? = null
}
