/*
 * Packs its three arguments, in order, into the Triple type that EmptyDocumentScanEntryMapper
 * takes as input.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

internal object EmptyDocumentScanEntryFunction :
    Function3<Long, String, Long, Triple<Long, String, Long>> {

    override operator fun invoke(p0: Long, p1: String, p2: Long): Triple<Long, String, Long> =
        Triple(p0, p1, p2)
}
