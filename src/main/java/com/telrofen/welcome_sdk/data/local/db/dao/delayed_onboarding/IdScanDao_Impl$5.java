/*
 * Runs as a Callable that stores one IdScanEntity through the DAO's insertion adapter inside a
 * transaction and yields null; call() delegates to insert(), and both methods update the
 * class-wide static counters.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import java.util.concurrent.Callable;

class IdScanDao_Impl$5 implements Callable {
    private static int sequence = 1;
    private static int lastSequence = 0;
    private IdScanEntity entity;
    private IdScanDao_Impl dao;

    IdScanDao_Impl$5(IdScanDao_Impl dao, IdScanEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        int seq = sequence + 1;
        lastSequence = seq % 128;
        if (seq % 2 != 0) {
            insert();
            throw null;
        }
        return insert();
    }

    private Void insert() {
        int seq = sequence + 113;
        lastSequence = seq % 128;
        // Ending the transaction in finally means a failing handle call rolls back and rethrows,
        // leaving no partial write.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.handle(entity);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }
        if (seq % 2 != 0) {
            int i = 51 / 0;
        }
        lastSequence = (sequence + 1) % 128;
        return null;
    }
}
