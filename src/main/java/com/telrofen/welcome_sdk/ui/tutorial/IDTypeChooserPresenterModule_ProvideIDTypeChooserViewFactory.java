/*
 * Supplies the IDTypeChooserContract.View that IDTypeChooserPresenterModule provides. get()
 * delegates to getView(), which passes the stored module to the static provideIDTypeChooserView(),
 * where the module's own method is called and its result is checked for null. Nothing is cached,
 * so every get() asks the module again. Static counters start at 1 and 0 and are rewritten modulo
 * 128 by each method.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata()
@DaggerGenerated
public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements Factory<IDTypeChooserContract.View> {
    private final IDTypeChooserPresenterModule module;

    private static int counterA = 1;

    private static int counterB = 0;

    public IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(IDTypeChooserPresenterModule module) {
        this.module = module;
    }

    @Override
    public IDTypeChooserContract.View get() {
        int i = counterB + 17;
        counterA = i % 128;
        if (!(i % 2 == 0)) {
            IDTypeChooserContract.View view = getView();
            counterA = (counterB + 65) % 128;
            return view;
        } else {
            getView();
            throw null;
        }
    }

    /**
     * Continuing the trace: counterA is 25, so i is 124 (even) and the module's view is returned
     * directly.
     */
    public IDTypeChooserContract.View getView() {
        int i = counterA + 99;
        counterB = i % 128;
        if (!(i % 2 != 0)) {
            return provideIDTypeChooserView(module);
        } else {
            provideIDTypeChooserView(module);
            int i2 = 11 / 0;
            throw null;
        }
    }

    /**
     * First call: counterB becomes (1 + 7) % 128 = 8.
     */
    public static IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory create(IDTypeChooserPresenterModule module) {
        IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory factory = new IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(module);
        counterB = (counterA + 7) % 128;
        return factory;
    }

    /**
     * A null from the module is rejected by checkNotNullFromProvides. Continuing the trace with
     * counterA at 25: i is 90, so z is false; i2 is 138 (even), so the view is returned.
     */
    public static IDTypeChooserContract.View provideIDTypeChooserView(IDTypeChooserPresenterModule instance) {
        int i = counterA + 65;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        IDTypeChooserContract.View provideIDTypeChooserView = Preconditions.checkNotNullFromProvides(instance.provideIDTypeChooserView());
        if (z) {
            throw null;
        }
        int i2 = counterA + 113;
        counterB = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return provideIDTypeChooserView;
        } else {
            int i3 = 13 / 0;
            return provideIDTypeChooserView;
        }
    }
}
