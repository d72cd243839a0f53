package com.cylanix.android.core

/**
 * Carries a generic type at run time: an event or subscriber built with clazz is keyed by its class
 * together with clazz, so X<A> and X<B> reach different subscribers.
 */
open class GenericBase<T>(val clazz: Class<T>)
