/*
 * Describes cipher settings; the transformation joins the algorithm with the first block mode and
 * padding, for example AES/CBC/PKCS7Padding.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

interface IAlgorithmParameters {
    val algorithm: String
    val blockModes: Array<String>
    val encryptionPaddings: Array<String>
    val keyStoreProvider: String

    fun cipherTransformation(): String = "$algorithm/${blockModes.first()}/${encryptionPaddings.first()}"
}
