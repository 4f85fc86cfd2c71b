/*
 * Reads a solid colour brush body, which is a single colour parsed by RectangleReader in blue,
 * green, red, alpha byte order, wrapped in a SolidColorData.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.SolidColorData;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class SolidBrushReader extends RecordParser {
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final SolidColorData sd = new SolidColorData();
    sd.setColor((ArgbColor) new RectangleReader().read(reader));
    return sd;
  }
}
