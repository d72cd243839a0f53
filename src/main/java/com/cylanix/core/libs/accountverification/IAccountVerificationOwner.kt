package com.cylanix.core.libs.accountverification

import androidx.annotation.MainThread

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

/**
 * Owner interface for the accountverification package.
 *
 * This interface contains the method that sets up the accountverification package.
 */
public interface IAccountVerificationOwner {
    /**
     * Initializes the library.
     *
     * @throws TypeAlreadyRegistered if a type is already registered on the IoC container.
     */
    @MainThread
    @Throws(TypeAlreadyRegistered::class)
    public fun initialize()
}
