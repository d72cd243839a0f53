// Stand-in for React Native (react-android is not served here): the OkHttpClient that JS fetches use,
// made by the factory the app sets, or a plain one with a ReactCookieJarContainer.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {
  private static volatile OkHttpClientFactory factory;

  private OkHttpClientProvider() {}

  public static void setOkHttpClientFactory(OkHttpClientFactory clientFactory) {
    factory = clientFactory;
  }

  public static OkHttpClient createClient() {
    OkHttpClientFactory current = factory;
    if (current != null) return current.createNewNetworkModuleClient();
    return new OkHttpClient.Builder().cookieJar(new ReactCookieJarContainer()).build();
  }
}
