/*
 * Contract for the modal presenter's setup call, which can throw TypeAlreadyRegistered.
 */
package com.cylanix.core.libs.modalpresenter

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

interface IModalPresenterOwner {
    @Throws(TypeAlreadyRegistered::class)
    fun initialize()
}
