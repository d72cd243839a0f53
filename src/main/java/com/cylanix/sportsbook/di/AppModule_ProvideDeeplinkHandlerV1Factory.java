/*
 * Produces the deep link handler by pulling a FutureEventBus, a UriParser and a NetworkUtil from
 * their providers at get() time and passing them to AppModule.provideDeeplinkHandlerV1. The
 * constructor and create() only store the providers, so no dependency is built until get() runs,
 * and each get() resolves all three again.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.connectivity.NetworkUtil;
import com.cylanix.sportsbook.core.tools.UriParser;
import com.cylanix.sportsbook.deeplinks.DeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDeeplinkHandlerV1Factory implements Factory<DeepLinkHandler> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<UriParser> uriParserProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public AppModule_ProvideDeeplinkHandlerV1Factory(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<UriParser> uriParserProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.uriParserProvider = uriParserProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public DeepLinkHandler get() {
    // Java evaluates arguments left to right, so the bus is fetched first; if one provider throws,
    // the later ones are never asked.
    return provideDeeplinkHandlerV1(module, busProvider.get(), uriParserProvider.get(), networkUtilProvider.get());
  }

  public static AppModule_ProvideDeeplinkHandlerV1Factory create(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<UriParser> uriParserProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new AppModule_ProvideDeeplinkHandlerV1Factory(module, busProvider, uriParserProvider, networkUtilProvider);
  }

  public static DeepLinkHandler provideDeeplinkHandlerV1(AppModule instance, FutureEventBus bus,
      UriParser uriParser, NetworkUtil networkUtil) {
    // A null from the module method is rejected with a NullPointerException before the handler
    // reaches any injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkHandlerV1(bus, uriParser, networkUtil));
  }
}
