/*
 * Reads a brush object: a header through OperandFactory, a 32-bit brush type, then a body parsed
 * by the reader for that type. Solid colour, hatch, texture, path gradient and linear gradient
 * each have their own reader. Unknown types throw RecordSizeException, with the type formatted
 * through BrushTypes. The returned BrushEnvelope holds the header, the type and the body.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BrushData;
import com.belvovio.signature.internal.c.a.s.i.brush.BrushEnvelope;
import com.belvovio.signature.internal.c.a.s.i.brush.EmfPlusObjectBase;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.GradientBrushData;
import com.belvovio.signature.internal.c.a.s.i.brush.HatchBrushData;
import com.belvovio.signature.internal.c.a.s.i.brush.PathGradientBrushData;
import com.belvovio.signature.internal.c.a.s.i.brush.SolidColorData;
import com.belvovio.signature.internal.drawing.constants.BrushTypes;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BrushRecordReader extends RecordParser {
  /**
   * Size of the whole object as given by the caller. Only the texture path uses it, after
   * subtracting 8.
   */
  private final int totalSize;

  public BrushRecordReader(final int totalSize) {
    this.totalSize = totalSize;
  }

  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final BrushEnvelope brushRecord = new BrushEnvelope();
    // For example, a totalSize of 40 gives a remainder of 32 for FlagsSegmentFactory; the other
    // brush types ignore it.
    final int remainder = this.totalSize - 8;

    // Get Brush Data
    brushRecord.setHeader(OperandFactory.readHeader(reader));
    brushRecord.setType(reader.readUInt32() & 0xFFFFFFFFL);

    // Extract Brush data based on Type
    EmfPlusObjectBase brushData = null;
    // The unsigned type is cast to int for the switch; values at or above 2^31 become negative and
    // reach the default branch.
    switch ((int) brushRecord.getType()) {
      // SolidColor
      case 0:
        brushData = (SolidColorData) new SolidBrushReader().read(reader);
        break;
      // Hatch
      case 1:
        brushData = (HatchBrushData) new PairRecordParser().read(reader);
        break;
      // Texture
      case 2:
        brushData = (BrushData) new FlagsSegmentFactory(remainder).read(reader);
        break;
      // Path Gradient
      case 3:
        brushData = (PathGradientBrushData) new ContainerRecordParser().read(reader);
        break;
      // Linear Gradient
      case 4:
        brushData = (GradientBrushData) new BrushReader().read(reader);
        break;
      // Unknown
      default:
        throw new RecordSizeException(StringUtils.concatAll("Unknown brush type: ", EnumUtils.formatEnum(BrushTypes.class, brushRecord.getType())));
    }
    brushRecord.setBrushData(brushData);

    return brushRecord;
  }
}
