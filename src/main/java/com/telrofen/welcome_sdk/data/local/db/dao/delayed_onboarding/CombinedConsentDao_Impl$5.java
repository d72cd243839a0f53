/*
 * Runs as a Callable that writes one CombinedConsentEntity through the owning DAO's insertion
 * adapter inside a single database transaction and yields null. call() hands off to
 * insertInTransaction(), and both methods update the static counters sequence and lastSequence,
 * which every instance of this class shares.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity;

import java.util.concurrent.Callable;

class CombinedConsentDao_Impl$5 implements Callable {
    private CombinedConsentEntity entity;
    private static int sequence = 1;
    private static int lastSequence = 0;


    CombinedConsentDao_Impl$5(CombinedConsentDao_Impl dao, CombinedConsentEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    private CombinedConsentDao_Impl dao;

    @Override
    public Object call() throws Exception {
        lastSequence = (sequence + 89) % 128;
        Void v;
        if (lastSequence % 2 != 0) {
            v = insertInTransaction();
            int i = 38 / 0;
        } else {
            v = insertInTransaction();
        }
        return v;
    }

    private Void insertInTransaction() {
        lastSequence = (sequence + 83) % 128;
        // The write is committed only when setTransactionSuccessful is reached; if handle throws,
        // the finally block still ends the transaction, which rolls the insert back and lets the
        // exception reach the caller.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }
        int sequenceCalc = lastSequence + 47;
        sequence = sequenceCalc % 128;
        if (sequenceCalc % 2 == 0) {
            int i = 5 / 0;
        }
        return null;
    }
}
