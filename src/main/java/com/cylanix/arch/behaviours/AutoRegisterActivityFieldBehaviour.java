/*
 * Registers the values of an activity's marked fields with an event bus when the activity is
 * created or resumed, and unregisters them when it pauses. The constructor picks the fields once.
 * Each lifecycle callback then reads every field's current value from the stored activity, unwraps
 * a dagger Lazy, skips null and hands the value to the bus.
 */
package com.cylanix.arch.behaviours;

import android.app.Activity;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.Log;
import com.cylanix.arch.ReflectiveFieldCalls;
import com.cylanix.arch.base.BaseActivity;

import dagger.Lazy;

import io.reactivex.Flowable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import callbacks.EventConsumer;

/**
 * {@link ActivityBehaviour} that auto-registers various objects with the bus.
 * <br>
 * The values can be both raw objects or Lazy wrapped objects.
 */
public class AutoRegisterActivityFieldBehaviour extends ActivityBehaviourAdapter {

    private final EventBus bus;
    private final Object source;
    private final Collection<Field> fields = new ArrayList<>();

    public AutoRegisterActivityFieldBehaviour(Activity activity, EventBus bus) {
        this.bus = bus;
        this.source = activity;
        // Only fields declared directly on the activity's runtime class are seen, not those of its
        // superclasses. blockingGet collects the filtered, accessible fields synchronously before
        // the constructor returns.
        fields.addAll(Flowable.fromArray(activity.getClass().getDeclaredFields())
                .filter(it -> ReflectiveFieldCalls.hasAnnotation(it, AutoBusRegister.class))
                .map(ReflectiveFieldCalls::makeAccessible)
                .toList()
                .blockingGet());
    }

    /**
     * Failures from reading the field, from Lazy.get or from the consumer itself are all caught
     * and logged at debug level, so one bad field never stops the loop over the rest.
     */
    private static void resolveField(final Object source, final Field field, EventConsumer consumer) {
        try {
            Object value = field.get(source);

            if (value instanceof Lazy) {
                value = ((Lazy) value).get();
            }

            if (value != null) {
                consumer.accept(value);
            }
        } catch (Exception e) {
            Log.getLogger().d("AutoRegisterFragmentFieldsBehaviour",
                    String.format("failed to resolve field (%s) from source (%s)",
                            field.getName(), source.getClass().getSimpleName()));
        }
    }

    @Override
    public void onCreate(BaseActivity activity) {
        for (Field field : fields) {
            resolveField(source, field, bus::register);
        }
    }

    @Override
    public void onPause(BaseActivity activity) {
        for (Field field : fields) {
            resolveField(source, field, bus::unregister);
        }
    }

    /**
     * Pairs with onPause: each pause unregisters the field values and each resume registers the
     * same fields again, reading their values afresh.
     */
    @Override
    public void onResume(BaseActivity activity) {
        for (Field field : fields) {
            resolveField(source, field, bus::register);
        }
    }
}
