/*
 * Writes each of FlowHost's twenty injected dependencies into its field, with one static method
 * per field. Each method is a single direct assignment with no null check. FlowHost_Factory.get()
 * calls all twenty, one after another, on a freshly built FlowHost, which is how a FlowHost from
 * that factory gets its fields filled. Because the assignments touch the fields directly, those
 * FlowHost fields must be visible within this package.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Callers in this code use only the static methods and pass the target FlowHost explicitly; the
 * class is abstract, so no instance of it is made here.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class FlowHost_MembersInjector implements MembersInjector<FlowHost> {
  /**
   * First step after construction in FlowHost_Factory.get(); a null instance throws a
   * NullPointerException, while a null value is stored as given.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.updateLocalConfigUseCase")
  public static void injectUpdateLocalConfigUseCase(FlowHost instance,
      UpdateLocalConfigUseCase updateLocalConfigUseCase) {
    instance.updateLocalConfigUseCase = updateLocalConfigUseCase;
  }

  /**
   * Second step in FlowHost_Factory.get(); calling it again simply overwrites the earlier value.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.updateSharedPrefsWithConfigUseCase")
  public static void injectUpdateSharedPrefsWithConfigUseCase(FlowHost instance,
      UpdateSharedPrefsWithConfigUseCase updateSharedPrefsWithConfigUseCase) {
    instance.updateSharedPrefsWithConfigUseCase = updateSharedPrefsWithConfigUseCase;
  }

  /**
   * Third step; fills the wrapperWebBridge field named in the signature annotation.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.wrapperWebBridge")
  public static void injectWrapperWebBridge(FlowHost instance,
      WrapperWebBridgeUseCase wrapperWebBridge) {
    instance.wrapperWebBridge = wrapperWebBridge;
  }

  /**
   * Fourth step; stores the ProductAreaUseCase under the field name productUseCase.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.productUseCase")
  public static void injectProductUseCase(FlowHost instance, ProductAreaUseCase productUseCase) {
    instance.productUseCase = productUseCase;
  }

  /**
   * Fifth step in FlowHost_Factory.get(), right after the product use case.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.analyticsDataUseCase")
  public static void injectAnalyticsDataUseCase(FlowHost instance,
      AnalyticsDataUseCase analyticsDataUseCase) {
    instance.analyticsDataUseCase = analyticsDataUseCase;
  }

  /**
   * Sixth step; the value is stored by reference, with no copy made.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.activityResultUseCase")
  public static void injectActivityResultUseCase(FlowHost instance, ActivityResultUseCase activityResultUseCase) {
    instance.activityResultUseCase = activityResultUseCase;
  }

  /**
   * Seventh step; like the others, it performs no validation of the permissions use case.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.permissionsUseCase")
  public static void injectPermissionsUseCase(FlowHost instance, PermissionsUseCase permissionsUseCase) {
    instance.permissionsUseCase = permissionsUseCase;
  }

  /**
   * Eighth step in FlowHost_Factory.get().
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.autoFillUseCase")
  public static void injectAutoFillUseCase(FlowHost instance, AutoFillUseCase autoFillUseCase) {
    instance.autoFillUseCase = autoFillUseCase;
  }

  /**
   * Ninth step; fills the location field that the VelveTec steps follow.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.locationUseCase")
  public static void injectLocationUseCase(FlowHost instance, LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  /**
   * Tenth step; the FDVelveTecFlowUseCase lands in velveTecFlowUseCase.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.velveTecFlowUseCase")
  public static void injectVelveTecFlowUseCase(FlowHost instance, FDVelveTecFlowUseCase velveTecFlowUseCase) {
    instance.velveTecFlowUseCase = velveTecFlowUseCase;
  }

  /**
   * Eleventh step; stores the license use case as given.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.velveTecLicenseUseCase")
  public static void injectVelveTecLicenseUseCase(FlowHost instance, FDVelveTecLicenseUseCase velveTecLicenseUseCase) {
    instance.velveTecLicenseUseCase = velveTecLicenseUseCase;
  }

  /**
   * Twelfth step; stores the FDVelveTecLocationUseCase, distinct from the earlier LocationUseCase.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.velveTecLocationUseCase")
  public static void injectVelveTecLocationUseCase(FlowHost instance, FDVelveTecLocationUseCase velveTecLocationUseCase) {
    instance.velveTecLocationUseCase = velveTecLocationUseCase;
  }

  /**
   * Thirteenth step; stores the request queue use case.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.velveTecRequestQueueUseCase")
  public static void injectVelveTecRequestQueueUseCase(FlowHost instance, VelveTecRequestQueueUseCase velveTecRequestQueueUseCase) {
    instance.velveTecRequestQueueUseCase = velveTecRequestQueueUseCase;
  }

  /**
   * Fourteenth step; the only field filled with an API type rather than a use case.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.velveTecAPI")
  public static void injectVelveTecAPI(FlowHost instance, VelveTecAPI velveTecAPI) {
    instance.velveTecAPI = velveTecAPI;
  }

  /**
   * Fifteenth step in FlowHost_Factory.get().
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.externalIPAddressUseCase")
  public static void injectExternalIPAddressUseCase(FlowHost instance, ExternalIPAddressUseCase externalIPAddressUseCase) {
    instance.externalIPAddressUseCase = externalIPAddressUseCase;
  }

  /**
   * Sixteenth step; the FDCasinoUseCase lands in casinoUseCase.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.casinoUseCase")
  public static void injectCasinoUseCase(FlowHost instance, FDCasinoUseCase casinoUseCase) {
    instance.casinoUseCase = casinoUseCase;
  }

  /**
   * Seventeenth step; stores the geolocation failure use case.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.geoLocationFailureUseCase")
  public static void injectGeoLocationFailureUseCase(FlowHost instance, FDGeoLocationFailureUseCase geoLocationFailureUseCase) {
    instance.geoLocationFailureUseCase = geoLocationFailureUseCase;
  }

  /**
   * Eighteenth step; stores the StateUseCase.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.stateUseCase")
  public static void injectStateUseCase(FlowHost instance, StateUseCase stateUseCase) {
    instance.stateUseCase = stateUseCase;
  }

  /**
   * Nineteenth step; the FDSessionManagingUseCase lands in sessionManagingUseCase.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.sessionManagingUseCase")
  public static void injectSessionManagingUseCase(FlowHost instance, FDSessionManagingUseCase sessionManagingUseCase) {
    instance.sessionManagingUseCase = sessionManagingUseCase;
  }

  /**
   * Twentieth and last step; the FlowHost is returned by the factory right after this call.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.launchV2ExperienceUseCase")
  public static void injectLaunchV2ExperienceUseCase(FlowHost instance, LaunchV2ExperienceUseCase launchV2ExperienceUseCase) {
    instance.launchV2ExperienceUseCase = launchV2ExperienceUseCase;
  }
}
