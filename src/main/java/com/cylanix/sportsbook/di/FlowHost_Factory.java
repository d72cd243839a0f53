/*
 * Produces a FlowHost for a Dagger component from twenty Providers, one per use case or API it
 * depends on, none of which is queried until get() runs. Each get() resolves all twenty again, in
 * a fixed order, and returns a new FlowHost whose fields are written through
 * FlowHost_MembersInjector's static methods. create() and the public constructor build the same
 * factory, and newInstance() is the bare construction step that get() starts from.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase;
import com.cylanix.sportsbook.flows.ProductAreaUseCase;
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase;

import com.cylanix.sportsbook.activityresult.ActivityResultUseCase;
import com.cylanix.sportsbook.permissions.PermissionsUseCase;
import com.cylanix.sportsbook.autofill.AutoFillUseCase;
import com.cylanix.sportsbook.core.location.LocationUseCase;
import com.cylanix.sportsbook.flows.FDVelveTecFlowUseCase;
import com.cylanix.sportsbook.flows.FDVelveTecLicenseUseCase;
import com.cylanix.sportsbook.flows.FDVelveTecLocationUseCase;
import com.cylanix.sportsbook.velvetec.VelveTecRequestQueueUseCase;
import com.cylanix.sportsbook.velvetec.VelveTecAPI;
import com.cylanix.sportsbook.flows.ExternalIPAddressUseCase;
import com.cylanix.sportsbook.flows.FDCasinoUseCase;
import com.cylanix.sportsbook.flows.FDGeoLocationFailureUseCase;
import com.cylanix.sportsbook.flows.StateUseCase;
import com.cylanix.sportsbook.flows.FDSessionManagingUseCase;
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds FlowHost with its no-argument constructor, then fills its dependencies as fields. None
 * of them pass through the constructor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlowHost_Factory implements Factory<FlowHost> {
  /**
   * Providers are kept instead of resolved values, so building the factory never triggers creation
   * of the use cases; each is asked for a value only inside get().
   */
  private final Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider;

  private final Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider;

  /**
   * Although named wrapperWebBridgeProvider, it supplies a WrapperWebBridgeUseCase, which ends up
   * in FlowHost.wrapperWebBridge.
   */
  private final Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider;

  private final Provider<ProductAreaUseCase> productUseCaseProvider;

  private final Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider;

  private final Provider<ActivityResultUseCase> activityResultUseCaseProvider;

  private final Provider<PermissionsUseCase> permissionsUseCaseProvider;

  private final Provider<AutoFillUseCase> autoFillUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<FDVelveTecFlowUseCase> velveTecFlowUseCaseProvider;

  private final Provider<FDVelveTecLicenseUseCase> velveTecLicenseUseCaseProvider;

  private final Provider<FDVelveTecLocationUseCase> velveTecLocationUseCaseProvider;

  private final Provider<VelveTecRequestQueueUseCase> velveTecRequestQueueUseCaseProvider;

  /**
   * The only dependency typed on an API rather than a use case; it is handled like the rest and
   * resolved on each get().
   */
  private final Provider<VelveTecAPI> velveTecAPIProvider;

  private final Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider;

  private final Provider<FDCasinoUseCase> casinoUseCaseProvider;

  private final Provider<FDGeoLocationFailureUseCase> geoLocationFailureUseCaseProvider;

  private final Provider<StateUseCase> stateUseCaseProvider;

  private final Provider<FDSessionManagingUseCase> sessionManagingUseCaseProvider;

  /**
   * Last constructor parameter and last field injected in get().
   */
  private final Provider<LaunchV2ExperienceUseCase> launchV2ExperienceUseCaseProvider;

  /**
   * All twenty Provider types differ, so passing them out of order is a compile error rather than
   * a silent mix-up. There are no null checks: a null Provider is stored and fails with a
   * NullPointerException only when get() calls it.
   */
  public FlowHost_Factory(Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider,
      Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider,
      Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider,
      Provider<ProductAreaUseCase> productUseCaseProvider,
      Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider,
      Provider<ActivityResultUseCase> activityResultUseCaseProvider,
      Provider<PermissionsUseCase> permissionsUseCaseProvider,
      Provider<AutoFillUseCase> autoFillUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<FDVelveTecFlowUseCase> velveTecFlowUseCaseProvider,
      Provider<FDVelveTecLicenseUseCase> velveTecLicenseUseCaseProvider,
      Provider<FDVelveTecLocationUseCase> velveTecLocationUseCaseProvider,
      Provider<VelveTecRequestQueueUseCase> velveTecRequestQueueUseCaseProvider,
      Provider<VelveTecAPI> velveTecAPIProvider,
      Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider,
      Provider<FDCasinoUseCase> casinoUseCaseProvider,
      Provider<FDGeoLocationFailureUseCase> geoLocationFailureUseCaseProvider,
      Provider<StateUseCase> stateUseCaseProvider,
      Provider<FDSessionManagingUseCase> sessionManagingUseCaseProvider,
      Provider<LaunchV2ExperienceUseCase> launchV2ExperienceUseCaseProvider) {
    // Plain assignments with no Provider called, so constructing the factory has no effect on the
    // rest of the dependency graph.
    this.updateLocalConfigUseCaseProvider = updateLocalConfigUseCaseProvider;
    this.updateSharedPrefsWithConfigUseCaseProvider = updateSharedPrefsWithConfigUseCaseProvider;
    this.wrapperWebBridgeProvider = wrapperWebBridgeProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.analyticsDataUseCaseProvider = analyticsDataUseCaseProvider;
    this.activityResultUseCaseProvider = activityResultUseCaseProvider;
    this.permissionsUseCaseProvider = permissionsUseCaseProvider;
    this.autoFillUseCaseProvider = autoFillUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.velveTecFlowUseCaseProvider = velveTecFlowUseCaseProvider;
    this.velveTecLicenseUseCaseProvider = velveTecLicenseUseCaseProvider;
    this.velveTecLocationUseCaseProvider = velveTecLocationUseCaseProvider;
    this.velveTecRequestQueueUseCaseProvider = velveTecRequestQueueUseCaseProvider;
    this.velveTecAPIProvider = velveTecAPIProvider;
    this.externalIPAddressUseCaseProvider = externalIPAddressUseCaseProvider;
    this.casinoUseCaseProvider = casinoUseCaseProvider;
    this.geoLocationFailureUseCaseProvider = geoLocationFailureUseCaseProvider;
    this.stateUseCaseProvider = stateUseCaseProvider;
    this.sessionManagingUseCaseProvider = sessionManagingUseCaseProvider;
    this.launchV2ExperienceUseCaseProvider = launchV2ExperienceUseCaseProvider;
  }

  /**
   * Returns a new FlowHost on every call; the Singleton scope metadata is not enforced here, so
   * sharing one FlowHost relies on caching around this factory.
   */
  @Override
  public FlowHost get() {
    // The object has all twenty fields at their defaults until the lines below run, and it is not
    // returned before then. If any provider's get() throws, the partly filled instance is simply
    // dropped.
    FlowHost instance = newInstance();
    // Dependencies are resolved one at a time in this order, config use cases first, so any side
    // effects of building them happen in this sequence too.
    FlowHost_MembersInjector.injectUpdateLocalConfigUseCase(instance, updateLocalConfigUseCaseProvider.get());
    FlowHost_MembersInjector.injectUpdateSharedPrefsWithConfigUseCase(instance, updateSharedPrefsWithConfigUseCaseProvider.get());
    FlowHost_MembersInjector.injectWrapperWebBridge(instance, wrapperWebBridgeProvider.get());
    FlowHost_MembersInjector.injectProductUseCase(instance, productUseCaseProvider.get());
    FlowHost_MembersInjector.injectAnalyticsDataUseCase(instance, analyticsDataUseCaseProvider.get());
    FlowHost_MembersInjector.injectActivityResultUseCase(instance, activityResultUseCaseProvider.get());
    FlowHost_MembersInjector.injectPermissionsUseCase(instance, permissionsUseCaseProvider.get());
    FlowHost_MembersInjector.injectAutoFillUseCase(instance, autoFillUseCaseProvider.get());
    FlowHost_MembersInjector.injectLocationUseCase(instance, locationUseCaseProvider.get());
    // The three FD VelveTec use cases, the request queue and VelveTecAPI are resolved back to back
    // here; reordering these lines changes only the order in which their providers run.
    FlowHost_MembersInjector.injectVelveTecFlowUseCase(instance, velveTecFlowUseCaseProvider.get());
    FlowHost_MembersInjector.injectVelveTecLicenseUseCase(instance, velveTecLicenseUseCaseProvider.get());
    FlowHost_MembersInjector.injectVelveTecLocationUseCase(instance, velveTecLocationUseCaseProvider.get());
    FlowHost_MembersInjector.injectVelveTecRequestQueueUseCase(instance, velveTecRequestQueueUseCaseProvider.get());
    FlowHost_MembersInjector.injectVelveTecAPI(instance, velveTecAPIProvider.get());
    FlowHost_MembersInjector.injectExternalIPAddressUseCase(instance, externalIPAddressUseCaseProvider.get());
    FlowHost_MembersInjector.injectCasinoUseCase(instance, casinoUseCaseProvider.get());
    FlowHost_MembersInjector.injectGeoLocationFailureUseCase(instance, geoLocationFailureUseCaseProvider.get());
    FlowHost_MembersInjector.injectStateUseCase(instance, stateUseCaseProvider.get());
    FlowHost_MembersInjector.injectSessionManagingUseCase(instance, sessionManagingUseCaseProvider.get());
    // Adding a field to FlowHost needs a new Provider field, a constructor and create() parameter,
    // and one more inject call in this list; otherwise the field stays at its default.
    FlowHost_MembersInjector.injectLaunchV2ExperienceUseCase(instance, launchV2ExperienceUseCaseProvider.get());
    // Reached only after all twenty injections have run.
    return instance;
  }

  /**
   * Static twin of the constructor with the same parameter list and order.
   */
  public static FlowHost_Factory create(
      Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider,
      Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider,
      Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider,
      Provider<ProductAreaUseCase> productUseCaseProvider,
      Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider,
      Provider<ActivityResultUseCase> activityResultUseCaseProvider,
      Provider<PermissionsUseCase> permissionsUseCaseProvider,
      Provider<AutoFillUseCase> autoFillUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<FDVelveTecFlowUseCase> velveTecFlowUseCaseProvider,
      Provider<FDVelveTecLicenseUseCase> velveTecLicenseUseCaseProvider,
      Provider<FDVelveTecLocationUseCase> velveTecLocationUseCaseProvider,
      Provider<VelveTecRequestQueueUseCase> velveTecRequestQueueUseCaseProvider,
      Provider<VelveTecAPI> velveTecAPIProvider,
      Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider,
      Provider<FDCasinoUseCase> casinoUseCaseProvider,
      Provider<FDGeoLocationFailureUseCase> geoLocationFailureUseCaseProvider,
      Provider<StateUseCase> stateUseCaseProvider,
      Provider<FDSessionManagingUseCase> sessionManagingUseCaseProvider,
      Provider<LaunchV2ExperienceUseCase> launchV2ExperienceUseCaseProvider) {
    // Forwards every Provider unchanged, in declaration order.
    return new FlowHost_Factory(updateLocalConfigUseCaseProvider, updateSharedPrefsWithConfigUseCaseProvider, wrapperWebBridgeProvider, productUseCaseProvider, analyticsDataUseCaseProvider, activityResultUseCaseProvider, permissionsUseCaseProvider, autoFillUseCaseProvider, locationUseCaseProvider, velveTecFlowUseCaseProvider, velveTecLicenseUseCaseProvider, velveTecLocationUseCaseProvider, velveTecRequestQueueUseCaseProvider, velveTecAPIProvider, externalIPAddressUseCaseProvider, casinoUseCaseProvider, geoLocationFailureUseCaseProvider, stateUseCaseProvider, sessionManagingUseCaseProvider, launchV2ExperienceUseCaseProvider);
  }

  /**
   * Bare construction with no injection: a FlowHost from this call alone has every injected field
   * unset until FlowHost_MembersInjector's methods are applied.
   */
  public static FlowHost newInstance() {
    return new FlowHost();
  }
}
