/*
 * Sets the presenter field of a MachineLearningConsentActivity from a presenter provider,
 * following Dagger's MembersInjector contract. The constructor and create only keep the provider.
 * injectMembers(Object) casts its argument to the activity and forwards it to the typed overload.
 * That overload asks the provider for a presenter and hands it to the static injectPresenter,
 * which does the field write. The two static counters are shared by every instance and are
 * advanced around each of these steps.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MachineLearningConsentActivity_MembersInjector implements MembersInjector {
    // Counters driving the parity checks that guard each member.
    private static int sequence = 1;
    private static int lastSlot;
    /**
     * The injector holds a provider rather than a presenter, so a value is fetched only when
     * injection actually runs.
     */
    private final Provider<MachineLearningConsentPresenter> presenterProvider;

    public MachineLearningConsentActivity_MembersInjector(Provider<MachineLearningConsentPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<MachineLearningConsentActivity> create(Provider<MachineLearningConsentPresenter> provider) {
        MachineLearningConsentActivity_MembersInjector machineLearningConsentActivity_MembersInjector = new MachineLearningConsentActivity_MembersInjector(provider);
        // With sequence at its starting 1, i is 66, lastSlot becomes 66 and the even check returns
        // the new injector.
        int i = sequence + 65;
        lastSlot = i % 128;
        if (i % 2 == 0) {
            return machineLearningConsentActivity_MembersInjector;
        }
        throw null;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity.presenter")
    public static void injectPresenter(MachineLearningConsentActivity machineLearningConsentActivity, MachineLearningConsentPresenter machineLearningConsentPresenter) {
        int i = sequence;
        lastSlot = (i + 15) % 128;
        machineLearningConsentActivity.presenter = machineLearningConsentPresenter;
        lastSlot = (i + 27) % 128;
    }

    @Override
    public final void injectMembers(Object obj) {
        int i = sequence + 55;
        lastSlot = i % 128;
        boolean odd = i % 2 != 0;
        // The cast throws ClassCastException if obj is not a MachineLearningConsentActivity,
        // before the provider is asked for anything.
        injectMembers((MachineLearningConsentActivity) obj);
        if (odd) {
            throw null;
        }
    }

    public final void injectMembers(MachineLearningConsentActivity machineLearningConsentActivity) {
        lastSlot = (sequence + 101) % 128;
        // The provider's get runs before the field write, so an exception from the provider leaves
        // the activity's field unchanged.
        injectPresenter(machineLearningConsentActivity, this.presenterProvider.get());
        lastSlot = (sequence + 67) % 128;
    }
}
