/*
 * Runtime-visible marker that the dispatcher reads by reflection to skip the executor.
 */
package com.cylanix.arch.bus

@Retention(AnnotationRetention.RUNTIME)
annotation class PostImmediately
