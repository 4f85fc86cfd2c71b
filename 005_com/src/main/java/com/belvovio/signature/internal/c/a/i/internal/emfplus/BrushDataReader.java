/*
 * Reads brush data: the flags and the wrap mode as two ints, then passes the flags and the
 * remaining byte budget to BrushPayloadReader. The given size covers those two ints, so 8 is
 * removed; e.g. 60 leaves 52 for the payload.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BrushData;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class BrushDataReader {

    private final int size;

    public BrushDataReader(int size) {
        this.size = size;
    }

    public BrushData readBrushData(BinaryReader reader) {
        BrushData brushData = new BrushData();
        brushData.setBrushDataFlags(reader.readInt());
        brushData.setWrapMode(reader.readInt());

        int recordSize = size - 8;
        BrushPayloadReader brushPayloadReader = new BrushPayloadReader(brushData.getBrushDataFlags(), recordSize);
        brushData.setPayload(brushPayloadReader.readBrushPayload(reader));

        return brushData;
    }
}
