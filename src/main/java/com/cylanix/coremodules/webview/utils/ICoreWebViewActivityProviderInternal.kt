/*
 * Extends the public provider type with the Activity lookup and the Context setter.
 */
package com.cylanix.coremodules.webview.utils

import android.app.Activity
import android.content.Context

interface ICoreWebViewActivityProviderInternal : ICoreWebViewActivityProvider {
    fun getActivity(): Activity?
    fun setContext(context: Context)
}
