/*
 * Serializes a NameListValue into a record of type 536: two flag bytes, then the range block, then
 * the name string.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.convert.ByteConverter;

class NameListRecord extends RecordBase {
    NameListRecord(NameListValue nameListValue) throws Exception {
        this.recordType = 536;
        // The size is 2 flag bytes, 4 plus 16 per range, and 8 plus 2 per name char; one range and
        // the name "Ab" give 2 + 20 + 12 = 34.
        this.data = new byte[6 + nameListValue.ranges.size() * 16 + (4 + nameListValue.getName().length() * 2 + 4)];

        int pos = 0;
        System.arraycopy(ByteConverter.getBytes(nameListValue.getFlags()), 0, this.data, pos, 2);
        pos += 2;

        RecordHelper.writeRanges(nameListValue.ranges, this.data, pos);
        pos += 4 + nameListValue.ranges.size() * 16;

        RecordHelper.writeString(this.data, pos, nameListValue.getName());
    }
}
