/*
 * Marker interface with no members, implemented by ArgumentsWrapper.
 */
package com.cylanix.libs.casinogo.react

interface IArgumentsWrapper
