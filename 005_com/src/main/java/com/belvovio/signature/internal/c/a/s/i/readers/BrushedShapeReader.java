/*
 * Reads a BrushedShapeRecord as a fixed run of int32 fields and a rectangle, then a fill whose
 * optional parts are chosen by the first field read.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.BrushedShapeRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

class BrushedShapeReader {
    public static BrushedShapeRecord read(BinaryReader reader) {
        BrushedShapeRecord brushedShape = new BrushedShapeRecord();

        brushedShape.setLeft(reader.readInt32());
        brushedShape.setAlpha(reader.readInt32());
        brushedShape.copyMatrixTo(EmfPlusRectangleReader.readRectangle(reader).getMatrix());

        brushedShape.setDepth(PrimitiveReader.readInt32(reader));
        brushedShape.setTop(PrimitiveReader.readInt32(reader));
        brushedShape.setWidth(reader.readInt32());
        brushedShape.setHeight(reader.readInt32());
        // The left value read first is passed as the flag mask. For example, left = 2 makes the
        // fill read a color and no samples.
        brushedShape.setBrush(new FillRecordReader(brushedShape.getLeft()).read(reader));

        return brushedShape;
    }
}
