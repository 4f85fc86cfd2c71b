/*
 * Builds an 8-byte record holding a 4-byte column index. Byte 4 is set to 1 when filtering by fill
 * color, and bytes 5 to 7 stay zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.ByteConverter;

class FilterInfoRecord extends RecordBase
{
    FilterInfoRecord()
    {
        recordId = 0x00a8;
    }

    void fillFilterInfo(ValueFilter vf)
    {
        recordData = new byte[8];
        System.arraycopy(ByteConverter.toBytes(vf.getColumnIndex()), 0x00, recordData, 0x0000, 0x0004);

        if (vf.getFilterByFillColor())
        {
            recordData[4] = 1;
        }
    }
}
