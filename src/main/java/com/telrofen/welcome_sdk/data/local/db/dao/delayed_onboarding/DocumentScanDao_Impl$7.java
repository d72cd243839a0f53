/*
 * Builds, once when the class loads, a table indexed by DocumentType ordinal that gives ten
 * constants fixed case numbers from 1 to 10, from NONE as 1 to PASSPORT as 10. Any constant not
 * listed keeps the array default 0, so code reading the table can tell it has no case number.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

class DocumentScanDao_Impl$7 {
    private static int lastSequence = 0;
    // Maps each DocumentType ordinal to its switch case index
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType;
    private static int sequence = 1;

    static {
        // Sized from values().length so every ordinal of the loaded DocumentType has a slot,
        // including constants that receive no case number here.
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType = new int[DocumentType.values().length];
        // Each entry sits in its own try block that catches NoSuchFieldError, so if a constant is
        // absent from the DocumentType on the classpath, only that entry is skipped and the others
        // are still filled.
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.FRONT_ID.ordinal()] = 2;
            // lastSequence is still 0 during this block, so sequence becomes 41 here and then 29
            // after the BACK_ID entry.
            int i = lastSequence + 41;
            sequence = i % 128;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.BACK_ID.ordinal()] = 3;
            sequence = (lastSequence + 29) % 128;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.ADDRESS_STATEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PAYMENT_PROOF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.MEDICAL_DOC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_2.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.OTHER_DOCUMENT_3.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$DocumentType[DocumentType.PASSPORT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
