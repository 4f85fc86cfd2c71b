package com.belvovio.signature.internal.biff.records;

abstract class Record {
    /**
     * Set by RecordList.addRecord to the list holding this record.
     */
    RecordList owner;

    // Record kind code; subclasses return their own value
    public int getType() {
        // Any subclass that does not override this reports 13.
        return 13;
    }
}
