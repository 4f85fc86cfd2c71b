/*
 * An IndexedRecord tied to its owning RecordTree, with header record type 4088.
 */
package com.belvovio.signature.internal.binary.records;

public class CharacterStyleRecord extends IndexedRecord {
    public CharacterStyleRecord(RecordTree owner) {
        super(owner);
        getHeader().setRecordType(4088);
    }
}
