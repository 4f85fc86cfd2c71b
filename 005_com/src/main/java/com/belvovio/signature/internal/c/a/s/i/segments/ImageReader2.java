/*
 * Reads a custom line cap record: cap flags, base cap and inset, stroke caps, join and miter
 * limit, width scale, fill and stroke hot spots, then optional path data. FlagRecordParser parses
 * the optional part using the cap flags read at the start, so those flags must be stored before
 * that final call.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.CustomLineCapData;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatPoint;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PathPairData;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ImageReader2 extends RecordParser {

  /**
   * Read custom line cap record data
   *
   * @param reader file reader
   *
   * @return new GraphicsElement
   */
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final CustomLineCapData imageRecord = new CustomLineCapData();

    // Read object record data
    imageRecord.setCapFlags(reader.readUInt32() & 0xFFFFFFFFL);
    imageRecord.setBaseCap(reader.readUInt32() & 0xFFFFFFFFL);
    imageRecord.setBaseInset(reader.readSingle());
    imageRecord.setStrokeStartCap(reader.readUInt32());
    imageRecord.setStrokeEndCap(reader.readUInt32());
    // The join is read unsigned and cast to int, so values at or above 2^31 become negative.
    imageRecord.setStrokeJoin((int) reader.readUInt32());
    imageRecord.setStrokeMiterLimit(reader.readSingle());
    imageRecord.setWidthScale(reader.readSingle());
    imageRecord.setFillHotSpot((FloatPoint) new ConstRecordParser().read(reader));
    imageRecord.setStrokeHotSpot((FloatPoint) new ConstRecordParser().read(reader));
    imageRecord.setOptionalData((PathPairData) new FlagRecordParser(imageRecord.getCapFlags()).read(reader));
    return imageRecord;
  }
}
