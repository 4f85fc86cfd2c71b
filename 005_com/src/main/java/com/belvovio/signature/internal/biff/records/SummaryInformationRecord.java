/*
 * Builds a record of flag bytes, the handle id, a timestamp from FillFormatImpl.now(), the handle
 * index, then the author string and an optional title. The length is 21 fixed bytes, plus the
 * author, plus the title if present, plus 4 trailing bytes that nothing writes, so they stay zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class SummaryInformationRecord extends RecordBase {
    SummaryInformationRecord(SummarySource source) throws Exception {
        HandleSource handle = source.handle;
        recordType = 179;
        String author = "\u4f5c\u8005";
        int length = 21 + (4 + author.length() * 2);
        String title = source.title;
        if (title != null)
            length += 4 + title.length() * 2;
        length += 4;
        data = new byte[length];
        data[0] = 0x4;
        data[1] = 0x3;
        data[2] = 0x4;
        byte temp = 0;
        // Bit 0x1 needs both option 1 and flag 16; bit 0x4 follows isEnabled, and 0x10 is always
        // set.
        if (handle.isOptionSet(1) && handle.hasFlag(16))
            temp = (byte) (temp | 0x1);
        else
            temp = (byte) (temp | 0x0);
        if (handle.isEnabled())
            temp = (byte) (temp | 0x4);
        data[3] = (byte) (temp | 0x10);
        System.arraycopy(ByteConverter.getBytes(handle.id), 0, data, 4, 4);
        FillFormatImpl today = FillFormatImpl.now();
        // Year and month take two bytes each and day through second take one byte each, ending at
        // byte 16.
        int pos = 8;
        System.arraycopy(ByteConverter.getBytes(today.getYear()), 0, data, pos, 2);
        pos += 2;
        System.arraycopy(ByteConverter.getBytes(today.getMonth()), 0, data, pos, 2);
        pos += 2;
        System.arraycopy(ByteConverter.getBytes(today.getDay()), 0, data, pos, 1);
        pos++;
        System.arraycopy(ByteConverter.getBytes(today.getHour()), 0, data, pos, 1);
        pos++;
        System.arraycopy(ByteConverter.getBytes(today.getMinute()), 0, data, pos, 1);
        pos++;
        System.arraycopy(ByteConverter.getBytes(today.getSecond()), 0, data, pos, 1);
        pos++;
        byte temp2 = 0;
        temp2 = (byte) (temp2 | 0x1);
        // Bit 0x1 is always set. A non-null empty title is still written but leaves bit 0x2 clear.
        if (!(title == null ||
                "".equals(title)))
            temp2 = (byte) (temp2 | 0x2);
        data[16] = temp2;
        System.arraycopy(ByteConverter.getBytes(handle.getIndex()), 0, data, 17, 4);
        pos = 21;
        pos = RecordHelper.writeString(data, pos, author);
        if (title != null)
            RecordHelper.writeString(data, pos, title);
    }
}
