/*
 * Builds record 0x217 from ProtectionOptions: a 2-byte password hash followed by sixteen 4-byte
 * option slots at offsets 2, 6, and so on up to 62, each marked by setting its first byte to 1.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.bytes.ByteConverter;

class SheetProtectionRecord extends RecordBase
{
    SheetProtectionRecord(ProtectionOptions protection)
    {
        this.id = 0x217;

        // 16 slots of 4 bytes plus the 2-byte hash give 66 bytes, so the last slot at 62 ends
        // exactly at the array end; the new array leaves unmarked slots zero.
        this.data = new byte[16 * 4 + 2];

        //write password
        System.arraycopy(ByteConverter.toBytes(protection.getPasswordHash()), 0, this.data, 0, 2);

        //write att. data
        if (!protection.getAllowEditingContent())
            this.data[2] = 0x01;
        // The first slot is set when content editing is not allowed; this slot and every later one
        // are set when their option is allowed.
        if (protection.getAllowEditingObject())
            this.data[6] = 0x01;
        if (protection.getAllowEditingScenario())
            this.data[10] = 0x01;
        if (protection.getAllowFormattingCell())
            this.data[14] = 0x01;
        if (protection.getAllowFormattingColumn())
            this.data[18] = 0x01;
        if (protection.getAllowFormattingRow())
            this.data[22] = 0x01;
        if (protection.getAllowInsertingColumn())
            this.data[26] = 0x01;
        if (protection.getAllowInsertingRow())
            this.data[30] = 0x01;
        if (protection.getAllowInsertingHyperlink())
            this.data[34] = 0x01;
        if (protection.getAllowDeletingColumn())
            this.data[38] = 0x01;
        if (protection.getAllowDeletingRow())
            this.data[42] = 0x01;
        if (protection.getAllowSelectingLockedCell())
            this.data[46] = 0x01;
        if (protection.getAllowSorting())
            this.data[50] = 0x01;
        if (protection.getAllowFiltering())
            this.data[54] = 0x01;
        if (protection.getAllowUsingPivotTable())
            this.data[58] = 0x01;
        if (protection.getAllowSelectingUnlockedCell())
            this.data[62] = 0x01;
    }
}
