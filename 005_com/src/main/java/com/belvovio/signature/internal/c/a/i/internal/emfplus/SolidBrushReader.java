/*
 * Reads a solid brush as one ARGB colour int through PrimitiveReader and consumes nothing else.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.SolidBrush;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class SolidBrushReader {

    public static SolidBrush readSolidBrush(BinaryReader reader) {
        SolidBrush solidBrush = new SolidBrush();
        solidBrush.setSolidArgb32Color(PrimitiveReader.readInt(reader));

        return solidBrush;
    }

}
