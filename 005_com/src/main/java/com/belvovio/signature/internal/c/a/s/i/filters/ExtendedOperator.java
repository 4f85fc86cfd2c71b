/*
 * Decodes a DrawDriverStringRecord on top of output[0]. It reads a brush id, option flags, a
 * matrix-present word, a glyph count, the glyph codes, the glyph positions, and an optional
 * transform matrix. Each field is taken from the stream right after the previous one, so the read
 * order must stay exactly as written. The record then replaces output[0] and true is returned.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.segments.DefaultStateFactory;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ExtendedOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.DrawDriverStringRecord object = new com.belvovio.signature.internal.c.a.s.i.metafile.DrawDriverStringRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        object.setBrushId(reader.readInt());
        // Masking with 0xffffffffL keeps only the low 32 bits as a non-negative long, so the bit
        // test below treats the flags as unsigned.
        object.setDriverOptionsFlags(reader.readUnsignedInt() & 0xffffffffL);
        object.setMatrixPresent(reader.readUnsignedInt());
        object.setGlyphCount(reader.readInt());
        object.setGlyphs(com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays.readShorts(object.getGlyphCount(), reader));
        // Bit 0 of the option flags decides whether the glyph codes are also turned into a string.
        // Flags 5 (binary 101) give 1 and the string is built; flags 4 give 0 and it is skipped.
        if ((object.getDriverOptionsFlags() & 1L) > 0L) {
            object.setGlyphsString(com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays.encodeString(object.getGlyphs()));
        }
        object.setGlyphPos(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readShortValues(object.getGlyphCount(), reader));
        // The matrix is read only when the word equals exactly 1. Any other value, 2 included,
        // leaves it unset and reads no further bytes.
        if ((object.getMatrixPresent() & 0xffffffffL) == 1L) {
            object.setTransformMatrix((TransformMatrix) new DefaultStateFactory().create(reader));
        }
        output[0] = object;
        return true;
    }
}
