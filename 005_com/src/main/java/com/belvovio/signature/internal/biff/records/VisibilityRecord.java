/*
 * The constructor only picks the record type; fill must then run to allocate data from a
 * BookmarkStart.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class VisibilityRecord extends RecordBase {
    private boolean prefixed = false;

    VisibilityRecord(boolean prefixed) {
        this.prefixed = prefixed;
        if (prefixed)
            recordType = 1052;
        else
            recordType = 465;

    }

    void fill(BookmarkStart bookmark) {
        // A prefixed record shifts every field four bytes, giving 10 bytes instead of 6, with four
        // leading zeros.
        int offset = (prefixed) ? 4 : 0;
        data = new byte[6 + offset];
        System.arraycopy(ByteConverter.getBytes(ConvertHelper.kindToInt(bookmark.kind)), 0, data, 0 + offset, 4);
        // Flag bits in the byte after the kind: 0x2 when getShowValue is false, 0x4 when marked
        // and 0x1 when custom.
        if (!bookmark.getShowValue())
            data[offset + 4] = (byte) (data[offset + 4] | 0x2);
        if (bookmark.marked)
            data[offset + 4] = (byte) (data[offset + 4] | 0x4);
        if (bookmark.isCustom())
            data[offset + 4] = (byte) (data[offset + 4] | 0x1);

    }
}
