/*
 * Reads a custom line cap record as a fixed run of fields: the flags, base cap, base inset, stroke
 * caps and join, miter limit, width scale, and the start and end points. It then hands the same
 * flags to CustomLineCapOptionsParser, which reads any optional trailing blocks.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.CustomLineCapObject;

/**
 * Parser of custom line cap data.
 */
public class CustomLineCapParser {
    public static CustomLineCapObject readCustomLineCap(BinaryReader reader) {
        CustomLineCapObject customLineCap = new CustomLineCapObject();
        // The flags are read first and stored so that they can be passed on to the options parser
        // at the end.
        customLineCap.setCustomLineCapDataFlags(reader.readInt());
        customLineCap.setBaseCap(reader.readInt());
        customLineCap.setBaseInset(reader.readFloat());
        customLineCap.setStrokeStartCap(reader.readInt());
        customLineCap.setStrokeEndCap(reader.readInt());
        customLineCap.setStrokeJoin(reader.readInt());
        customLineCap.setStrokeMiterLimit(reader.readFloat());
        customLineCap.setWidthScale(reader.readFloat());
        // Both points are read as point records and converted to float points, start before end.
        customLineCap.setStartPoint(PointRecordReader.readPoint(reader).toPointF());
        customLineCap.setEndPoint(PointRecordReader.readPoint(reader).toPointF());
        // This has to be the last read, because the optional blocks follow the fixed fields. Flags
        // of 0 read nothing and still give an empty options object.
        customLineCap.setOptions(new CustomLineCapOptionsParser(customLineCap.getCustomLineCapDataFlags()).readCapData(reader));
        return customLineCap;
    }
}
