/*
 * Describes a key's algorithm, block modes, paddings and keystore type.
 */
package com.cylanix.security

interface AlgorithmParameters {

    val blockModes: Array<String>

    val encryptionPaddings: Array<String>

    val algorithm: String

    val keyStoreType: String
}
