/*
 * Fixes the PackedRecord header at type 0xF01F, with the constant 0x7A8 as its second argument.
 */
package com.belvovio.signature.internal.binary.records;

public class ClientDataRecord extends PackedRecord {
    public ClientDataRecord() {
        super(0xF01F, (short) 0x7A8);
    }
}
