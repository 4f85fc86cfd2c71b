/*
 * Reads the rectangle list for a SetClipRects record. Its count and compression flag come from the
 * record built from ref[0], not from the stream. Each rectangle holds four values in the order X,
 * Y, width, height, read either as single bytes passed through TypeHelper.decodeCompressed or as
 * 16-bit integers.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetClipRects;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.core.api.imaging.internal.common.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class RectanglesRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        SetClipRects record = new SetClipRects(ref[0]);
        // The count is checked against the record's data size before the array is allocated. A
        // negative count throws, and so does an oversized one, such as 500 with a data size of
        // 100, instead of allocating.
        if (record.getNumRects() < 0 || record.getNumRects() > record.getDataSize()) {
            throw new ImageLibException("Invalid rectangle count");
        }
        Rectangle2[] rects = (Rectangle2[])ArrayFactory.unwrap(ArrayFactory.createInstance(TypeHelper.typeOf(Rectangle2.class), record.getNumRects()));

        // Compressed rectangles take 4 bytes each and uncompressed ones take 8, so 3 rectangles
        // consume 12 or 24 bytes.
        if (record.getCompressed())
        {
            for (int i = 0; i < rects.length; i++)
            {
                // The read order X, Y, width, height here must match the uncompressed branch below
                // and the stream layout.
                rects[i].setX(TypeHelper.decodeCompressed(reader.readByte(), 6));
                rects[i].setY(TypeHelper.decodeCompressed(reader.readByte(), 6));
                rects[i].setWidth(TypeHelper.decodeCompressed(reader.readByte(), 6));
                rects[i].setHeight(TypeHelper.decodeCompressed(reader.readByte(), 6));
            }
        }
        else
        {
            for (int i = 0; i < rects.length; i++)
            {
                rects[i].setX(reader.readInt16());
                rects[i].setY(reader.readInt16());
                rects[i].setWidth(reader.readInt16());
                rects[i].setHeight(reader.readInt16());
            }
        }
        record.setRects(rects);
        ref[0] = record;
        return true;
    }
}
