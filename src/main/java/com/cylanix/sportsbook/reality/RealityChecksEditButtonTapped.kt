/*
 * Stateless singleton that carries no data; only its identity can matter.
 */
package com.cylanix.sportsbook.reality

object RealityChecksEditButtonTapped
