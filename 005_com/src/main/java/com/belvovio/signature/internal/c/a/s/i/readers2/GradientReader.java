/*
 * Reads four unsigned 32-bit values and then a rectangle through WmfRectRecordReader into a
 * FontCharacteristics. PaletteReader reads this header and uses its third value, longC, for what
 * follows.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontCharacteristics;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class GradientReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final FontCharacteristics header = new FontCharacteristics();
        header.setLongA(streamReader.readUInt32());
        header.setLongB(streamReader.readUInt32());
        header.setLongC(streamReader.readUInt32());
        header.setLongD(streamReader.readUInt32());
        header.setRecord((Rectangle2)new WmfRectRecordReader().read(streamReader));
        return header;
    }
}
