/*
 * Fills the networkUtil and bus fields of a NetworkChangeReceiver from two Dagger providers.
 * injectMembers sets networkUtil before bus, fetching each provider's value only at that point.
 * The two static methods each assign one field, so a caller that already has the values can skip
 * the providers.
 */
package com.cylanix.sportsbook.core.connectivity;

import com.cylanix.android.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<NetworkUtil> networkUtil;

  private final Provider<EventBus> bus;

  public NetworkChangeReceiver_MembersInjector(Provider<NetworkUtil> networkUtil,
      Provider<EventBus> bus) {
    this.networkUtil = networkUtil;
    this.bus = bus;
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    // Nothing here checks for null, so a provider that returns null leaves that field null.
    injectNetworkUtil(instance, networkUtil.get());
    injectBus(instance, bus.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver.networkUtil")
  public static void injectNetworkUtil(NetworkChangeReceiver instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver.bus")
  public static void injectBus(NetworkChangeReceiver instance, EventBus bus) {
    instance.bus = bus;
  }
}
