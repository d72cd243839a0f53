/*
 * An interface with no members; ArgumentsWrapper implements it and ResponsibleGamingModule takes
 * it.
 */
package com.cylanix.libs.responsiblegaming.react

interface IArgumentsWrapper
