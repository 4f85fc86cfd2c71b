/*
 * Reads a GradientRecord as eight fixed numeric fields and two float points converted to points,
 * then a brush whose image attributes reader takes the first field as its argument.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.GradientRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

class GradientRecordReader {
    public static GradientRecord read(BinaryReader reader) {
        GradientRecord gradient = new GradientRecord();

        gradient.setX(reader.readInt32());
        gradient.setY(reader.readInt32());
        gradient.setWeight(reader.readFloat());
        gradient.setIndex(reader.readInt32());
        gradient.setCount(reader.readInt32());
        gradient.setLimit(reader.readInt32());
        gradient.setScale(reader.readFloat());
        gradient.setRatio(reader.readFloat());
        gradient.copyStartPointTo(EmfPlusPointFReader.readPointF(reader).toPoint());
        gradient.copyEndPointTo(EmfPlusPointFReader.readPointF(reader).toPoint());

        // The x value read first is reused as the attributes reader's argument, so it must be read
        // before this call.
        gradient.setBrush(new EmfPlusImageAttributesReader(gradient.getX()).readAttributes(reader));

        return gradient;
    }
}
