/*
 * An IndexedRecord tied to its owning RecordTree, with header record type 4089.
 */
package com.belvovio.signature.internal.binary.records;

public class TextBodyRecord extends IndexedRecord {
    public TextBodyRecord(RecordTree owner) {
        super(owner);
        getHeader().setRecordType(4089);
    }
}
