/*
 * Runs as a Callable that inserts one DocumentScanEntity in a transaction and returns the new row
 * id boxed as a Long. call() delegates to insert(), and the static counters are updated before and
 * after the write.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;

import java.util.concurrent.Callable;

class DocumentScanDao_Impl$3 implements Callable {
    private DocumentScanEntity entity;
    private DocumentScanDao_Impl dao;
    private static int sequence = 1;
    private static int lastSequence = 0;

    DocumentScanDao_Impl$3(DocumentScanDao_Impl dao, DocumentScanEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        lastSequence = (sequence + 81) % 128;
        Long value = insert();
        lastSequence = (sequence + 63) % 128;
        return value;

    }

    private Long insert() {
        sequence = (lastSequence + 11) % 128;
        this.dao.database.beginTransaction();
        Long value;
        try {
            long _result = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            // Set only after the transaction is marked successful; if insertAndReturnId throws,
            // endTransaction rolls back and the exception propagates, so no id is returned.
            value = _result;
        } finally {
            this.dao.database.endTransaction();
        }
        sequence = (lastSequence + 109) % 128;
        return value;
    }
}
