/*
 * Reads a pen as a fixed 12-byte head of data flags, unit and width, followed by the optional
 * fields those flags announce.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.PenObject;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;

public class PenRecordReader {
    public static PenObject ReadPen(BinaryReader reader) {
        PenObject pen = new PenObject();
        pen.setPenDataFlags(reader.readInt32());
        pen.setPenUnit(reader.readInt32());
        pen.setPenWidth(reader.readSingle());

        // The options reader has to be built after the flags are read, because it takes its mask
        // from them.
        PenOptionsReader optionsReader = new PenOptionsReader(pen.getPenDataFlags());
        pen.setPenOptions(optionsReader.ReadPenOptions(reader));

        return pen;
    }
}
