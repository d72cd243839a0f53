package com.cylanix.android.awwebview.plugins

/** A javascript interface that AWWebView adds to its page under [name]. */
class AWWebViewPlugin(val name: String, val bridge: Any)
