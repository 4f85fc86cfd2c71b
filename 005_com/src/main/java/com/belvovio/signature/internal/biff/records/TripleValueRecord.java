/*
 * Nine-byte record: the first converted byte of mode goes at 0, two bytes of first at 1-2 and two
 * bytes of second at 5-6. Bytes 3-4 and 7-8 stay zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class TripleValueRecord extends RecordBase {
    TripleValueRecord(TripleSource source) {
        recordType = 259;
        data = new byte[9];
        System.arraycopy(ByteConverter.getBytes(source.mode), 0, data, 0, 1);
        System.arraycopy(ByteConverter.getBytes(source.first), 0, data, 1, 2);
        System.arraycopy(ByteConverter.getBytes(source.second), 0, data, 5, 2);
    }
}
