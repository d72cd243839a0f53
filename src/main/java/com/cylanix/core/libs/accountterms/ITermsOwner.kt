/*
 * Declares an initialize step that may throw TypeAlreadyRegistered.
 */
package com.cylanix.core.libs.accountterms

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

public interface ITermsOwner {
    @Throws(TypeAlreadyRegistered::class)
    public fun initialize()
}
