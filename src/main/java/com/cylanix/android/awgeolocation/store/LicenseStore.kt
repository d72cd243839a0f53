/*
 * In-memory cache of license documents keyed by the pair of region and product code. Storing a
 * document for a pair that is already present replaces the earlier one. Nothing is persisted, so
 * the contents end with the instance.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.docs.VelveTecLicenseDoc
import java.util.Date

open class LicenseStore(): ILicenseStore {
    private val licenses: MutableMap<Pair<String, String>, VelveTecLicenseDoc> = mutableMapOf()

    override fun getLicense(region: String, productArea: ProductArea): String? {
        return licenses[Pair(region, productArea.code)]?.license
    }

    override fun getLicenseExpiry(region: String, productArea: ProductArea): Date? {
        return licenses[Pair(region, productArea.code)]?.expires
    }

    override fun storeLicenseData(licenseDoc: VelveTecLicenseDoc) {
        // Keyed by the document's product field, while reads use ProductArea.code, so a document
        // is found only when the two strings match exactly. For example, region "eu" with product
        // "X" is stored under ("eu", "X").
        this.licenses[Pair(licenseDoc.region, licenseDoc.product)] = licenseDoc
    }

    override fun forgetLicenseData(region: String, productArea: ProductArea) {
        // Removing a pair that was never stored leaves the map unchanged.
        this.licenses.remove(Pair(region, productArea.code))
    }
}
