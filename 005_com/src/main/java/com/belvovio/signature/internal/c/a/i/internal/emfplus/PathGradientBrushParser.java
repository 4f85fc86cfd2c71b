/*
 * Reads a path gradient brush: flags, wrap mode, centre colour, centre point, then a count
 * followed by that many surrounding colours. Bit 0x01 of the flags chooses whether the boundary
 * data is read as bounded data or as a container. Optional rectangle, blend and focus-scale data
 * are read afterwards through PathGradientOptionsParser, but only when hasExtraFlags reports that
 * some option bit is set.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.BrushData;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.PathGradientBrushObject;

/**
 * Parser of path gradient brush.
 */
public class PathGradientBrushParser {
    public static PathGradientBrushObject readPathGradientBrush(BinaryReader reader) {
        PathGradientBrushObject brush = new PathGradientBrushObject();
        // The flags are stored first because both the boundary choice and the options parser
        // depend on them.
        brush.setBrushDataFlags(reader.readInt());
        brush.setWrapMode(reader.readInt());
        brush.setCenterArgb32Color(PrimitiveReader.readInt(reader));
        brush.setCenterPoint(PointRecordReader.readPoint(reader).toPointF());
        // The colour count comes before the colours and sets how many ARGB values are read.
        brush.setSurroundingArgb32Colors(PrimitiveReader.readIntArray(reader.readInt(), reader));
        BrushData brushData;
        // Example: with flags 0x01 the bounded-data reader runs, and with flags 0x00 the container
        // reader runs.
        if ((brush.getBrushDataFlags() & 0x01) == 0x01) {
            brushData = BoundedDataReader.readBoundedData(reader);
        } else {
            brushData = ContainerReader.readContainer(reader);
        }
        brush.setBrushData(brushData);
        // When no option bits are set, the options are never read and stay unset, so that no bytes
        // past the boundary data are consumed.
        if (PathGradientOptionsParser.hasExtraFlags(brush.getBrushDataFlags())) {
            brush.setOptions(new PathGradientOptionsParser(brush.getBrushDataFlags()).readPathGradientOptions(reader));
        }
        return brush;
    }
}
