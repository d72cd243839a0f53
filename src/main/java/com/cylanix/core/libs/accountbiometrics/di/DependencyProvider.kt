/*
 * Builds the biometrics object graph by hand as a process-wide singleton. Every component except
 * the coroutine scope is created lazily on first access and then cached. Reading accountBiometrics
 * pulls in the plugin, the use cases, secure storage and the crypto helpers in dependency order.
 * All use cases share one SecureStorage, and that storage shares the prompt result listener and
 * the core IoC with the rest of the graph.
 */
package com.cylanix.core.libs.accountbiometrics.di

import com.cylanix.core.libs.accountbiometrics.AccountBiometrics
import com.cylanix.core.libs.accountbiometrics.AccountBiometricsCoreWebViewPlugin
import com.cylanix.core.libs.accountbiometrics.keychain.AlgorithmParameters
import com.cylanix.core.libs.accountbiometrics.keychain.CipherProvider
import com.cylanix.core.libs.accountbiometrics.keychain.Cryptographer
import com.cylanix.core.libs.accountbiometrics.keychain.IAlgorithmParameters
import com.cylanix.core.libs.accountbiometrics.keychain.ICryptographer
import com.cylanix.core.libs.accountbiometrics.keychain.IKeyProvider
import com.cylanix.core.libs.accountbiometrics.keychain.KeyProvider
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage
import com.cylanix.core.libs.accountbiometrics.usecase.DeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.GetBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.GetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IDeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IPromoteAndSetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.ISetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.PromoteAndSetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.SetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.utils.Device
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DependencyProvider {

    /**
     * Top of the graph. Lazy uses synchronized initialization by default, so concurrent first
     * reads still produce a single instance.
     */
    val accountBiometrics: AccountBiometrics by lazy {
        AccountBiometrics(
            CoreWebViewPluginRegistry.instance,
            biometricsPlugin,
            getBiometricsAvailabilityUseCase,
            getCredentialsUseCase,
            deleteCredentialsUseCase,
            ioCoroutineScope,
            coreIoC
        )
    }

    /**
     * Gets the same use case instances as accountBiometrics, so both work against one
     * SecureStorage. It also gets the set and promote use cases that accountBiometrics does not.
     */
    private val biometricsPlugin: AccountBiometricsCoreWebViewPlugin by lazy {
        AccountBiometricsCoreWebViewPlugin(
            getBiometricsAvailabilityUseCase,
            setCredentialsUseCase,
            promoteAndSetCredentialsUseCase,
            getCredentialsUseCase,
            deleteCredentialsUseCase,
            device,
            ioCoroutineScope
        )
    }

    /**
     * Receives the same algorithmParameters instance as keyProvider.
     */
    val cipherProvider: CipherProvider by lazy {
        CipherProvider(algorithmParameters)
    }

    val keyProvider: IKeyProvider by lazy {
        KeyProvider(algorithmParameters)
    }

    /**
     * Internal and shared with secureStorage, so module code that reads it here gets the listener
     * the storage was built with. Its scope is captured once, because ioCoroutineScope yields a
     * new scope on every read.
     */
    internal val biometricPromptResultListener: BiometricPromptResultListener by lazy {
        BiometricPromptResultListener(ioCoroutineScope)
    }

    /**
     * Wraps the global CoreIoC instance, which is passed to storage, the availability use case and
     * accountBiometrics.
     */
    private val coreIoC: ICoreIoC by lazy {
        CoreIoC.instance
    }

    /**
     * One instance backs all four use cases, and building it also builds the cryptographer and the
     * prompt listener.
     */
    private val secureStorage: ISecureStorage by lazy {
        SecureStorage(coreIoC, cryptographer, biometricPromptResultListener)
    }

    /**
     * Unlike the other use cases, this one needs coreIoC as well as storage.
     */
    private val getBiometricsAvailabilityUseCase: IGetBiometricsAvailabilityUseCase by lazy {
        GetBiometricsAvailabilityUseCase(coreIoC, secureStorage)
    }

    private val setCredentialsUseCase: ISetCredentialsUseCase by lazy {
        SetCredentialsUseCase(secureStorage)
    }

    private val promoteAndSetCredentialsUseCase: IPromoteAndSetCredentialsUseCase by lazy {
        PromoteAndSetCredentialsUseCase(secureStorage)
    }

    private val getCredentialsUseCase: IGetCredentialsUseCase by lazy {
        GetCredentialsUseCase(secureStorage)
    }

    private val deleteCredentialsUseCase: IDeleteCredentialsUseCase by lazy {
        DeleteCredentialsUseCase(secureStorage)
    }

    private val algorithmParameters: IAlgorithmParameters by lazy {
        AlgorithmParameters()
    }

    private val cryptographer: ICryptographer by lazy {
        Cryptographer()
    }

    private val device: Device by lazy {
        Device()
    }

    // A fresh scope on the IO dispatcher for every access
    private val ioCoroutineScope: CoroutineScope
        get() = CoroutineScope(Dispatchers.IO)
}
