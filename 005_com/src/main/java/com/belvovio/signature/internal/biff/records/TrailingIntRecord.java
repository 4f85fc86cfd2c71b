/*
 * Eight-byte record with the value at bytes 4-7; the leading four bytes stay zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class TrailingIntRecord extends RecordBase {
    TrailingIntRecord(int value) {
        recordType = 1163;
        data = new byte[8];
        System.arraycopy(ByteConverter.getBytes(value), 0, data, 4, 4);
    }
}
