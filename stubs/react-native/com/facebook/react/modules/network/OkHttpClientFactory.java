// Stand-in for React Native (react-android is not served here): makes the OkHttpClient of JS fetches.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {
  OkHttpClient createNewNetworkModuleClient();
}
