/*
 * Builds DocumentSelectionViewModel by combining three provider-supplied dependencies with a
 * country code and a document list given at call time. It has no no-argument get() and does not
 * implement DaggerFactory, so callers reach it through DocumentSelectionViewModel_Factory_Impl and
 * the view model's Factory interface.
 */
package com.ixsafen.android.sdk.capture.ui.documentselection;

import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.utils.CountryCode;
import com.ixsafen.javax.inject.Provider;

import java.util.List;

public final class DocumentSelectionViewModel_Factory {
    private final Provider schedulersProvider;
    private final Provider screenTrackerProvider;
    private final Provider supportedDocumentsRepositoryProvider;

    /**
     * The constructor takes providers in tracker, repository, schedulers order, which differs from
     * the field declaration order. Positional calls must keep this order, or the casts in get()
     * fail.
     */
    public DocumentSelectionViewModel_Factory(Provider screenTrackerProvider, Provider supportedDocumentsRepositoryProvider, Provider schedulersProvider) {
        this.screenTrackerProvider = screenTrackerProvider;
        this.supportedDocumentsRepositoryProvider = supportedDocumentsRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static DocumentSelectionViewModel_Factory create(Provider screenTrackerProvider, Provider supportedDocumentsRepositoryProvider, Provider schedulersProvider) {
        return new DocumentSelectionViewModel_Factory(screenTrackerProvider, supportedDocumentsRepositoryProvider, schedulersProvider);
    }

    public static DocumentSelectionViewModel newInstance(ScreenTracker screenTracker, SupportedDocumentsRepository supportedDocumentsRepository, SchedulersProvider schedulersProvider, CountryCode countryCode, List<? extends DocumentType> list) {
        return new DocumentSelectionViewModel(screenTracker, supportedDocumentsRepository, schedulersProvider, countryCode, list);
    }

    /**
     * Pulls the three dependencies fresh from their providers on each call and passes countryCode
     * and list through unchanged, in the argument order newInstance expects.
     */
    public DocumentSelectionViewModel get(CountryCode countryCode, List<? extends DocumentType> list) {
        return newInstance((ScreenTracker) this.screenTrackerProvider.get(), (SupportedDocumentsRepository) this.supportedDocumentsRepositoryProvider.get(), (SchedulersProvider) this.schedulersProvider.get(), countryCode, list);
    }
}
