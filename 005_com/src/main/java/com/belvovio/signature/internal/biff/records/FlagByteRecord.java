/*
 * Two-byte record: byte 0 is 1 for read-only options, and byte 1 is always zero.
 */
package com.belvovio.signature.internal.biff.records;

class FlagByteRecord extends RecordBase {
    FlagByteRecord(ReadOnlyOptions options) {
        recordType = 207;
        data = new byte[2];
        if (options.readOnly)
            data[0] = 0x01;
    }
}
