/*
 * Supplies one static setter per dependency, sixteen in all, each writing the supplied object
 * straight into the matching field of a SessionManager instance. Each method is independent and
 * reads nothing, so the calls can come in any order, but a field keeps its prior value until its
 * setter runs. The InjectedFieldSignature annotation on each method names the exact field it
 * writes, and Named qualifiers mark which bound instance three of the parameters expect.
 */
package com.cylanix.core.libs.accountsession;

import androidx.lifecycle.LifecycleOwner;

import com.cylanix.core.libs.account.contract.ISession;
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore;
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore;
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource;
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase;
import com.cylanix.core.libs.accountsession.usecase.ITimeOnSiteUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase;
import com.cylanix.coremodules.ioc.ICoreIoC;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;

import kotlinx.coroutines.CoroutineScope;

/**
 * QualifierMetadata lists javax.inject.Named as the qualifier annotation used on the methods
 * below.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public abstract class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  /**
   * Assigns the field directly, so the field must be accessible from this package; there is no
   * null check, so a null argument simply clears the field.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.accountSessionCoreWebViewPlugin")
  public static void injectAccountSessionCoreWebViewPlugin(SessionManager instance,
      AccountSessionCoreWebViewPlugin accountSessionCoreWebViewPlugin) {
    instance.accountSessionCoreWebViewPlugin = accountSessionCoreWebViewPlugin;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.appLifecycleObserver")
  public static void injectAppLifecycleObserver(SessionManager instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  /**
   * The lifecycle owner and the app lifecycle observer are stored separately; nothing here
   * attaches the observer to the owner.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.lifecycleOwner")
  public static void injectLifecycleOwner(SessionManager instance, LifecycleOwner lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }

  /**
   * The two CoroutineScope setters differ only by qualifier: this one takes the scope bound as
   * MAIN_COROUTINE_SCOPE while injectCoroutineScope takes DEFAULT_COROUTINE_SCOPE, so swapping the
   * Named values would swap which scope SessionManager uses.
   */
  @Named("MAIN_COROUTINE_SCOPE")
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.mainCoroutineScope")
  public static void injectMainCoroutineScope(SessionManager instance,
      CoroutineScope mainCoroutineScope) {
    instance.mainCoroutineScope = mainCoroutineScope;
  }

  @Named("DEFAULT_COROUTINE_SCOPE")
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.coroutineScope")
  public static void injectCoroutineScope(SessionManager instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  /**
   * Only the ISessionDataSource bound under the PERSISTENT_SESSION_DATA_SOURCE name is meant to
   * arrive here; the parameter type alone does not pick it.
   */
  @Named("PERSISTENT_SESSION_DATA_SOURCE")
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.persistentSessionDataSource")
  public static void injectPersistentSessionDataSource(SessionManager instance,
      ISessionDataSource persistentSessionDataSource) {
    instance.persistentSessionDataSource = persistentSessionDataSource;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.localSessionStore")
  public static void injectLocalSessionStore(SessionManager instance,
      IObservableSessionStore localSessionStore) {
    instance.localSessionStore = localSessionStore;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.remoteUserStore")
  public static void injectRemoteUserStore(SessionManager instance,
      IReadyOnlyUserStore remoteUserStore) {
    instance.remoteUserStore = remoteUserStore;
  }

  /**
   * The parameter is typed IRequestCache of ISession, so the field must accept a cache of
   * sessions.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.sessionRequestCache")
  public static void injectSessionRequestCache(SessionManager instance,
      IRequestCache<ISession> sessionRequestCache) {
    instance.sessionRequestCache = sessionRequestCache;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.newSessionCoreWebViewPlugin")
  public static void injectNewSessionCoreWebViewPlugin(SessionManager instance,
      NewSessionCoreWebViewPlugin newSessionCoreWebViewPlugin) {
    instance.newSessionCoreWebViewPlugin = newSessionCoreWebViewPlugin;
  }

  /**
   * Each setter overwrites whatever the field held, so calling one twice keeps only the later
   * value.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.coreIoC")
  public static void injectCoreIoC(SessionManager instance, ICoreIoC coreIoC) {
    instance.coreIoC = coreIoC;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.timeOnSiteUseCase")
  public static void injectTimeOnSiteUseCase(SessionManager instance,
      ITimeOnSiteUseCase timeOnSiteUseCase) {
    instance.timeOnSiteUseCase = timeOnSiteUseCase;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.deltaTStore")
  public static void injectDeltaTStore(SessionManager instance, IDeltaTStore deltaTStore) {
    instance.deltaTStore = deltaTStore;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.getPriorSessionUseCase")
  public static void injectGetPriorSessionUseCase(SessionManager instance,
      IGetPriorSessionUseCase getPriorSessionUseCase) {
    instance.getPriorSessionUseCase = getPriorSessionUseCase;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.logSessionEventUseCase")
  public static void injectLogSessionEventUseCase(SessionManager instance,
      LogSessionEventUseCase logSessionEventUseCase) {
    instance.logSessionEventUseCase = logSessionEventUseCase;
  }

  /**
   * Like the others, this performs a single assignment with no return value; nothing here
   * registers plugins with the registry, it only stores the reference.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.coreWebViewPluginRegistry")
  public static void injectCoreWebViewPluginRegistry(SessionManager instance,
      ICoreWebViewPluginRegistry coreWebViewPluginRegistry) {
    instance.coreWebViewPluginRegistry = coreWebViewPluginRegistry;
  }
}
