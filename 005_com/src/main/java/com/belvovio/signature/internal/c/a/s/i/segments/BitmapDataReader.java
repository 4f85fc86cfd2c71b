/*
 * Parses a bitmap data record: a fixed header of width, height, stride, pixel format and type,
 * followed by image data whose reader is chosen by the type. Type 0 hands the header record itself
 * to ArrayDataFactory. Type 1 reads everything left in the stream through TrailingBytesReader. Any
 * other type ends the parse with a RecordSizeException.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.brush.ByteMatrixData;
import com.belvovio.signature.internal.c.a.s.i.brush.CompressedImageData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.MetafileBase;
import com.belvovio.signature.internal.c.a.s.i.constants.BitmapDataTypes;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BitmapDataReader extends RecordParser {

  /**
   * Read bitmap data object record
   *
   * @param reader file reader
   *
   * @return new GraphicsElement
   */
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final BitmapData bitmapRecord = new BitmapData();

    // Read bitmap data header
    bitmapRecord.setWidth(reader.readInt32());
    bitmapRecord.setHeight(reader.readInt32());
    bitmapRecord.setStride(reader.readInt32());
    // The unsigned 32-bit fields are kept as longs, and masking with 0xFFFFFFFFL keeps values at
    // or above 2^31 positive.
    bitmapRecord.setPixelFormat(reader.readUInt32() & 0xFFFFFFFFL);
    bitmapRecord.setType(reader.readUInt32() & 0xFFFFFFFFL);

    reader.getBaseStream().getPosition();
    MetafileBase imageData;
    switch ((int) bitmapRecord.getType()) {
      case 0:
        // The header must be complete before this call, because the factory receives the populated
        // record.
        imageData = (ByteMatrixData) new ArrayDataFactory(bitmapRecord).read(reader);
        break;
      case 1:
        imageData = (CompressedImageData) new TrailingBytesReader().read(reader);
        break;
      default:
        throw new RecordSizeException(StringUtils.concatAll("Unknown bitmap data type: ", EnumUtils.formatEnum(BitmapDataTypes.class, bitmapRecord.getType())));
    }
    bitmapRecord.setImage(imageData);

    return bitmapRecord;
  }
}
