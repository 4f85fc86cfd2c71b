/*
 * Serializes a SheetReference into a record of type 504: start index, end index, eight zero bytes,
 * options, then the name.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.convert.ByteConverter;

class SheetReferenceRecord extends RecordBase {
    SheetReferenceRecord(SheetReference sheetReference) throws Exception {
        this.recordType = 504;
        // 22 fixed bytes place the fields at offsets 0, 4 and 16 and start the string at 18. The 8
        // bytes skipped after the end index stay zero from allocation, and a null name adds no
        // length.
        this.data = new byte[22 + ((sheetReference.name == null) ? 0 : (sheetReference.name.length() * 2))];

        int pos = 0;
        System.arraycopy(ByteConverter.getBytes(sheetReference.startIndex), 0, this.data, pos, 4);
        pos += 4;

        System.arraycopy(ByteConverter.getBytes(sheetReference.endIndex), 0, this.data, pos, 4);
        pos += 4 + 8;

        System.arraycopy(ByteConverter.getBytes(sheetReference.options), 0, this.data, pos, 2);
        pos += 2;

        RecordHelper.writeString(this.data, pos, sheetReference.name);
    }
}
