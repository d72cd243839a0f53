/*
 * Writes dependencies straight into the fields of a CoreWebView, one static setter per field, with
 * no null checks or other logic. The instance component's injectCoreWebView calls all nine in turn
 * after the view exists, so those fields stay unset until inject runs. Because these are plain
 * assignments from another class, the target fields must not be private.
 */
package com.cylanix.coremodules.webview;

import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.bridge.MessageBridge;
import com.cylanix.coremodules.webview.bridge.ShareSheetBridge;
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public abstract class CoreWebView_MembersInjector implements MembersInjector<CoreWebView> {
  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.viewModel")
  public static void injectViewModel(CoreWebView instance, CoreWebViewModel viewModel) {
    // A null argument is stored as it is, which leaves the field null.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.fileDownloadUseCase")
  public static void injectFileDownloadUseCase(CoreWebView instance,
      IFileDownloadUseCase fileDownloadUseCase) {
    instance.fileDownloadUseCase = fileDownloadUseCase;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.webViewClient")
  public static void injectWebViewClient(CoreWebView instance, CoreWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.webViewChromeClient")
  public static void injectWebViewChromeClient(CoreWebView instance,
      CoreWebViewChromeClient webViewChromeClient) {
    instance.webViewChromeClient = webViewChromeClient;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.messageBridge")
  public static void injectMessageBridge(CoreWebView instance, MessageBridge messageBridge) {
    instance.messageBridge = messageBridge;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.coreWebViewBridge")
  public static void injectCoreWebViewBridge(CoreWebView instance,
      CoreWebViewBridge coreWebViewBridge) {
    instance.coreWebViewBridge = coreWebViewBridge;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.shareSheetBridge")
  public static void injectShareSheetBridge(CoreWebView instance,
      ShareSheetBridge shareSheetBridge) {
    instance.shareSheetBridge = shareSheetBridge;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.coroutineScope")
  public static void injectCoroutineScope(CoreWebView instance, CoroutineScope coroutineScope) {
    // In the instance component, the scope binding takes the view model binding as its one input
    // besides the module.
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.bridgeUseCase")
  public static void injectBridgeUseCase(CoreWebView instance, IBridgeUseCase bridgeUseCase) {
    // Injected last. The component passes the same cached bridge use case that its view model and
    // client handler were built with.
    instance.bridgeUseCase = bridgeUseCase;
  }
}
