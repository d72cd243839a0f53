package androidx.work.impl

import N0.m_2
import N0.u_2
import N0.x_2

/**
 * Tracks [v_2] holders by their [m_2].
 */
class w_2 {
    /**
     * Single lock guarding every read and write of b.
     */
    private val a = Any()
    /**
     * Insertion-ordered, so c returns removed holders in the order they were added.
     */
    private val b = LinkedHashMap<m_2, v_2>()

    /**
     * @param id [m_2] to check
     * @return `true` if a holder exists for it.
     */
    fun a(id: m_2): Boolean {
        synchronized(a) {
            return b.containsKey(id)
        }
    }

    /**
     * Remove a given [m_2].
     *
     * @param id The [m_2] to remove
     * @return The removed [v_2]
     */
    fun b(id: m_2): v_2? {
        synchronized(a) {
            return b.remove(id)
        }
    }

    /**
     * Remove all [m_2]s whose workSpecId matches the given one.
     *
     * @param workSpecId The workSpecId
     * @return The removed [v_2]s
     */
    fun c(workSpecId: String): List<v_2> {
        synchronized(a) {
            val toRemove = LinkedHashMap<m_2, v_2>()
            // Keys are collected first because removing from b while iterating it would throw
            // ConcurrentModificationException.
            for ((key, value) in b) {
                if (key.b() == workSpecId) {
                    toRemove[key] = value
                }
            }
            for (key in toRemove.keys) {
                b.remove(key)
            }
            return toRemove.values.toList()
        }
    }

    /**
     * Gets or creates a [v_2] associated with the given
     * [m_2].
     *
     * @param id Gets or creates a [v_2] associated with a [m_2]
     * @return The [v_2] associated with the work
     */
    fun d(id: m_2): v_2 {
        // Lookup and insert happen under one lock, so concurrent callers for an equal id get the
        // same holder.
        synchronized(a) {
            var holder = b[id]
            if (holder == null) {
                holder = v_2(id)
                b[id] = holder
            }
            return holder
        }
    }

    /**
     * Gets or creates a [v_2] associated with the given [u_2].
     *
     * @param spec [u_2] to make an id for.
     * @return The [v_2] associated with the [u_2].
     */
    fun e(spec: u_2): v_2 {
        // Maps spec to its id through x_2.a, then relies on d for locking.
        return d(x_2.a(spec))
    }
}
