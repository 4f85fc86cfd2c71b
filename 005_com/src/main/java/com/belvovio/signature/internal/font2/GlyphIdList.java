/*
 * Reads a table of 16-bit glyph values at its offset: one skipped field, then a format, then a
 * length, then that many values.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;

public class GlyphIdList extends NamedFontTable {
    private int format;
    public GenericList<Integer> values;

    public final Integer[] getValues() {
        return values.toArray(new Integer[0]);
    }

    public GlyphIdList(long offset, String tag) {
        super(offset, tag);
        values = new GenericList<Integer>();
    }

    public final int getFormat() {

        return format;
    }

    @Override
    public void parse(GlyphReader v) {
        v.seek(offset & 0xffffffffL);
        // the first field is skipped
        v.readUInt16();
        format = v.readUInt16();
        int length = v.readUInt16();
        // Capacity is set to the unsigned length up front; a length of 0 leaves values empty and
        // the loop reads nothing.
        values.setCapacity(length & 0xffff);
        for (int i = 0; i < (length & 0xffff); i++) {
            values.addItem(v.readUInt16());
        }
    }
}
