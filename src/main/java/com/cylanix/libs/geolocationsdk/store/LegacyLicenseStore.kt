/*
 * Keeps velveTec license documents in memory, keyed by region and product code, and answers each
 * field lookup from the stored document.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc

import java.util.Date

import kotlin.Pair

/**
 * In-memory velveTec license store keyed by region and product code
 */
open class LegacyLicenseStore : ILegacyLicenseStore {
    /**
     * Storing builds the key from the document's product field, while lookups use
     * productArea.code, so the two must hold the same code for a stored document to be found.
     */
    private var licenses = mutableMapOf<Pair<String, String>, VelveTecLicenseDoc>()

    override fun getLicenseExpiry(region: String, productArea: ProductArea): Date? =
        licenses[Pair(region, productArea.code)]?.expires

    override fun bypassExpiryCheckForLicense(
        region: String,
        productArea: ProductArea,
        bypass: Boolean
    ) {
        // Does nothing when no document is stored for the key. The flag is set on the stored
        // document itself, so it lasts until that document is replaced or forgotten.
        licenses[Pair(region, productArea.code)]?.let { it.bypassExpiryCheck = bypass }
    }

    /**
     * A missing license counts as expired. Otherwise the result is expired only when the document
     * reports expiry and bypass is off; for example, bypass true on an expired license gives
     * false.
     */
    override fun isLicenseExpired(region: String, productArea: ProductArea) =
        licenses[Pair(region, productArea.code)]?.run {
            bypassExpiryCheck.not() && isLicenseExpired
        } ?: true

    override fun getLicenceSolution(region: String, productArea: ProductArea) =
        licenses[Pair(region, productArea.code)]?.solution

    override fun getLicenceIdentifier(region: String, productArea: ProductArea) =
        licenses[Pair(region, productArea.code)]?.identifier

    override fun getLicense(region: String, productArea: ProductArea) =
        licenses[Pair(region, productArea.code)]?.license

    override fun storeLicenseData(licenseDoc: VelveTecLicenseDoc) {
        // Replaces any earlier document for the same key, along with that document's bypass
        // setting.
        licenses[Pair(licenseDoc.region, licenseDoc.product)] = licenseDoc
    }

    override fun forgetLicenseData(region: String, productArea: ProductArea) {
        licenses.remove(Pair(region, productArea.code))
    }

    override fun forgetAllLicenseData() {
        licenses.clear()
    }
}
