/*
 * Eight-byte record with the value at bytes 4-7 and bytes 0-3 left zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class OffsetIntRecord extends RecordBase {
    OffsetIntRecord(int value) {
        recordType = 1167;
        data = new byte[8];
        System.arraycopy(ByteConverter.getBytes(value), 0, data, 4, 4);
    }
}
