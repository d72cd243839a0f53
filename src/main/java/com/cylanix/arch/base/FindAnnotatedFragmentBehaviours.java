/*
 * Builds FragmentBehaviour objects from the annotations on a fragment's class and relays fragment
 * callbacks to each of them in order. A class-level annotation whose type carries
 * @HandleWithFragmentBehaviour names the behaviour class. That class is built reflectively from
 * the host fragment and the annotation instance. Void callbacks are forwarded to every item, while
 * hasOptionsMenu and onOptionsItemSelected return true when any item returns true, after all items
 * have been called.
 */
package com.cylanix.arch.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylanix.android.core.Log;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.arch.behaviours.AutoBusRegister;
import com.cylanix.arch.behaviours.AutoRegisterFragmentObjectBehaviour;
import com.cylanix.arch.behaviours.FragmentBehaviour;
import com.cylanix.arch.behaviours.HandleWithFragmentBehaviour;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class FindAnnotatedFragmentBehaviours implements FragmentBehaviour {
    private final List<FragmentBehaviour> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public FindAnnotatedFragmentBehaviours(final Fragment host, final StickyEventBus bus) {
        // Inherited annotations are included, so fragments extending an annotated fragment pick up
        // its behaviours too.
        for (Annotation item : host.getClass().getAnnotations()) {
            final Class annotationType = item.annotationType();
            final List<HandleWithFragmentBehaviour> annotations = new ArrayList<>();
            if (annotationType.isAnnotationPresent(HandleWithFragmentBehaviour.class)) {
                HandleWithFragmentBehaviour forClass = (HandleWithFragmentBehaviour) annotationType.getAnnotation(HandleWithFragmentBehaviour.class);
                annotations.add(forClass);
            }

            Class clazz = null;
            // At most one entry is collected per annotation, and the first value wins. Annotations
            // without the marker leave clazz null and add nothing.
            for (HandleWithFragmentBehaviour ann : annotations) {
                if (clazz == null) {
                    clazz = ann.value();
                }
            }

            if (clazz != null) {
                try {
                    // Unlike the activity side, the required public constructor takes a plain
                    // Fragment plus the concrete annotation type.
                    Constructor<?> c = clazz.getConstructor(Fragment.class, annotationType);
                    FragmentBehaviour behaviour = (FragmentBehaviour) c.newInstance(host, item);
                    boolean autoRegistered = false;
                    if (clazz.isAnnotationPresent(AutoBusRegister.class)) {
                        autoRegistered = true;
                        // The auto-register wrapper goes ahead of the behaviour, so it receives
                        // each callback first.
                        items.add(new AutoRegisterFragmentObjectBehaviour(bus, behaviour));
                    }
                    items.add(behaviour);
                    Log.getLogger().v("AnnotatedBehaviours", String.format("Bound Fragment behaviour %s autoRegister(%b)", clazz.getSimpleName(), autoRegistered));

                } catch (NoSuchMethodException e) {
                    // Only these four reflective exceptions are caught and logged, which skips
                    // that behaviour. Other runtime exceptions escape the constructor, such as a
                    // ClassCastException when the class is not a FragmentBehaviour.
                    Log.error("AnnotatedBehaviours", String.format("Please create a constructor on %s matching @Keep(BaseFragment.class, %s.class)",
                            clazz.getSimpleName(), annotationType.getSimpleName()), e);
                } catch (IllegalAccessException e) {
                    Log.error("AnnotatedBehaviours", "IllegalAccessException", e);
                } catch (InstantiationException e) {
                    Log.error("AnnotatedBehaviours", "InstantiationException", e);
                } catch (InvocationTargetException e) {
                    Log.error("AnnotatedBehaviours", "InvocationTargetException", e);
                }
            }
        }
    }

    @Override
    public boolean hasOptionsMenu() {
        boolean didHandle = false;
        for (FragmentBehaviour ab : items) {
            // Each item is queried before didHandle is read, so all are called. Results false,
            // true give true; all false gives false, and so does an empty list.
            if (ab.hasOptionsMenu() || didHandle) {
                didHandle = true;
            }
        }
        return didHandle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        for (FragmentBehaviour ab : items) {
            ab.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        for (FragmentBehaviour ab : items) {
            ab.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onDestroy() {
        for (FragmentBehaviour ab : items) {
            ab.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean didHandle = false;
        for (FragmentBehaviour ab : items) {
            // Every behaviour sees the selected item even after another has handled it, and the
            // result is true if any returned true.
            if (ab.onOptionsItemSelected(item) || didHandle) {
                didHandle = true;
            }
        }
        return didHandle;
    }

    @Override
    public void onPause() {
        for (FragmentBehaviour ab : items) {
            ab.onPause();
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        for (FragmentBehaviour ab : items) {
            ab.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void onResume() {
        for (FragmentBehaviour ab : items) {
            ab.onResume();
        }
    }

    @Override
    public void onViewCreated(final View view) {
        for (FragmentBehaviour ab : items) {
            ab.onViewCreated(view);
        }
    }
}
