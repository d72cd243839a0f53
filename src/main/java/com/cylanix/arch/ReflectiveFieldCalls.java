/*
 * Static helpers that wrap java.lang.reflect field access, so callers can list, inspect, read and
 * unwrap field values without handling checked exceptions. A failed read gives null, while
 * setStaticField turns any failure into a RuntimeException.
 */
package com.cylanix.arch;

import dagger.Lazy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

/**
 * This class groups reflective calls together and has some convenience methods.
 */
public class ReflectiveFieldCalls {
    public static Field makeAccessible(Field field) {
        field.setAccessible(true);
        return field;
    }

    public static List<Field> fieldsFrom(Object host) {
        // Only fields declared by the runtime class itself are listed, not inherited ones.
        // Arrays.asList gives a fixed-size list, so adding or removing elements throws.
        return Arrays.asList(host.getClass().getDeclaredFields());
    }

    public static boolean hasAnnotation(Field field, Class<? extends Annotation> annotation) {
        return field.isAnnotationPresent(annotation);
    }

    public static Object getObjectFromField(Field field, Object host) {
        try {
            // Non-public fields need makeAccessible first. Otherwise access fails and null is
            // returned, which callers cannot tell apart from a field that holds null.
            return field.get(host);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static Object expandLazyObj(Object target) {
        if (target instanceof Lazy) {
            // Calling get() on a dagger Lazy yields its value, creating it on first use. Any other
            // object, including null, is returned unchanged.
            return ((Lazy) target).get();
        }
        return target;
    }

    /**
     * This method is odd, and shouldn't normally be called, avoid.
     *
     * Clears the final modifier of a public static field and then overwrites its value.
     */
    public static void setStaticField(Class<?> clazz, String fieldName, Object object) {
        try {
            Field field = clazz.getField(fieldName);
            field.setAccessible(true);
            if (Modifier.isFinal(field.getModifiers())) {
                Field modifiersField = Field.class.getDeclaredField("modifiers");
                modifiersField.setAccessible(true);
                modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
            }
            field.set(null, object);
        } catch (Exception e) {
            throw new RuntimeException("Could not set static field " + fieldName, e);
        }
    }
}
