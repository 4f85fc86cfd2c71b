/*
 * Reads a pen data object from a fixed sequence of fields: three floats, a dashed flag, stride,
 * length, join, two more floats, and two points read by ConstRecordParser.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatPoint;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PenData2;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class FontReader extends RecordParser {
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final PenData2 pen = new PenData2();

    // Read Pen data object
    pen.setWidth(reader.readSingle());
    pen.setMiterLimit(reader.readSingle());
    pen.setDashOffset(reader.readSingle());
    // Only a positive value counts as dashed; zero and negative values give false.
    pen.setDashed(reader.readInt32() > 0);
    pen.setStride(reader.readUInt32() & 0xFFFFFFFFL);
    pen.setLength(reader.readUInt32() & 0xFFFFFFFFL);
    pen.setJoin((int) reader.readUInt32());
    pen.setCap(reader.readSingle());
    pen.setScale(reader.readSingle());
    pen.setBrush((FloatPoint) new ConstRecordParser().read(reader));
    pen.setTransform((FloatPoint) new ConstRecordParser().read(reader));

    return pen;
  }
}
