/*
 * Reads pen data from the stream: a 32-bit flag word, a pen unit and a float width. It then hands
 * the flags to BitmaskFactory, which reads only the optional fields those flags announce.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PenData;
import com.belvovio.signature.internal.c.a.s.i.brush.PenLineStyle;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ArrayRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        PenData penData = new PenData();

        // Masking with 0xffffffffL keeps the flag word unsigned inside a long.
        penData.setDataFlags(reader.readUInt32() & 0xffffffffL);
        penData.setPenUnit((int) reader.readUInt32());
        penData.setPenWidth(reader.readFloat());

        // Rest of data according on flags
        penData.setOptionalData((PenLineStyle) new BitmaskFactory(penData.getDataFlags()).parse(reader));

        return penData;
    }
}
