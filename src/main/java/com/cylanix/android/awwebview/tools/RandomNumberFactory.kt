/*
 * Returns a uniform random Int in [from, until); Random.nextInt throws unless until exceeds from.
 */
package com.cylanix.android.awwebview.tools

import kotlin.random.Random

class RandomNumberFactory(private val from: Int, private val until: Int): IRandomNumberFactory {
    override fun get(): Int {
        return Random.nextInt(from, until)
    }
}
