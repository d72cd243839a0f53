/*
 * Sets the fragment's bus, config provider and game timers presenter fields one at a time through
 * static helpers that assign them directly. The fields must therefore be visible from this
 * package. The @Named("gameTimersV2") qualifier picks which GameTimersPresenterV2 binding is
 * supplied. The class is abstract and has only static members, so it is used without creating an
 * instance.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino;

import com.cylanix.android.core.StickyEventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public abstract class HackInjectionFragment_MembersInjector implements MembersInjector<HackInjectionFragment> {
    @InjectedFieldSignature("com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment.bus")
    public static void injectBus(HackInjectionFragment instance, StickyEventBus bus) {
        instance.bus = bus;
    }

    @InjectedFieldSignature("com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment.configProvider")
    public static void injectConfigProvider(HackInjectionFragment instance,
            ConfigProvider configProvider) {
        instance.configProvider = configProvider;
    }

    @Named("gameTimersV2")
    @InjectedFieldSignature("com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment.gameTimersPresenter")
    public static void injectGameTimersPresenter(HackInjectionFragment instance,
            GameTimersPresenterV2 gameTimersPresenter) {
        instance.gameTimersPresenter = gameTimersPresenter;
    }
}
