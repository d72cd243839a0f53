package com.cylanix.arch.behaviours;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.cylanix.android.core.Log;
import com.cylanix.arch.ReflectiveFieldCalls;
import com.cylanix.arch.base.BaseActivity;

import dagger.Lazy;

import io.reactivex.Flowable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * This class can be used to add, and call, additional activity lifecycles into a {@link com.cylanix.arch.base.BaseActivity}.
 * Use this with reflection to add new additional activity behaviours without changing the base activity.
 * The handler simply forwards all of the lifecycle calls on to it's attached ActivityBehaviour's
 */
public class ActivityBehaviourHandler {

    /**
     * Behaviours run in insertion order: reflective ones from subclass fields up to superclass
     * fields, then any added later. Duplicates are kept, so the same instance found twice or a
     * second init is called twice.
     */
    private final List<ActivityBehaviour> behaviours = new ArrayList<>();

    /**
     * Attempts to add the field value as an {@link ActivityBehaviour}
     * Value can be inside a lazy.
     */
    private void addBehaviour(Field field, Object clazz) {
        try {
            Object fieldValue = field.get(clazz);
            if (fieldValue instanceof Lazy) {
                // This forces creation of every Lazy field in the hierarchy during init, even when
                // the wrapped value is not an ActivityBehaviour.
                fieldValue = ((Lazy) fieldValue).get();
            }

            // A null field value fails instanceof and is skipped, as is any non-behaviour value.
            if (fieldValue instanceof ActivityBehaviour) {
                behaviours.add((ActivityBehaviour) fieldValue);
            }
        } catch (IllegalAccessException e) {
            // Only this field is skipped; init continues with the remaining fields.
            Log.error("ActivityBehaviourHandler", "Failed to add behaviour", e);
        }
    }

    /**
     * Initialises the ActivityBehaviourHandler by reflectively (eeewww gross), searching for
     * instances of ActivityBehaviour's set within the passed handlingClass.
     *
     * @param baseClass     The activity class; not used by the search
     * @param handlingClass The class that will be investigated for ActivityBehaviours
     */
    @SuppressLint("CheckResult")
    public void init(final Class<? extends BaseActivity> baseClass, Object handlingClass) {
        // Start at the source class and work upwards through the super classes, stopping before Object
        for (Class<?> inspectedClass = handlingClass.getClass(); inspectedClass.getSuperclass() != null;
             inspectedClass = inspectedClass.getSuperclass()) {
            // Get all the fields for this class
            Flowable.fromArray(inspectedClass.getDeclaredFields())
                    // Make the fields accessible
                    .map(ReflectiveFieldCalls::makeAccessible)
                    // Add the fields that can be added to this no matter if they are declared by a parent or directly
                    .subscribe(field -> addBehaviour(field, handlingClass));
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Every behaviour is called, in list order.
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onAttachFragment(Fragment fragment) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onAttachFragment(fragment);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public boolean onBackPressed() {
        boolean result = false;
        for (ActivityBehaviour behaviour : behaviours) {
            // The behaviour is called before the OR so that a true result never short-circuits the
            // later behaviours. Writing result || behaviour.onBackPressed() would skip them.
            boolean backPressedResult = behaviour.onBackPressed();
            result = result || backPressedResult;
        }
        return result;
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onCreate(BaseActivity activity) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onCreate(activity);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public boolean onCreateOptionsMenu(BaseActivity activity, Menu menu) {
        // All behaviours get to add menu items. The result is true if any of them returned true,
        // and false for an empty list.
        boolean result = false;
        for (ActivityBehaviour behaviour : behaviours) {
            boolean backPressedResult = behaviour.onCreateOptionsMenu(activity, menu);
            result = result || backPressedResult;
        }
        return result;
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onDestroy(BaseActivity activity) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onDestroy(activity);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public boolean onMenuOpened(int featureId, Menu menu) {
        boolean result = false;
        for (ActivityBehaviour behaviour : behaviours) {
            // Evaluated before the OR so every behaviour is notified even after one returns true.
            boolean backPressedResult = behaviour.onMenuOpened(featureId, menu);
            result = result || backPressedResult;
        }
        return result;
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     * <br>
     * Returns false if no behaviours respond to the event else returns true
     *
     * @see Activity
     */
    public boolean onOptionsItemSelected(BaseActivity activity, MenuItem item) {
        // This one short-circuits: the first behaviour returning true consumes the item, and later
        // behaviours are never called.
        for (ActivityBehaviour behaviour : behaviours) {
            boolean result = behaviour.onOptionsItemSelected(activity, item);
            if (result) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onPause(BaseActivity activity) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onPause(activity);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     * <br>
     * Returns false when no behaviors respond to the prepare event, else returns true.
     *
     * @see Activity
     */
    public boolean onPrepareOptionsMenu(BaseActivity activity, Menu menu) {
        boolean result = false;
        for (ActivityBehaviour behaviour : behaviours) {
            // Every behaviour prepares the menu; the results are ORed only after each call has
            // been made.
            boolean backPressedResult = behaviour.onPrepareOptionsMenu(activity, menu);
            result = result || backPressedResult;
        }
        return result;
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onResume(BaseActivity activity) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onResume(activity);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onSaveInstanceState(Bundle outState) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onSaveInstanceState(outState);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onStart(BaseActivity activity) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onStart(activity);
        }
    }

    /**
     * Forwards the call to all attached ActivityBehaviours
     *
     * @see Activity
     */
    public void onStop(BaseActivity activity) {
        for (ActivityBehaviour behaviour : behaviours) {
            behaviour.onStop(activity);
        }
    }

    /**
     * Allows for the adding of {@link ActivityBehaviour} post init
     *
     * @param behaviour {@link ActivityBehaviour}
     */
    public void addBehaviour(ActivityBehaviour behaviour) {
        // Added at the end, so it runs after the reflectively found behaviours. No duplicate check
        // is made.
        behaviours.add(behaviour);
    }

}
