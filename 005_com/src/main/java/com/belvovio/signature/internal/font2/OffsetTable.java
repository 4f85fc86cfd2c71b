/*
 * Reads and writes a table of glyph data offsets, one entry per glyph plus one, kept in an
 * OffsetArray of longs. readGlyphOffsets fills the array from the stream unless the font is CFF.
 * writeGlyphData serializes the array in the format the head table names and then passes
 * everything to writeGlyphs. getOffsets makes sure loading has happened before it returns.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.MemoryStream;

public class OffsetTable extends GlyphLoader {
    private OffsetArray offsets;

    public OffsetArray getOffsets() {
        ensureLoaded();
        return offsets;
    }

    public OffsetTable(FontData fontData, TtfFont ttfFont) {
        super(fontData, ttfFont);
    }

    public OffsetTable(FontTreeNode parent, long offset, long length, long checksum) {
        super(parent, offset, length, checksum);
    }

    @Override
    public void parse(GlyphReader v) {
        super.parse(v);
    }

    @Override
    public void readGlyphOffsets(GlyphReader v) {
        super.readGlyphOffsets(v);
        if (!isCff()) {
            v.seek(getTableOffset() & 0xffffffffL);
            // One entry more than the glyph count, so glyph i spans from offset i to offset i+1;
            // numGlyphs is read as unsigned 16-bit.
            int N = (getTtfFont().getMaxp().getNumGlyphs() & 0xffff) + 1;
            short format = getTtfFont().getHead().getIndexToLocFormat();
            offsets = new OffsetArray(N);
            if (format == 0) {
                for (int i = 0; i < N; i++) {
                    // Format 0 stores half offsets as 16-bit values, so a stored 0x10 becomes byte
                    // offset 32.
                    offsets.add(2l * (v.readUInt16() & 0xffff));
                }
            } else {
                for (int i = 0; i < N; i++) {
                    offsets.add(v.readUInt32());
                }
            }
        } else {
            // CFF fonts get an empty array with capacity 1, so getOffsets().size() is 0 and the
            // write loop emits nothing.
            offsets = new OffsetArray(1);
        }
    }

    @Override
    public void writeGlyphData(byte[][] glyphBytes, long[] offsets, long[] lengths) {

        if (!isCff()) {
            super.writeGlyphData(glyphBytes, offsets, lengths);
        }
        // The offsets parameter goes only to writeGlyphs; the loop below writes the stored array
        // returned by getOffsets().
        MemoryStream stream = new MemoryStream();
        BinaryStreamWriter w = new BinaryStreamWriter(stream, true);
        try {
            for (int i = 0; i < getOffsets().size(); i++) {
                switch (getTtfFont().getHead().getIndexToLocFormat()) {
                    case 0:
                        // Format 0 writes each offset halved into 16 bits, the inverse of the
                        // read; a format other than 0 or 1 writes no entries.
                        w.writeInt16((short) ((getOffsets().get(i) & 0xffffffffL) / 2l));
                        break;
                    case 1:
                        w.writeInt32((int) getOffsets().get(i));
                        break;
                }
            }
            writeGlyphs(w, stream, glyphBytes, offsets, lengths);
        } finally {
            // The writer is disposed even when writing throws.
            if (w != null) {
                w.dispose();
            }
        }
    }

    public static class OffsetArray {
        private GenericList<Long> values;

        public final int size() {

            return values.size();
        }

        public final long get(int index) {
            return values.get_Item(index);
        }

        public final void set(int index, long value) {
            values.set_Item(index, value);
        }

        public OffsetArray(int capacity) {

            values = new GenericList<Long>(capacity);
        }

        public final void add(long value) {
            values.addItem(value);
        }

        /**
         * Stores an int as unsigned, so -1 is kept as 4294967295.
         */
        public final void addUnsigned(int value) {
            values.addItem(value & 0xffffffffL);
        }
    }
}
