/*
 * Reads an object record as a header, a 32-bit type, a pen and then a brush. The brush receives
 * whatever part of the record's byte size the earlier fields left over.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.ObjectRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;

public class ObjectRecordReader {
    /**
     * Total byte size of the record, counted from the position where ReadObject starts.
     */
    private final int size;

    public ObjectRecordReader(int size) {
        this.size = size;
    }

    public ObjectRecord ReadObject(BinaryReader reader) {
        ObjectRecord record = new ObjectRecord();
        long startPos = reader.getStream().getPosition();
        record.setHeader(MetafileHeaderParser.ReadMetafileHeader(reader));
        record.setType(reader.readInt32());
        record.setPen(PenRecordReader.ReadPen(reader));
        // Bytes left for the brush: with size 100 and 40 bytes consumed, the brush reader gets 60.
        int curSize = size - (int) (reader.getStream().getPosition() - startPos);
        BrushObjectReader objectReader = new BrushObjectReader(curSize);
        record.setBrush(objectReader.ReadBrush(reader));
        return record;
    }
}
