package com.cylanix.core.libs.accountsession.keychain

/**
 * The definitions for an algorithm and its related parameters.
 */
interface IAlgorithmParameters {
    /**
     * The encryption algorithm name.
     */
    val algorithm: String

    /**
     * The block mode of the encryption algorithm.
     */
    val blockModes: Array<String>

    /**
     * The encryption padding scheme.
     */
    val encryptionPaddings: Array<String>

    /**
     * The provider name for the key store.
     */
    val keyStoreProvider: String

    /**
     * The combined cipher string that fully describes a full block cipher transformation.
     */
    fun cipherTransformation(): String {
        // Only the first entry of each array is used, and an empty array throws
        // NoSuchElementException; here this gives "AES/CBC/PKCS7Padding".
        return "$algorithm/${blockModes.first()}/${encryptionPaddings.first()}"
    }
}
