/*
 * Implements IArgumentsWrapper without adding any members.
 */
package com.cylanix.libs.responsiblegaming.react

class ArgumentsWrapper: IArgumentsWrapper
