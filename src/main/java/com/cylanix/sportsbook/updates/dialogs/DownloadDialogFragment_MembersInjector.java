/*
 * Injects an UpdatesPresenter and a UriParser into a DownloadDialogFragment's package-visible
 * fields, pulling each from its provider when injectMembers runs.
 */
package com.cylanix.sportsbook.updates.dialogs;

import com.cylanix.sportsbook.core.tools.UriParser;
import com.cylanix.sportsbook.core.updates.UpdatesPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadDialogFragment_MembersInjector implements MembersInjector<DownloadDialogFragment> {
  private final Provider<UpdatesPresenter> updatesPresenterProvider;

  private final Provider<UriParser> uriParserProvider;

  // Stores the two providers without calling them; resolution happens on each injectMembers call.
  public DownloadDialogFragment_MembersInjector(Provider<UpdatesPresenter> updatesPresenterProvider,
      Provider<UriParser> uriParserProvider) {
    this.updatesPresenterProvider = updatesPresenterProvider;
    this.uriParserProvider = uriParserProvider;
  }

  @Override
  public void injectMembers(DownloadDialogFragment instance) {
    // The presenter is assigned before the parser, so a failure in the parser's provider leaves
    // the presenter already set.
    injectUpdatesPresenter(instance, updatesPresenterProvider.get());
    injectUriParser(instance, uriParserProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment.updatesPresenter")
  public static void injectUpdatesPresenter(DownloadDialogFragment instance,
      UpdatesPresenter updatesPresenter) {
    instance.updatesPresenter = updatesPresenter;
  }

  // Static helpers let the component assign a single field with a value it already holds,
  // bypassing the stored providers.
  @InjectedFieldSignature("com.cylanix.sportsbook.updates.dialogs.DownloadDialogFragment.uriParser")
  public static void injectUriParser(DownloadDialogFragment instance, UriParser uriParser) {
    instance.uriParser = uriParser;
  }
}
