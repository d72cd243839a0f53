/*
 * One shared exception thrown when a class key is registered twice.
 */
package com.cylanix.coremodules.ioc

object TypeAlreadyRegistered : Exception()
