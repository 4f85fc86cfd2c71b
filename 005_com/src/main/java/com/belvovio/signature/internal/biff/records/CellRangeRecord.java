/*
 * Serializes a cell range into a fixed 16-byte record body: start row, end row, start column and
 * end column as four-byte integers at offsets 0, 4, 8 and 12, the order RecordHelper.readRange
 * reads back.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.util.ByteConverter;

// Writes cell range information
class CellRangeRecord extends RecordBase {
    CellRangeRecord(CellRange range) {
        type = 0xb0;
        data = new byte[16];
        System.arraycopy(ByteConverter.getBytes(range.StartRow), 0, data, 0, 4);
        System.arraycopy(ByteConverter.getBytes(range.EndRow), 0, data, 4, 4);
        System.arraycopy(ByteConverter.getBytes(range.StartColumn), 0, data, 8, 4);
        System.arraycopy(ByteConverter.getBytes(range.EndColumn), 0, data, 12, 4);
    }
}
