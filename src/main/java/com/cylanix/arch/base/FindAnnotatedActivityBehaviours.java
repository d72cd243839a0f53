/*
 * Builds a list of ActivityBehaviour objects from the annotations on an activity's class and
 * passes each activity callback on to them. The constructor finds every class-level annotation
 * whose own type carries @HandleWithActivityBehaviour. It builds the named behaviour class
 * reflectively from the host and that annotation, and adds it in annotation order. Callbacks then
 * reach each item in list order, and boolean callbacks report true if any item did. The list is
 * filled only in the constructor and is not changed afterwards.
 */
package com.cylanix.arch.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.cylanix.android.core.Log;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.arch.behaviours.ActivityBehaviour;
import com.cylanix.arch.behaviours.AutoBusRegister;
import com.cylanix.arch.behaviours.AutoRegisterActivityObjectBehaviour;
import com.cylanix.arch.behaviours.HandleWithActivityBehaviour;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class FindAnnotatedActivityBehaviours implements ActivityBehaviour {
    /**
     * Holds the bound behaviours and any auto-register wrappers, in the order callbacks reach
     * them.
     */
    private final List<ActivityBehaviour> items = new ArrayList<>();

    FindAnnotatedActivityBehaviours(final BaseActivity host, final StickyEventBus bus) {
        // getAnnotations also returns @Inherited annotations from superclasses, so a subclass of
        // an annotated activity gets the same behaviours.
        for (Annotation item : host.getClass().getAnnotations()) {
            final Class annotationType = item.annotationType();
            final List<HandleWithActivityBehaviour> annotations = new ArrayList<>();
            if (annotationType.isAnnotationPresent(HandleWithActivityBehaviour.class)) {

                HandleWithActivityBehaviour forClass = (HandleWithActivityBehaviour) annotationType.getAnnotation(HandleWithActivityBehaviour.class);
                annotations.add(forClass);
            }

            Class clazz = null;
            // The list holds at most one entry per annotation, and only the first value is used.
            // An annotation without @HandleWithActivityBehaviour leaves clazz null and is skipped.
            for (HandleWithActivityBehaviour ann : annotations) {
                if (clazz == null) {
                    clazz = ann.value();
                }
            }

            if (clazz != null) {
                try {
                    // The behaviour class needs a public constructor taking BaseActivity and the
                    // concrete annotation type, because getConstructor does not find non-public
                    // ones.
                    Constructor<?> c = clazz.getConstructor(BaseActivity.class, annotationType);
                    ActivityBehaviour behaviour = (ActivityBehaviour) c.newInstance(host, item);
                    boolean autoRegistered = false;
                    if (clazz.isAnnotationPresent(AutoBusRegister.class)) {
                        autoRegistered = true;
                        // The wrapper is added before the behaviour itself, so every forwarded
                        // callback reaches the wrapper first.
                        items.add(new AutoRegisterActivityObjectBehaviour(bus, behaviour));
                    }
                    items.add(behaviour);
                    Log.getLogger().v("AnnotatedBehaviours", String.format("Bound Activity behaviour %s autoRegister(%b)", clazz.getSimpleName(), autoRegistered));

                } catch (Exception e) {
                    // Any failure is logged and only that behaviour is dropped, while later
                    // annotations are still processed. This includes a missing constructor, a
                    // constructor that throws, or a class that is not an ActivityBehaviour.
                    Log.error("AnnotatedBehaviours", String.format("Please create a constructor on %s matching @Keep(BaseActivity.class, %s.class)", clazz.getSimpleName(), annotationType.getSimpleName()), e);
                }

            }
        }
    }

    @Override
    public void onActivityResult(final BaseActivity host, final int requestCode, final int resultCode, final Intent data) {
        for (ActivityBehaviour ab : items) {
            ab.onActivityResult(host, requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachFragment(final Fragment fragment) {
        for (ActivityBehaviour ab : items) {
            ab.onAttachFragment(fragment);
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean didHandle = false;
        for (ActivityBehaviour ab : items) {
            // The behaviour is called before didHandle is checked, so every item sees the callback
            // even after one has handled it. Example: items returning false, true, false are all
            // called and the result is true; swapping the operands would skip every item after the
            // first true.
            if (ab.onBackPressed() || didHandle) {
                didHandle = true;
            }
        }
        return didHandle;
    }

    @Override
    public void onCreate(final BaseActivity host) {
        for (ActivityBehaviour ab : items) {
            ab.onCreate(host);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final BaseActivity host, final Menu menu) {
        boolean didHandle = false;
        for (ActivityBehaviour ab : items) {
            // Same any-true rule as onBackPressed: every behaviour still gets the menu, and one
            // true is enough.
            if (ab.onCreateOptionsMenu(host, menu) || didHandle) {
                didHandle = true;
            }
        }
        return didHandle;
    }

    @Override
    public void onDestroy(final BaseActivity host) {
        for (ActivityBehaviour ab : items) {
            ab.onDestroy(host);
        }
    }

    @Override
    public boolean onMenuOpened(final int featureId, final Menu menu) {
        boolean didHandle = false;
        for (ActivityBehaviour ab : items) {
            if (ab.onMenuOpened(featureId, menu) || didHandle) {
                didHandle = true;
            }
        }
        return didHandle;
    }

    @Override
    public boolean onOptionsItemSelected(final BaseActivity host, final MenuItem item) {
        boolean didHandle = false;
        for (ActivityBehaviour ab : items) {
            if (ab.onOptionsItemSelected(host, item) ||
                didHandle) {
                didHandle = true;
            }
        }
        return didHandle;
    }

    @Override
    public void onPause(final BaseActivity host) {
        for (ActivityBehaviour ab : items) {
            ab.onPause(host);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(final BaseActivity host, final Menu menu) {
        boolean didHandle = false;
        for (ActivityBehaviour ab : items) {
            if (ab.onPrepareOptionsMenu(host, menu) || didHandle) {
                didHandle = true;
            }
        }
        return didHandle;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NotNull final String[] permissions, @NotNull final int[] grantResults) {
        for (ActivityBehaviour ab : items) {
            ab.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        for (ActivityBehaviour ab : items) {
            ab.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onResume(final BaseActivity host) {
        for (ActivityBehaviour ab : items) {
            ab.onResume(host);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outstate) {
        for (ActivityBehaviour ab : items) {
            ab.onSaveInstanceState(outstate);
        }
    }

    @Override
    public void onStart(final BaseActivity host) {
        for (ActivityBehaviour ab : items) {
            ab.onStart(host);
        }
    }

    @Override
    public void onStop(final BaseActivity host) {
        for (ActivityBehaviour ab : items) {
            ab.onStop(host);
        }
    }
}
