/*
 * Four-byte record that holds only the given int, at bytes 0-3.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class SingleIntRecord extends RecordBase {
    SingleIntRecord(int value) {
        recordType = 382;
        data = new byte[4];
        System.arraycopy(ByteConverter.getBytes(value), 0, data, 0, 4);
    }
}
