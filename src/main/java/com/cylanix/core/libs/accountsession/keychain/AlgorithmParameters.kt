package com.cylanix.core.libs.accountsession.keychain

/**
 * A class that implements [IAlgorithmParameters]. This class is made up of literal strings
 * that define the encryption algorithm and related parameters. It is a dependency of key generation
 * and cipher generation.
 */
class AlgorithmParameters : IAlgorithmParameters {
    override val algorithm: String get() = "AES"
    /**
     * Only the first block mode and padding go into the cipher transformation, while key
     * generation allows every listed entry.
     */
    override val blockModes: Array<String> get() = arrayOf("CBC")
    override val encryptionPaddings: Array<String> get() = arrayOf("PKCS7Padding")
    override val keyStoreProvider: String get() = "AndroidKeyStore"
}
