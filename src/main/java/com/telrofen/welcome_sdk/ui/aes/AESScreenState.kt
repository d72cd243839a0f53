/*
 * Models the states of a document screen (fetching signed and unsigned documents, uploading,
 * generating an upload link, signing) as a sealed hierarchy, so a `when` over it must cover every
 * case. Each in-progress state also implements LastAPICallState, which lets NoInternetConnection
 * record which of those five calls was underway.
 */
package com.telrofen.welcome_sdk.ui.aes

sealed class AESScreenState {
    object EmptyState : AESScreenState()
    object FetchingSignedDocuments : AESScreenState(), LastAPICallState
    object SignedDocumentsFetched : AESScreenState()
    object FetchingSignedDocumentsFailed : AESScreenState()
    object FetchingUnsignedDocuments : AESScreenState(), LastAPICallState
    object UnsignedDocumentsFetched : AESScreenState()
    object FetchingUnsignedDocumentsFailed : AESScreenState()
    object UploadingDocument : AESScreenState(), LastAPICallState
    object UploadingSuccess : AESScreenState()
    object UploadingFailed : AESScreenState()
    object GeneratingUploadLink : AESScreenState(), LastAPICallState
    object GeneratingUploadLinkSuccess : AESScreenState()
    object GeneratingUploadLinkFailed : AESScreenState()
    object SigningDocument : AESScreenState(), LastAPICallState
    object SigningSuccess : AESScreenState()
    object SigningFailed : AESScreenState()
    /**
     * A class rather than an object because each instance holds its own call, and its parameter
     * type means only the five in-progress states can be wrapped.
     */
    class NoInternetConnection(private val lastAPICallState: LastAPICallState) : AESScreenState() {
        val lastAPICall: LastAPICallState
            get() = lastAPICallState
    }

    object UploadDocument : AESScreenState()
}
