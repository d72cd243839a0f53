/*
 * Builds an AWWebViewChromeClient around a MultiWebViewPolicy through
 * InstanceModule.providesWebViewChromeClient. get() asks the policy provider for a policy and
 * passes it to the static providesWebViewChromeClient, which rejects a null client.
 * InstanceModule_ProvidesWebViewClientFactory takes the same policy type.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.AWWebViewChromeClient;
import com.cylanix.android.awwebview.policies.MultiWebViewPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstanceModule_ProvidesWebViewChromeClientFactory
    implements Factory<AWWebViewChromeClient> {
  private final InstanceModule module;

  private final Provider<MultiWebViewPolicy> policyProvider;

  public InstanceModule_ProvidesWebViewChromeClientFactory(
      InstanceModule module, Provider<MultiWebViewPolicy> policyProvider) {
    this.module = module;
    this.policyProvider = policyProvider;
  }

  @Override
  public AWWebViewChromeClient get() {
    // The policy is requested on each call. Whether this client and the web-view client share one
    // policy depends on what the policy provider returns, not on this class.
    return providesWebViewChromeClient(module, policyProvider.get());
  }

  public static InstanceModule_ProvidesWebViewChromeClientFactory create(
      InstanceModule module, Provider<MultiWebViewPolicy> policyProvider) {
    return new InstanceModule_ProvidesWebViewChromeClientFactory(module, policyProvider);
  }

  public static AWWebViewChromeClient providesWebViewChromeClient(
      InstanceModule instance, MultiWebViewPolicy policy) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesWebViewChromeClient(policy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
