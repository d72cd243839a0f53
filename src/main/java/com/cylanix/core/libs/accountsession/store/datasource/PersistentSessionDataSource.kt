/*
 * Stores a RefreshableSession per product key in the private AccountSessionStorage preferences as
 * three separately encrypted entries: the session ID, the auth token JWT and the login token JWT.
 * Entry names come from the product key through the three format patterns, and each entry's IV
 * sits under the same name plus _iv. set encrypts all three into one editor and commits them
 * together. get needs all three to decrypt before it builds a session.
 */
package com.cylanix.core.libs.accountsession.store.datasource

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.ICryptographer
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.Token
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

class PersistentSessionDataSource(
    private val coreIoC: ICoreIoC,
    private val cryptographer: ICryptographer,
    private val keyProvider: IKeyProvider,
    private val cipherProvider: CipherProvider,
) : ISessionDataSource {
    /**
     * Resolved lazily, so the object can be built before ICoreConfig has a context; the first
     * store access throws if none is set.
     */
    private val context: Context by lazy {
        coreIoC.resolve(ICoreConfig::class.java)?.context ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
    }

    private val sharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("AccountSessionStorage", Context.MODE_PRIVATE) }

    /**
     * The alias is both the preferences entry name and the name passed to keyProvider; set passes
     * the same names when writing.
     */
    private fun getAndDecrypt(alias: String): String? {
        val key = keyProvider.get(false, alias)
        val encryptedData = sharedPreferences.getString(alias, null) ?: return null
        val iv = sharedPreferences.getString("${alias}$IV_APPENDAGE", null)

        // Data that can no longer be decrypted wipes the whole store.
        return cipherProvider.getCipherInDecryptMode(key, iv)
            .let { cryptographer.decrypt(it, encryptedData) }
            .also { if (it == null) { with(sharedPreferences.edit()) {clear(); apply() } } }
    }

    /**
     * For product key "p1" these give "p1-auth-token-key", "p1-login-token-key" and
     * "p1-session-id-key".
     */
    private val String.toAuthTokenKey: String
        get() = AUTH_TOKEN_KEY_PATTERN.format(this)

    private val String.toLoginTokenKey: String
        get() = LOGIN_TOKEN_KEY_PATTERN.format(this)

    private val String.toSessionIdKey: String
        get() = SESSION_ID_KEY_PATTERN.format(this)

    /**
     * Removes this product key's entries and their IVs; the sessions of other product keys stay.
     */
    override fun clear(productKey: String) {
        with(sharedPreferences.edit()) {
            listOf(productKey.toSessionIdKey, productKey.toAuthTokenKey, productKey.toLoginTokenKey)
                .forEach { remove(it); remove("$it$IV_APPENDAGE") }
            // commit applies all six removals in one synchronous write; removing an entry that is
            // not present does nothing.
            commit()
        }
    }

    override fun get(productKey: String): RefreshableSession? {
        val sessionIdKey = productKey.toSessionIdKey
        val authTokenKey = productKey.toAuthTokenKey
        val loginTokenKey = productKey.toLoginTokenKey

        // Fields are read in order, and the first one that is missing or fails to decrypt returns
        // null. A failed decrypt has already cleared the whole store, so the later fields are gone
        // too.
        val sessionId = getAndDecrypt(sessionIdKey) ?: return null
        val authToken = getAndDecrypt(authTokenKey) ?: return null
        val loginToken = getAndDecrypt(loginTokenKey) ?: return null
        return RefreshableSession(sessionId, Token(authToken), Token(loginToken))
    }

    override fun set(productKey: String, session: RefreshableSession) {
        val sessionIdKey = productKey.toSessionIdKey
        val authTokenKey = productKey.toAuthTokenKey
        val loginTokenKey = productKey.toLoginTokenKey

        // All three keyProvider lookups run before the editor is opened, so they happen even when
        // no entry ends up written.
        val sessionKeyAlias = keyProvider.get(true, sessionIdKey)
        val authTokenKeyAlias = keyProvider.get(true, authTokenKey)
        val loginTokenKeyAlias = keyProvider.get(true, loginTokenKey)

        with(sharedPreferences.edit()) {
            // Each block saves the IV only when a cipher is returned, then stores the ciphertext
            // under the plain entry name.
            cipherProvider.getCipherInEncryptMode(sessionKeyAlias)
                ?.also { putString("$sessionIdKey$IV_APPENDAGE", Base64.encodeToString(it.iv, Base64.DEFAULT)) }
                .let { cryptographer.encrypt(it, session.sessionId) }
                .also { putString(sessionIdKey, it) }

            cipherProvider.getCipherInEncryptMode(authTokenKeyAlias)
                ?.also { putString("$authTokenKey$IV_APPENDAGE", Base64.encodeToString(it.iv, Base64.DEFAULT)) }
                .let { cryptographer.encrypt(it, session.authToken.jwt) }
                .also { putString(authTokenKey, it) }

            cipherProvider.getCipherInEncryptMode(loginTokenKeyAlias)
                ?.also { putString("$loginTokenKey$IV_APPENDAGE", Base64.encodeToString(it.iv, Base64.DEFAULT)) }
                .let { cryptographer.encrypt(it, session.loginToken.jwt) }
                .also { putString(loginTokenKey, it) }
            // The staged values are written together and synchronously, so a get that follows sees
            // the new session.
            commit()
        }
    }

    companion object {
        private const val AUTH_TOKEN_KEY_PATTERN = "%s-auth-token-key"
        private const val LOGIN_TOKEN_KEY_PATTERN = "%s-login-token-key"
        private const val SESSION_ID_KEY_PATTERN = "%s-session-id-key"
        private const val IV_APPENDAGE = "_iv"
    }
}
