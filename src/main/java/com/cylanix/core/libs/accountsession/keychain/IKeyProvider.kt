package com.cylanix.core.libs.accountsession.keychain

import java.security.Key

/**
 * A protocol that will either retrieve or establish if not existing a cryptographic
 * [Key] for use in encryption/decryption.
 */
interface IKeyProvider {
    /**
     * Either retrieve an existing cryptographic [Key] or create one in this context. A [Key]
     * will be retrieved/generated based on the [alias] and other parameters defined by [IAlgorithmParameters].
     *
     * @param alias: The string alias of the [Key] to retrieve.
     * @param encrypt: A flag inferring encryption (true) or decryption (false).
     */
    fun get(encrypt: Boolean, alias: String): Key?
}
