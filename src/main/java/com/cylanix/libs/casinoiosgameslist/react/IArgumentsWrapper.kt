/*
 * Declares the public contract CasinoGamesReactModule receives as its arguments wrapper.
 */
package com.cylanix.libs.casinoiosgameslist.react

interface IArgumentsWrapper {
}
