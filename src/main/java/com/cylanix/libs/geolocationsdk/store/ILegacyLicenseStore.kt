package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc

import java.util.Date

/**
 * A shared message, so every legacy member points callers to ISolutionParametersStore.
 */
private const val LEGACY_DEPRECATION =
    "Legacy Flow support - Use ISolutionParametersStore where possible"

/**
 * The [ILegacyLicenseStore] represents the data store for velveTec license data used by the legacy flow
 */
interface ILegacyLicenseStore {
    /*
     * Supports getting license components
     */
    @Deprecated(LEGACY_DEPRECATION)
    fun getLicenseExpiry(region: String, productArea: ProductArea): Date?

    @Deprecated(LEGACY_DEPRECATION)
    fun bypassExpiryCheckForLicense(region: String, productArea: ProductArea, bypass: Boolean)

    /**
     * A license with no stored entry reads as expired in LegacyLicenseStore, and the expiry bypass
     * only applies to an entry that exists.
     */
    @Deprecated(LEGACY_DEPRECATION)
    fun isLicenseExpired(region: String, productArea: ProductArea): Boolean

    @Deprecated(LEGACY_DEPRECATION)
    fun getLicenceSolution(region: String, productArea: ProductArea): String?

    @Deprecated(LEGACY_DEPRECATION)
    fun getLicenceIdentifier(region: String, productArea: ProductArea): String?

    @Deprecated(LEGACY_DEPRECATION)
    fun getLicense(region: String, productArea: ProductArea): String?


    @Deprecated(LEGACY_DEPRECATION)
    /**
     * Saves the license data by product / region
     */
    fun storeLicenseData(licenseDoc: VelveTecLicenseDoc)

    /**
     * Removes only the entry for this region and productArea; other entries are kept.
     */
    @Deprecated(LEGACY_DEPRECATION)
    fun forgetLicenseData(region: String, productArea: ProductArea)

    @Deprecated(LEGACY_DEPRECATION)
    /**
     * Removes all stored license data
     */
    fun forgetAllLicenseData()
}
