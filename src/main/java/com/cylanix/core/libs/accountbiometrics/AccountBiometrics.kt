/*
 * Gives the app biometric credential access. initialize adds the biometrics plugin to the web view
 * registry and registers this object in the IoC container. Availability is computed at once on the
 * caller's thread and returned already completed. Credentials are fetched in a coroutine on the
 * injected scope and delivered later through a Deferred.
 */
package com.cylanix.core.libs.accountbiometrics

import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import com.cylanix.core.libs.accountbiometrics.contract.GetCredentialsResult
import com.cylanix.core.libs.accountbiometrics.contract.IAccountBiometrics
import com.cylanix.core.libs.accountbiometrics.di.DependencyProvider
import com.cylanix.core.libs.accountbiometrics.usecase.IDeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetCredentialsUseCase
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class AccountBiometrics internal constructor(
  private val pluginRegistry: ICoreWebViewPluginRegistry,
  private val biometricsPlugin: ICoreWebViewPlugin,
  private val getBiometricsAvailabilityUseCase: IGetBiometricsAvailabilityUseCase,
  private val getCredentialsUseCase: IGetCredentialsUseCase,
  private val deleteCredentialsUseCase: IDeleteCredentialsUseCase,
  private val coroutineScope: CoroutineScope,
  private val coreIoc: ICoreIoC,
) : IAccountBiometrics {

  companion object {
    /**
     * Built from DependencyProvider on first access and shared afterwards.
     */
    val instance: AccountBiometrics by lazy { DependencyProvider.accountBiometrics }
  }

  /**
   * Gives FD.prod for the Prod environment, and FD.dev for any other environment or when no
   * ICoreConfig resolves. It is looked up on each call.
   */
  private fun getNamespace() = when (
    coreIoc.resolve(ICoreConfig::class.java)?.config?.environment
  ) {
    is Environment.Prod -> "FD.prod"
    else -> "FD.dev"
  }

  override fun getAvailability(): Deferred<BiometricsAvailability> {
    return CompletableDeferred(getBiometricsAvailabilityUseCase.getAvailability(getNamespace()))
  }

  override fun getCredentialsResult(): Deferred<GetCredentialsResult> {
    val deferredResult = CompletableDeferred<GetCredentialsResult>()
    // The returned Deferred completes only once this coroutine gets the use case's result.
    coroutineScope.launch {
      val result = getCredentialsUseCase.getCredentials(getNamespace())
      deferredResult.complete(result)
    }
    return deferredResult
  }

  /**
   * The plugin is added before the IoC registration, so it is already in the registry if register
   * throws TypeAlreadyRegistered.
   */
  @Throws(TypeAlreadyRegistered::class)
  fun initialize() {
    pluginRegistry.add(biometricsPlugin)
    coreIoc.register(IAccountBiometrics::class.java, this)
  }
}
