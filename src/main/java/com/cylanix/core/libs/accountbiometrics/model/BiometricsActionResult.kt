/*
 * Marks an action as succeeded or failed, with matching raw strings.
 */
package com.cylanix.core.libs.accountbiometrics.model

enum class BiometricsActionResult(val raw: String) {
  SUCCESS("SUCCESS"),
  FAILURE("FAILURE"),
}
