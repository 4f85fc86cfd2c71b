/*
 * Writes a glyph data table that holds only the glyphs the glyph filter includes. write first sums
 * the byte lengths of the included glyphs into checksums[0]. It then copies each included glyph's
 * bytes, in glyph-id order, from the font file and passes the assembled buffer to writeTo.
 * createGlyph returns null for excluded glyphs and otherwise delegates to the font's own glyph
 * table. setGlyphFilter must be called before createGlyph or write.
 */
package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.IDisposable;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.MathUtils;

public class GlyphSubsetTable extends TrueTypeGlyphTable {
    private GlyphFilter glyphFilter;

    public GlyphSubsetTable(TrueTypeGlyphTable baseTable) {
        // baseTable is used only to reach its font program, and this table starts with zero
        // offset, size and flags.
        super(baseTable.getFontProgram(), 0, 0, 0);
    }

    public final void setGlyphFilter(GlyphFilter value) {
        glyphFilter = value;
    }

    @Override
    public Glyph createGlyph(int glyphId) {
        if (glyphFilter.getIncludedGlyphs().contains(glyphId)) {
            return getFontProgram().getFontData().getGlyphTable().createGlyph(glyphId);
        } else {
            return null;
        }
    }

    @Override
    public void write(byte[][] fontStreamWriter, long[] checksums, long[] offsets) {
        GlyphReader glyphReader = new GlyphReader(getFontProgram().getFontFile());
        try {
            // checksums[0] carries the total length of included glyph data into writeTo.
            checksums[0] = 0;
            Iterator iterator = glyphFilter.getIncludedGlyphs().valueIterator();
            try {
                while (iterator.hasNext()) {
                    int cid = TypeHelper.castValue(iterator.next(), int.class).intValue();
                    long begin = getOwnerFont().getLocaTable().getOffsets().get(cid);
                    long end = getOwnerFont().getLocaTable().getOffsets().get(cid + 1);

                    // A glyph's length is the absolute difference of its two loca entries, added
                    // as an unsigned 32-bit sum. For example, entries 120 and 180 add 60.
                    checksums[0] = (checksums[0] & 0xffffffffL) + ((MathUtils.abs((int) end - (int) begin)) & 0xffffffffL) & 0xffffffffL;
                }
            } finally {
                if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            MemoryStream ms = new MemoryStream();
            try {
                BinaryStreamWriter writer = new BinaryStreamWriter(ms, true);
                try {
                    // One buffer is reused across glyphs and replaced only when a glyph is longer
                    // than it, so writeBytesCount writes just the first length bytes.
                    byte[] data = new byte[256];
                    // Walks loca entries by id, so the output order follows glyph ids rather than
                    // the filter's iteration order.
                    for (int cid = 0; cid < getOwnerFont().getLocaTable().getOffsets().size(); cid++) {
                        if (glyphFilter.getIncludedGlyphs().contains(cid)) {
                            long begin = getOwnerFont().getLocaTable().getOffsets().get(cid);
                            long end = getOwnerFont().getLocaTable().getOffsets().get(cid + 1);


                            // Glyph bytes sit at the glyf table's offset plus the loca start. For
                            // example, a glyf offset of 1000 and begin of 120 seek to 1120.
                            glyphReader.seek((getOwnerFont().getGlyfTable().getOffset() & 0xffffffffL) + (begin & 0xffffffffL) & 0xffffffffL);
                            int length = MathUtils.abs((int) end - (int) begin);
                            glyphFilter.getFontData().getLocaTable().getOffsets().get(cid);

                            if (data.length < length) {
                                data = new byte[length];
                            }
                            glyphReader.readBytesInto(length, data, 0);
                            writer.writeBytesCount(data, length);
                        }
                    }

                    writeTo(writer, ms, fontStreamWriter, checksums, offsets);
                } finally {
                    writer.dispose();
                }
            } finally {
                ms.dispose();
            }
        } finally {
            glyphReader.dispose();
        }
    }
}
