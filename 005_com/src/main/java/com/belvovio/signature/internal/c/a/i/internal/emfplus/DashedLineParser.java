/*
 * Reads a dashed line as a 32-bit count followed by that many floats, which are stored as the dash
 * data of a new DashedLineObject.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.DashedLineObject;

/**
 * Parser of dashed line.
 */
public class DashedLineParser {
    public static DashedLineObject readDashedLine(BinaryReader reader) {
        DashedLineObject dashedLine = new DashedLineObject();
        // Java evaluates arguments left to right, so the count is taken from the stream before
        // readFloatArray reads the floats.
        dashedLine.setDashedLineData(ArrayReader.readFloatArray(reader.readInt(), reader));
        return dashedLine;
    }
}
