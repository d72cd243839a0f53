package com.cylanix.core.libs.accounttmx

import androidx.annotation.MainThread

/**
 * Owner interface for the account TMX library.
 */
public interface IAccountTmxOwner {
    /**
     * Initializes the library.
     */
    @MainThread
    public fun initialize()
}
