/*
 * Dagger's field injector for DeeplinkStateless: its one static method writes the given
 * DeepLinkStateLess into the instance's deeplinkHandler field.
 */
package com.cylanix.sportsbook;

import com.cylanix.sportsbook.deeplinks.DeepLinkStateLess;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DeeplinkStateless_MembersInjector implements MembersInjector<DeeplinkStateless> {
  /**
   * Assigns the field directly, so deeplinkHandler must not be private.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.DeeplinkStateless.deeplinkHandler")
  public static void injectDeeplinkHandler(DeeplinkStateless instance,
      DeepLinkStateLess deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }
}
