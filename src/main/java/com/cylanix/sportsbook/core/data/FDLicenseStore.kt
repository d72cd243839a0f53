/*
 * Defines how license documents are stored, read and forgotten, each one addressed by a state and
 * a product area.
 */
package com.cylanix.sportsbook.core.data

import com.cylanix.sportsbook.api.docs.FDVelveTecLicenseDoc
import com.cylanix.sportsbook.flows.ProductArea
import java.util.Date

interface FDLicenseStore {

    fun forgetLicenseData(state: String, productArea: ProductArea)
    fun getLicense(state: String, productArea: ProductArea): String?
    fun getLicenseExpiry(state: String, productArea: ProductArea): Date?
    fun storeLicenseData(doc: FDVelveTecLicenseDoc)

}
