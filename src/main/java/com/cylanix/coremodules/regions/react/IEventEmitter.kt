/*
 * Interface with no members, implemented by EventEmitter and injected into the module.
 */
package com.cylanix.coremodules.regions.react

interface IEventEmitter
