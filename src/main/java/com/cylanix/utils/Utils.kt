/*
 * Gathers small platform helpers: API-level checks against Build.VERSION.SDK_INT, ifNoNulls
 * overloads that run a lambda only when all of their two to five arguments are non-null, and
 * setInternalStaticValue, which writes a static field through reflection. The file-level
 * SuppressLint silences lint for the checks that compare against old API levels.
 */
@file:SuppressLint("ObsoleteSdkInt")

package com.cylanix.utils

import android.annotation.SuppressLint
import android.os.Build
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Accessor to build and version.
 */
fun hasLollipop() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

fun hasMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun hasNougat() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun hasOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun hasPie() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

fun hasAndroid10() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q



/**
 * Allow If Null ... Rather Than Continually Adding If ( x != null ) Checks In *CODE
 * To remove kotlin check warnings around the validity of nullables.
 *
 */
fun <A, B> ifNoNulls(first: A?, second: B?, func: (a: A, b: B) -> Unit) {
    // Smart casts pass first and second to func as non-null values. If any argument is null, the
    // lambda is skipped and nothing signals it.
    if (first != null && second != null) {
        func(first, second)
    }
}

fun <A, B, C> ifNoNulls(first: A?, second: B?, third: C?, func: (A, B, C) -> Unit) {
    if (first != null && second != null && third != null) {
        func(first, second, third)
    }
}

fun <A, B, C, D> ifNoNulls(first: A?, second: B?, third: C?, fourth: D?, func: (A, B, C, D) -> Unit) {
    if (first != null && second != null && third != null && fourth != null) {
        func(first, second, third, fourth)
    }
}

fun <A, B, C, D, E> ifNoNulls(first: A?, second: B?, third: C?, fourth: D?, fifth: E?, func: (A, B, C, D, E) -> Unit) {
    if (first != null && second != null && third != null && fourth != null && fifth != null) {
        func(first, second, third, fourth, fifth)
    }
}

/**
 * Writes newValue into the static field fieldName of clazz. It first uses Field.set after trying
 * to clear FINAL, then falls back to sun.misc.Unsafe. Failures are printed and never thrown.
 */
fun setInternalStaticValue(clazz: Class<*>, fieldName: String, newValue: Any) {
    try {
        val field = clazz.getDeclaredField(fieldName)
        field.setAccessible(true)

        // Clearing FINAL lets Field.set write a static final field. If the modifiers field is
        // absent, that exception is swallowed and the write is still attempted.
        try {
            val modifiersField = Field::class.java.getDeclaredField("modifiers")
            modifiersField.setAccessible(true)
            modifiersField.setInt(field, field.getModifiers() and Modifier.FINAL.inv())
        } catch (e: Exception) {
            // Ignore if modifiers field is not accessible
        }

        // The receiver is null because the field is static. Any failure here jumps to the Unsafe
        // fallback.
        field.set(null, newValue)

        println("Successfully set $fieldName to $newValue")
    } catch (e: Exception) {
        // Unsafe is reached by reflection, and the value is written at the field's static base
        // plus its offset.
        try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafeField: Field = unsafeClass.getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            val unsafe = unsafeField.get(null)

            val field = clazz.getDeclaredField(fieldName)
            val staticFieldBaseMethod: Method = unsafe.javaClass.getMethod("staticFieldBase", Field::class.java)
            val staticFieldOffsetMethod: Method = unsafe.javaClass.getMethod("staticFieldOffset", Field::class.java)
            val putIntMethod: Method = unsafe.javaClass.getMethod("putInt", Any::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)

            val base = staticFieldBaseMethod.invoke(unsafe, field)
            val offset = staticFieldOffsetMethod.invoke(unsafe, field) as Long
            // putInt writes an int, so this path works only when newValue unboxes to Int. Any
            // other type throws and lands in the catch.
            putIntMethod.invoke(unsafe, base, offset, newValue)

            println("Successfully set $fieldName to $newValue using Unsafe")
        } catch (e2: Exception) {
            // Prints the first attempt's message, then the fallback's.
            System.out.println("Warning: Could not set field $fieldName on ${clazz.simpleName}: ${e.message}")
            System.out.println("Unsafe approach also failed: ${e2.message}")
        }
    }
}
