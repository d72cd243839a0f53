/*
 * Models each state of the QES screen as one case of a sealed hierarchy. The flow covers fetching
 * unsigned documents, generating an upload link, uploading, signing and fetching signed documents,
 * each with in-progress and result states. The five in-progress objects also implement
 * LastAPICallState.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.ui.aes.LastAPICallState

internal sealed class QESScreenState {
    object EmptyState: QESScreenState()
    /**
     * Only in-progress states implement LastAPICallState, so only they can be wrapped by
     * NoInternetConnection.
     */
    object FetchingUnsignedDocuments: QESScreenState(), LastAPICallState
    object UnsignedDocumentsFetched: QESScreenState()
    object FetchingUnsignedDocumentsFailed: QESScreenState()
    object GeneratingUploadLink: QESScreenState(), LastAPICallState
    object GeneratingUploadLinkFailed: QESScreenState()
    object GeneratingUploadLinkSuccess: QESScreenState()
    object UploadDocument: QESScreenState()
    object UploadingDocument: QESScreenState(), LastAPICallState
    object UploadingSuccess: QESScreenState()
    object UploadingFailed: QESScreenState()
    object SigningDocument: QESScreenState(), LastAPICallState
    object SigningSuccess: QESScreenState()
    object SigningFailed: QESScreenState()
    object FetchingSignedDocuments: QESScreenState(), LastAPICallState
    object FetchingSignedDocumentsFailed: QESScreenState()
    object SignedDocumentsFetched: QESScreenState()
    /**
     * Carries the in-progress state that lost connectivity, which getLastAPICall returns
     * unchanged.
     */
    class NoInternetConnection(lastAPICallState: LastAPICallState): QESScreenState(){
        private val lastAPICallField: LastAPICallState = lastAPICallState
        fun getLastAPICall(): LastAPICallState {
            return lastAPICallField
        }
    }
}
