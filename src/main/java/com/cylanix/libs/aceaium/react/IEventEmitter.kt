/*
 * Marker type with no members, implemented by EventEmitter.
 */
package com.cylanix.libs.aceaium.react

interface IEventEmitter {
}
