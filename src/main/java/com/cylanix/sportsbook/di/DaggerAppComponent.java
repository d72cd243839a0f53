/*
 * Builds the application's object graph with Dagger. A builder collects the modules and the
 * library component. AppComponentImpl then wires each binding as a Provider in four initialize
 * steps that must run in a fixed order, because each step hands earlier providers to the factories
 * it creates. Bindings wrapped in DoubleCheck live once per component and are built on their first
 * get(); the three event buses are instead fetched from the library component on every call. Each
 * Android object named in a class-keyed map of factory providers is injected through a fresh
 * subcomponent, and WebViewActivity and DeepLinkDispatcherActivity extend that map for the dialogs
 * and behaviours they host.
 */
package com.cylanix.sportsbook.di;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Logger;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.android.realitycheck.client.IRealityCheckCallback;
import com.cylanix.arch.base.BaseActivity_MembersInjector;
import com.cylanix.arch.base.BaseDialogFragment_MembersInjector;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.crash.CrashReporter;
import com.cylanix.di.LibraryComponent;
import com.cylanix.sportsbook.DeeplinkStateless;
import com.cylanix.sportsbook.DeeplinkStateless_MembersInjector;
import com.cylanix.sportsbook.ExperimentFetcherActivity;
import com.cylanix.sportsbook.ExperimentFetcherActivity_MembersInjector;
import com.cylanix.sportsbook.MainActivity;
import com.cylanix.sportsbook.MainActivity_MembersInjector;
import com.cylanix.sportsbook.NewBasePermissionsAwareActivity_MembersInjector;
import com.cylanix.sportsbook.SportsbookApplication;
import com.cylanix.sportsbook.SportsbookApplication_MembersInjector;
import com.cylanix.sportsbook.analytics.AdvertisingIdProvider;
import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase;
import com.cylanix.sportsbook.analytics.IAnalyticsManager;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.config.AppLifecycleObserver;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.connectivity.NetworkUtil;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.core.data.ProductStore;
import com.cylanix.sportsbook.core.games.GameTimersPresenter;
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2;
import com.cylanix.sportsbook.core.tools.IUrlDecoder;
import com.cylanix.sportsbook.core.tools.UriParser;
import com.cylanix.sportsbook.core.usecase.DeviceInfo;
import com.cylanix.sportsbook.core.usecase.GetAsyncValue;
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase;
import com.cylanix.sportsbook.deeplinks.DeepLinkStateLess;
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener;
import com.cylanix.sportsbook.flows.ProductAreaUseCase;
import com.cylanix.sportsbook.packages.DeprecatedPackagePromptDialog;
import com.cylanix.sportsbook.packages.DeprecatedPackageUninstalledDialog;
import com.cylanix.sportsbook.permissions.PermissionsDialogSS;
import com.cylanix.sportsbook.permissions.PermissionsHandler;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment_MembersInjector;
import com.cylanix.sportsbook.reality.IRealityCheckEnvironmentMapper;
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;
import com.cylanix.sportsbook.reality.RealityChecksV2Dialog;
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;
import com.cylanix.security.EncryptionManager;
import com.cylanix.security.SecureStorageProvider;
import com.cylanix.security.di.EncryptionLibraryModule_ProvideAlgorithmParametersFactory;
import com.cylanix.security.di.EncryptionLibraryModule_ProvideBioBoundCipherFactory;
import com.cylanix.security.di.EncryptionLibraryModule_ProvideBioKeyGeneratorFactory;
import com.cylanix.security.di.EncryptionLibraryModule_ProvideSecureStorageFactory;
import com.cylanix.security.di.EncryptionLibraryModule_ProviderBioEncryptionManagerFactory;
import com.cylanix.security.di.EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory;
import com.cylanix.sportsbook.autofill.AutoFillPromoteDialog;
import com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour;
import com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour_MembersInjector;
import com.cylanix.sportsbook.biometric.BiometricPromoteDialog;
import com.cylanix.sportsbook.biometric.SportsbookBiometricManager;
import com.cylanix.sportsbook.core.AutoFillPresenter;
import com.cylanix.sportsbook.core.PermissionsPresenter;
import com.cylanix.sportsbook.core.WebViewPresenter;
import com.cylanix.sportsbook.core.biometric.BiometricPresenter;
import com.cylanix.sportsbook.core.biometric.SportsbookSecureStorage;
import com.cylanix.sportsbook.core.config.AuthProvider;
import com.cylanix.sportsbook.core.config.StartingUrl;
import com.cylanix.sportsbook.core.location.LocationPresenter;
import com.cylanix.sportsbook.permissions.PermissionsDialog;
import com.cylanix.sportsbook.updates.DeprecationDialog;
import com.cylanix.sportsbook.updates.dialogs.UpdateDialogFragment;
import com.cylanix.sportsbook.webview.WebViewActivity;
import com.cylanix.sportsbook.webview.WebViewActivity_MembersInjector;
import com.cylanix.sportsbook.webview.bridge.AccountWalletWrapperInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import com.cylanix.sportsbook.behaviours.AppUpdateBehaviour;
import com.cylanix.sportsbook.behaviours.AppUpdateBehaviour_MembersInjector;
import com.cylanix.sportsbook.behaviours.FlavourUpdateBehaviourAdapter;
import com.cylanix.sportsbook.behaviours.GameLaunchBehaviour;
import com.cylanix.sportsbook.behaviours.GameLaunchBehaviour_MembersInjector;
import com.cylanix.sportsbook.flows.gan.CasinoGameHoldDialog;
import com.cylanix.sportsbook.games.CasinoGameVelveTecBlockDialog;
import com.cylanix.sportsbook.games.GamePopupDialog;
import com.cylanix.sportsbook.games.GamePopupDialog_MembersInjector;
import com.cylanix.sportsbook.webview.policies.WebViewPolicy;
import com.cylanix.sportsbook.updates.DeprecationUseCase;
import com.cylanix.sportsbook.updates.UpdatesHandleUseCase;
import com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment;
import com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment_MembersInjector;
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient;
import com.cylanix.sportsbook.core.api.UpdatesNetworkClient;
import com.cylanix.sportsbook.core.config.AuthStatusChecker;
import com.cylanix.sportsbook.packages.PackageHelper;
import com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver;
import com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver_MembersInjector;
import com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver;
import com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver_MembersInjector;
import com.cylanix.sportsbook.AppExperienceActivity;
import com.cylanix.sportsbook.AppExperienceActivity_MembersInjector;
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;
import com.cylanix.sportsbook.deeplinks.DeepLinkDispatcherActivity;
import com.cylanix.sportsbook.behaviours.AppExperienceBehaviour;
import com.cylanix.sportsbook.behaviours.AppExperienceBehaviour_MembersInjector;
import com.cylanix.sportsbook.core.updates.Updater;
import com.cylanix.sportsbook.core.updates.UpdatesPresenter;
import com.cylanix.sportsbook.updates.UpdaterService;
import com.cylanix.sportsbook.updates.UpdaterService_MembersInjector;
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase;
import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase;
import com.cylanix.sportsbook.autofill.AutoFillUseCase;
import com.cylanix.sportsbook.core.api.FDApiNetworkClient;
import com.cylanix.sportsbook.core.data.FDLicenseStore;
import com.cylanix.sportsbook.core.data.FDLocationStore;
import com.cylanix.sportsbook.core.data.FDSessionStore;
import com.cylanix.sportsbook.core.location.LocationUseCase;
import com.cylanix.sportsbook.core.tools.DateHelper;
import com.cylanix.sportsbook.data.LicenseNameStore;
import com.cylanix.sportsbook.flows.ExternalIPAddressUseCase;
import com.cylanix.sportsbook.flows.FDCasinoUseCase;
import com.cylanix.sportsbook.flows.FDGeoLocationFailureUseCase;
import com.cylanix.sportsbook.flows.StateUseCase;
import com.cylanix.sportsbook.flows.FDSessionManagingUseCase;
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase;
import com.cylanix.sportsbook.flows.FDVelveTecFlowUseCase;
import com.cylanix.sportsbook.flows.FDVelveTecLicenseUseCase;
import com.cylanix.sportsbook.flows.FDVelveTecLocationUseCase;
import com.cylanix.sportsbook.flows.threshold.GeoLocationThresholdPolicy;
import com.cylanix.sportsbook.permissions.PermissionsUseCase;
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase;
import com.cylanix.sportsbook.velvetec.VelveTecAPI;
import com.cylanix.sportsbook.velvetec.VelveTecRequestQueueUseCase;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds no state and cannot be instantiated, so builder() is the only way in. Every build() yields
 * an independent AppComponentImpl. Two components built in one process therefore share no scoped
 * objects, while each still fetches its buses from the library component it was given.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  // Returns a new, empty builder on each call; builders share nothing, so modules set on one are
  // invisible to another.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules and the library component. build() then checks the required ones, fills
  // the optional ones with no-argument instances and hands all of them to AppComponentImpl.
  // Setters can be called in any order and any number of times; the last value set wins.
  public static final class Builder {
    /**
     * Four inputs are required: analyticsModule, appModule, buildTypeConfigModule and
     * libraryComponent. The other four fields may stay null until build() fills them.
     */
    private AnalyticsModule analyticsModule;

    private AppModule appModule;

    private BuildTypeConfigModule buildTypeConfigModule;

    private FDVelveTecModule fDVelveTecModule;

    private FlavourConfigModule flavourConfigModule;

    private LibraryComponent libraryComponent;

    /**
     * rCModule and uIModule have no setter on this builder, so they are always the no-argument
     * instances that build() creates.
     */
    private RCModule rCModule;

    private UIModule uIModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull rejects null with NullPointerException, so a field set through a
     * setter is never null. The setter returns this so calls can be chained; the other setters
     * below behave the same way.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks run in a fixed order: build-type config, app, analytics, and the library component
     * only after the defaults exist. With nothing set, the first failure names
     * BuildTypeConfigModule; with all three modules set but no library component, it names
     * LibraryComponent. Each successful call returns a new component with its own scoped
     * instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(buildTypeConfigModule, BuildTypeConfigModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
      // Defaults are written back into the builder's fields. A second build() on the same builder
      // therefore reuses the same RCModule, UIModule, FlavourConfigModule and FDVelveTecModule
      // objects, although the two components still wrap them in separate providers.
      if (rCModule == null) {
        this.rCModule = new RCModule();
      }
      if (uIModule == null) {
        this.uIModule = new UIModule();
      }
      if (flavourConfigModule == null) {
        this.flavourConfigModule = new FlavourConfigModule();
      }
      if (fDVelveTecModule == null) {
        this.fDVelveTecModule = new FDVelveTecModule();
      }
      // Checked after the four defaults are made, so a failure here still leaves the builder's
      // optional fields filled.
      Preconditions.checkBuilderRequirement(libraryComponent, LibraryComponent.class);
      // The constructor wires providers but calls no get(), so no scoped object is built here.
      // Each appears on its first request, and the first large batch comes when the application is
      // injected.
      return new AppComponentImpl(buildTypeConfigModule, flavourConfigModule, fDVelveTecModule, appModule, analyticsModule, rCModule, uIModule, libraryComponent);
    }

    public Builder buildTypeConfigModule(BuildTypeConfigModule buildTypeConfigModule) {
      this.buildTypeConfigModule = Preconditions.checkNotNull(buildTypeConfigModule);
      return this;
    }

    public Builder fDVelveTecModule(FDVelveTecModule fDVelveTecModule) {
      this.fDVelveTecModule = Preconditions.checkNotNull(fDVelveTecModule);
      return this;
    }

    public Builder flavourConfigModule(FlavourConfigModule flavourConfigModule) {
      this.flavourConfigModule = Preconditions.checkNotNull(flavourConfigModule);
      return this;
    }

    /**
     * The library component is a dependency rather than a module. This component calls its provide
     * methods whenever a bus is needed and never caches the result, so whether two lookups return
     * the same bus is up to the library component.
     */
    public Builder libraryComponent(LibraryComponent libraryComponent) {
      this.libraryComponent = Preconditions.checkNotNull(libraryComponent);
      return this;
    }
  }

  // Made anew for each RealityChecksV2Dialog injection and discarded afterwards. It keeps only the
  // parent component, since the same dialog is passed again to inject.
  private static final class RealityChecksV2DialogSubcomponentImpl implements InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent {
    private final RealityChecksV2DialogSubcomponentImpl realityChecksV2DialogSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private RealityChecksV2DialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        RealityChecksV2Dialog dialog) {
      this.realityChecksV2DialogSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RealityChecksV2Dialog dialog) {
      injectRealityChecksV2Dialog(dialog);
    }

    @CanIgnoreReturnValue
    private RealityChecksV2Dialog injectRealityChecksV2Dialog(RealityChecksV2Dialog instance) {
      // A fresh application-level injector: a new DispatchingAndroidInjector over a newly built
      // fourteen-entry map. Fragments this dialog hosts can therefore resolve only
      // application-level classes.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // checkNotNullFromComponent throws NullPointerException if the library component hands back
      // null, so the dialog never receives a null bus.
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      return instance;
    }
  }

  // Injects the same two members as the reality-check dialog, the application-level injector and
  // then the sticky bus, and keeps only the parent component.
  private static final class DeprecatedPackageUninstalledDialogSubcomponentImpl implements InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent {
    private final DeprecatedPackageUninstalledDialogSubcomponentImpl deprecatedPackageUninstalledDialogSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private DeprecatedPackageUninstalledDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeprecatedPackageUninstalledDialog dialog) {
      this.deprecatedPackageUninstalledDialogSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DeprecatedPackageUninstalledDialog dialog) {
      injectDeprecatedPackageUninstalledDialog(dialog);
    }

    @CanIgnoreReturnValue
    private DeprecatedPackageUninstalledDialog injectDeprecatedPackageUninstalledDialog(
        DeprecatedPackageUninstalledDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      return instance;
    }
  }

  // The prompt dialog mirrors the uninstalled dialog. Both are keys in the application map, which
  // the WebViewActivity and DeepLinkDispatcherActivity maps also include.
  private static final class DeprecatedPackagePromptDialogSubcomponentImpl implements InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent {
    private final DeprecatedPackagePromptDialogSubcomponentImpl deprecatedPackagePromptDialogSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private DeprecatedPackagePromptDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeprecatedPackagePromptDialog dialog) {
      this.deprecatedPackagePromptDialogSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DeprecatedPackagePromptDialog dialog) {
      injectDeprecatedPackagePromptDialog(dialog);
    }

    @CanIgnoreReturnValue
    private DeprecatedPackagePromptDialog injectDeprecatedPackagePromptDialog(
        DeprecatedPackagePromptDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      return instance;
    }
  }

  // PermissionsDialogSS is keyed in the application map, while PermissionsDialog is registered
  // only in WebViewActivity's map. Both receive the same two members.
  private static final class PermissionsDialogSSSubcomponentImpl implements InjectionContributingModule_ContributePermissionSSDialogInjector.PermissionsDialogSSSubcomponent {
    private final PermissionsDialogSSSubcomponentImpl permissionsDialogSSSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private PermissionsDialogSSSubcomponentImpl(AppComponentImpl appComponentImpl,
        PermissionsDialogSS dialog) {
      this.permissionsDialogSSSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PermissionsDialogSS dialog) {
      injectPermissionsDialogSS(dialog);
    }

    @CanIgnoreReturnValue
    private PermissionsDialogSS injectPermissionsDialogSS(PermissionsDialogSS instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      return instance;
    }
  }

  // Sets the base-class members first, in the order Android injector, sticky bus, permissions
  // handler, navigator, and the activity's own deeplink handler last.
  private static final class DeeplinkStatelessSubcomponentImpl implements InjectionContributingModule_ContributeDeeplinkStateless.DeeplinkStatelessSubcomponent {
    private final DeeplinkStatelessSubcomponentImpl deeplinkStatelessSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private DeeplinkStatelessSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeeplinkStateless stateless) {
      this.deeplinkStatelessSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DeeplinkStateless stateless) {
      injectDeeplinkStateless(stateless);
    }

    @CanIgnoreReturnValue
    private DeeplinkStateless injectDeeplinkStateless(DeeplinkStateless instance) {
      // The application-level injector rather than an extended one, so fragments this activity
      // hosts must be classes in the application map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      // getPermissionsHandler builds a new handler on each call over the scoped app state
      // provider. Activities share that state but each gets its own handler.
      NewBasePermissionsAwareActivity_MembersInjector.injectPermissionsHandler(instance, AppComponentImpl.getPermissionsHandler(appComponentImpl));
      // The navigator comes straight from the app module's method. This component does not cache
      // it, so whether activities share one depends on AppModule.
      NewBasePermissionsAwareActivity_MembersInjector.injectNavigator(instance, AppModule_ProvidesNavigatorFactory.providesNavigator(appComponentImpl.appModule));
      // The handler is made by deepLinkStateLess() below, for this injection alone.
      DeeplinkStateless_MembersInjector.injectDeeplinkHandler(instance, deepLinkStateLess());
      return instance;
    }

    /**
     * Builds a new handler per call from three scoped objects: the connectivity helper, the URI
     * parser and the deeplink listener. All three are DoubleCheck-wrapped, so every handler, here
     * or in ExperimentFetcherActivity's subcomponent, wraps the same three instances.
     */
    private DeepLinkStateLess deepLinkStateLess() {
      return new DeepLinkStateLess(AppComponentImpl.getConnectivityProvider(appComponentImpl).get(), AppComponentImpl.getUriParserProvider(appComponentImpl).get(), AppComponentImpl.getAppsFlyerDeeplinkListenerProvider(appComponentImpl).get());
    }
  }

  // Differs from the DeeplinkStateless subcomponent only in the class it injects and in the
  // injector for its last member. Both set the same five members in the same order, each with its
  // own deeplink handler.
  private static final class ExperimentFetcherActivitySubcomponentImpl implements InjectionContributingModule_ContributeExperimentFetcherInjector.ExperimentFetcherActivitySubcomponent {
    private final ExperimentFetcherActivitySubcomponentImpl experimentFetcherActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private ExperimentFetcherActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ExperimentFetcherActivity activity) {
      this.experimentFetcherActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ExperimentFetcherActivity activity) {
      injectExperimentFetcherActivity(activity);
    }

    @CanIgnoreReturnValue
    private ExperimentFetcherActivity injectExperimentFetcherActivity(
        ExperimentFetcherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      NewBasePermissionsAwareActivity_MembersInjector.injectPermissionsHandler(instance, AppComponentImpl.getPermissionsHandler(appComponentImpl));
      NewBasePermissionsAwareActivity_MembersInjector.injectNavigator(instance, AppModule_ProvidesNavigatorFactory.providesNavigator(appComponentImpl.appModule));
      ExperimentFetcherActivity_MembersInjector.injectDeeplinkHandler(instance, deepLinkStateLess());
      return instance;
    }

    private DeepLinkStateLess deepLinkStateLess() {
      return new DeepLinkStateLess(AppComponentImpl.getConnectivityProvider(appComponentImpl).get(), AppComponentImpl.getUriParserProvider(appComponentImpl).get(), AppComponentImpl.getAppsFlyerDeeplinkListenerProvider(appComponentImpl).get());
    }
  }

  // Made per fragment injection. The fragment's Android injector is the application-level one, so
  // fragments nested inside it must be keys in the application map.
  private static final class HackInjectionFragmentSubcomponentImpl implements InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent {
    private final HackInjectionFragmentSubcomponentImpl hackInjectionFragmentSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private HackInjectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HackInjectionFragment fragment) {
      this.hackInjectionFragmentSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HackInjectionFragment fragment) {
      injectHackInjectionFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HackInjectionFragment injectHackInjectionFragment(HackInjectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // getGameTimersPresenter returns a GameTimersPresenterV2 made on that call. Every fragment
      // instance, and every re-injection of one, therefore gets a separate presenter.
      HackInjectionFragment_MembersInjector.injectGameTimersPresenter(instance, AppComponentImpl.getGameTimersPresenter(appComponentImpl));
      // The fragment's bus is the sticky one, while the timers presenter it holds was built on the
      // future bus.
      HackInjectionFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      // The scoped ConfigProvider, built on its first get() from the build-type module over the
      // default shared preferences.
      HackInjectionFragment_MembersInjector.injectConfigProvider(instance, AppComponentImpl.getConfigProvider(appComponentImpl).get());
      return instance;
    }
  }

  // The activity's Android injector is its own: the application's map plus the injectors of the
  // behaviours its annotations bring and of the dialogs it shows, which inject themselves through
  // the activity. Its presenters are the component-wide scoped ones.
  private static final class WebViewActivitySubcomponentImpl implements InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent {
    /**
     * Refers to this instance. The anonymous providers in initialize pass it to each factory they
     * create, so the dialog and behaviour subcomponents can reach this activity's injector and its
     * adapter method.
     */
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    /**
     * Thirteen provider fields, one per dialog or behaviour registered for this activity.
     * initialize assigns all of them before the constructor returns, so the map built during
     * injection never holds a null one.
     */
    private Provider<InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.Factory> appDeprecationBehaviourSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.Factory> permissionsDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeAutoFillPromoteDialogInjector.AutoFillPromoteDialogSubcomponent.Factory> autoFillPromoteDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeBiometricPromoteDialogInjector.BiometricPromoteDialogSubcomponent.Factory> biometricPromoteDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.Factory> deprecationDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeUpdateDialogFragmentInjector.UpdateDialogFragmentSubcomponent.Factory> updateDialogFragmentSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.Factory> appUpdateBehaviourSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory> appExperienceBehaviourSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeDownloadDialogFragmentInjector.DownloadDialogFragmentSubcomponent.Factory> downloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeGameLaunchBehaviourInjector.GameLaunchBehaviourSubcomponent.Factory> gameLaunchBehaviourSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeGamePopupDialogInjector.GamePopupDialogSubcomponent.Factory> gamePopupDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeCasinoGameHoldDialogInjector.CasinoGameHoldDialogSubcomponent.Factory> casinoGameHoldDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector.CasinoGameVelveTecBlockDialogSubcomponent.Factory> casinoGameVelveTecBlockDialogSubcomponentFactoryProvider;

    /**
     * One subcomponent, and with it one set of thirteen providers, exists per WebViewActivity
     * injection. A recreated activity gets a new subcomponent but the same scoped presenters.
     */
    private WebViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivity activity) {
      this.webViewActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    /**
     * Each anonymous provider reads the two parent references when get() runs and returns a new
     * factory every time. No factory is cached, which costs little because a factory holds only
     * those two references.
     */
    private void initialize(final WebViewActivity activityParam) {
      this.appDeprecationBehaviourSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.Factory get(
            ) {
          return new WVA_AppDeprecationBehaviourSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.permissionsDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.Factory get(
            ) {
          return new WVA_PermissionsDialogSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.autoFillPromoteDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAutoFillPromoteDialogInjector.AutoFillPromoteDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAutoFillPromoteDialogInjector.AutoFillPromoteDialogSubcomponent.Factory get(
            ) {
          return new WVA_AutoFillPromoteDialogSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.biometricPromoteDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeBiometricPromoteDialogInjector.BiometricPromoteDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeBiometricPromoteDialogInjector.BiometricPromoteDialogSubcomponent.Factory get(
            ) {
          return new WVA_BiometricPromoteDialogSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.deprecationDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.Factory get(
            ) {
          return new WVA_DeprecationDialogSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.updateDialogFragmentSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeUpdateDialogFragmentInjector.UpdateDialogFragmentSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeUpdateDialogFragmentInjector.UpdateDialogFragmentSubcomponent.Factory get(
            ) {
          return new WVA_UpdateDialogFragmentSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.appUpdateBehaviourSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.Factory get(
            ) {
          return new WVA_AppUpdateBehaviourSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.appExperienceBehaviourSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory get(
            ) {
          return new WVA_AppExperienceBehaviourSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.downloadDialogFragmentSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeDownloadDialogFragmentInjector.DownloadDialogFragmentSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeDownloadDialogFragmentInjector.DownloadDialogFragmentSubcomponent.Factory get(
            ) {
          return new WVA_DownloadDialogFragmentSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.gameLaunchBehaviourSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeGameLaunchBehaviourInjector.GameLaunchBehaviourSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeGameLaunchBehaviourInjector.GameLaunchBehaviourSubcomponent.Factory get(
            ) {
          return new WVA_GameLaunchBehaviourSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.gamePopupDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeGamePopupDialogInjector.GamePopupDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeGamePopupDialogInjector.GamePopupDialogSubcomponent.Factory get(
            ) {
          return new WVA_GamePopupDialogSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.casinoGameHoldDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeCasinoGameHoldDialogInjector.CasinoGameHoldDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeCasinoGameHoldDialogInjector.CasinoGameHoldDialogSubcomponent.Factory get(
            ) {
          return new WVA_CasinoGameHoldDialogSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
      this.casinoGameVelveTecBlockDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector.CasinoGameVelveTecBlockDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector.CasinoGameVelveTecBlockDialogSubcomponent.Factory get(
            ) {
          return new WVA_CasinoGameVelveTecBlockDialogSubcomponentFactory(appComponentImpl, webViewActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Built anew on each call: the application's fourteen entries first, then this activity's
     * thirteen, 27 in all. The keys must stay apart from the application's; adding
     * AppExperienceBehaviour at application level, for example, would make build() throw while
     * this activity is injected.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(32).putAll(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()).put(AppDeprecationBehaviour.class, (Provider) appDeprecationBehaviourSubcomponentFactoryProvider).put(PermissionsDialog.class, (Provider) permissionsDialogSubcomponentFactoryProvider).put(AutoFillPromoteDialog.class, (Provider) autoFillPromoteDialogSubcomponentFactoryProvider).put(BiometricPromoteDialog.class, (Provider) biometricPromoteDialogSubcomponentFactoryProvider).put(DeprecationDialog.class, (Provider) deprecationDialogSubcomponentFactoryProvider).put(UpdateDialogFragment.class, (Provider) updateDialogFragmentSubcomponentFactoryProvider).put(AppUpdateBehaviour.class, (Provider) appUpdateBehaviourSubcomponentFactoryProvider).put(AppExperienceBehaviour.class, (Provider) appExperienceBehaviourSubcomponentFactoryProvider).put(DownloadDialogFragment.class, (Provider) downloadDialogFragmentSubcomponentFactoryProvider).put(GameLaunchBehaviour.class, (Provider) gameLaunchBehaviourSubcomponentFactoryProvider).put(GamePopupDialog.class, (Provider) gamePopupDialogSubcomponentFactoryProvider).put(CasinoGameHoldDialog.class, (Provider) casinoGameHoldDialogSubcomponentFactoryProvider).put(CasinoGameVelveTecBlockDialog.class, (Provider) casinoGameVelveTecBlockDialogSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps a freshly built map on each call, so the activity and each dialog it injects hold
     * separate injectors with equal contents. The string-keyed map is empty, so lookups go by
     * class alone.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New adapter per call; it registers itself on the bus when built.
     */
    private FlavourUpdateBehaviourAdapter flavourUpdateBehaviourAdapter() {
      // The first call resolves the deprecation use case and, through it, the deprecation network
      // client, auth provider, auth status checker and package helper. All of these are scoped, so
      // later adapters reuse them; the updates use case likewise builds its network client only
      // once.
      return FlavourConfigModule_ProvidesFlavourUpdateBehaviourFactory.providesFlavourUpdateBehaviour(appComponentImpl.flavourConfigModule, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.provideFutureEventBus()), appComponentImpl.provideDeprecationUseCaseProvider.get(), appComponentImpl.provideUpdatesHandleUseCaseProvider.get(), appComponentImpl.providesUpdatesPresenterProvider.get(), appComponentImpl.provideUpdaterProvider.get());
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // This activity gets its own extended injector, whereas DeeplinkStateless,
      // ExperimentFetcherActivity and AppExperienceActivity get the application-level one.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      // The config provider and the five presenters below are component-wide scoped, so a
      // recreated WebViewActivity receives exactly the instances its predecessor had.
      WebViewActivity_MembersInjector.injectConfigProvider(instance, appComponentImpl.provideConfigProvider.get());
      // The first get() builds the web view presenter's chain: starting URL, main web view client
      // with the auth provider behind it, chrome client, and the JS interfaces over the wallet
      // wrapper.
      WebViewActivity_MembersInjector.injectPresenter(instance, appComponentImpl.providesWebViewPresenterProvider.get());
      WebViewActivity_MembersInjector.injectPermissionPresenter(instance, appComponentImpl.providesPermissionsPresenterProvider.get());
      // The autofill presenter was built on the plain bus, whereas the web view and permissions
      // presenters take the future bus.
      WebViewActivity_MembersInjector.injectAutoFillPresenter(instance, appComponentImpl.providesAutoFillPresenterProvider.get());
      // The location handler member receives the LocationPresenter binding.
      WebViewActivity_MembersInjector.injectLocationHandler(instance, appComponentImpl.providesLocationPresenterProvider.get());
      // The first get() builds the secure storage wrapper, the biometric encryption manager with
      // its key chain and the biometric manager, then keeps the presenter for the life of the
      // component.
      WebViewActivity_MembersInjector.injectBiometricPresenter(instance, appComponentImpl.providesBiometricLoginPresenterProvider.get());
      return instance;
    }
  }

  // The behaviour posts on the library component's plain event bus.
  private static final class WVA_AppDeprecationBehaviourSubcomponentImpl implements InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_AppDeprecationBehaviourSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, AppDeprecationBehaviour arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(AppDeprecationBehaviour arg0) {
      injectAppDeprecationBehaviour(arg0);
    }

    @CanIgnoreReturnValue
    private AppDeprecationBehaviour injectAppDeprecationBehaviour(AppDeprecationBehaviour instance) {
      // The plain event bus, looked up in the library component on each injection, whereas dialogs
      // get the sticky bus.
      AppDeprecationBehaviour_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.provideEventBus()));
      return instance;
    }
  }

  private static final class WVA_AppDeprecationBehaviourSubcomponentFactory implements InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_AppDeprecationBehaviourSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent create(AppDeprecationBehaviour arg0) {
      // Rejects a null behaviour with NullPointerException before allocating anything; otherwise
      // it returns a new subcomponent for each behaviour instance.
      Preconditions.checkNotNull(arg0);
      return new WVA_AppDeprecationBehaviourSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  // Dialogs: the activity's Android injector, then the sticky bus.
  private static final class WVA_PermissionsDialogSubcomponentImpl implements InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_PermissionsDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, PermissionsDialog arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(PermissionsDialog arg0) {
      injectPermissionsDialog(arg0);
    }

    @CanIgnoreReturnValue
    private PermissionsDialog injectPermissionsDialog(PermissionsDialog instance) {
      // Built from the activity subcomponent, so a fragment this dialog hosts can resolve any of
      // the 27 classes in the activity's map, not only the fourteen application-level ones.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  // A new factory is returned on each call to the activity's provider. It keeps both parents, so
  // the subcomponent reaches scoped bindings through one and the extended injector through the
  // other.
  private static final class WVA_PermissionsDialogSubcomponentFactory implements InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_PermissionsDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent create(PermissionsDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_PermissionsDialogSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  private static final class WVA_AutoFillPromoteDialogSubcomponentImpl implements InjectionContributingModule_ContributeAutoFillPromoteDialogInjector.AutoFillPromoteDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_AutoFillPromoteDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, AutoFillPromoteDialog arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(AutoFillPromoteDialog arg0) {
      injectAutoFillPromoteDialog(arg0);
    }

    @CanIgnoreReturnValue
    private AutoFillPromoteDialog injectAutoFillPromoteDialog(AutoFillPromoteDialog instance) {
      // The autofill prompt receives no presenter here; only the injector and the sticky bus are
      // set.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  // Holds the same two parent references as the permissions dialog's factory.
  private static final class WVA_AutoFillPromoteDialogSubcomponentFactory implements InjectionContributingModule_ContributeAutoFillPromoteDialogInjector.AutoFillPromoteDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_AutoFillPromoteDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAutoFillPromoteDialogInjector.AutoFillPromoteDialogSubcomponent create(AutoFillPromoteDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_AutoFillPromoteDialogSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  private static final class WVA_BiometricPromoteDialogSubcomponentImpl implements InjectionContributingModule_ContributeBiometricPromoteDialogInjector.BiometricPromoteDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_BiometricPromoteDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, BiometricPromoteDialog arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(BiometricPromoteDialog arg0) {
      injectBiometricPromoteDialog(arg0);
    }

    @CanIgnoreReturnValue
    private BiometricPromoteDialog injectBiometricPromoteDialog(BiometricPromoteDialog instance) {
      // The biometric prompt likewise receives only an injector and a bus. The biometric presenter
      // is set on WebViewActivity and MainActivity, not on this dialog.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  private static final class WVA_BiometricPromoteDialogSubcomponentFactory implements InjectionContributingModule_ContributeBiometricPromoteDialogInjector.BiometricPromoteDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_BiometricPromoteDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeBiometricPromoteDialogInjector.BiometricPromoteDialogSubcomponent create(BiometricPromoteDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_BiometricPromoteDialogSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  private static final class WVA_DeprecationDialogSubcomponentImpl implements InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_DeprecationDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, DeprecationDialog arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(DeprecationDialog arg0) {
      injectDeprecationDialog(arg0);
    }

    @CanIgnoreReturnValue
    private DeprecationDialog injectDeprecationDialog(DeprecationDialog instance) {
      // The deprecation dialog's injector again comes from the activity subcomponent, over a map
      // built for this call.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  private static final class WVA_DeprecationDialogSubcomponentFactory implements InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_DeprecationDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent create(DeprecationDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_DeprecationDialogSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  private static final class WVA_UpdateDialogFragmentSubcomponentImpl implements InjectionContributingModule_ContributeUpdateDialogFragmentInjector.UpdateDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_UpdateDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, UpdateDialogFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateDialogFragment arg0) {
      injectUpdateDialogFragment(arg0);
    }

    @CanIgnoreReturnValue
    private UpdateDialogFragment injectUpdateDialogFragment(UpdateDialogFragment instance) {
      // No updates presenter is set on the update dialog, unlike DownloadDialogFragment, which
      // gets one.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  private static final class WVA_UpdateDialogFragmentSubcomponentFactory implements InjectionContributingModule_ContributeUpdateDialogFragmentInjector.UpdateDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_UpdateDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeUpdateDialogFragmentInjector.UpdateDialogFragmentSubcomponent create(UpdateDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_UpdateDialogFragmentSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  // Each behaviour gets its own flavour adapter over the scoped update use cases, presenter and updater.
  private static final class WVA_AppUpdateBehaviourSubcomponentImpl implements InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_AppUpdateBehaviourSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, AppUpdateBehaviour arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(AppUpdateBehaviour arg0) {
      injectAppUpdateBehaviour(arg0);
    }

    @CanIgnoreReturnValue
    private AppUpdateBehaviour injectAppUpdateBehaviour(AppUpdateBehaviour instance) {
      // A new adapter per behaviour injection, made by the activity subcomponent, over update
      // bindings that stay shared.
      AppUpdateBehaviour_MembersInjector.injectFlavourUpdateBehaviour(instance, webViewActivitySubcomponentImpl.flavourUpdateBehaviourAdapter());
      return instance;
    }
  }

  private static final class WVA_AppUpdateBehaviourSubcomponentFactory implements InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_AppUpdateBehaviourSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent create(AppUpdateBehaviour arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_AppUpdateBehaviourSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  // The switcher is the component-wide scoped one.
  private static final class WVA_AppExperienceBehaviourSubcomponentImpl implements InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_AppExperienceBehaviourSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, AppExperienceBehaviour arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(AppExperienceBehaviour arg0) {
      injectAppExperienceBehaviour(arg0);
    }

    @CanIgnoreReturnValue
    private AppExperienceBehaviour injectAppExperienceBehaviour(AppExperienceBehaviour instance) {
      // The same switcher instance that AppExperienceActivity and the behaviour in
      // DeepLinkDispatcherActivity's subcomponent receive.
      AppExperienceBehaviour_MembersInjector.injectAppExperienceSwitcher(instance, appComponentImpl.providesAppExperienceSwitcherProvider.get());
      return instance;
    }
  }

  private static final class WVA_AppExperienceBehaviourSubcomponentFactory implements InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_AppExperienceBehaviourSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent create(AppExperienceBehaviour arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_AppExperienceBehaviourSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  // The download dialog shows the progress the scoped updates presenter reports.
  private static final class WVA_DownloadDialogFragmentSubcomponentImpl implements InjectionContributingModule_ContributeDownloadDialogFragmentInjector.DownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_DownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, DownloadDialogFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(DownloadDialogFragment arg0) {
      injectDownloadDialogFragment(arg0);
    }

    @CanIgnoreReturnValue
    private DownloadDialogFragment injectDownloadDialogFragment(DownloadDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      // The scoped updates presenter, the same object that UpdaterService and every update adapter
      // receive.
      DownloadDialogFragment_MembersInjector.injectUpdatesPresenter(instance, appComponentImpl.providesUpdatesPresenterProvider.get());
      // The scoped URI parser, shared with the deeplink handlers and with UpdaterService.
      DownloadDialogFragment_MembersInjector.injectUriParser(instance, appComponentImpl.provideUriParserProvider.get());
      return instance;
    }
  }

  private static final class WVA_DownloadDialogFragmentSubcomponentFactory implements InjectionContributingModule_ContributeDownloadDialogFragmentInjector.DownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_DownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeDownloadDialogFragmentInjector.DownloadDialogFragmentSubcomponent create(DownloadDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_DownloadDialogFragmentSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  // The behaviour posts on the library component's future event bus.
  private static final class WVA_GameLaunchBehaviourSubcomponentImpl implements InjectionContributingModule_ContributeGameLaunchBehaviourInjector.GameLaunchBehaviourSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_GameLaunchBehaviourSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, GameLaunchBehaviour arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(GameLaunchBehaviour arg0) {
      injectGameLaunchBehaviour(arg0);
    }

    @CanIgnoreReturnValue
    private GameLaunchBehaviour injectGameLaunchBehaviour(GameLaunchBehaviour instance) {
      // The future bus is requested on each injection; whether two behaviours share one depends on
      // the library component.
      GameLaunchBehaviour_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.provideFutureEventBus()));
      return instance;
    }
  }

  private static final class WVA_GameLaunchBehaviourSubcomponentFactory implements InjectionContributingModule_ContributeGameLaunchBehaviourInjector.GameLaunchBehaviourSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_GameLaunchBehaviourSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeGameLaunchBehaviourInjector.GameLaunchBehaviourSubcomponent create(GameLaunchBehaviour arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_GameLaunchBehaviourSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  // The game popup: its web client over the popup's policies (scoped) and a new V1 timers presenter.
  private static final class WVA_GamePopupDialogSubcomponentImpl implements InjectionContributingModule_ContributeGamePopupDialogInjector.GamePopupDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_GamePopupDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, GamePopupDialog arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(GamePopupDialog arg0) {
      injectGamePopupDialog(arg0);
    }

    @CanIgnoreReturnValue
    private GamePopupDialog injectGamePopupDialog(GamePopupDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      // The popup's client is scoped, so every popup shares one client built over the popup
      // policy. The main web view's client is a separate WebViewClient binding.
      GamePopupDialog_MembersInjector.injectWebViewClient(instance, appComponentImpl.provideGamePopupWebClientProvider.get());
      GamePopupDialog_MembersInjector.injectGameTimersPresenter(instance, appComponentImpl.namedGameTimersPresenter());
      return instance;
    }
  }

  private static final class WVA_GamePopupDialogSubcomponentFactory implements InjectionContributingModule_ContributeGamePopupDialogInjector.GamePopupDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_GamePopupDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeGamePopupDialogInjector.GamePopupDialogSubcomponent create(GamePopupDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_GamePopupDialogSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  private static final class WVA_CasinoGameHoldDialogSubcomponentImpl implements InjectionContributingModule_ContributeCasinoGameHoldDialogInjector.CasinoGameHoldDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_CasinoGameHoldDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, CasinoGameHoldDialog arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(CasinoGameHoldDialog arg0) {
      injectCasinoGameHoldDialog(arg0);
    }

    @CanIgnoreReturnValue
    private CasinoGameHoldDialog injectCasinoGameHoldDialog(CasinoGameHoldDialog instance) {
      // The hold dialog gets only the activity's injector and the sticky bus.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  private static final class WVA_CasinoGameHoldDialogSubcomponentFactory implements InjectionContributingModule_ContributeCasinoGameHoldDialogInjector.CasinoGameHoldDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_CasinoGameHoldDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeCasinoGameHoldDialogInjector.CasinoGameHoldDialogSubcomponent create(CasinoGameHoldDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_CasinoGameHoldDialogSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  private static final class WVA_CasinoGameVelveTecBlockDialogSubcomponentImpl implements InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector.CasinoGameVelveTecBlockDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_CasinoGameVelveTecBlockDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl, CasinoGameVelveTecBlockDialog arg0) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public void inject(CasinoGameVelveTecBlockDialog arg0) {
      injectCasinoGameVelveTecBlockDialog(arg0);
    }

    @CanIgnoreReturnValue
    private CasinoGameVelveTecBlockDialog injectCasinoGameVelveTecBlockDialog(CasinoGameVelveTecBlockDialog instance) {
      // The block dialog gets the same two members. Both casino dialogs are registered only in
      // WebViewActivity's map.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, webViewActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  private static final class WVA_CasinoGameVelveTecBlockDialogSubcomponentFactory implements InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector.CasinoGameVelveTecBlockDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl;

    private WVA_CasinoGameVelveTecBlockDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.webViewActivitySubcomponentImpl = webViewActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeCasinoGameVelveTecBlockDialogInjector.CasinoGameVelveTecBlockDialogSubcomponent create(CasinoGameVelveTecBlockDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new WVA_CasinoGameVelveTecBlockDialogSubcomponentImpl(appComponentImpl, webViewActivitySubcomponentImpl, arg0);
    }
  }

  private static final class MainActivitySubcomponentImpl implements InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity passed in is not kept; each injection gets one subcomponent that holds only the
     * parent component.
     */
    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity activity) {
      this.mainActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets only these five members and no Android injector. The config provider, reality check
     * presenter and React Native host are the same scoped instances the application receives; the
     * biometric presenter is the one the web shell gets.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      MainActivity_MembersInjector.injectProvider(instance, AppComponentImpl.getConfigProvider(appComponentImpl).get());
      MainActivity_MembersInjector.injectRealityCheckV2Presenter(instance, AppComponentImpl.getRealityCheckV2PresenterProvider(appComponentImpl).get());
      MainActivity_MembersInjector.injectHost(instance, AppComponentImpl.getReactNativeHostProvider(appComponentImpl).get());
      MainActivity_MembersInjector.injectBiometricPresenter(instance, appComponentImpl.providesBiometricLoginPresenterProvider.get());
      return instance;
    }
  }

  // The receiver injects itself on every broadcast; its bus is the library component's plain event bus.
  private static final class LocationServiceChangeReceiverSubcomponentImpl implements InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent {
    private final LocationServiceChangeReceiverSubcomponentImpl locationServiceChangeReceiverSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private LocationServiceChangeReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        LocationServiceChangeReceiver receiver) {
      this.locationServiceChangeReceiverSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LocationServiceChangeReceiver receiver) {
      injectLocationServiceChangeReceiver(receiver);
    }

    @CanIgnoreReturnValue
    private LocationServiceChangeReceiver injectLocationServiceChangeReceiver(LocationServiceChangeReceiver instance) {
      LocationServiceChangeReceiver_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).provideEventBus()));
      return instance;
    }
  }

  // The connectivity helper is the component-wide scoped one the deeplink handlers use.
  private static final class NetworkChangeReceiverSubcomponentImpl implements InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent {
    private final NetworkChangeReceiverSubcomponentImpl networkChangeReceiverSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private NetworkChangeReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        NetworkChangeReceiver receiver) {
      this.networkChangeReceiverSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(NetworkChangeReceiver receiver) {
      injectNetworkChangeReceiver(receiver);
    }

    @CanIgnoreReturnValue
    private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
      // The connectivity helper is set before the bus. It is scoped, while the bus is fetched from
      // the library component on this call.
      NetworkChangeReceiver_MembersInjector.injectNetworkUtil(instance, AppComponentImpl.getConnectivityProvider(appComponentImpl).get());
      NetworkChangeReceiver_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).provideEventBus()));
      return instance;
    }
  }

  // Base members first, as for DeeplinkStateless; the switcher is the component-wide scoped one.
  private static final class AppExperienceActivitySubcomponentImpl implements InjectionContributingModule_ContributeAppExperienceActivityInjector.AppExperienceActivitySubcomponent {
    private final AppExperienceActivitySubcomponentImpl appExperienceActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private AppExperienceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AppExperienceActivity activity) {
      this.appExperienceActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AppExperienceActivity activity) {
      injectAppExperienceActivity(activity);
    }

    @CanIgnoreReturnValue
    private AppExperienceActivity injectAppExperienceActivity(AppExperienceActivity instance) {
      // The application-level injector, so its map holds the fourteen application classes and none
      // of the behaviours.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      // The member is named config, but it receives the same scoped ConfigProvider as every other
      // injection.
      AppExperienceActivity_MembersInjector.injectConfig(instance, AppComponentImpl.getConfigProvider(appComponentImpl).get());
      AppExperienceActivity_MembersInjector.injectAppExperienceSwitcher(instance, AppComponentImpl.getAppExperienceSwitcherProvider(appComponentImpl).get());
      return instance;
    }
  }

  // The activity declares no members of its own; only its base members are set. Its Android
  // injector is its own: the application's map plus the injector of its @HandlesAppExperience
  // behaviour, which injects itself through the activity.
  private static final class DeepLinkDispatcherActivitySubcomponentImpl implements InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent {
    private final DeepLinkDispatcherActivitySubcomponentImpl deepLinkDispatcherActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    /**
     * The single extra entry this activity adds to the application map.
     */
    private Provider<InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory> appExperienceBehaviourSubcomponentFactoryProvider;

    private DeepLinkDispatcherActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeepLinkDispatcherActivity activity) {
      this.deepLinkDispatcherActivitySubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    private void initialize(final DeepLinkDispatcherActivity activityParam) {
      // Each get() returns a new factory tied to this activity subcomponent; nothing is cached.
      this.appExperienceBehaviourSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory get(
            ) {
          return new DLDA_AppExperienceBehaviourSubcomponentFactory(appComponentImpl, deepLinkDispatcherActivitySubcomponentImpl);
        }
      };
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Fourteen application entries plus this one make 15, one above the expected size of 14, so
      // the builder grows to fit. A key also present in the application map would make build()
      // throw.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14).putAll(AppComponentImpl.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(appComponentImpl)).put(AppExperienceBehaviour.class, (Provider) appExperienceBehaviourSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A fresh injector over a fresh map on each call; the string-keyed map is empty.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(DeepLinkDispatcherActivity activity) {
      injectDeepLinkDispatcherActivity(activity);
    }

    @CanIgnoreReturnValue
    private DeepLinkDispatcherActivity injectDeepLinkDispatcherActivity(DeepLinkDispatcherActivity instance) {
      // Uses the extended injector, so the behaviour injected through this activity finds its
      // factory.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(AppComponentImpl.getLibraryComponent(appComponentImpl).providesStickyEventBus()));
      return instance;
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * A self reference read by the anonymous providers in the initialize steps, which pass it to
     * each factory they make.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Each binding is a Provider field assigned once during construction. Fields wrapped in
     * DoubleCheck build their object on the first get() and return it afterwards, under a lock, so
     * concurrent first calls still yield one instance. The other fields build or fetch on every
     * get().
     */
    private Provider<AdvertisingIdProvider> provideAdvertisingIdProvider;

    private Provider<AppExperienceSwitcher> providesAppExperienceSwitcherProvider;

    private Provider<Application> provideAppProvider;

    private Provider<WrapperWebBridgeUseCase> provideBridgeUseCaseProvider;

    private Provider<ConfigProvider> provideConfigProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<AnalyticsDataUseCase> provideAnalyticsDataUseCaseProvider;

    private Provider<IAnalyticsManager> provideAnalyticsManagerProvider;

    /**
     * Not cached: it wraps the library component's method, as provideEventBusProvider does.
     */
    private Provider<FutureEventBus> provideFutureEventBusProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<IRealityCheckCallback> provideIRealityCheckCallbackProvider;

    private Provider<IRealityCheckV2SessionProvider> provideRealityCheckSessionProvider;

    private Provider<AppStateProvider> providesAppStateProvider;

    private Provider<EventBus> provideEventBusProvider;

    private Provider<UriParser> provideUriParserProvider;

    private Provider<IUrlDecoder> provideUrlDecoderProvider;

    private Provider<KeyValueStore> providesDefaultSharedPrefsProvider;

    private Provider<AppLifecycleObserver> providesAppObserverProvider;

    private Provider<NetworkUtil> providesConnectivityProvider;

    private Provider<AFDeeplinkListener> providesAppsFlyerDeeplinkListenerProvider;

    private Provider<DeviceInfo> providesDeviceInfoProvider;

    /**
     * Two GetAsyncValue providers of one type, told apart only by field. The local one feeds the
     * local-config update use case and the remote one the shared-prefs update; neither is scoped.
     */
    private Provider<GetAsyncValue> providesGetLocalConfigValueProvider;

    private Provider<GetAsyncValue> providesGetRemoteConfigValueProvider;

    private Provider<ProductStore> providesProductStoreProvider;

    private Provider<ProductAreaUseCase> providesProductUseCaseProvider;

    private Provider<IRealityCheckEnvironmentMapper> providesRealityCheckEnvironmentMapperProvider;

    private Provider<IRealityCheck> providesRealityCheckProvider;

    private Provider<IStateStore> providesStateStoreProvider;

    private Provider<ReactNativeHost> providesReactNativeHostProvider;

    private Provider<IRealityCheckV2Presenter> providesRealityCheckV2PresenterProvider;

    private Provider<ISegmentWrapper> providesSegmentWrapperProvider;

    private Provider<UpdateLocalConfigUseCase> providesUpdateLocalConfigUseCaseProvider;

    private Provider<UpdateSharedPrefsWithConfigUseCase> providesUpdateSharedPrefsWithConfigUseCaseProvider;

    private Provider<FlowHost> flowHostProvider;

    private Provider<StartingUrl> providesStartingUrlProvider;

    private Provider<AuthProvider> providesAuthProvider;

    /**
     * The main web view client. provideGamePopupWebClientProvider is a second WebViewClient
     * binding, which goes only to GamePopupDialog.
     */
    private Provider<WebViewClient> providesWebViewClientProvider;

    private Provider<WebViewPolicy> providesGamePopupWebViewPolicyProvider;

    private Provider<WebViewClient> provideGamePopupWebClientProvider;

    private Provider<WebChromeClient> provideWebChromeClientProvider;

    private Provider<AccountWalletWrapperInterface> provideAccountWalletWrapperInterfaceProvider;

    private Provider<Map<String, Object>> providesJSInterfacesProvider;

    private Provider<WebViewPresenter> providesWebViewPresenterProvider;

    private Provider<PermissionsPresenter> providesPermissionsPresenterProvider;

    private Provider<AutoFillPresenter> providesAutoFillPresenterProvider;

    private Provider<LocationPresenter> providesLocationPresenterProvider;

    private Provider<SecureStorageProvider> provideSecureStorageProvider;

    private Provider<SportsbookSecureStorage> providesSportsbookSecureStorageProvider;

    private Provider<EncryptionManager> providerBioEncryptionManagerProvider;

    private Provider<SportsbookBiometricManager> providesSportsbookBiometricManagerProvider;

    private Provider<BiometricPresenter> providesBiometricLoginPresenterProvider;

    private Provider<InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

    private Provider<PackageHelper> providesPackageHelperProvider;

    private Provider<AuthStatusChecker> providesAuthStatusCheckerProvider;

    private Provider<DeprecationNetworkClient> providesDeprecationNetworkClientProvider;

    private Provider<DeprecationUseCase> provideDeprecationUseCaseProvider;

    private Provider<UpdatesNetworkClient> providesUpdatesNetworkClientProvider;

    private Provider<UpdatesHandleUseCase> provideUpdatesHandleUseCaseProvider;

    /**
     * Assigned in initializeWebViewActivity rather than in the constructor, so they are null
     * during initialize and initialize2. initializeFlows and the per-activity adapter method read
     * them afterwards.
     */
    private FlavourConfigModule flavourConfigModule;

    private PermissionsModule permissionsModule;

    private NetworkModule networkModule;

    private Provider<ActivityResultUseCase> providesActivityResultUseCaseProvider;

    private Provider<PermissionsUseCase> providesPermissionUseCaseProvider;

    private Provider<AutoFillUseCase> providesAutoFillUseCaseProvider;

    private Provider<LocationUseCase> providesLocationUseCaseProvider;

    private Provider<FDApiNetworkClient> providesFDApiNetworkClientProvider;

    private Provider<FDLicenseStore> providesFDLicenseStoreProvider;

    private Provider<FDSessionStore> providesFDSessionStoreProvider;

    private Provider<FDLocationStore> providesFDLocationStoreProvider;

    private Provider<LicenseNameStore> providesLicenseNameStoreProvider;

    private Provider<DateHelper> providesDateHelperProvider;

    private Provider<FDVelveTecFlowUseCase> providesVelveTecFlowUseCaseProvider;

    private Provider<FDVelveTecLicenseUseCase> providesVelveTecLicenseUseCaseProvider;

    private Provider<FDVelveTecLocationUseCase> providesVelveTecLocationUseCaseProvider;

    private Provider<VelveTecRequestQueueUseCase> providesVelveTecRequestQueueUseCaseProvider;

    private Provider<VelveTecClientStopUpdatingListener> providesVelveTecStopListenerProvider;

    private Provider<VelveTecClientListener> providesVelveTecListenerProvider;

    private Provider<VelveTecClientDeviceConfigListener> providesVelveTecDeviceListenerProvider;

    private Provider<VelveTecAPI> provideVelveTecAPIProvider;

    private Provider<ExternalIPAddressUseCase> providesExternalIPAddressUseCaseProvider;

    private Provider<FDCasinoUseCase> providesCasinoUseCaseProvider;

    private Provider<GeoLocationThresholdPolicy> provideGeolocationThresholdPolicyProvider;

    private Provider<FDGeoLocationFailureUseCase> providesGeoLocationFailureUseCaseUseCaseProvider;

    private Provider<StateUseCase> provideStateUseCaseProvider;

    private Provider<FDSessionManagingUseCase> provideFDSessionManagingUseCaseProvider;

    private Provider<LaunchV2ExperienceUseCase> providesLaunchV2ExperienceUseCaseProvider;

    private Provider<ClientAuthFailureUseCase> providesClientAuthFailureUseCaseProvider;

    private Provider<RestrictNonUSAccessUseCase> providesRestrictNonUSAccessUseCaseProvider;

    /**
     * Holds the three flavour use cases that the application receives right after the flow host.
     */
    private Provider<FlavourUseCases> flavourUseCasesProvider;

    private Provider<InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.Factory> hackInjectionFragmentSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeExperimentFetcherInjector.ExperimentFetcherActivitySubcomponent.Factory> experimentFetcherActivitySubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeDeeplinkStateless.DeeplinkStatelessSubcomponent.Factory> deeplinkStatelessSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributePermissionSSDialogInjector.PermissionsDialogSSSubcomponent.Factory> permissionsDialogSSSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.Factory> deprecatedPackagePromptDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.Factory> deprecatedPackageUninstalledDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.Factory> realityChecksV2DialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.Factory> locationServiceChangeReceiverSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.Factory> networkChangeReceiverSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeAppExperienceActivityInjector.AppExperienceActivitySubcomponent.Factory> appExperienceActivitySubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.Factory> deepLinkDispatcherActivitySubcomponentFactoryProvider;

    private Provider<SportsBookCookieManager> providesSportsBookCookieManagerProvider;

    private Provider<UpdatesPresenter> providesUpdatesPresenterProvider;

    private Provider<Updater> provideUpdaterProvider;

    private Provider<InjectionContributingModule_ContributeUpdaterServiceInjector.UpdaterServiceSubcomponent.Factory> updaterServiceSubcomponentFactoryProvider;

    /**
     * Final and set in the constructor before any initialize step. The library component serves
     * every bus lookup, while uIModule and appModule serve the per-call methods such as the timers
     * presenters and the permissions handler.
     */
    private final LibraryComponent libraryComponent;

    private final UIModule uIModule;

    private final AppModule appModule;

    /**
     * The four steps must keep this order. Each passes provider fields assigned by earlier steps
     * to the factories it creates, so running a step before the one that assigns its inputs would
     * hand null to those factories. initializeFlows, for example, takes providesAuthProvider and
     * the flavour module field, both assigned in initializeWebViewActivity.
     */
    private AppComponentImpl(BuildTypeConfigModule buildTypeConfigModuleParam,
        FlavourConfigModule flavourConfigModuleParam, FDVelveTecModule fDVelveTecModuleParam, AppModule appModuleParam, AnalyticsModule analyticsModuleParam, RCModule rCModuleParam,
        UIModule uIModuleParam, LibraryComponent libraryComponentParam) {
      this.appComponentImpl = this;
      this.libraryComponent = libraryComponentParam;
      this.uIModule = uIModuleParam;
      this.appModule = appModuleParam;
      initialize(buildTypeConfigModuleParam, appModuleParam, analyticsModuleParam, rCModuleParam, uIModuleParam, libraryComponentParam);
      initialize2(flavourConfigModuleParam);
      initializeWebViewActivity(flavourConfigModuleParam);
      initializeFlows(fDVelveTecModuleParam);
    }

    /**
     * Static accessors for the sibling nested classes. Those returning a Provider leave the time
     * of construction to the caller's get(); the others build a new object on every call.
     */
    static LibraryComponent getLibraryComponent(AppComponentImpl impl) {
      return impl.libraryComponent;
    }

    static Provider<ConfigProvider> getConfigProvider(AppComponentImpl impl) {
      return impl.provideConfigProvider;
    }

    static Provider<UriParser> getUriParserProvider(AppComponentImpl impl) {
      return impl.provideUriParserProvider;
    }

    static Provider<AFDeeplinkListener> getAppsFlyerDeeplinkListenerProvider(AppComponentImpl impl) {
      return impl.providesAppsFlyerDeeplinkListenerProvider;
    }

    static Provider<NetworkUtil> getConnectivityProvider(AppComponentImpl impl) {
      return impl.providesConnectivityProvider;
    }

    static Provider<AppExperienceSwitcher> getAppExperienceSwitcherProvider(AppComponentImpl impl) {
      return impl.providesAppExperienceSwitcherProvider;
    }

    static Provider<ReactNativeHost> getReactNativeHostProvider(AppComponentImpl impl) {
      return impl.providesReactNativeHostProvider;
    }

    static Provider<IRealityCheckV2Presenter> getRealityCheckV2PresenterProvider(AppComponentImpl impl) {
      return impl.providesRealityCheckV2PresenterProvider;
    }

    /**
     * A new application-level injector on each call, so every subcomponent that asks gets its own
     * instance over a freshly built map.
     */
    static DispatchingAndroidInjector<Object> getDispatchingAndroidInjector(AppComponentImpl impl) {
      return impl.dispatchingAndroidInjectorOfObject();
    }

    /**
     * Returns a new GameTimersPresenterV2 each time; HackInjectionFragment's subcomponent is its
     * only caller.
     */
    static GameTimersPresenterV2 getGameTimersPresenter(AppComponentImpl impl) {
      return impl.namedGameTimersPresenterV2();
    }

    /**
     * A new handler on each call, for DeeplinkStateless and ExperimentFetcherActivity.
     */
    static PermissionsHandler getPermissionsHandler(AppComponentImpl impl) {
      return impl.permissionsHandler();
    }

    /**
     * UpdaterService's subcomponent reads the presenter and the updater through these two
     * accessors.
     */
    static Provider<UpdatesPresenter> getUpdatesPresenterProvider(AppComponentImpl impl) {
      return impl.providesUpdatesPresenterProvider;
    }

    static Provider<Updater> getUpdaterProvider(AppComponentImpl impl) {
      return impl.provideUpdaterProvider;
    }

    /**
     * The application's injector map, which an activity subcomponent extends with its own entries.
     */
    static Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        AppComponentImpl impl) {
      return impl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf();
    }

    /**
     * Maps each injectable Android class to the provider of its subcomponent factory. The expected
     * size is only a capacity hint, one per put. Putting the same class twice makes build() throw
     * IllegalArgumentException. The raw Provider casts are why the class suppresses unchecked and
     * rawtypes warnings.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // WebViewActivity and DeepLinkDispatcherActivity are keys here and also build their own maps
      // on top of this one, so the entries each adds must stay out of this list.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(HackInjectionFragment.class, (Provider) hackInjectionFragmentSubcomponentFactoryProvider).put(ExperimentFetcherActivity.class, (Provider) experimentFetcherActivitySubcomponentFactoryProvider).put(DeeplinkStateless.class, (Provider) deeplinkStatelessSubcomponentFactoryProvider).put(PermissionsDialogSS.class, (Provider) permissionsDialogSSSubcomponentFactoryProvider).put(DeprecatedPackagePromptDialog.class, (Provider) deprecatedPackagePromptDialogSubcomponentFactoryProvider).put(DeprecatedPackageUninstalledDialog.class, (Provider) deprecatedPackageUninstalledDialogSubcomponentFactoryProvider).put(RealityChecksV2Dialog.class, (Provider) realityChecksV2DialogSubcomponentFactoryProvider).put(DeepLinkDispatcherActivity.class, (Provider) deepLinkDispatcherActivitySubcomponentFactoryProvider).put(AppExperienceActivity.class, (Provider) appExperienceActivitySubcomponentFactoryProvider).put(NetworkChangeReceiver.class, (Provider) networkChangeReceiverSubcomponentFactoryProvider).put(LocationServiceChangeReceiver.class, (Provider) locationServiceChangeReceiverSubcomponentFactoryProvider).put(UpdaterService.class, (Provider) updaterServiceSubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Lookup in the returned injector goes by the injected object's runtime class. A subclass of a
     * mapped class finds no factory, and injection then fails with IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private GameTimersPresenterV2 namedGameTimersPresenterV2() {
      // A new presenter per call over the future bus and the scoped cookie manager; unlike the V1
      // presenter, it takes no config provider.
      return UIModule_ProvideGameTimersV2PresenterFactory.provideGameTimersV2Presenter(uIModule, Preconditions.checkNotNullFromComponent(libraryComponent.provideFutureEventBus()), providesSportsBookCookieManagerProvider.get());
    }

    /**
     * Not cached: each game popup gets a new V1 timers presenter.
     */
    private GameTimersPresenter namedGameTimersPresenter() {
      // Takes the scoped config provider and cookie manager, so popups share those objects but not
      // the presenter.
      return UIModule_ProvideGameTimersPresenterFactory.provideGameTimersPresenter(uIModule, Preconditions.checkNotNullFromComponent(libraryComponent.provideFutureEventBus()), provideConfigProvider.get(), providesSportsBookCookieManagerProvider.get());
    }

    private PermissionsHandler permissionsHandler() {
      // Built over the scoped app state provider; the handler itself is not cached.
      return AppModule_ProvidesPermissionsHandlerFactory.providesPermissionsHandler(appModule, providesAppStateProvider.get());
    }

    /**
     * The web shell's bindings, wired after initialize, whose providers they take. PermissionsModule
     * and NetworkModule hold no state, so the component creates them, as build() does for RCModule
     * and UIModule. The security library's module comes from the app module. The flavour module is
     * kept for the update behaviours that each WebViewActivity builds.
     */
    private void initializeWebViewActivity(final FlavourConfigModule flavourConfigModuleParam) {
      // initializeFlows and flavourUpdateBehaviourAdapter read this field, not the parameter, so
      // this assignment must come before either of them.
      this.flavourConfigModule = flavourConfigModuleParam;
      this.permissionsModule = new PermissionsModule();
      this.networkModule = new NetworkModule();
      // Each get() returns a new WebViewActivity factory; the application map's WebViewActivity
      // entry points at this provider.
      this.webViewActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory get(
            ) {
          return new WebViewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // A scoped starting URL over config and the plain bus; the state use case in initializeFlows
      // takes this same instance.
      this.providesStartingUrlProvider = DoubleCheck.provider(UIModule_ProvidesStartingUrlFactory.create(uIModule, provideConfigProvider, provideEventBusProvider));
      // One scoped auth provider over config and the cookie manager. The main web view client,
      // both network clients and the session store all take it.
      this.providesAuthProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthProviderFactory.create(networkModule, provideConfigProvider, providesSportsBookCookieManagerProvider));
      // Seven providers feed the main client, each scoped or a bus wrapper. Its first get() may
      // therefore build the state store, connectivity helper and URI parser if nothing has built
      // them yet.
      this.providesWebViewClientProvider = DoubleCheck.provider(UIModule_ProvidesWebViewClientFactory.create(uIModule, provideFutureEventBusProvider, providesStateStoreProvider, provideConfigProvider, providesSportsBookCookieManagerProvider, providesConnectivityProvider, provideUriParserProvider, providesAuthProvider));
      this.provideWebChromeClientProvider = DoubleCheck.provider(UIModule_ProvideWebChromeClientFactory.create(uIModule, provideFutureEventBusProvider));
      // The popup policy takes the future bus, cookie manager, config and state store. The popup
      // client below is built over the policy and nothing else from this component.
      this.providesGamePopupWebViewPolicyProvider = DoubleCheck.provider(UIModule_ProvidesGamePopupWebViewPolicyFactory.create(uIModule, provideFutureEventBusProvider, providesSportsBookCookieManagerProvider, provideConfigProvider, providesStateStoreProvider));
      this.provideGamePopupWebClientProvider = DoubleCheck.provider(UIModule_ProvideGamePopupWebClientFactory.create(uIModule, providesGamePopupWebViewPolicyProvider));
      // The wallet wrapper takes only the future bus, and the JS interface map is built from the
      // wrapper alone.
      this.provideAccountWalletWrapperInterfaceProvider = DoubleCheck.provider(AppModule_ProvideAccountWalletWrapperInterfaceFactory.create(appModule, provideFutureEventBusProvider));
      this.providesJSInterfacesProvider = DoubleCheck.provider(UIModule_ProvidesJSInterfacesFactory.create(uIModule, provideAccountWalletWrapperInterfaceProvider));
      // Eight providers feed the presenter. It is scoped, so it is built once and shared by every
      // WebViewActivity.
      this.providesWebViewPresenterProvider = DoubleCheck.provider(UIModule_ProvidesWebViewPresenterFactory.create(uIModule, provideFutureEventBusProvider, providesStartingUrlProvider, provideConfigProvider, providesWebViewClientProvider, provideWebChromeClientProvider, providesJSInterfacesProvider, providesAppStateProvider, providesSportsBookCookieManagerProvider));
      // The permissions presenter takes the future bus and app state; the permission use case in
      // initializeFlows takes the same two inputs but not this presenter.
      this.providesPermissionsPresenterProvider = DoubleCheck.provider(PermissionsModule_ProvidesPermissionsPresenterFactory.create(permissionsModule, provideFutureEventBusProvider, providesAppStateProvider));
      // The one presenter in this step built on the plain bus. The autofill use case in
      // initializeFlows later takes this presenter.
      this.providesAutoFillPresenterProvider = DoubleCheck.provider(AppModule_ProvidesAutoFillPresenterFactory.create(appModule, provideEventBusProvider));
      this.providesLocationPresenterProvider = DoubleCheck.provider(AppModule_ProvidesLocationPresenterFactory.create(appModule, provideFutureEventBusProvider));
      // Unscoped in the library: each get() builds the store over the same secure preferences.
      this.provideSecureStorageProvider = EncryptionLibraryModule_ProvideSecureStorageFactory.create(appModule.getEncryptionLibraryModule());
      // A scoped wrapper, so it fetches the secure storage it takes only when the wrapper is first
      // built.
      this.providesSportsbookSecureStorageProvider = DoubleCheck.provider(AppModule_ProvidesSportsbookSecureStorageFactory.create(appModule, provideSecureStorageProvider));
      // An unscoped chain, from the inside out: algorithm parameters, key generator helper,
      // biometric key generator, biometric-bound cipher, then the encryption manager over that
      // cipher and a secure storage from the unscoped provider above. Only the scoped biometric
      // presenter asks for it, so the chain is built when that presenter is first requested.
      this.providerBioEncryptionManagerProvider = EncryptionLibraryModule_ProviderBioEncryptionManagerFactory.create(appModule.getEncryptionLibraryModule(), EncryptionLibraryModule_ProvideBioBoundCipherFactory.create(appModule.getEncryptionLibraryModule(), EncryptionLibraryModule_ProvideBioKeyGeneratorFactory.create(appModule.getEncryptionLibraryModule(), EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory.create(appModule.getEncryptionLibraryModule(), EncryptionLibraryModule_ProvideAlgorithmParametersFactory.create(appModule.getEncryptionLibraryModule())))), provideSecureStorageProvider);
      // The biometric manager takes only the future bus.
      this.providesSportsbookBiometricManagerProvider = DoubleCheck.provider(AppModule_ProvidesSportsbookBiometricManagerFactory.create(appModule, provideFutureEventBusProvider));
      // Five inputs: the future bus, the secure storage wrapper, the encryption manager, the
      // biometric manager and app state.
      this.providesBiometricLoginPresenterProvider = DoubleCheck.provider(AppModule_ProvidesBiometricLoginPresenterFactory.create(appModule, provideFutureEventBusProvider, providesSportsbookSecureStorageProvider, providerBioEncryptionManagerProvider, providesSportsbookBiometricManagerProvider, providesAppStateProvider));
      // A package helper over the application; the deprecation use case is its consumer here.
      this.providesPackageHelperProvider = DoubleCheck.provider(AppModule_ProvidesPackageHelperFactory.create(appModule, provideAppProvider));
      this.providesAuthStatusCheckerProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthStatusCheckerFactory.create(networkModule, provideFutureEventBusProvider));
      // The deprecation client takes the same auth provider and auth status checker as the FD API
      // client in initializeFlows.
      this.providesDeprecationNetworkClientProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesDeprecationNetworkClientFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider, provideConfigProvider, providesAuthProvider, providesAuthStatusCheckerProvider));
      // A scoped deprecation use case, shared by every update adapter and by the flavour use cases
      // the application receives.
      this.provideDeprecationUseCaseProvider = DoubleCheck.provider(FlavourConfigModule_ProvideDeprecationUseCaseFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider, providesDeprecationNetworkClientProvider, providesPackageHelperProvider));
      // The updates client also takes the analytics manager assigned in initialize.
      this.providesUpdatesNetworkClientProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesUpdatesNetworkClientFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider, provideConfigProvider, provideAnalyticsManagerProvider));
      // Update handling over the future bus, app state and the updates client; every update
      // adapter receives this instance.
      this.provideUpdatesHandleUseCaseProvider = DoubleCheck.provider(FlavourConfigModule_ProvideUpdatesHandleUseCaseFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider, providesAppStateProvider, providesUpdatesNetworkClientProvider));
    }

    /**
     * The flows of the web shell and the flavour's use cases, wired last: they take the web
     * shell's providers (auth, presenters, deprecation). The flow host is scoped, so its use cases
     * are all resolved on its first get(), which happens when the application is injected; each
     * registers on the bus as it is built.
     */
    private void initializeFlows(final FDVelveTecModule fDVelveTecModuleParam) {
      // The activity-result and permission use cases take only a bus, app state and their modules;
      // neither depends on the web shell's presenters.
      this.providesActivityResultUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesActivityResultUseCaseFactory.create(appModule, provideFutureEventBusProvider));
      this.providesPermissionUseCaseProvider = DoubleCheck.provider(PermissionsModule_ProvidesPermissionUseCaseFactory.create(permissionsModule, provideFutureEventBusProvider, providesAppStateProvider));
      // The autofill use case takes five providers: the plain bus, default prefs, the scoped
      // autofill presenter, the state store and app state. It therefore shares the presenter that
      // WebViewActivity holds.
      this.providesAutoFillUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesAutoFillUseCaseFactory.create(appModule, provideEventBusProvider, providesDefaultSharedPrefsProvider, providesAutoFillPresenterProvider, providesStateStoreProvider, providesAppStateProvider));
      this.providesLocationUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesLocationUseCaseFactory.create(appModule, provideFutureEventBusProvider, providesDefaultSharedPrefsProvider));
      // An FD API client over config, the auth provider and the auth status checker. The license,
      // location, external IP and session-managing use cases all take this instance.
      this.providesFDApiNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvidesFDApiNetworkClientFactory.create(networkModule, provideFutureEventBusProvider, provideConfigProvider, providesAuthProvider, providesAuthStatusCheckerProvider));
      this.providesFDLicenseStoreProvider = DoubleCheck.provider(AppModule_ProvidesFDLicenseStoreFactory.create(appModule));
      // A session store over the future bus and the auth provider; six bindings below read it.
      this.providesFDSessionStoreProvider = DoubleCheck.provider(AppModule_ProvidesFDSessionStoreFactory.create(appModule, provideFutureEventBusProvider, providesAuthProvider));
      // A location store over default prefs and the plain bus.
      this.providesFDLocationStoreProvider = DoubleCheck.provider(AppModule_ProvidesFDLocationStoreFactory.create(appModule, providesDefaultSharedPrefsProvider, provideEventBusProvider));
      this.providesLicenseNameStoreProvider = DoubleCheck.provider(AppModule_ProvidesLicenseNameStoreFactory.create(appModule));
      this.providesDateHelperProvider = DoubleCheck.provider(AppModule_ProvidesDateHelperFactory.create(appModule));
      // The flow, license and location use cases share the session store; license and location
      // also share the API client and the product store.
      this.providesVelveTecFlowUseCaseProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesVelveTecFlowUseCaseFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider, providesAppStateProvider, providesFDSessionStoreProvider));
      this.providesVelveTecLicenseUseCaseProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesVelveTecLicenseUseCaseFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider, providesFDApiNetworkClientProvider, providesFDLicenseStoreProvider, providesFDSessionStoreProvider, providesStateStoreProvider, providesProductStoreProvider));
      this.providesVelveTecLocationUseCaseProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesVelveTecLocationUseCaseFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider, providesDateHelperProvider, providesFDApiNetworkClientProvider, providesFDLocationStoreProvider, providesLicenseNameStoreProvider, providesFDSessionStoreProvider, providesProductStoreProvider));
      // The request queue takes only the plain bus besides its module.
      this.providesVelveTecRequestQueueUseCaseProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesVelveTecRequestQueueUseCaseFactory.create(fDVelveTecModuleParam, provideEventBusProvider));
      // The three client listeners are scoped on the future bus and passed to the API below, so
      // anything else that asks for a listener gets the same one the API holds.
      this.providesVelveTecStopListenerProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesVelveTecStopListenerFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider));
      this.providesVelveTecListenerProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesVelveTecListenerFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider));
      this.providesVelveTecDeviceListenerProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesVelveTecDeviceListenerFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider));
      // A new sticky-bus wrapper is made inline; like the others, it asks the library component on
      // each get(). The API also takes the application and the three listeners.
      this.provideVelveTecAPIProvider = DoubleCheck.provider(FDVelveTecModule_ProvideVelveTecAPIFactory.create(fDVelveTecModuleParam, new ProvidesStickyEventBusProvider(libraryComponent), provideAppProvider, providesVelveTecStopListenerProvider, providesVelveTecListenerProvider, providesVelveTecDeviceListenerProvider));
      this.providesExternalIPAddressUseCaseProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesExternalIPAddressUseCaseFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider, providesFDLocationStoreProvider, providesStateStoreProvider, providesFDApiNetworkClientProvider));
      this.providesCasinoUseCaseProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesCasinoUseCaseFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider, providesFDSessionStoreProvider, providesFDLocationStoreProvider, providesStateStoreProvider));
      // The threshold policy takes only the module; the geolocation failure use case is its sole
      // consumer here.
      this.provideGeolocationThresholdPolicyProvider = DoubleCheck.provider(FDVelveTecModule_ProvideGeolocationThresholdPolicyFactory.create(fDVelveTecModuleParam));
      this.providesGeoLocationFailureUseCaseUseCaseProvider = DoubleCheck.provider(FDVelveTecModule_ProvidesGeoLocationFailureUseCaseUseCaseFactory.create(fDVelveTecModuleParam, provideFutureEventBusProvider, providesStateStoreProvider, providesProductStoreProvider, providesFDSessionStoreProvider, provideGeolocationThresholdPolicyProvider));
      // The state use case reuses the starting URL and the cookie manager that the web view chain
      // holds.
      this.provideStateUseCaseProvider = DoubleCheck.provider(AppModule_ProvideStateUseCaseFactory.create(appModule, provideFutureEventBusProvider, providesStateStoreProvider, providesSportsBookCookieManagerProvider, providesStartingUrlProvider));
      // Session managing takes the session store, state store, product store, API client and
      // analytics manager.
      this.provideFDSessionManagingUseCaseProvider = DoubleCheck.provider(AppModule_ProvideFDSessionManagingUseCaseFactory.create(appModule, provideFutureEventBusProvider, providesFDSessionStoreProvider, providesStateStoreProvider, providesProductStoreProvider, providesFDApiNetworkClientProvider, provideAnalyticsManagerProvider));
      this.providesLaunchV2ExperienceUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesLaunchV2ExperienceUseCaseFactory.create(appModule, provideFutureEventBusProvider));
      // Twenty providers: five use cases from initialize (local-config update, shared-prefs
      // update, bridge, product, analytics data) and fifteen from this method.
      this.flowHostProvider = DoubleCheck.provider(FlowHost_Factory.create(providesUpdateLocalConfigUseCaseProvider, providesUpdateSharedPrefsWithConfigUseCaseProvider, provideBridgeUseCaseProvider, providesProductUseCaseProvider, provideAnalyticsDataUseCaseProvider, providesActivityResultUseCaseProvider, providesPermissionUseCaseProvider, providesAutoFillUseCaseProvider, providesLocationUseCaseProvider, providesVelveTecFlowUseCaseProvider, providesVelveTecLicenseUseCaseProvider, providesVelveTecLocationUseCaseProvider, providesVelveTecRequestQueueUseCaseProvider, provideVelveTecAPIProvider, providesExternalIPAddressUseCaseProvider, providesCasinoUseCaseProvider, providesGeoLocationFailureUseCaseUseCaseProvider, provideStateUseCaseProvider, provideFDSessionManagingUseCaseProvider, providesLaunchV2ExperienceUseCaseProvider));
      // Reads the flavourConfigModule field assigned in initializeWebViewActivity rather than a
      // parameter of this method.
      this.providesClientAuthFailureUseCaseProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory.create(flavourConfigModule, provideEventBusProvider));
      this.providesRestrictNonUSAccessUseCaseProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesRestrictNonUSAccessUseCaseFactory.create(flavourConfigModule, provideFutureEventBusProvider));
      // Three use cases; the deprecation one is the instance the update adapters also receive.
      this.flavourUseCasesProvider = DoubleCheck.provider(FlavourUseCases_Factory.create(providesClientAuthFailureUseCaseProvider, provideDeprecationUseCaseProvider, providesRestrictNonUSAccessUseCaseProvider));
    }

    private void initialize(final BuildTypeConfigModule buildTypeConfigModuleParam,
        final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
        final RCModule rCModuleParam, final UIModule uIModuleParam,
        final LibraryComponent libraryComponentParam) {
      // One provider per application-level class. Each get() returns a new factory over this
      // component, and none is cached.
      this.mainActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent.Factory get(
            ) {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.hackInjectionFragmentSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.Factory get(
            ) {
          return new HackInjectionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.experimentFetcherActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeExperimentFetcherInjector.ExperimentFetcherActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeExperimentFetcherInjector.ExperimentFetcherActivitySubcomponent.Factory get(
            ) {
          return new ExperimentFetcherActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.deeplinkStatelessSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeDeeplinkStateless.DeeplinkStatelessSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeDeeplinkStateless.DeeplinkStatelessSubcomponent.Factory get(
            ) {
          return new DeeplinkStatelessSubcomponentFactory(appComponentImpl);
        }
      };
      this.permissionsDialogSSSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributePermissionSSDialogInjector.PermissionsDialogSSSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributePermissionSSDialogInjector.PermissionsDialogSSSubcomponent.Factory get(
            ) {
          return new PermissionsDialogSSSubcomponentFactory(appComponentImpl);
        }
      };
      this.deprecatedPackagePromptDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.Factory get(
            ) {
          return new DeprecatedPackagePromptDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.deprecatedPackageUninstalledDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.Factory get(
            ) {
          return new DeprecatedPackageUninstalledDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.realityChecksV2DialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.Factory get(
            ) {
          return new RealityChecksV2DialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.deepLinkDispatcherActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.Factory get(
            ) {
          return new DeepLinkDispatcherActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.appExperienceActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAppExperienceActivityInjector.AppExperienceActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAppExperienceActivityInjector.AppExperienceActivitySubcomponent.Factory get(
            ) {
          return new AppExperienceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.networkChangeReceiverSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.Factory get(
            ) {
          return new NetworkChangeReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationServiceChangeReceiverSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.Factory get(
            ) {
          return new LocationServiceChangeReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // The local config reader and device info are unscoped; only the update use case built over
      // them is scoped.
      this.providesGetLocalConfigValueProvider = AppModule_ProvidesGetLocalConfigValueFactory.create(appModuleParam);
      this.providesDeviceInfoProvider = AppModule_ProvidesDeviceInfoFactory.create(appModuleParam);
      this.providesUpdateLocalConfigUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesUpdateLocalConfigUseCaseFactory.create(appModuleParam, providesGetLocalConfigValueProvider, providesDeviceInfoProvider));
      // The remote reader is likewise unscoped and feeds only the shared-prefs update.
      this.providesGetRemoteConfigValueProvider = AppModule_ProvidesGetRemoteConfigValueFactory.create(appModuleParam);
      this.providesUpdateSharedPrefsWithConfigUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesUpdateSharedPrefsWithConfigUseCaseFactory.create(appModuleParam, providesGetRemoteConfigValueProvider));
      // The future bus wrapper must be assigned before the bridge use case below takes it.
      this.provideFutureEventBusProvider = new ProvideFutureEventBusProvider(libraryComponentParam);
      // Default prefs come first because the config provider, the app state provider and later
      // stores read them.
      this.providesDefaultSharedPrefsProvider = DoubleCheck.provider(AppModule_ProvidesDefaultSharedPrefsFactory.create(appModuleParam));
      // Config over the build-type module and default prefs; bindings in all four steps take it.
      this.provideConfigProvider = DoubleCheck.provider(BuildTypeConfigModule_ProvideConfigProviderFactory.create(buildTypeConfigModuleParam, providesDefaultSharedPrefsProvider));
      this.provideBridgeUseCaseProvider = DoubleCheck.provider(AppModule_ProvideBridgeUseCaseFactory.create(appModuleParam, provideFutureEventBusProvider, provideConfigProvider));
      // The plain bus wrapper, needed right after it by the switcher and the product use case.
      this.provideEventBusProvider = new ProvideEventBusProvider(libraryComponentParam);
      this.providesAppExperienceSwitcherProvider = DoubleCheck.provider(AppModule_ProvidesAppExperienceSwitcherFactory.create(appModuleParam, provideEventBusProvider));
      this.providesProductStoreProvider = DoubleCheck.provider(AppModule_ProvidesProductStoreFactory.create(appModuleParam));
      this.providesProductUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesProductUseCaseFactory.create(appModuleParam, provideEventBusProvider, providesProductStoreProvider, provideConfigProvider));
      // A scoped Application from the app module; the advertising ID provider, segment wrapper,
      // package helper and client API take it.
      this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(appModuleParam));
      // An analytics manager from the analytics module alone. The analytics data use case, the
      // updates client and session managing take it.
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsManagerFactory.create(analyticsModuleParam));
      this.provideAdvertisingIdProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdvertisingIdProviderFactory.create(analyticsModuleParam, provideAppProvider));
      // App state over default prefs. Presenters, use cases and the React Native host take it.
      this.providesAppStateProvider = DoubleCheck.provider(AppModule_ProvidesAppStateProviderFactory.create(appModuleParam, providesDefaultSharedPrefsProvider));
      // A connectivity helper from the app module alone, shared by the deeplink handlers, the main
      // web view client and NetworkChangeReceiver.
      this.providesConnectivityProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityFactory.create(appModuleParam));
      this.provideUrlDecoderProvider = DoubleCheck.provider(UIModule_ProvideUrlDecoderFactory.create(uIModuleParam));
      this.provideCrashReporterProvider = DoubleCheck.provider(AnalyticsModule_ProvideCrashReporterFactory.create(analyticsModuleParam));
      // The deeplink listener takes the plain bus, connectivity helper, URL decoder and crash
      // reporter, so all four are assigned above it.
      this.providesAppsFlyerDeeplinkListenerProvider = DoubleCheck.provider(AppModule_ProvidesAppsFlyerDeeplinkListenerFactory.create(appModuleParam, provideEventBusProvider, providesConnectivityProvider, provideUrlDecoderProvider, provideCrashReporterProvider));
      // The segment wrapper takes the application and the deeplink listener, so its first get()
      // builds the listener too.
      this.providesSegmentWrapperProvider = DoubleCheck.provider(AppModule_ProvidesSegmentWrapperFactory.create(appModuleParam, provideAppProvider, providesAppsFlyerDeeplinkListenerProvider));
      // The analytics data use case takes five providers, among them the advertising ID provider
      // and the segment wrapper.
      this.provideAnalyticsDataUseCaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsDataUseCaseFactory.create(analyticsModuleParam, provideFutureEventBusProvider, provideAnalyticsManagerProvider, provideAdvertisingIdProvider, providesAppStateProvider, providesSegmentWrapperProvider));
      this.provideLoggerProvider = DoubleCheck.provider(BuildTypeConfigModule_ProvideLoggerFactory.create(buildTypeConfigModuleParam));
      this.providesAppObserverProvider = DoubleCheck.provider(AppModule_ProvidesAppObserverFactory.create(appModuleParam, provideFutureEventBusProvider));
      this.providesStateStoreProvider = DoubleCheck.provider(AppModule_ProvidesStateStoreFactory.create(appModuleParam));
      this.provideRealityCheckSessionProvider = DoubleCheck.provider(RCModule_ProvideRealityCheckSessionProviderFactory.create(rCModuleParam));
      // The callback gets its own sticky-bus wrapper, made inline.
      this.provideIRealityCheckCallbackProvider = DoubleCheck.provider(RCModule_ProvideIRealityCheckCallbackFactory.create(rCModuleParam, new ProvidesStickyEventBusProvider(libraryComponentParam)));
      // The environment mapper is unscoped; its only consumer is the scoped reality check.
      this.providesRealityCheckEnvironmentMapperProvider = RCModule_ProvidesRealityCheckEnvironmentMapperFactory.create(rCModuleParam);
      // The reality check takes config, state store, session provider, callback and environment
      // mapper.
      this.providesRealityCheckProvider = DoubleCheck.provider(RCModule_ProvidesRealityCheckFactory.create(rCModuleParam, provideConfigProvider, providesStateStoreProvider, provideRealityCheckSessionProvider, provideIRealityCheckCallbackProvider, providesRealityCheckEnvironmentMapperProvider));
      // The React Native host takes seven providers, including the reality check and its session
      // provider. Its first get() happens when the application is injected, and the reality check
      // chain is built then.
      this.providesReactNativeHostProvider = DoubleCheck.provider(AppModule_ProvidesReactNativeHostFactory.create(appModuleParam, provideConfigProvider, provideFutureEventBusProvider, providesDefaultSharedPrefsProvider, providesRealityCheckProvider, provideRealityCheckSessionProvider, providesSegmentWrapperProvider, providesAppStateProvider));
      // The V2 presenter takes only the future bus; MainActivity receives it.
      this.providesRealityCheckV2PresenterProvider = DoubleCheck.provider(AppModule_ProvidesRealityCheckV2PresenterFactory.create(appModuleParam, provideFutureEventBusProvider));
      // The cookie manager and URI parser are assigned last here. Their consumers are created in
      // later steps or run after construction.
      this.providesSportsBookCookieManagerProvider = DoubleCheck.provider(AppModule_ProvidesSportsBookCookieManagerFactory.create(appModuleParam));
      this.provideUriParserProvider = DoubleCheck.provider(UIModule_ProvideUriParserFactory.create(uIModuleParam));
    }

    /**
     * The flavour's update bindings, wired after initialize: the presenter takes the future event
     * bus provider assigned there.
     */
    private void initialize2(final FlavourConfigModule flavourConfigModuleParam) {
      // UpdaterService's factory provider is made here rather than in initialize. The application
      // map reads it only when the map is built, after all steps have run.
      this.updaterServiceSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeUpdaterServiceInjector.UpdaterServiceSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeUpdaterServiceInjector.UpdaterServiceSubcomponent.Factory get(
            ) {
          return new UpdaterServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // A scoped updates presenter over the future bus assigned in initialize.
      this.providesUpdatesPresenterProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesUpdatesPresenterFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider));
      // The updater takes only the flavour module.
      this.provideUpdaterProvider = DoubleCheck.provider(FlavourConfigModule_ProvideUpdaterFactory.create(flavourConfigModuleParam));
    }

    @Override
    public void inject(SportsbookApplication sportsbookApplication) {
      injectSportsbookApplication(sportsbookApplication);
    }

    @CanIgnoreReturnValue
    private SportsbookApplication injectSportsbookApplication(
        SportsbookApplication instance) {
      // The application-level injector over the fourteen classes; the other members do not depend
      // on it.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The flow host's first get() builds its twenty use cases and their dependencies, including
      // the FD API client and, through it, the auth provider and auth status checker.
      SportsbookApplication_MembersInjector.injectFdFlows(instance, flowHostProvider.get());
      // Resolved after the flow host, so the deprecation client inside it reuses the auth provider
      // and auth status checker already built.
      SportsbookApplication_MembersInjector.injectFlavourUseCases(instance, flavourUseCasesProvider.get());
      SportsbookApplication_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      SportsbookApplication_MembersInjector.injectCrashlogger(instance, provideCrashReporterProvider.get());
      SportsbookApplication_MembersInjector.injectLifecycleObserver(instance, providesAppObserverProvider.get());
      // The future bus, fetched directly from the library component rather than through the
      // wrapper provider.
      SportsbookApplication_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(libraryComponent.provideFutureEventBus()));
      SportsbookApplication_MembersInjector.injectAppsFlyerDeeplinkListener(instance, providesAppsFlyerDeeplinkListenerProvider.get());
      SportsbookApplication_MembersInjector.injectSegmentWrapper(instance, providesSegmentWrapperProvider.get());
      SportsbookApplication_MembersInjector.injectDefaultSharedPrefs(instance, providesDefaultSharedPrefsProvider.get());
      // Set last, so the reality check chain is built after the flow and flavour bindings.
      SportsbookApplication_MembersInjector.injectReactNativeHost(instance, providesReactNativeHostProvider.get());
      return instance;
    }

    /**
     * Adapts the library component's future-bus method to Provider so factories can take it. Each
     * get() asks the library component again and throws NullPointerException on null.
     */
    private static final class ProvideFutureEventBusProvider implements Provider<FutureEventBus> {
      private final LibraryComponent libraryComponent;

      ProvideFutureEventBusProvider(LibraryComponent libraryComponentParam) {
        this.libraryComponent = libraryComponentParam;
      }

      @Override
      public FutureEventBus get() {
        return Preconditions.checkNotNullFromComponent(libraryComponent.provideFutureEventBus());
      }
    }

    /**
     * The plain-bus counterpart, with the same per-call lookup and null check.
     */
    private static final class ProvideEventBusProvider implements Provider<EventBus> {
      private final LibraryComponent libraryComponent;

      ProvideEventBusProvider(LibraryComponent libraryComponentParam) {
        this.libraryComponent = libraryComponentParam;
      }

      @Override
      public EventBus get() {
        return Preconditions.checkNotNullFromComponent(libraryComponent.provideEventBus());
      }
    }

    /**
     * The sticky-bus counterpart; instances are made inline wherever a factory needs one.
     */
    private static final class ProvidesStickyEventBusProvider implements Provider<StickyEventBus> {
      private final LibraryComponent libraryComponent;

      ProvidesStickyEventBusProvider(LibraryComponent libraryComponentParam) {
        this.libraryComponent = libraryComponentParam;
      }

      @Override
      public StickyEventBus get() {
        return Preconditions.checkNotNullFromComponent(libraryComponent.providesStickyEventBus());
      }
    }
  }

  private static final class RealityChecksV2DialogSubcomponentFactory implements InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RealityChecksV2DialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent create(RealityChecksV2Dialog dialog) {
      // Rejects a null dialog, then returns a new subcomponent that holds only the component.
      Preconditions.checkNotNull(dialog);
      return new RealityChecksV2DialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class DeprecatedPackageUninstalledDialogSubcomponentFactory implements InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeprecatedPackageUninstalledDialogSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent create(
        DeprecatedPackageUninstalledDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new DeprecatedPackageUninstalledDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class DeprecatedPackagePromptDialogSubcomponentFactory implements InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeprecatedPackagePromptDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent create(
        DeprecatedPackagePromptDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new DeprecatedPackagePromptDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class PermissionsDialogSSSubcomponentFactory implements InjectionContributingModule_ContributePermissionSSDialogInjector.PermissionsDialogSSSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PermissionsDialogSSSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributePermissionSSDialogInjector.PermissionsDialogSSSubcomponent create(
        PermissionsDialogSS dialog) {
      Preconditions.checkNotNull(dialog);
      return new PermissionsDialogSSSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class DeeplinkStatelessSubcomponentFactory implements InjectionContributingModule_ContributeDeeplinkStateless.DeeplinkStatelessSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeeplinkStatelessSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeDeeplinkStateless.DeeplinkStatelessSubcomponent create(
        DeeplinkStateless stateless) {
      Preconditions.checkNotNull(stateless);
      return new DeeplinkStatelessSubcomponentImpl(appComponentImpl, stateless);
    }
  }

  private static final class ExperimentFetcherActivitySubcomponentFactory implements InjectionContributingModule_ContributeExperimentFetcherInjector.ExperimentFetcherActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ExperimentFetcherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeExperimentFetcherInjector.ExperimentFetcherActivitySubcomponent create(
        ExperimentFetcherActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExperimentFetcherActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class HackInjectionFragmentSubcomponentFactory implements InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HackInjectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent create(
        HackInjectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HackInjectionFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class MainActivitySubcomponentFactory implements InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class WebViewActivitySubcomponentFactory implements InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent create(
        WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      // Each WebViewActivity injection creates a new subcomponent, whose constructor assigns its
      // thirteen factory providers.
      return new WebViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class LocationServiceChangeReceiverSubcomponentFactory implements InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LocationServiceChangeReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent create(
        LocationServiceChangeReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new LocationServiceChangeReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  private static final class NetworkChangeReceiverSubcomponentFactory implements InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NetworkChangeReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent create(
        NetworkChangeReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      // A new subcomponent for each receiver injection.
      return new NetworkChangeReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  private static final class AppExperienceActivitySubcomponentFactory implements InjectionContributingModule_ContributeAppExperienceActivityInjector.AppExperienceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppExperienceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAppExperienceActivityInjector.AppExperienceActivitySubcomponent create(
        AppExperienceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AppExperienceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class DeepLinkDispatcherActivitySubcomponentFactory implements InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeepLinkDispatcherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent create(
        DeepLinkDispatcherActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeepLinkDispatcherActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // The service injects itself in onCreate; its fields are set in declaration order. Presenter and
  // updater are the flavour's scoped ones.
  private static final class UpdaterServiceSubcomponentImpl implements InjectionContributingModule_ContributeUpdaterServiceInjector.UpdaterServiceSubcomponent {
    private final UpdaterServiceSubcomponentImpl updaterServiceSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private UpdaterServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        UpdaterService service) {
      this.updaterServiceSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(UpdaterService service) {
      injectUpdaterService(service);
    }

    @CanIgnoreReturnValue
    private UpdaterService injectUpdaterService(UpdaterService instance) {
      // All three are scoped, so a recreated service gets the same parser, presenter and updater.
      UpdaterService_MembersInjector.injectUriParser(instance, AppComponentImpl.getUriParserProvider(appComponentImpl).get());
      UpdaterService_MembersInjector.injectUpdatesPresenter(instance, AppComponentImpl.getUpdatesPresenterProvider(appComponentImpl).get());
      UpdaterService_MembersInjector.injectUpdater(instance, AppComponentImpl.getUpdaterProvider(appComponentImpl).get());
      return instance;
    }
  }

  private static final class UpdaterServiceSubcomponentFactory implements InjectionContributingModule_ContributeUpdaterServiceInjector.UpdaterServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UpdaterServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeUpdaterServiceInjector.UpdaterServiceSubcomponent create(
        UpdaterService service) {
      Preconditions.checkNotNull(service);
      return new UpdaterServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  // AppExperienceBehaviour within DeepLinkDispatcherActivity's subcomponent: the switcher is the
  // component-wide scoped one.
  private static final class DLDA_AppExperienceBehaviourSubcomponentImpl implements InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent {
    private final DLDA_AppExperienceBehaviourSubcomponentImpl dLDA_AppExperienceBehaviourSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final DeepLinkDispatcherActivitySubcomponentImpl deepLinkDispatcherActivitySubcomponentImpl;

    private DLDA_AppExperienceBehaviourSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeepLinkDispatcherActivitySubcomponentImpl deepLinkDispatcherActivitySubcomponentImpl,
        AppExperienceBehaviour behaviour) {
      this.dLDA_AppExperienceBehaviourSubcomponentImpl = this;
      this.appComponentImpl = appComponentImpl;
      this.deepLinkDispatcherActivitySubcomponentImpl = deepLinkDispatcherActivitySubcomponentImpl;
    }

    @Override
    public void inject(AppExperienceBehaviour behaviour) {
      injectAppExperienceBehaviour(behaviour);
    }

    @CanIgnoreReturnValue
    private AppExperienceBehaviour injectAppExperienceBehaviour(AppExperienceBehaviour instance) {
      // The scoped switcher, shared with the behaviour in WebViewActivity's subcomponent and with
      // AppExperienceActivity.
      AppExperienceBehaviour_MembersInjector.injectAppExperienceSwitcher(instance, AppComponentImpl.getAppExperienceSwitcherProvider(appComponentImpl).get());
      return instance;
    }
  }

  private static final class DLDA_AppExperienceBehaviourSubcomponentFactory implements InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DeepLinkDispatcherActivitySubcomponentImpl deepLinkDispatcherActivitySubcomponentImpl;

    private DLDA_AppExperienceBehaviourSubcomponentFactory(AppComponentImpl appComponentImpl,
        DeepLinkDispatcherActivitySubcomponentImpl deepLinkDispatcherActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.deepLinkDispatcherActivitySubcomponentImpl = deepLinkDispatcherActivitySubcomponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAppExperienceBehaviourInjector.AppExperienceBehaviourSubcomponent create(
        AppExperienceBehaviour behaviour) {
      Preconditions.checkNotNull(behaviour);
      // Keeps both parents; the subcomponent uses only the component's switcher.
      return new DLDA_AppExperienceBehaviourSubcomponentImpl(appComponentImpl, deepLinkDispatcherActivitySubcomponentImpl, behaviour);
    }
  }
}
