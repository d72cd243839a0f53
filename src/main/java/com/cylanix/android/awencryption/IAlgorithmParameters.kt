/*
 * Names the key store type, key algorithm, block modes and paddings for keys.
 */
package com.cylanix.android.awencryption

interface IAlgorithmParameters {
    val keyStoreType: String
    val algorithm: String
    val blockModes: Array<String>
    val encryptionPaddings: Array<String>
}
