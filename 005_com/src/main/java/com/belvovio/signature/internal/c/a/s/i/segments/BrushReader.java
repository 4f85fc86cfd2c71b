/*
 * Reads a linear gradient brush in a fixed order: flags, wrap mode, bounding rectangle, start and
 * end colours, two reserved integers, then optional data whose layout depends on the flags.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.brush.BlendTransformData;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.GradientBrushData;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BrushReader extends RecordParser {
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final GradientBrushData rectRecord = new GradientBrushData();

    // Get Brush Data - Flags to define function
    rectRecord.setFlags(reader.readUInt32() & 0xFFFFFFFFL);
    rectRecord.setWrapMode(reader.readUInt32() & 0xFFFFFFFFL);
    rectRecord.setRectF((FloatRectangle) new OutlineFactory().read(reader));
    rectRecord.setStartColor((ArgbColor) new RectangleReader().read(reader));
    rectRecord.setEndColor((ArgbColor) new RectangleReader().read(reader));
    rectRecord.setReserved1(reader.readInt32());
    rectRecord.setReserved2(reader.readInt32());
    // The flags must be stored first, because BrushListReader uses them to decide which optional
    // parts follow. The reserved integers are consumed so the optional data starts right after
    // them.
    rectRecord.setOptionalData((BlendTransformData) new BrushListReader(rectRecord.getFlags()).read(reader));

    return rectRecord;
  }

}
