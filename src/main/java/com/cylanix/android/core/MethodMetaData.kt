/*
 * Turns subscriber classes into per-method delivery records, each holding a reflective invoker,
 * the event key it accepts and its thread type. eventIdentifier gives the key an event is posted
 * under, getGenericType picks the generic class for a parameter, and subscribedMethods combines
 * both and caches the records per subscriber key.
 */
package com.cylanix.android.core

import java.lang.reflect.Method

class MethodMetaData(val method: (Any, Any) -> Unit,
                     val argType: FDType,
                     val threadType: ThreadType) {

    override fun hashCode(): Int {
        var result = method.hashCode()
        result = 31 * result + argType.hashCode()
        result = 31 * result + threadType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodMetaData) return false

        if (method != other.method) return false
        if (argType != other.argType) return false
        if (threadType != other.threadType) return false

        return true
    }

    override fun toString() = "MethodMetaData(method=$method, argType=$argType, threadType=$threadType)"
}

fun Any.eventIdentifier(): FDType =
    when (this) {
        !is GenericBase<*> -> {
            FDType(this)
        }
        else -> {
            // Only one level is checked: class Foo : GenericBase<X> keys as Foo, and an anonymous
            // subclass of Foo also keys as Foo.
            val superClass = javaClass.superclass
            val clazz = if (superClass != GenericBase::class.java) {
                superClass
            } else {
                javaClass
            }
            FDType(clazz, this.clazz)
        }
    }

fun getGenericType(
    subscriber: Any,
    parameterType: Class<*>,
    subscribe: Subscribe,
    method: Method
): Class<*>? =
    when {
        // Checked in order: an explicit genericClass wins, then a GenericBase subscriber's own
        // clazz for any object parameter; a bare GenericBase parameter without that information is
        // rejected.
        subscribe.genericClass != UndefinedGeneric::class -> {
            subscribe.genericClass.java
        }
        GenericBase::class.java.isAssignableFrom(parameterType) && subscriber is GenericBase<*> -> {
            subscriber.clazz
        }
        Any::class.java.isAssignableFrom(parameterType) && subscriber is GenericBase<*> -> {
            subscriber.clazz
        }
        GenericBase::class.java == parameterType -> {
            throw IllegalArgumentException("Trying to receive generic event on method ${method.name} but subscriber does not provide generic information")
        }
        else -> {
            null
        }
    }

// Subscribed methods are resolved once per subscriber class (with its generic class) and cached.
internal fun Any.subscribedMethods(): List<MethodMetaData> {
    // Generic subscribers key by class plus clazz, since getGenericType reads the instance's clazz
    // and two instances may resolve differently.
    val identifier = if (this is GenericBase<*>) FDType(javaClass, this.clazz) else eventIdentifier()
    if (!Cache.clazzToMethods.containsKey(identifier)) {
        val annotatedMethods = javaClass.methods.filter { it.isAnnotationPresent(Subscribe::class.java) }.map { method ->
            val subscribe = method.getAnnotation(Subscribe::class.java)
            val params = method.parameterTypes
            method.isAccessible = true
            // Each subscribe method needs at least one parameter; the invoker passes exactly one
            // event.
            var clazz = params[0]
            var clazzGeneric = getGenericType(this, clazz, subscribe, method)
            // E.g. with no genericClass set, on(e: Any) in a subscriber with clazz Foo gets key
            // FDType(Foo, null), while on(e: String) gets FDType(String, null) because
            // non-GenericBase parameters drop the generic.
            if (clazz == Any::class.java && clazzGeneric != null) {
                clazz = clazzGeneric
                clazzGeneric = null
            } else {
                if (!GenericBase::class.java.isAssignableFrom(clazz)) {
                    clazzGeneric = null
                }
            }
            MethodMetaData({ target, event -> method.invoke(target, event) }, argType = FDType(clazz, clazzGeneric), threadType = subscribe.thread)
        }.toList()
        Cache.clazzToMethods[identifier] = annotatedMethods
    }
    return Cache.clazzToMethods[identifier]!!
}
