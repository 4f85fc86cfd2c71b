/*
 * Reads optional brush data controlled by the flags given at construction. The order is a
 * transform matrix for 0x0002, then one blend pattern for 0x0004 or 0x0008, then focus scale data
 * for 0x0040.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BlendColorPattern;
import com.belvovio.signature.internal.c.a.s.i.brush.BlendPathData;
import com.belvovio.signature.internal.c.a.s.i.brush.BlendPattern;
import com.belvovio.signature.internal.c.a.s.i.brush.BrushOptionalData;
import com.belvovio.signature.internal.c.a.s.i.brush.FocusScaleData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class FlagsReader extends RecordParser {
  private final long flags;

  public FlagsReader(final long flags) {
    this.flags = flags;
  }

  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final BrushOptionalData blendRecord = new BrushOptionalData();

    // Read transform matrix
    if ((this.flags & 0x0002) == 0x0002) {
      blendRecord.setTransformMatrix((TransformMatrix) new DefaultStateFactory().read(reader));
    }

    // Read blend pattern
    BlendPattern blendPattern = null;
    // When both 0x0004 and 0x0008 are set, only the colour pattern from PatternFactory is read and
    // no path pattern is read.
    if ((this.flags & 0x0004) != 0x0000 || (this.flags & 0x0008) != 0x0000) {
      if ((this.flags & 0x0004) == 0x0004) {
        blendPattern = (BlendColorPattern) new PatternFactory().read(reader);
      } else if ((this.flags & 0x0008) == 0x0008) {
        blendPattern = (BlendPathData) new ShapeRecordParser().read(reader);
      }
    }
    // The pattern is always set, so it is null when neither bit is present; the matrix and the
    // focus scales stay unset instead.
    blendRecord.setBlendPattern(blendPattern);

    // Extract Focus Scales
    if ((this.flags & 0x0040) == 0x0040) {
      blendRecord.setFocusScaleData((FocusScaleData) new SimpleStateFactory().read(reader));
    }

    return blendRecord;
  }
}
