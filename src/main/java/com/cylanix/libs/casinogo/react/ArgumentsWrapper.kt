/*
 * Empty implementation of IArgumentsWrapper that adds no members.
 */
package com.cylanix.libs.casinogo.react

internal class ArgumentsWrapper : IArgumentsWrapper
