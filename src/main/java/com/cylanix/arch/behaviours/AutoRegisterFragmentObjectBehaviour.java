/*
 * Fragment version of single-object bus registration: the object's AutoBusRegister annotation,
 * read once in the constructor, fixes whether it is registered plainly, as sticky, or not at all.
 */
package com.cylanix.arch.behaviours;

import android.os.Bundle;

import com.cylanix.android.core.StickyEventBus;

import callbacks.Action;

/**
 * {@link FragmentBehaviour} that auto-registers an object annotated with {@link AutoBusRegister} with the bus.
 */
public class AutoRegisterFragmentObjectBehaviour extends FragmentBehaviourAdapter {

    private static final Action doNothing = () -> {
    };

    private final Action register;
    private final Action unregister;

    public AutoRegisterFragmentObjectBehaviour(StickyEventBus bus, Object object) {
        AutoBusRegister annotation = object.getClass().getAnnotation(AutoBusRegister.class);

        // register and unregister are chosen together; an unannotated object gets the shared no-op
        // action for both, so the lifecycle callbacks need no null checks.
        this.register = annotation == null
                ? doNothing
                : annotation.sticky()
                ? () -> bus.registerSticky(object)
                : () -> bus.register(object);

        this.unregister = annotation == null
                ? doNothing
                : () -> bus.unregister(object);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        register.perform();
    }

    @Override
    public void onPause() {
        unregister.perform();
    }

    @Override
    public void onResume() {
        register.perform();
    }
}
