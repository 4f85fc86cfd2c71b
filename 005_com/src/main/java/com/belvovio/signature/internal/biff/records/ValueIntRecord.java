/*
 * Writes the value into bytes 4-7 of an eight-byte record, leaving bytes 0-3 zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class ValueIntRecord extends RecordBase {
    ValueIntRecord(int value) {
        recordType = 1149;
        data = new byte[8];
        System.arraycopy(ByteConverter.getBytes(value), 0, data, 4, 4);
    }
}
