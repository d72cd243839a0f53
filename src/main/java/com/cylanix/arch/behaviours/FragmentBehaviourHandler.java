/*
 * Combines a list of fragment behaviours into one FragmentBehaviour that forwards each fragment
 * callback to them in list order. Behaviours whose class carries AutoBusRegister are also
 * registered with the bus before the forwarding in onCreate and onResume, and unregistered before
 * the forwarding in onPause. The register and unregister actions are built once in the constructor
 * and never change afterwards.
 */
package com.cylanix.arch.behaviours;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.cylanix.android.core.StickyEventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import callbacks.Action;

public class FragmentBehaviourHandler implements FragmentBehaviour {

    /**
     * Held in HashSets, so the order in which several behaviours are registered or unregistered is
     * not tied to their list order.
     */
    private final Set<Action> register = new HashSet<>();
    private final Set<Action> unregister = new HashSet<>();

    private final List<FragmentBehaviour> objects = new ArrayList<>();

    /**
     * A null list leaves both sets and the list empty, so every callback does nothing and the
     * boolean queries return false.
     */
    public FragmentBehaviourHandler(StickyEventBus bus, List<FragmentBehaviour> behaviours) {
        if (behaviours != null) {

            for (FragmentBehaviour behaviour : behaviours) {
                Class<?> clazz = behaviour.getClass();
                if (clazz.isAnnotationPresent(AutoBusRegister.class)) {
                    AutoBusRegister annotation = clazz.getAnnotation(AutoBusRegister.class);
                    register.add(annotation != null && annotation.sticky()
                            ? () -> bus.registerSticky(behaviour)
                            : () -> bus.register(behaviour));

                    unregister.add(() -> bus.unregister(behaviour));
                }
            }

            // Every behaviour is forwarded to, annotated or not; the annotation only adds the bus
            // actions.
            objects.addAll(behaviours);
        }
    }

    @Override
    public boolean hasOptionsMenu() {
        for (FragmentBehaviour behaviour : objects) {
            if (behaviour.hasOptionsMenu()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        for (Action action : register) {
            action.perform();
        }

        for (FragmentBehaviour ob : objects) {
            ob.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        for (final FragmentBehaviour ob : objects) {
            ob.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onDestroy() {
        for (final FragmentBehaviour ob : objects) {
            ob.onDestroy();
        }
    }

    /**
     * Stops at the first behaviour that handles the item, so later behaviours in the list never
     * see it.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        for (final FragmentBehaviour ob : objects) {
            if (ob.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bus unregistration runs before the behaviours' own onPause.
     */
    @Override
    public void onPause() {
        for (Action action : unregister) {
            action.perform();
        }
        for (final FragmentBehaviour ob : objects) {
            ob.onPause();
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        for (final FragmentBehaviour ob : objects) {
            ob.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void onResume() {
        for (Action action : register) {
            action.perform();
        }
        for (final FragmentBehaviour ob : objects) {
            ob.onResume();
        }
    }

    @Override
    public void onViewCreated(final View view) {
        for (final FragmentBehaviour ob : objects) {
            ob.onViewCreated(view);
        }
    }
}
