/*
 * Returns the key stored under an alias, or null.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import java.security.Key

interface IKeyProvider {
    fun get(alias: String): Key?
}
