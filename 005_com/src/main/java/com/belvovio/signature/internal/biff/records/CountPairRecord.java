/*
 * Writes the page-break count twice into an 8-byte record, first at bytes 0-3 and again at bytes
 * 4-7.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class CountPairRecord extends RecordBase {
    CountPairRecord(PageBreakCollection breaks) {
        recordType = 392;
        data = new byte[8];
        System.arraycopy(ByteConverter.getBytes(breaks.getCount()), 0, data, 0, 4);
        System.arraycopy(ByteConverter.getBytes(breaks.getCount()), 0, data, 4, 4);
    }
}
