/*
 * Reads a pen object whose total byte length the caller supplies. The header, type and pen data
 * are parsed first, and whatever bytes remain in the record go to BrushRecordReader.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BrushEnvelope;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PenData;
import com.belvovio.signature.internal.c.a.s.i.brush.PenObject;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class LengthRecordParser extends RecordParser {

    private final int length;

    public LengthRecordParser(int length) {
        this.length = length;
    }

    public GraphicsElement parse(BinaryReader reader) {

        PenObject pen = new PenObject();
        // The position is captured before the header, so the consumed byte count covers everything
        // this method reads.
        long pos = reader.getStream().getPosition();
        pen.setHeader(OperandFactory.readHeader(reader));
        pen.setType(reader.readInt32());
        pen.setPenData((PenData) new ArrayRecordParser().parse(reader));

        // The bytes left in the record belong to the brush
        long len = reader.getStream().getPosition() - pos;
        // For example, a length of 48 with 20 bytes consumed leaves rest = 28 for the brush.
        int rest = length - (int) len;
        pen.setBrushObject((BrushEnvelope) new BrushRecordReader(rest).read(reader));

        return pen;
    }
}
