/*
 * Works out event keys and, by reflection, the subscriber methods of an object, caching the method
 * lists per key. eventIdentifier gives the key an event is stored and matched under.
 * subscribedMethods scans @Subscribe methods, resolves generic classes through getGenericType, and
 * builds each method's FDType. CoreStickyEventBus can only replay an event to a method when both
 * produce equal FDType values.
 */
@file:JvmName("MethodMetaDataKt")

package com.cylanix.android.awsdkutils.eventbus

import java.lang.reflect.Method

/**
 * A GenericBase event keys on its direct superclass plus its clazz, unless that superclass is
 * GenericBase itself, in which case its own class is used. For example, A : GenericBase gives
 * FDType(A, clazz), and B : A also gives FDType(A, clazz). Other events key on their class alone.
 */
fun Any.eventIdentifier(): FDType {
    return if (this is GenericBase<*>) {
        val c = javaClass.superclass
        val subClass = if (c == GenericBase::class.java) javaClass else c

        FDType(subClass, clazz)
    } else {
        FDType(this)
    }
}

/**
 * Resolution order is: an explicit genericClass on the annotation, then the subscriber's clazz
 * when the subscriber is a GenericBase. Otherwise a bare GenericBase parameter throws
 * IllegalArgumentException, and anything else yields null.
 */
fun getGenericType(subscriber: Any, arg1: Class<*>, annotation: Subscribe, method: Method): Class<*>? {
    return when {
        annotation.genericClass != UndefinedGeneric::class -> annotation.genericClass.java
        GenericBase::class.java.isAssignableFrom(arg1) && subscriber is GenericBase<*> -> subscriber.clazz
        Any::class.java.isAssignableFrom(arg1) && subscriber is GenericBase<*> -> subscriber.clazz
        GenericBase::class.java == arg1 -> throw IllegalArgumentException(
            "Trying to receive generic event on method ${method.name} but subscriber does not provide generic information"
        )
        else -> null
    }
}

/**
 * The cache key is the subscriber's own class plus, for GenericBase, its clazz, so GenericBase
 * subscribers with different clazz get separate entries.
 */
fun Any.subscribedMethods(): List<MethodMetaData> {
    val clazz = if (this is GenericBase<*>) FDType(javaClass, clazz) else eventIdentifier()
    // On a hit, reflection is skipped and the stored list is returned as is.
    return if (Cache.clazzToMethods.containsKey(clazz)) {
        Cache.clazzToMethods[clazz]!!
    } else {
        // Class.methods yields public methods, inherited ones included; only those carrying
        // @Subscribe are kept and made accessible.
        this.javaClass
            .methods
            .filter { it.isAnnotationPresent(Subscribe::class.java) }
            .map { it.apply { isAccessible = true } }
            .map {
                val annotation = it.getAnnotation(Subscribe::class.java)
                val parameter = it.parameterTypes
                // Each @Subscribe method must take at least one parameter, and only the first one
                // decides the event key.
                val parameterType = parameter[0]
                val genericType = getGenericType(this, parameterType, annotation, it)
                val arg1Type: Class<*>
                val arg2Type: Class<*>?
                when {
                    parameterType === Any::class.java && genericType != null -> {
                        arg1Type = genericType
                        arg2Type = null
                    }
                    GenericBase::class.java.isAssignableFrom(parameterType) -> {
                        arg1Type = parameterType
                        arg2Type = genericType
                    }
                    else -> {
                        arg1Type = parameterType
                        arg2Type = null
                    }
                }
                Triple(it, annotation, FDType(arg1Type, arg2Type))
            }
            .map { (method, arg, argType) ->
                MethodMetaData(
                    argType = argType,
                    threadType = arg.thread,
                    method = { obj: Any, event: Any ->
                        method.invoke(obj, event)
                    }
                )
            }

            .toList()
            .also { Cache.clazzToMethods[clazz] = it }
    }
}
