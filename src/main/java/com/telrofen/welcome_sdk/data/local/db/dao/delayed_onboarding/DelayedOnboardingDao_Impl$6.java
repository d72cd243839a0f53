/*
 * Runs as a Callable that executes one update-or-delete statement taken from the DAO's statement
 * pool within a transaction and yields null. call() delegates to execute(), and both methods also
 * rewrite the static counters that all instances share.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DelayedOnboardingDao_Impl$6 implements Callable {
    private static int sequence = 0;
    private static int lastSequence = 1;
    private DelayedOnboardingDao_Impl dao;

    DelayedOnboardingDao_Impl$6(DelayedOnboardingDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        lastSequence = (sequence + 21) % 128;
        Void v;
        if (lastSequence % 2 == 0) {
            v = execute();
            int i = 0 / 0;
        } else {
            v = execute();
        }
        int lS = sequence + 125;
        lastSequence = lS % 128;
        if (lS % 2 == 0) {
            throw null;
        }
        return v;
    }

    private Void execute() {
        lastSequence = (sequence + 43) % 128;
        SupportSQLiteStatement _stmt = this.dao.statementPool.acquire();
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
            // Released after endTransaction and inside finally, so the pooled statement goes back
            // to the pool whether the update succeeds or throws.
            this.dao.statementPool.release(_stmt);
        }
        lastSequence = (sequence + 29) % 128;
        return null;
    }
}
