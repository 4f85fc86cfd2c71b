/*
 * Decodes a brush object from three consecutive fields in stream order: a style word, a color read
 * by WmfPenReader, and a 32-bit hatch word.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Brush2;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ArcReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final Brush2 tmpHeader = new Brush2();
        // Only the low 16 bits of the 32-bit style word are kept, so 0x00030001 becomes 1.
        tmpHeader.setBrushStyle((int)(streamReader.readUInt32() & 0xFFFFL));
        tmpHeader.setColorRef((FontAttribute)new WmfPenReader().read(streamReader));
        tmpHeader.setBrushHatch(streamReader.readUInt32() & 0xFFFFFFFFL);
        return tmpHeader;
    }
}
