/*
 * Base for font tables that store an absolute offset and read their own content from an
 * OpenTypeReader through parse. The static helpers read tag-to-value maps and counted 16-bit
 * lists, and readTable refuses a zero offset before it calls parse.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.shared.support.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.shared.support.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.shared.support.impl.helpers.TypeHelper;

public abstract class FontTable {
    protected long offset;

    protected FontTable(long romOffset) {
        offset = TypeHelper.toUnsignedValue(romOffset, 11);
    }

    /**
     * The table offset is relative to the font's start, and a relative zero is refused: font start
     * 1000 with offset 0 throws rather than resolving to 1000.
     */
    protected FontTable(long fontOffset, long offset) {
        if (offset == 0) {
            throw new FontTableException("Trying to load table with zero offset");
        }
        this.offset = TypeHelper.toUnsignedValue((fontOffset + offset), 11);
    }

    public final long getOffset() {
        return offset;
    }

    public abstract void parse(OpenTypeReader r);

    /**
     * The first argument is the number of entries to read, each a 4-character tag followed by an
     * unsigned 16-bit value.
     */
    static Dictionary2<String, Long> readOffsetMap(int offset, OpenTypeReader reader) {
        Dictionary2<String, Long> data = new Dictionary2<String, Long>();
        for (int i = 0; i < offset; i++) {
            data.addItem(reader.readString(4), TypeHelper.toLongValueOf(Integer.valueOf(reader.readUInt16()), 8));
        }
        return data;
    }

    /**
     * A 16-bit count comes first; a count of zero gives an empty list.
     */
    static GenericList<Integer> readLongArray(OpenTypeReader reader) {
        int count = reader.readUInt16();
        GenericList<Integer> result = new GenericList<Integer>(TypeHelper.toIntValueOf(Integer.valueOf(count), 8));
        for (int i = 0; i < TypeHelper.toCount(count, 8); i++) {
            result.addItem(reader.readUInt16());
        }
        return result;
    }

    static <T extends FontTable> T readTable(T table, OpenTypeReader reader) {
        if (TypeHelper.toUnsignedValueOf(Long.valueOf(table.getOffset()), 10) == 0) {
            throw new FontTableException("Trying to load table with zero offset");
        }
        table.parse(reader);
        return table;
    }
}
