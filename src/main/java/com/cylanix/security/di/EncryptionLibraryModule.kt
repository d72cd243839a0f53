/*
 * Wires the encryption stack for Dagger. Algorithm parameters and a key helper are chosen by API
 * level, then three KeyGenerator variants are built, each with its own CipherProviderImp and
 * EncryptionManagerImp on top. Each layer is tied to the one below by the same @Named qualifier,
 * which keeps the simple, user-auth and biometric chains apart. All chains share one unqualified
 * storage binding backed by the supplied SharedPreferences. No provider is scoped, so Dagger calls
 * a method again for every injection.
 */
package com.cylanix.security.di

import android.app.Application
import android.content.SharedPreferences
import com.cylanix.security.AlgorithmParameters
import com.cylanix.security.CipherProvider
import com.cylanix.security.EncryptionManager
import com.cylanix.security.KeyGenerator
import com.cylanix.security.KeyGeneratorHelper
import com.cylanix.security.SecureStorageProvider
import com.cylanix.security.algorithms.Post23AlgorithmParametersImp
import com.cylanix.security.algorithms.Pre23AlgorithmParametersImp
import com.cylanix.security.cipher.CipherProviderImp
import com.cylanix.security.encryption.EncryptionManagerImp
import com.cylanix.security.isMarshmallow
import com.cylanix.security.key_helper.Post23KeyGeneratorHelper
import com.cylanix.security.key_helper.Pre23KeyGeneratorHelper
import com.cylanix.security.keys.BiometricBoundKeyGenerator
import com.cylanix.security.keys.SimpleKeyGenerator
import com.cylanix.security.keys.UserAuthBoundKeyGenerator
import com.cylanix.security.storage.SecureStorageProviderImp
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The application reaches only Pre23KeyGeneratorHelper, while securePreferences backs every
 * SecureStorageProviderImp created here.
 */
@Module
class EncryptionLibraryModule(
    private val application: Application,
    private val securePreferences: SharedPreferences
) {

    // Algorithm Parameters
    @Provides
    fun provideAlgorithmParameters(): AlgorithmParameters =
        if (isMarshmallow()) Post23AlgorithmParametersImp() else Pre23AlgorithmParametersImp()


    // Store
    @Provides
    fun provideSecureStorage(): SecureStorageProvider =
        SecureStorageProviderImp(securePreferences)


    // Key Helpers
    @Provides
    fun providerKeyGeneratorHelper(algorithmParameters: AlgorithmParameters): KeyGeneratorHelper =
        if (isMarshmallow()) Post23KeyGeneratorHelper(algorithmParameters)
        else Pre23KeyGeneratorHelper(application, algorithmParameters)


    // Key Generators
    @Named("simple-key-generator")
    @Provides
    fun provideSimpleKeyGenerator(keyGeneratorHelper: KeyGeneratorHelper): KeyGenerator =
        SimpleKeyGenerator(keyGeneratorHelper)

    /**
     * Like the other two generators, this one receives the helper chosen for the API level.
     * provideAlgorithmParameters and providerKeyGeneratorHelper test the same isMarshmallow(), so
     * the helper always gets matching parameters.
     */
    @Named("user-auth-key-generator")
    @Provides
    fun provideUserAuthKeyGenerator(keyGeneratorHelper: KeyGeneratorHelper): KeyGenerator =
        UserAuthBoundKeyGenerator(keyGeneratorHelper)

    /**
     * This generator is bound under "bio-key-generator". The cipher provider and encryption
     * manager below must request exactly that name, or Dagger cannot resolve them.
     */
    @Named("bio-key-generator")
    @Provides
    fun provideBioKeyGenerator(keyGeneratorHelper: KeyGeneratorHelper): KeyGenerator =
        BiometricBoundKeyGenerator(keyGeneratorHelper)


    // Cipher Providers
    @Named("simple-key-generator")
    @Provides
    fun provideSimpleKeyCipher(@Named("simple-key-generator") keyGenerator: KeyGenerator): CipherProvider =
        CipherProviderImp(keyGenerator)

    /**
     * The qualifier on the method and the one on its parameter must name the same chain. Changing
     * only one would give the biometric cipher provider another generator's keys.
     */
    @Named("bio-key-generator")
    @Provides
    fun provideBioBoundCipher(@Named("bio-key-generator") keyGenerator: KeyGenerator): CipherProvider =
        CipherProviderImp(keyGenerator)

    /**
     * For example, an encryption manager that asks for "user-auth-key-generator" receives this
     * CipherProviderImp, which wraps the UserAuthBoundKeyGenerator.
     */
    @Named("user-auth-key-generator")
    @Provides
    fun provideUserAuthCipher(@Named("user-auth-key-generator") keyGenerator: KeyGenerator): CipherProvider =
        CipherProviderImp(keyGenerator)


    // Encryption Providers
    @Named("simple-key-generator")
    @Provides
    fun providerSimpleKeyEncryptionManager(
        @Named("simple-key-generator") cipherProvider: CipherProvider,
        storageProvider: SecureStorageProvider
    ): EncryptionManager = EncryptionManagerImp(cipherProvider, storageProvider)

    /**
     * Every EncryptionManagerImp gets the same unqualified SecureStorageProvider type, so the
     * three chains differ only in their cipher providers.
     */
    @Named("bio-key-generator")
    @Provides
    fun providerBioEncryptionManager(
        @Named("bio-key-generator") cipherProvider: CipherProvider,
        storageProvider: SecureStorageProvider
    ): EncryptionManager = EncryptionManagerImp(cipherProvider, storageProvider)

    @Named("user-auth-key-generator")
    @Provides
    fun providerUserAuthEncryptionManager(
        @Named("user-auth-key-generator") cipherProvider: CipherProvider,
        storageProvider: SecureStorageProvider
    ): EncryptionManager = EncryptionManagerImp(cipherProvider, storageProvider)
}
