/*
 * Reads a cap path: it skips a 32-bit size field, then parses a fill style with FillStyleParser
 * and stores it as the line style of a new CapPathObject.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.CapPathObject;

/**
 * Parser of cap path.
 */
public class CapPathParser {
    public static CapPathObject readCapPath(BinaryReader reader) {
        CapPathObject capPath = new CapPathObject();
        /*Encapsulated data size*/ reader.readInt();
        capPath.setLineStyle(FillStyleParser.readFillStyle(reader));
        return capPath;
    }
}
