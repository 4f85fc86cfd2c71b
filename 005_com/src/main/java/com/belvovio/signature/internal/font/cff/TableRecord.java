/*
 * Reads one table record: a four-character tag from readChars(4), then offset, length and checksum
 * through readInt32, in that fixed order.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.core.lib.runtime.ms.System.StringUtils;
import com.belvovio.signature.internal.support.BinaryReader;

public class TableRecord {
    public String tag;
    public int offset;
    public int length;
    public int checksum;

    public TableRecord(BinaryReader reader) {
        this.tag = StringUtils.fromCharArray(reader.readChars(4));
        this.offset = reader.readInt32();
        this.length = reader.readInt32();
        this.checksum = reader.readInt32();
    }
}
