/*
 * Marker interface with no members, implemented by EventEmitter.
 */
package com.cylanix.libs.casinogo.react

internal interface IEventEmitter
