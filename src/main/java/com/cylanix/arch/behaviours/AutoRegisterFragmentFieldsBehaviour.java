/*
 * Fragment counterpart of the field auto-registration: the caller supplies the fields and the
 * object that holds them. Each onCreate or onResume registers every non-null field value with the
 * bus, and onPause unregisters them.
 */
package com.cylanix.arch.behaviours;

import android.os.Bundle;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.Log;

import dagger.Lazy;

import java.lang.reflect.Field;
import java.util.Collection;

import callbacks.EventConsumer;

/**
 * {@link FragmentBehaviour} that auto-registers various objects with the bus.
 * <br>
 * The values can be both raw objects or Lazy wrapped objects.
 */
public class AutoRegisterFragmentFieldsBehaviour extends FragmentBehaviourAdapter {

    private final EventBus bus;
    private final Collection<Field> fields;
    private final Object source;

    /**
     * The fields collection is kept as given, not copied, and each field must already be readable
     * on source; an unreadable one only produces a debug log in resolveField.
     */
    public AutoRegisterFragmentFieldsBehaviour(EventBus bus, Collection<Field> fields, Object source) {
        this.bus = bus;
        this.fields = fields;
        this.source = source;
    }

    /**
     * A dagger Lazy field is unwrapped with get, which may create its value on the first call. A
     * null result is skipped instead of being passed to the bus, and any exception is logged
     * rather than thrown.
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
    public void onCreate(Bundle savedInstanceState) {
        for (Field field : fields) {
            resolveField(source, field, bus::register);
        }
    }

    @Override
    public void onPause() {
        for (Field field : fields) {
            resolveField(source, field, bus::unregister);
        }
    }

    @Override
    public void onResume() {
        for (Field field : fields) {
            resolveField(source, field, bus::register);
        }
    }
}
