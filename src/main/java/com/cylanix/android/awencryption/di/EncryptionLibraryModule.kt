/*
 * Wires the encryption library for Dagger. It picks the algorithm parameters and key-generator
 * helper by platform, then builds three parallel chains, each running from key generator to
 * CipherProvider to EncryptionManager and tagged with one @Named string. All chains share the same
 * helper type and a storage provider over the same securePreferences, so only the key generator
 * differs between them. No method carries a scope annotation, so Dagger builds a fresh object for
 * each injection.
 */
package com.cylanix.android.awencryption.di

import android.content.Context
import android.content.SharedPreferences

import com.cylanix.android.awencryption.IAlgorithmParameters
import com.cylanix.android.awencryption.ICipherProvider
import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awencryption.IKeyGenerator
import com.cylanix.android.awencryption.IKeyGeneratorHelper
import com.cylanix.android.awencryption.ISecureStorageProvider
import com.cylanix.android.awencryption.isMarshmallow
import com.cylanix.android.awencryption.algorithms.Post23AlgorithmParameters
import com.cylanix.android.awencryption.algorithms.Pre23AlgorithmParameters
import com.cylanix.android.awencryption.cipher.CipherProvider
import com.cylanix.android.awencryption.encryption.EncryptionManager
import com.cylanix.android.awencryption.key_helper.Post23KeyGeneratorHelper
import com.cylanix.android.awencryption.key_helper.Pre23KeyGeneratorHelper
import com.cylanix.android.awencryption.keys.BiometricBoundKeyGenerator
import com.cylanix.android.awencryption.keys.SimpleKeyGenerator
import com.cylanix.android.awencryption.keys.UserAuthBoundKeyGenerator
import com.cylanix.android.awencryption.storage.SecureStorageProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class EncryptionLibraryModule(
    private val applicationContext: Context,
    private val securePreferences: SharedPreferences
) {

    /**
     * The helper provider below makes the same isMarshmallow() test, so Post23 parameters always
     * pair with the Post23 helper and Pre23 with Pre23.
     */
    @Provides
    fun provideAlgorithmParameters(): IAlgorithmParameters {
        return if (isMarshmallow()) {
            Post23AlgorithmParameters()
        } else {
            Pre23AlgorithmParameters()
        }
    }

    /**
     * Only the Pre23 helper needs applicationContext, because it builds its key spec from a
     * Context.
     */
    @Provides
    fun providerKeyGeneratorHelper(algorithmParameters: IAlgorithmParameters): IKeyGeneratorHelper {
        return if (isMarshmallow()) {
            return Post23KeyGeneratorHelper(algorithmParameters)
        } else {
            Pre23KeyGeneratorHelper(applicationContext, algorithmParameters)
        }
    }

    @Named("bio-key-generator")
    @Provides
    fun provideBioKeyGenerator(keyGeneratorHelper: IKeyGeneratorHelper): IKeyGenerator {
        return BiometricBoundKeyGenerator(keyGeneratorHelper)
    }

    @Named("user-auth-key-generator")
    @Provides
    fun provideUserAuthKeyGenerator(keyGeneratorHelper: IKeyGeneratorHelper): IKeyGenerator {
        return UserAuthBoundKeyGenerator(keyGeneratorHelper)
    }

    @Named("simple-key-generator")
    @Provides
    fun provideSimpleKeyGenerator(keyGeneratorHelper: IKeyGeneratorHelper): IKeyGenerator {
        return SimpleKeyGenerator(keyGeneratorHelper)
    }

    /**
     * IVs are stored under the key name plus "_iv". The same key name used through two managers
     * therefore reaches the same preference entry.
     */
    @Provides
    fun provideSecureStorage(): ISecureStorageProvider =
        SecureStorageProvider(securePreferences)

    /**
     * The qualifier on the result and on the parameter must carry the same string. Renaming only
     * one of them leaves a missing binding, which Dagger reports at compile time.
     */
    @Named("bio-key-generator")
    @Provides
    fun provideBioBoundCipher(@Named("bio-key-generator") keyGenerator: IKeyGenerator): ICipherProvider {
        return CipherProvider(
            keyGenerator
        )
    }

    @Named("user-auth-key-generator")
    @Provides
    fun provideUserAuthCipher(@Named("user-auth-key-generator") keyGenerator: IKeyGenerator): ICipherProvider {
        return CipherProvider(
            keyGenerator
        )
    }

    @Named("simple-key-generator")
    @Provides
    fun provideSimpleKeyCipher(@Named("simple-key-generator") keyGenerator: IKeyGenerator): ICipherProvider {
        return CipherProvider(
            keyGenerator
        )
    }


    /**
     * Each manager pairs the cipher provider of its own qualifier with the shared storage.
     */
    @Named("bio-key-generator")
    @Provides
    fun providerBioEncryptionManager(
        @Named("bio-key-generator") cipherProvider: ICipherProvider,
        storageProvider: ISecureStorageProvider
    ): IEncryptionManager {
        return EncryptionManager(cipherProvider, storageProvider)
    }

    @Named("user-auth-key-generator")
    @Provides
    fun providerUserAuthEncryptionManager(
        @Named("user-auth-key-generator") cipherProvider: ICipherProvider,
        storageProvider: ISecureStorageProvider
    ): IEncryptionManager {
        return EncryptionManager(cipherProvider, storageProvider)
    }

    @Named("simple-key-generator")
    @Provides
    fun providerSimpleKeyEncryptionManager(
        @Named("simple-key-generator") cipherProvider: ICipherProvider,
        storageProvider: ISecureStorageProvider
    ): IEncryptionManager {
        return EncryptionManager(cipherProvider, storageProvider)
    }
}
