/*
 * Static setters that each write one dependency into a field of an AWWebView, for Dagger member
 * injection. The class is abstract and never instantiated. Callers pass the target instance and
 * the value. No null check is made, so a field takes whatever is passed. Because these setters
 * assign the fields directly from another class, those fields on AWWebView can't be private.
 */
package com.cylanix.android.awwebview;

import com.cylanix.android.awwebview.bridges.AWFromJavascriptBridge;
import com.cylanix.android.awwebview.bridges.BiometricFromJavascriptBridge;
import com.cylanix.android.awwebview.bridges.ProveJavascriptBridge;
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;
import com.cylanix.android.awwebview.filePicker.IFilePickerUseCase;

import dagger.MembersInjector;

public abstract class AWWebView_MembersInjector implements MembersInjector<AWWebView> {
  /**
   * Each setter touches a separate field, so the order in which they are called does not matter
   * here.
   */
  public static void injectConfigProvider(AWWebView instance, IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  public static void injectAwWebViewUseCase(AWWebView instance, IAWWebViewUseCase awWebViewUseCase) {
    instance.awWebViewUseCase = awWebViewUseCase;
  }

  public static void injectWebViewChromeClient(AWWebView instance,
      AWWebViewChromeClient webViewChromeClient) {
    instance.webViewChromeClient = webViewChromeClient;
  }

  public static void injectFileDownloadUseCase(AWWebView instance,
      IFileDownloadUseCase fileDownloadUseCase) {
    instance.fileDownloadUseCase = fileDownloadUseCase;
  }

  public static void injectFilePickerUseCase(AWWebView instance,
      IFilePickerUseCase filePickerUseCase) {
    instance.filePickerUseCase = filePickerUseCase;
  }

  public static void injectIwaUseCase(AWWebView instance, IIWAUseCase iwaUseCase) {
    instance.iwaUseCase = iwaUseCase;
  }

  public static void injectWebViewClient(AWWebView instance, AWWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  public static void injectAwFromJavascriptBridge(AWWebView instance,
      AWFromJavascriptBridge awFromJavascriptBridge) {
    instance.awFromJavascriptBridge = awFromJavascriptBridge;
  }

  public static void injectBiometricFromJavascriptBridge(AWWebView instance,
      BiometricFromJavascriptBridge biometricFromJavascriptBridge) {
    instance.biometricFromJavascriptBridge = biometricFromJavascriptBridge;
  }

  public static void injectProveJavascriptBridge(AWWebView instance,
      ProveJavascriptBridge proveJavascriptBridge) {
    instance.proveJavascriptBridge = proveJavascriptBridge;
  }
}
