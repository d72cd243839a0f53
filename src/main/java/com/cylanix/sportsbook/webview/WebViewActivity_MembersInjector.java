/*
 * Injects six dependencies into a WebViewActivity: the permission, auto-fill, location, biometric
 * and web view presenters, plus the configuration provider. The constructor only keeps the
 * providers. injectMembers resolves each one and hands it to a static helper that writes the
 * matching package-visible field. Because the helpers are static and public, the component can
 * also set a field with a value it already holds.
 */
package com.cylanix.sportsbook.webview;

import com.cylanix.sportsbook.core.AutoFillPresenter;
import com.cylanix.sportsbook.core.PermissionsPresenter;
import com.cylanix.sportsbook.core.WebViewPresenter;
import com.cylanix.sportsbook.core.biometric.BiometricPresenter;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.location.LocationPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<PermissionsPresenter> permissionPresenterProvider;

  private final Provider<AutoFillPresenter> autoFillPresenterProvider;

  // Supplies a LocationPresenter, which ends up in the activity's field named locationHandler
  // rather than in a presenter-named field.
  private final Provider<LocationPresenter> locationHandlerProvider;

  // Source of the WebViewPresenter; whether it yields one shared instance depends on how the
  // component wraps it, not on this class.
  private final Provider<WebViewPresenter> presenterProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<BiometricPresenter> biometricPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<PermissionsPresenter> permissionPresenterProvider,
      Provider<AutoFillPresenter> autoFillPresenterProvider,
      Provider<LocationPresenter> locationHandlerProvider, Provider<WebViewPresenter> presenterProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<BiometricPresenter> biometricPresenterProvider) {
    this.permissionPresenterProvider = permissionPresenterProvider;
    this.autoFillPresenterProvider = autoFillPresenterProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.configProviderProvider = configProviderProvider;
    this.biometricPresenterProvider = biometricPresenterProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Assignment follows the order of the field list, and each get() runs just before its own
    // assignment. If one provider throws, the fields before it are already set and the rest are
    // left untouched.
    injectPermissionPresenter(instance, permissionPresenterProvider.get());
    injectAutoFillPresenter(instance, autoFillPresenterProvider.get());
    injectLocationHandler(instance, locationHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConfigProvider(instance, configProviderProvider.get());
    injectBiometricPresenter(instance, biometricPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.permissionPresenter")
  public static void injectPermissionPresenter(WebViewActivity instance,
      PermissionsPresenter permissionPresenter) {
    instance.permissionPresenter = permissionPresenter;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.autoFillPresenter")
  public static void injectAutoFillPresenter(WebViewActivity instance,
      AutoFillPresenter autoFillPresenter) {
    instance.autoFillPresenter = autoFillPresenter;
  }

  // Parameter and field are named locationHandler though the type is LocationPresenter; the
  // annotation string must match the field name.
  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.locationHandler")
  public static void injectLocationHandler(WebViewActivity instance,
      LocationPresenter locationHandler) {
    instance.locationHandler = locationHandler;
  }

  // Sets the same presenter type the web view factory builds; no null check happens here, so a
  // null from the provider is stored as is.
  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.presenter")
  public static void injectPresenter(WebViewActivity instance, WebViewPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.configProvider")
  public static void injectConfigProvider(WebViewActivity instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.biometricPresenter")
  public static void injectBiometricPresenter(WebViewActivity instance,
      BiometricPresenter biometricPresenter) {
    instance.biometricPresenter = biometricPresenter;
  }
}
