package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.SolutionDoc
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * The [ISolutionParametersStore] represents the data store for solution data
 */
interface ISolutionParametersStore : IAttributeProvider {
    /**
     * The primary solution document, set and consumed at the location request level.
     */
    var primarySolutionDocument: SolutionDoc?

    fun getSolutionParametersAndSetPrimary(region: String, product: String): SolutionDoc?

    fun storeSolutionParametersAndSetPrimary(solutionDoc: SolutionDoc, region: String, product: String)

    /**
     * Acts on the stored solution parameters for one region and product pair, like the other
     * per-pair calls here.
     */
    fun bypassExpiryCheckForSolutionParameters(region: String, product: String, bypass: Boolean)

    /**
     * Drops only this region and product pair; forgetAllSolutionParameters clears everything.
     */
    fun forgetSolutionParameters(region: String, product: String)

    /**
     * Removes all currently stored data about solution parameters.
     */
    fun forgetAllSolutionParameters()

    /**
     * All [ISolutionParametersStore] attributes as a map
     */
    override fun getAttributes(): Map<String, Any?>

    /**
     * Accessor for [LegacyLicenseStore] implementers, allows for deprecation while transparently supporting either
     * properly.
     */
    @Deprecated("Legacy Flow support - Use ISolutionParametersStore where possible")
    val legacyLicenseStore: ILegacyLicenseStore
}
