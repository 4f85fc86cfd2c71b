/*
 * Builds a 10-byte protection record with a 2-byte code at the start. Byte 2 is set to 1 when
 * content editing is disallowed, and byte 6 when object editing is disallowed; all other bytes
 * stay zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.ByteConverter;

class ProtectionRecord extends RecordBase
{
    ProtectionRecord(ProtectionSettings ps)
    {
        recordId = 0x029d;
        recordData = new byte[10];

        System.arraycopy(ByteConverter.toBytes(ps.getCode()), 0x0000, recordData, 0x0000, 0x0002);

        if (ps.getAllowEditingContent() == false)
        {
            recordData[0x0002] = 0x01;
        }

        if (ps.getAllowEditingObject() == false)
        {
            recordData[0x0006] = 0x01;
        }
    }
}
