/*
 * Stores the size of the cell's items list in a 4-byte record, so the list must be non-null.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class CountRecord extends RecordBase {
    CountRecord(CellSource cell) {
        recordType = 249;
        data = new byte[4];
        System.arraycopy(ByteConverter.getBytes(cell.items.size()), 0, data, 0, 4);
    }
}
