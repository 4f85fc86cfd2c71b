/*
 * Reads the optional blend data that follows a linear gradient brush, using the flags BrushReader
 * has just read. An optional transform matrix comes first, then up to two blend patterns stored in
 * a two-slot array.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BlendColorPattern;
import com.belvovio.signature.internal.c.a.s.i.brush.BlendPathData;
import com.belvovio.signature.internal.c.a.s.i.brush.BlendPattern;
import com.belvovio.signature.internal.c.a.s.i.brush.BlendTransformData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BrushListReader extends RecordParser {
  private final long flags;

  public BrushListReader(final long flags) {
    this.flags = flags;
  }

  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final BlendTransformData blendRecord = new BlendTransformData();

    // Read transform matrix
    if ((this.flags & 0x0002) > 0) {
      blendRecord.setBlend((TransformMatrix) new DefaultStateFactory().read(reader));
    }

    // Read blend patterns selected by flags 0x0004, 0x0008 and 0x0010
    BlendPattern[] blendPattern = new BlendPattern[2];
    // With 0x0004 set, anything is read only when 0x0008 is clear, and 0x0010 then chooses a path
    // pattern over a colour pattern, both going to slot 0. If 0x0004 and 0x0008 are both set, both
    // slots stay null.
    if ((this.flags & 0x0004) == 0x0004) {
      if ((this.flags & 0x0008) != 0x0008) {
        if ((this.flags & 0x0010) == 0x0010) {
          blendPattern[0] = (BlendPathData) new ShapeRecordParser().read(reader);
        } else {
          blendPattern[0] = (BlendColorPattern) new PatternFactory().read(reader);
        }
      }
    } else {
      // Without 0x0004, 0x0008 together with 0x0010 fills both slots in order, while either flag
      // alone fills only slot 1; for example flags 0x0010 leave slot 0 null.
      if ((this.flags & 0x0008) == 0x0008) {
        if ((this.flags & 0x0010) == 0x0010) {
          blendPattern[0] = (BlendPathData) new ShapeRecordParser().read(reader);
          blendPattern[1] = (BlendPathData) new ShapeRecordParser().read(reader);
        } else {
          blendPattern[1] = (BlendPathData) new ShapeRecordParser().read(reader);
        }
      } else if ((this.flags & 0x0010) == 0x0010) {
        blendPattern[1] = (BlendPathData) new ShapeRecordParser().read(reader);
      }
    }
    blendRecord.setMatrices(blendPattern);

    return blendRecord;
  }
}
