/*
 * Fills the three injected fields of an UpdaterService from providers: uriParser, updatesPresenter
 * and updater. injectMembers fetches each value and assigns it through a static per-field helper,
 * which the component can also call on its own.
 */
package com.cylanix.sportsbook.updates;

import com.cylanix.sportsbook.core.tools.UriParser;
import com.cylanix.sportsbook.core.updates.Updater;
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
public final class UpdaterService_MembersInjector implements MembersInjector<UpdaterService> {
  private final Provider<UriParser> uriParserProvider;

  private final Provider<UpdatesPresenter> updatesPresenterProvider;

  private final Provider<Updater> updaterProvider;

  // Providers are only stored here; their values are fetched later, once per injectMembers call.
  public UpdaterService_MembersInjector(Provider<UriParser> uriParserProvider,
      Provider<UpdatesPresenter> updatesPresenterProvider, Provider<Updater> updaterProvider) {
    this.uriParserProvider = uriParserProvider;
    this.updatesPresenterProvider = updatesPresenterProvider;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public void injectMembers(UpdaterService instance) {
    // Fields are set in this fixed order; if a provider throws, the fields assigned before it stay
    // set and the later ones keep their prior values.
    injectUriParser(instance, uriParserProvider.get());
    injectUpdatesPresenter(instance, updatesPresenterProvider.get());
    injectUpdater(instance, updaterProvider.get());
  }

  // Writes the package-visible field directly, with no null check on the value.
  @InjectedFieldSignature("com.cylanix.sportsbook.updates.UpdaterService.uriParser")
  public static void injectUriParser(UpdaterService instance, UriParser uriParser) {
    instance.uriParser = uriParser;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.updates.UpdaterService.updatesPresenter")
  public static void injectUpdatesPresenter(UpdaterService instance, UpdatesPresenter updatesPresenter) {
    instance.updatesPresenter = updatesPresenter;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.updates.UpdaterService.updater")
  public static void injectUpdater(UpdaterService instance, Updater updater) {
    instance.updater = updater;
  }
}
