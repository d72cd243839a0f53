/*
 * Dagger's field injector for ExperimentFetcherActivity: its single static method stores a
 * DeepLinkStateLess in the activity's deeplinkHandler field.
 */
package com.cylanix.sportsbook;

import com.cylanix.sportsbook.deeplinks.DeepLinkStateLess;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class ExperimentFetcherActivity_MembersInjector implements MembersInjector<ExperimentFetcherActivity> {
  /**
   * A direct assignment with no check, so the field has to stay visible from this package and any
   * value passed, null included, is stored.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.ExperimentFetcherActivity.deeplinkHandler")
  public static void injectDeeplinkHandler(ExperimentFetcherActivity instance,
      DeepLinkStateLess deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }
}
