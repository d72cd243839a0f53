/*
 * Contract for storing a client geolocation callback and reading it back in wrapped form, or null
 * if none is set.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.android.awgeolocation.IAWGeolocationCallback
import com.cylanix.android.awgeolocation.IAWWrappedGeolocationCallback

interface ICallbackStore {
    fun getCallback(): IAWWrappedGeolocationCallback?
    fun setCallback(callback: IAWGeolocationCallback)
}
