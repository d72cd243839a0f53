/*
 * Declares an interface with no members; implementers must provide nothing.
 */
package com.cylanix.sportsbook.debug

interface JSHelperInterface
