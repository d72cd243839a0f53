/*
 * Keeps license documents only in memory, in a map keyed by a pair of state and product code. Each
 * new instance therefore starts empty, and nothing survives a restart.
 */
package com.cylanix.sportsbook.data

import com.cylanix.sportsbook.api.docs.FDVelveTecLicenseDoc
import com.cylanix.sportsbook.core.data.FDLicenseStore
import com.cylanix.sportsbook.flows.ProductArea
import java.util.Date

open class FDLicenseStoreImpl : FDLicenseStore {

    /**
     * The key is a state and product code pair, so a state holds one license per product.
     */
    private var licenses: MutableMap<Pair<String, String>, FDVelveTecLicenseDoc> = mutableMapOf()

    override fun forgetLicenseData(state: String, productArea: ProductArea) {
        licenses.remove(state to productArea.code)
    }

    override fun getLicense(state: String, productArea: ProductArea): String? {
        return licenses[state to productArea.code]?.license
    }

    override fun getLicenseExpiry(state: String, productArea: ProductArea): Date? {
        return licenses[state to productArea.code]?.expires
    }

    override fun storeLicenseData(licenseDoc: FDVelveTecLicenseDoc) {
        // Writes use the document's product string, while reads and removals use productArea.code,
        // so a lookup finds the document only when those two strings are equal. Storing again for
        // the same pair replaces the earlier document.
        licenses[licenseDoc.state to licenseDoc.product] = licenseDoc
    }
}
