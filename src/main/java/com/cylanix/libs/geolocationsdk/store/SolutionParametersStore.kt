/*
 * Keeps solution documents in memory, keyed by a region and product pair, and tracks one of them
 * as primary. Both storing and looking up a document make it primary. Forgetting all documents
 * clears the map and the primary one but keeps the legacy license store.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.SolutionDoc

class SolutionParametersStore : ISolutionParametersStore {

    override var primarySolutionDocument: SolutionDoc? = null
    private var solutionDocs: MutableMap<Pair<String, String>, SolutionDoc> = mutableMapOf()
    override val legacyLicenseStore: ILegacyLicenseStore = LegacyLicenseStore()

    override fun bypassExpiryCheckForSolutionParameters(
        region: String,
        product: String,
        doBypassExpiryCheck: Boolean
    ) {
        // Does nothing when no document is stored for the pair.
        solutionDocs[Pair(region, product)]?.bypassExpiryCheck = doBypassExpiryCheck
    }

    override fun forgetAllSolutionParameters() {
        // Clear all except the license store
        primarySolutionDocument = null
        solutionDocs.clear()
    }

    override fun forgetSolutionParameters(region: String, product: String) {
        // Primary is cleared only when the removed document equals it. When nothing is removed and
        // primary is already null, null equals null, so primary stays null.
        if (solutionDocs.remove(Pair(region, product)) == primarySolutionDocument) {
            primarySolutionDocument = null
        }
    }

    override fun getAttributes(): Map<String, Any?> =
        mapOf(Pair("primarySolutionDocument", primarySolutionDocument?.getAttributes()))

    override fun getSolutionParametersAndSetPrimary(
        region: String,
        product: String
    ): SolutionDoc? {
        // A lookup that misses also sets primary to null.
        return solutionDocs[Pair(region, product)].also {
            primarySolutionDocument = it
        }
    }

    override fun storeSolutionParametersAndSetPrimary(
        solutionDoc: SolutionDoc,
        region: String,
        product: String
    ) {
        solutionDocs[Pair(region, product)] = solutionDoc
        primarySolutionDocument = solutionDoc
    }
}
