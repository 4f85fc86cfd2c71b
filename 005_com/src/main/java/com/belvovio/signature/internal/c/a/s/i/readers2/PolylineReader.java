/*
 * Reads a pen as a 32-bit width, then a brush through WmfSetPolyFillModeReader, then a color
 * through WmfPenReader. Each sub-reader consumes its bytes from the same stream, so this order
 * must match the data.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.Pen;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class PolylineReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final Pen record = new Pen();
        record.setWidth(streamReader.readUInt32() & 0xFFFFFFFFL);
        record.setBrush((ColorAttribute)new WmfSetPolyFillModeReader().read(streamReader));
        record.setColorRef((FontAttribute)new WmfPenReader().read(streamReader));
        return record;
    }
}
