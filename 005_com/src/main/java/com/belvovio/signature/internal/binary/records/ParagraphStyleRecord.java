/*
 * An IndexedRecord tied to its owning RecordTree, with header record type 4090.
 */
package com.belvovio.signature.internal.binary.records;

public class ParagraphStyleRecord extends IndexedRecord {
    public ParagraphStyleRecord(RecordTree owner) {
        super(owner);
        getHeader().setRecordType(4090);
    }
}
