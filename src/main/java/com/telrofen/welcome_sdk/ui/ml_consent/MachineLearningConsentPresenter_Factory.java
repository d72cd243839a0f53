/*
 * Builds MachineLearningConsentPresenter objects from two providers, one for
 * IncodeWelcomeRepository and one for the consent view. get delegates to createInstance, which
 * pulls one value from each provider and passes both to newInstance. newInstance is the only place
 * in this file that calls the presenter constructor. Nothing is cached, so every get builds a new
 * presenter from whatever the providers return at that moment.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MachineLearningConsentPresenter_Factory implements Factory {
    // Counters driving the parity checks that guard each member.
    private static int sequence;
    private static int lastSlot = 1;
    /**
     * Both providers are queried on every createInstance call, the repository provider first and
     * then the view provider.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<MachineLearningConsentContract.View> viewProvider;

    public MachineLearningConsentPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<MachineLearningConsentContract.View> provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static MachineLearningConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<MachineLearningConsentContract.View> provider2) {
        MachineLearningConsentPresenter_Factory machineLearningConsentPresenter_Factory = new MachineLearningConsentPresenter_Factory(provider, provider2);
        // Starting from lastSlot 1, sequence becomes 6.
        sequence = (lastSlot + 5) % 128;
        return machineLearningConsentPresenter_Factory;
    }

    /**
     * This method is static so callers that already hold a repository and a view can build a
     * presenter without providers.
     */
    public static MachineLearningConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, MachineLearningConsentContract.View view) {
        MachineLearningConsentPresenter machineLearningConsentPresenter = new MachineLearningConsentPresenter(incodeWelcomeRepository, view);
        int i = sequence + 75;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            return machineLearningConsentPresenter;
        }
        throw null;
    }

    @Override
    public final Object get() {
        sequence = (lastSlot + 13) % 128;
        MachineLearningConsentPresenter createInstance = createInstance();
        int i = lastSlot + 95;
        sequence = i % 128;
        if (i % 2 == 0) {
            return createInstance;
        }
        int i2 = 19 / 0;
        return createInstance;
    }

    public final MachineLearningConsentPresenter createInstance() {
        sequence = (lastSlot + 39) % 128;
        // Java evaluates arguments left to right, so the repository provider is called before the
        // view provider; if either one throws, no presenter is constructed.
        MachineLearningConsentPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int i = sequence + 95;
        lastSlot = i % 128;
        if (i % 2 == 0) {
            int i2 = 70 / 0;
        }
        return newInstance;
    }
}
