package com.cylanix.android.awsdkutils.arch.bus

/**
 * Chances are if you are using this you're specing a smell.
 * The event bus by default posts events on a background thread.
 *
 * Sometimes, you might want to break this contract.
 *
 * For example, you know you are already on the background thread so there's no point in rescheduling to another thread.
 * Adding this annotation to an event makes it fire straight away without being dispatched in the background.
 *
 * Just don't abuse it!
 *
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PostImmediately
