/*
 * Builds a PositionedRecord from a color attribute read by WmfSetPolyFillModeReader, followed by
 * three unsigned 32-bit values stored as the start offset, x and y. That is twelve bytes after the
 * attribute, and the method always reports success.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PositionedRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PolygonRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        PositionedRecord record = new PositionedRecord(objects[0]);
        record.setBrush((ColorAttribute) new WmfSetPolyFillModeReader().read(reader));
        record.setStartOffset(reader.readUInt32());
        // X and y are masked to their low 32 bits as longs. The start offset is stored as
        // readUInt32 returns it.
        record.setX(reader.readUInt32() & 0xFFFFFFFFL);
        record.setY(reader.readUInt32() & 0xFFFFFFFFL);
        objects[0] = record;
        return true;
    }
}
