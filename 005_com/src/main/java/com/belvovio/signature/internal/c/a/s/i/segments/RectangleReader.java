/*
 * Reads a four-byte colour into an ArgbColor.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class RectangleReader extends RecordParser {

  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final ArgbColor rd = new ArgbColor();
    // Bytes arrive in blue, green, red, alpha order, which is the reverse of the ARGB name.
    rd.setBlue(reader.readByte());
    rd.setGreen(reader.readByte());
    rd.setRed(reader.readByte());
    rd.setAlpha(reader.readByte());
    return rd;
  }
}
