/*
 * Ties one object's bus registration to the activity lifecycle: it registers on create and resume
 * and unregisters on pause. Whether and how to register is decided once in the constructor from
 * the object's AutoBusRegister annotation.
 */
package com.cylanix.arch.behaviours;

import com.cylanix.android.core.StickyEventBus;
import com.cylanix.arch.base.BaseActivity;

import callbacks.Action;

/**
 * {@link ActivityBehaviour} that auto-registers an object annotated with {@link AutoBusRegister} with the bus.
 */
public class AutoRegisterActivityObjectBehaviour extends ActivityBehaviourAdapter {

    private static final Action doNothing = () -> {
    };

    private final Action register;
    private final Action unregister;

    public AutoRegisterActivityObjectBehaviour(StickyEventBus bus, Object object) {
        AutoBusRegister annotation = object.getClass().getAnnotation(AutoBusRegister.class);

        // Without the annotation both actions are no-ops; with sticky set to true registration
        // goes through registerSticky, otherwise through plain register.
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
    public void onCreate(BaseActivity activity) {
        register.perform();
    }

    @Override
    public void onPause(BaseActivity activity) {
        unregister.perform();
    }

    @Override
    public void onResume(BaseActivity activity) {
        register.perform();
    }
}
