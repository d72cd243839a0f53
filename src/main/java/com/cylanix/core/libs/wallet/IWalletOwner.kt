package com.cylanix.core.libs.wallet

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

/**
 * Lets the owning app initialize the wallet library and register its deep links.
 */
public interface IWalletOwner {

    public fun registerDeepLinks()

    /**
     * This only declares TypeAlreadyRegistered as a checked exception that Java callers must
     * handle or declare.
     */
    @Throws(TypeAlreadyRegistered::class)
    public fun initialize()
}
