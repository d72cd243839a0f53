/*
 * Writes a NamePresenter into the presenter field of a NameActivity. The typed injectMembers
 * fetches a presenter from the stored provider and passes it to the static injectPresenter, which
 * does the assignment. The Object overload casts its argument to NameActivity and forwards it to
 * the typed overload. Two static counters, shared across all instances, are updated around each
 * step.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NameActivity_MembersInjector implements MembersInjector {
    // Counters driving the parity checks that guard each member.
    private static int lastSlot = 1;
    private static int index;
    private final Provider<NamePresenter> presenterProvider;

    public NameActivity_MembersInjector(Provider<NamePresenter> presenter) {
        this.presenterProvider = presenter;
    }

    public static MembersInjector<NameActivity> create(Provider<NamePresenter> presenter) {
        NameActivity_MembersInjector nameActivity_MembersInjector = new NameActivity_MembersInjector(presenter);
        // From the starting lastSlot of 1, i is 26, index becomes 26 and the even check returns
        // the injector.
        int i = lastSlot + 25;
        index = i % 128;
        if (i % 2 == 0) {
            return nameActivity_MembersInjector;
        }
        throw null;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.name.NameActivity.presenter")
    public static void injectPresenter(NameActivity instance, NamePresenter presenter) {
        // In this chained assignment, lastSlot gets the new value and i reuses it for the update
        // of index after the field write.
        int i = lastSlot = (index + 43) % 128;
        instance.presenter = presenter;
        index = (i + 11) % 128;
    }

    @Override
    public final void injectMembers(Object obj) {
        int i = index + 25;
        lastSlot = i % 128;
        if (i % 2 == 0) {
            injectMembers((NameActivity) obj);
            int i2 = 40 / 0;
            return;
        }
        // An argument that is not a NameActivity fails the cast with ClassCastException before the
        // provider is consulted.
        injectMembers((NameActivity) obj);
    }

    public final void injectMembers(NameActivity instance) {
        lastSlot = (index + 23) % 128;
        injectPresenter(instance, this.presenterProvider.get());
        int i = index + 87;
        lastSlot = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
