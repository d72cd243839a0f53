/*
 * A rule naming an operand, an operation and the right-hand operand values.
 */
package com.cylanix.core.libs.wallet.contract

public data class ContextRule(
    val operandName: String,
    val operation: String,
    val rightOperand: List<String>,
)
