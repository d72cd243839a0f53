/*
 * Declares the internal contract CasinoGamesReactModule receives as its event emitter.
 */
package com.cylanix.libs.casinoiosgameslist.react

internal interface IEventEmitter {
}
