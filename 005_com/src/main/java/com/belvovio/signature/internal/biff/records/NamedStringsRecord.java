/*
 * Lays out three header bytes, an optional name and description, then either a 16-byte range or a
 * text string. Byte 2 marks which optional strings follow: 0x2 for the name and 0x1 for the
 * description.
 */
package com.belvovio.signature.internal.biff.records;

class NamedStringsRecord extends RecordBase {
    NamedStringsRecord(NamedStringsSource source) throws Exception {
        recordType = 187;
        int length = 3;
        if (source.name != null)
            length += 4 + source.name.length() * 2;
        if (source.description != null)
            length += 4 + source.description.length() * 2;
        // When isRange is false the text must be non-null; name "ab" plus text "x" gives 3 + 8 + 6
        // = 17 bytes.
        if (source.isRange)
            length += 16;
        else
            length += 4 + source.text.length() * 2;
        data = new byte[length];
        int pos = 3;
        if (source.name != null) {
            data[2] |= 0x2;
            pos = RecordHelper.writeString(data, pos, source.name);
        }
        if (source.description != null) {
            data[2] |= 0x1;
            pos = RecordHelper.writeString(data, pos, source.description);
        }
        if (source.isRange)
            RecordHelper.writeRange(source.range, data, pos);
        else {
            // Byte 0 set to 1 marks text content and byte 1 set to 1 marks isExtended; ranges
            // leave both bytes zero.
            data[0] = 0x1;
            if (source.isExtended)
                data[1] = 0x1;
            RecordHelper.writeString(this.data, pos, source.text);
        }
    }
}
