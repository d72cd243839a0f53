/*
 * Initializes two shared modules in a fixed order through their owner interfaces, API identities
 * first and then the modal presenter. A lazily built companion instance wires in each module's own
 * singleton.
 */
package com.cylanix.core.libs.commonmodules

import com.cylanix.core.libs.apiidentities.CoreApiIdentities
import com.cylanix.core.libs.apiidentities.ICoreApiIdentitiesOwner
import com.cylanix.core.libs.modalpresenter.IModalPresenterOwner
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

class CommonModules(
    private val apiIdentitiesOwner: ICoreApiIdentitiesOwner,
    private val modalPresenterOwner: IModalPresenterOwner
) : ICommonModulesOwner {
    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        // If this throws TypeAlreadyRegistered, the modal presenter is never initialized, because
        // the exception leaves the method before the second call.
        apiIdentitiesOwner.initialize()
        modalPresenterOwner.initialize()
    }

    companion object {
        /**
         * Built on first access, and by lazy synchronizes by default, so concurrent callers get
         * the same object.
         */
        val instance: CommonModules by lazy {
            CommonModules(
                CoreApiIdentities.instance,
                ModalPresenter.instance
            )
        }
    }
}
