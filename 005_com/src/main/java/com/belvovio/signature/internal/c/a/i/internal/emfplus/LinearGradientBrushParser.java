/*
 * Reads a linear gradient brush: data flags, wrap mode, an integer rectangle converted to floats,
 * start and end colours, and two reserved values. It then passes the same data flags to
 * GradientOptionsParser, which reads any optional trailing rectangle and blend data.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.LinearGradientBrushObject;

/**
 * Parser of linear gradient brush object.
 */
public class LinearGradientBrushParser {
    public static LinearGradientBrushObject readLinearGradientBrush(BinaryReader reader) {
        LinearGradientBrushObject brush = new LinearGradientBrushObject();
        // The flags are stored first because the options parser at the end needs them.
        brush.setBrushDataFlags(reader.readInt());
        brush.setWrapMode(reader.readInt());
        brush.setRectangle(IntRectangleReader.readIntRectangle(reader).toRectangleF());
        brush.setStartArgb32Color(PrimitiveReader.readInt(reader));
        brush.setEndArgb32Color(PrimitiveReader.readInt(reader));
        /*Reserved 1*/ reader.readInt();
        /*Reserved 2*/ reader.readInt();
        // An options object is always created. If no option bits are set it reads nothing, and its
        // blends stay null.
        brush.setGradientOptions(new GradientOptionsParser(brush.getBrushDataFlags()).readGradientOptions(reader));
        return brush;
    }
}
