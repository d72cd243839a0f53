package com.cylanix.libs.responsiblegaming

/**
 * Owner exposes method which can only be called within the shared library
 */
interface IResponsibleGamingOwner {
    /**
     * Initializes Responsible Gaming. This will also register the IResponsibleGaming interface
     * into the IoC to be used by the product apps.
     *
     * @exception IllegalStateException thrown if initialize method is called more than once
     */
    fun initialize()
}
