/*
 * Runs a delete each time the database opens, removing workspec rows whose enqueue time plus
 * retention is earlier than a cutoff taken from the clock.
 */
package androidx.work.impl

import androidx.room.RoomDatabase

object c_2 : RoomDatabase.b_2() {

    // Deletes finished work past its retention time that no unfinished work still depends on.
    private fun b(): String =
        "DELETE FROM workspec WHERE state IN (2, 3, 5) " +
        "AND (last_enqueue_time + minimum_retention_duration) < ${a()} " +
        "AND (SELECT COUNT(*)=0 FROM dependency " +
        "WHERE     prerequisite_id=id " +
        "AND     work_spec_id NOT IN " +
        "        (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"

    /**
     * The cutoff is in milliseconds: the current time minus z_2.a().
     */
    fun a(): Long = System.currentTimeMillis() - z_2.a()

    override fun onOpen(db: B0.g_2) {
        super.onOpen(db)
        db.j()
        try {
            db.n(b())
            db.F()
        } finally {
            // Runs even when db.n or db.F throws, so db.j is always paired with db.T.
            db.T()
        }
    }
}
