/*
 * Holds one fixed m_2 id, and w_2 keeps at most one holder per id.
 */
package androidx.work.impl

import N0.m_2

class v_2(id: m_2) {
    private val a: m_2 = id

    fun a(): m_2 = a
}
