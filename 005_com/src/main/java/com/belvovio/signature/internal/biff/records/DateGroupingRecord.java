/*
 * Packs a DateValue into a 24-byte record. Year, month, hour, minute and second take two bytes
 * each, day takes four, and the grouping code sits at offset 20. Bytes 14 to 19 are left zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.ByteConverter;

/** 
 Represents 0x00af (175) record.
*/
class DateGroupingRecord extends RecordBase
{
    DateGroupingRecord()
    {
        recordId = 0x00af;
    }

    void fillDate(DateValue d)
    {
        recordData = new byte[24];
        System.arraycopy(ByteConverter.toBytes(d.getYear()), 0x00, recordData, 0x0000, 0x0002);
        System.arraycopy(ByteConverter.toBytes(d.getMonth()), 0x00, recordData, 0x0002, 0x0002);
        // Day takes four bytes (offsets 4 to 7), which is why hour starts at offset 8.
        System.arraycopy(ByteConverter.toBytes(d.getDay()), 0x00, recordData, 0x0004, 0x0004);
        System.arraycopy(ByteConverter.toBytes(d.getHour()), 0x00, recordData, 0x0008, 0x0002);
        System.arraycopy(ByteConverter.toBytes(d.getMinute()), 0x00, recordData, 0x000a, 0x0002);
        System.arraycopy(ByteConverter.toBytes(d.getSecond()), 0x00, recordData, 0x000c, 0x0002);
        System.arraycopy(ByteConverter.toBytes(ConvertHelper.toGroupingCode(d.getDateTimeGroupingType())), 0x00, recordData, 0x0014, 0x0004);
    }
}
