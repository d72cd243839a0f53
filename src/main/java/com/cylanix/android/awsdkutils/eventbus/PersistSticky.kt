/*
 * Marks event classes whose instances CoreStickyEventBus.post also keeps as sticky; it is read at
 * runtime by reflection.
 */
package com.cylanix.android.awsdkutils.eventbus

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PersistSticky
