/*
 * Base for lookup tables read from a glyph reader. load reads a header in a fixed order and passes
 * the subtable offsets to the subclass's loadValues.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;

public abstract class LookupTable2 {
    protected int length;
    protected LookupFlags flags;
    protected int glyphCount;
    protected long offset;
    protected GenericList<IndexedTable> subtables;

    protected LookupTable2() {
        subtables = new GenericList<IndexedTable>();
    }

    public final int getLength() {

        return length;
    }

    public final LookupFlags getFlags() {

        return flags;
    }

    public final int getGlyphCount() {

        return glyphCount;
    }

    public final GenericList<IndexedTable> getSubtables() {
        return subtables;
    }

    /**
     * The reads are sequential, so their order must match the layout: length, flags, an offset
     * array, then a glyph count only when hasBit16 is set, else 65535.
     */
    public final void load(long tableOffset, GlyphReader v) {
        offset = tableOffset & 0xffffffffL;
        v.seek(offset & 0xffffffffL);
        length = v.readUInt16();
        flags = new LookupFlags(v.readUInt16());
        GenericList<Integer> offsets = FontTable.readLongArray(v);
        glyphCount = flags.hasBit16() ? v.readUInt16() : 65535;
        loadValues(offsets, v);
    }

    public abstract void loadValues(GenericList<Integer> offsets, GlyphReader v);

    /**
     * Rejects a table whose unsigned offset is 0 before parsing it, and returns the same object so
     * calls can be chained.
     */
    public static <T extends IndexedTable> T loadTable(T c, GlyphReader v) {
        if ((c.getOffset() & 0xffffffffL) == 0L)
            throw new FontTableException("Trying to load table with zero offset");
        c.parse(v);
        return c;
    }
}
