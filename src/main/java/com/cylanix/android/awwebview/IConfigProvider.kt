package com.cylanix.android.awwebview

import com.cylanix.android.awwebview.types.AWWebViewConfig

/**
 * config is null until a config is set; callers then skip their work.
 */
interface IConfigProvider {
    var config: AWWebViewConfig?
}
