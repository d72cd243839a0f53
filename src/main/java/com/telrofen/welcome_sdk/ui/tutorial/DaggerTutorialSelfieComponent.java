/*
 * Wires a TutorialSelfieActivity to its presenter. A caller takes a Builder from builder(), sets a
 * TutorialSelfiePresenterModule, and calls build(), which returns a TutorialSelfieComponentImpl
 * holding that module. Each inject() call then builds a fresh TutorialSelfiePresenter around the
 * module's view and stores it in the activity through TutorialSelfieActivity_MembersInjector. Each
 * class here keeps its own pair of static int counters, which its methods rewrite modulo 128 on
 * each call, so they stay in 0..127 and are shared by every instance of that class.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerTutorialSelfieComponent {
    /**
     * Private, so builder() is the only way to start building a component.
     */
    private DaggerTutorialSelfieComponent() {
    }

    /**
     * Returns a new Builder with no module; build() on it fails until
     * tutorialSelfiePresenterModule() is called. The outer counterB is only read and keeps its
     * default 0, so i is always 123 (odd), counterA becomes 123 and the even branch is never
     * taken.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        int i = counterB + 123;
        counterA = i % 128;
        if (i % 2 == 0) {
            int i1 = 69 / 0;
        }
        return builder;
    }

    private static int counterA = 1;

    /**
     * Holds the builder's module and builds a new presenter on every inject; nothing is cached
     * between calls.
     */
    static final class TutorialSelfieComponentImpl implements TutorialSelfieComponent {
        private final TutorialSelfiePresenterModule module;

        private final TutorialSelfieComponentImpl component = this;

        private static int counterA = 1;

        private static int counterB = 0;

        TutorialSelfieComponentImpl(TutorialSelfiePresenterModule module) {
            this.module = module;
        }

        /**
         * First call, with counterA at 1: i is 8 (even), counterB becomes 8 and control reaches
         * the single injectActivity call at the end.
         */
        @Override
        public void inject(TutorialSelfieActivity activity) {
            int i = counterA + 7;
            counterB = i % 128;
            if (i % 2 != 0) {
                injectActivity(activity);
                throw null;
            }
            injectActivity(activity);
        }

        /**
         * Hands a newly built presenter to the members injector and returns the same activity
         * instance. On the first call after inject, counterA is 1, so i is 58 (even) and the first
         * branch runs.
         */
        private TutorialSelfieActivity injectActivity(TutorialSelfieActivity instance) {
            int i = counterA + 57;
            counterB = i % 128;
            if (!(i % 2 != 0)) {
                TutorialSelfieActivity_MembersInjector.injectPresenter(instance, createPresenter());
            } else {
                TutorialSelfieActivity_MembersInjector.injectPresenter(instance, createPresenter());
                throw null;
            }
            return instance;
        }

        /**
         * The view comes from the module through the provide-view factory's static method, so the
         * module is asked for a view each time. Continuing the first-call trace, counterB is 58, i
         * is 101 (odd), counterA becomes 101 and the presenter is returned.
         */
        private TutorialSelfiePresenter createPresenter() {
            TutorialSelfiePresenter presenter = new TutorialSelfiePresenter(TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory.provideTutorialSelfieView(module));
            int i = counterB + 43;
            counterA = i % 128;
            if (!(i % 2 == 0)) {
                return presenter;
            } else {
                throw null;
            }
        }
    }

    private static int counterB;

    public static final class Builder {
        private static int counterA = 0;
        private static int counterB = 1;

        private TutorialSelfiePresenterModule module;

        Builder() {
        }

        /**
         * A null module is rejected by checkNotNull before it is stored. Builder's counterB is
         * only read and stays 1, so i is always 120 (even) and this path returns the builder for
         * chaining.
         */
        public Builder tutorialSelfiePresenterModule(TutorialSelfiePresenterModule module) {
            counterA = (counterB + 43) % 128;
            this.module = Preconditions.checkNotNull(module);
            int i = counterB + 119;
            counterA = i % 128;
            if (!(i % 2 != 0)) {
                return this;
            } else {
                int i2 = 8 / 0;
                return this;
            }
        }

        /**
         * Fails when no module was set; each call makes a new component that shares the same
         * module object.
         */
        public TutorialSelfieComponent build() {
            Preconditions.checkBuilderRequirement(module, TutorialSelfiePresenterModule.class);
            TutorialSelfieComponent component = new TutorialSelfieComponentImpl(module);
            counterA = (counterB + 113) % 128;
            return component;
        }
    }
}
