/*
 * Adds no behaviour of its own; it only passes the record type and version up to RecordBase.
 */
package com.belvovio.signature.internal.binary.records;

public abstract class EscherRecordBase extends RecordBase {
    EscherRecordBase(int type, byte version) {
        super(type, version);
    }
}
