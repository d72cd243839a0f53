/*
 * Holds the app Context and the current Config, and registers itself in the given IoC container
 * during construction. Config is published through a shared flow that replays the latest value, so
 * config reads the replay cache and new observers receive that value on subscription. setConfig
 * emits on the scope, so config can briefly return the previous value. getInstallationIdAsync
 * needs setContext to have been called first, and resolves to the app set ID.
 */
package com.cylanix.coremodules.config

import android.content.Context
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CoreConfig(
  ioc: ICoreIoC,
  private val scope: CoroutineScope,
  private val appSetIdFactory: (context: Context) -> AppSetIdClient = AppSet::getClient
) : ICoreConfig, ICoreConfigSetter {
  private var _context : Context? = null
  /**
   * Emitting with no subscribers still updates the replay cache, so config can be read without
   * anyone collecting.
   */
  private val _observableConfig : MutableSharedFlow<Config?> = MutableSharedFlow(replay = 1)
  private val observableFlow = _observableConfig.asSharedFlow()

  companion object {
    // The shared instance runs its coroutines on the Default dispatcher and registers with
    // CoreIoC.instance.
    val instance : CoreConfig by lazy { CoreConfig(CoreIoC.instance, CoroutineScope(Dispatchers.Default)) }
  }

  /**
   * Null until the first setConfig emission has run.
   */
  override val config get() = _observableConfig.replayCache.firstOrNull()

  override val context get() = _context

  override fun setContext(context: Context) {
    // Only the application context is kept, so an Activity passed in is not retained.
    _context = context.applicationContext
  }

  override fun setConfig(config: Config) {
    scope.launch {
      _observableConfig.emit(config)
    }
  }

  override val observableConfig get() = observableFlow

  override fun getInstallationIdAsync() : Deferred<String?> {
    val deferred = CompletableDeferred<String?>()

    scope.launch {
      // A missing context fails the deferred with IllegalArgumentException instead of throwing at
      // the call site.
      val context = context ?: run {
        deferred.completeExceptionally(IllegalArgumentException("Please make sure to setContext on ICoreConfigSetter before calling getInstallationIdAsync"))
        return@launch
      }

      appSetIdFactory(context).appSetIdInfo
        .addOnSuccessListener { deferred.complete(it.id) }
        .addOnCanceledListener { deferred.complete(null) }
        .addOnFailureListener { deferred.complete(null) }
    }

    return deferred
  }

  init {
    try {
      // Any exception from register is rethrown as IllegalStateException.
      ioc.register(ICoreConfig::class.java, this)
    } catch (e: Exception) {
      throw IllegalStateException("CoreConfig already initialized and registered. Please only call initialize once")
    }
  }
}
