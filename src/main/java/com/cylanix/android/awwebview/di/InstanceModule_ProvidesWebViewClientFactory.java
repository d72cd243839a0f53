/*
 * Builds an AWWebViewClient from a MultiWebViewPolicy through
 * InstanceModule.providesWebViewClient. get() fetches the policy and forwards it to the static
 * providesWebViewClient, which refuses a null client. It mirrors
 * InstanceModule_ProvidesWebViewChromeClientFactory, differing only in the module method and
 * result type.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.AWWebViewClient;
import com.cylanix.android.awwebview.policies.MultiWebViewPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstanceModule_ProvidesWebViewClientFactory
    implements Factory<AWWebViewClient> {
  private final InstanceModule module;

  private final Provider<MultiWebViewPolicy> policyProvider;

  public InstanceModule_ProvidesWebViewClientFactory(
      InstanceModule module, Provider<MultiWebViewPolicy> policyProvider) {
    this.module = module;
    this.policyProvider = policyProvider;
  }

  @Override
  public AWWebViewClient get() {
    // The policy provider is called again every time; nothing is cached here.
    return providesWebViewClient(module, policyProvider.get());
  }

  public static InstanceModule_ProvidesWebViewClientFactory create(
      InstanceModule module, Provider<MultiWebViewPolicy> policyProvider) {
    return new InstanceModule_ProvidesWebViewClientFactory(module, policyProvider);
  }

  public static AWWebViewClient providesWebViewClient(
      InstanceModule instance, MultiWebViewPolicy policy) {
    // A null client is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesWebViewClient(policy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
