/*
 * Provides the IArgumentsWrapper implementation that CasinoGamesReactPackage passes into the
 * casino games module.
 */
package com.cylanix.libs.casinoiosgameslist.react

internal class ArgumentsWrapper : IArgumentsWrapper
