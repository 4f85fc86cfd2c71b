/*
 * Reads the leading bytes of image or metafile data to pick a numeric format code, then sends the
 * data to a reader that extracts width, height and resolution into an ImageFrame. detectFormat
 * runs the byte checks in a fixed order and returns the first match, getSizeForFormat maps that
 * code to a size reader, and getSize chains the two. Every reader wraps the bytes in its own
 * MemoryStream and disposes it in a finally block, so calls share no stream state.
 * detectFormatType and getEmfSubtype use a separate code scheme that covers metafiles only, and
 * the wrapDib helpers build a standalone bitmap buffer from a DIB held in a reader.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.core.api.drawing.internal.binary.BinaryReader;
import com.belvovio.signature.internal.core.api.drawing.internal.binary.BinaryWriter;
import com.belvovio.signature.internal.core.api.drawing.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.api.drawing.internal.geometry.ArcRect;
import com.belvovio.signature.internal.core.api.drawing.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.core.api.drawing.internal.geometry.ImageRect;
import com.belvovio.signature.internal.core.api.drawing.internal.geometry.ImageSizeFactory;
import com.belvovio.signature.internal.core.api.drawing.internal.geometry.ImageSource;
import com.belvovio.signature.internal.core.api.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.c.a.i.internal.regions.EmfReader;
import com.belvovio.signature.internal.c.a.i.internal.regions.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.i.internal.regions.WmfReader;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.support.foundation.ByteOrderUtils;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.support.foundation.UnitConverter;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class ImageSizeDetector {

  /**
   * Returns 1 for EMF, 2 for either WMF layout, 3 for isStrippedTiff, and 4, 5, 6, 7 or 8 for a
   * match by isJpeg, isPng, isBmp, isGif or isTiff. It returns 0 for null, empty or unmatched
   * input. getSizeForFormat switches on these codes.
   */
  public static int detectFormat(byte[] data) {
    if (data == null || data.length == 0) {
      return 0;
    }

    // The checks run in this order and the first hit wins, so isStrippedTiff is tried before the
    // looser two-byte isTiff test.
    try {
      if (isWmf(data)) {
        return 2;
      }

      if (isPlaceableWmf(data)) {
        return 2;
      }

      if (isEmf(data)) {
        return 1;
      }

      if (isJpeg(data)) {
        return 4;
      }

      if (isPng(data)) {
        return 5;
      }

      if (isBmp(data)) {
        return 6;
      }

      if (isStrippedTiff(data)) {
        return 3;
      }

      if (isGif(data)) {
        return 7;
      }

      if (isTiff(data)) {
        return 8;
      }
    } catch (RuntimeException e) {
      // an unreadable header counts as an unknown format
    }
    return 0;
  }

  public static ImageFrame getSize(byte[] data) {
    return getSizeForFormat(data, detectFormat(data));
  }

  /**
   * Each code goes to the reader whose parsing fits the check that produced it, whatever the
   * reader is called. So 5 (isPng) goes to getGifSize, which walks chunks, 6 (isBmp) goes to
   * getPngSize, which reads a header at offset 14, and 7 (isGif) goes to getBmpSize. Any other
   * code, including 0, gets a 100 by 100 frame at 96 dpi.
   */
  public static ImageFrame getSizeForFormat(byte[] data, int format) {
    switch(format) {
      case 2:
        return getWmfSize(data);
      case 1:
        return getEmfSize(data);
      case 3:
        return getStrippedTiffSize(data);
      case 4:
        return getJpegSize(data);
      case 5:
        return getGifSize(data);
      case 6:
        return getPngSize(data);
      case 7:
        return getBmpSize(data);
      case 8:
        return getTiffSize(data);
      default:
        return ImageFrame.create(100, 100, 96.0, 96.0);
    }
  }

  public static boolean isTiff(byte[] headerBytes) {
    return TiffInfo.isTiff(headerBytes);
  }

  public static boolean isJpeg(byte[] headerBytes) {
    MemoryStream stream = new MemoryStream(headerBytes);
    try {
      // Only the first two bytes are examined; the mask widens the unsigned value to long before
      // the comparison.
      if (((new BinaryReader(stream)).readUInt16() & 4294967295L) != 55551L) {
        return false;
      }
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
    return true;
  }

  public static boolean isPng(byte[] headerBytes) {
    MemoryStream stream = new MemoryStream(headerBytes);
    try {
      BinaryReader reader = new BinaryReader(stream);
      // Both 32-bit words of the first eight bytes must match, and the first mismatch returns
      // without reading further.
      if (reader.readUInt32() != 1196314761L) {
        return false;
      }

      if (reader.readUInt32() != 169478669L) {
        return false;
      }
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
    return true;
  }

  public static boolean isBmp(byte[] headerBytes) {
    MemoryStream stream = new MemoryStream(headerBytes);
    try {
      BinaryReader binaryReader = new BinaryReader(stream);
      if ((binaryReader.readUInt16() & 4294967295L) != 19778L) {
        return false;
      }

      // This is the declared file size; when it is zero the offset check is skipped, otherwise the
      // data offset may not point past it.
      long size = binaryReader.readUInt32();
      binaryReader.readUInt32();

      long offset = binaryReader.readUInt32();
      if (size != 0L && offset > size) {
        return false;
      }

      long headerMinimalSize = 12L;
      long headerInfoSize = 16L;

      // An info header length of exactly 12 selects the isOs2 layout; any other value must be at
      // least 16 or the data is rejected.
      long infoSize = binaryReader.readUInt32();
      boolean isOs2 = infoSize == headerMinimalSize;
      if (!isOs2 && infoSize < headerInfoSize) {
        return false;
      }

      // The isOs2 layout covers both dimensions with one 32-bit read, while the other layout uses
      // two 32-bit reads. Either way the next 16-bit value must be 1.
      if (isOs2) {
        binaryReader.readUInt32();
      } else {
        binaryReader.readInt32();
        binaryReader.readInt32();
      }

      if ((binaryReader.readUInt16() & 4294967295L) != 1L) {
        return false;
      }

      // Bits per pixel must be 1, 4, 8, 16, 24 or 32; a value such as 2 rejects the data.
      int bpp = binaryReader.readUInt16();
      switch ((int)(bpp & 4294967295L)) {
        case 1:
        case 4:
        case 8:
        case 16:
        case 24:
        case 32:
          break;
        default:
          return false;
      }
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
    return true;
  }

  public static boolean isGif(byte[] headerBytes) {
    MemoryStream stream = new MemoryStream(headerBytes);
    try {
      BinaryReader binaryReader = new BinaryReader(stream);
      int chunk = binaryReader.readInt32();
      // Only the low 24 bits of the 32-bit read are compared, so one of the four bytes may hold
      // anything.
      return ((chunk & 16777215) == 4606279);
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
  }

  public static boolean isStrippedTiff(byte[] headerBytes) {
    MemoryStream stream = new MemoryStream(headerBytes);
    try {
      BinaryReader binaryReader = new BinaryReader(stream);
      // Skips the first ten bytes, then reads bytes ten and eleven byte-swapped as the tag.
      binaryReader.readUInt16();
      binaryReader.readUInt16();
      binaryReader.readUInt16();
      binaryReader.readUInt16();
      binaryReader.readUInt16();
      int tag = ByteOrderUtils.reverseUInt16(binaryReader.readUInt16());
      if (tag == 273) {
        return true;
      }

      // Tag 17 is accepted only when the following byte-swapped 16-bit value is 767.
      if (tag == 17) {
        if (ByteOrderUtils.reverseUInt16(binaryReader.readUInt16()) == 767) {
          return true;
        }
      }
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
    return false;
  }

  // pixels per meter to pixels per inch
  static double toInches(int value) {
    // One meter is 39.37 inches, so 3780 pixels per meter becomes about 96.01 per inch.
    return (value / 39.37007874015748d);
  }

  public static boolean isWmf(byte[] headerBytes) {
    MemoryStream stream = new MemoryStream(headerBytes);
    try {
      BinaryReader input = new BinaryReader(stream);
      short keyWord = input.readInt16();
      // The first 16-bit value must be 0 or 1 and the second must be 9. The next five reads only
      // step over 12 bytes, reaching the 16-bit value at offset 16, which must be 0.
      if (keyWord == 0 || keyWord == 1) {
        if (input.readInt16() == 9) {
          short version = input.readInt16();
          int fileSize = input.readInt32();
          int records = input.readInt16();
          int maxRecord = input.readInt32();
          int members = input.readInt16();
          if (members == 0) {
            return true;
          }
        }
      }
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }

    return false;
  }

  public static boolean isPlaceableWmf(byte[] headerBytes) {
    MemoryStream stream = new MemoryStream(headerBytes);
    try {
      BinaryReader input = new BinaryReader(stream);
      long keyWord = input.readUInt32();
      // A match needs the 32-bit key followed by a 16-bit zero.
      if (keyWord == 2596720087L) {
        if (input.readInt16() == 0) {
          return true;
        }
      }
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }

    return false;
  }

  public static boolean isEmf(byte[] headerBytes) {
    MemoryStream stream = new MemoryStream(headerBytes);
    try {
      BinaryReader input = new BinaryReader(stream);
      long recordType = input.readUInt32();
      if (recordType != 1L) {
        return false;
      }

      // Jumps straight to byte 40 for the second check; the bytes in between are not examined.
      input.getBaseStream().setPosition(40L);
      if (input.readUInt32() == 1179469088L) {
        return true;
      }
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }

    return false;
  }

  /**
   * Only detectFormat's metafile codes, 1 and 2, count as supported.
   */
  public static boolean isSupportedFormat(int format) {
    return format == 2 || format == 1;
  }

  public static boolean isSupported(byte[] bytes) {
    return isSupportedFormat(detectFormat(bytes));
  }

  /**
   * Uses its own codes: 0 when isEmf fails, 3 for a plain match, and 4 or 5 when the following
   * record carries the expected values. The size read from bytes 4 to 7 is used as an absolute
   * position, which lands on the record after the first one.
   */
  public static int getEmfSubtype(byte[] bytes) {
    if (isEmf(bytes)) {
      MemoryStream stream = new MemoryStream(bytes);
      try {
        BinaryReader reader = new BinaryReader(stream);
        reader.readUInt32();
        long size = reader.readUInt32();
        reader.getBaseStream().setPosition(size);
        // A second record whose type is not 70, or any later mismatch, falls back to 3.
        if (reader.readUInt32() != 70L) {
          return 3;
        }
        reader.readInt32();
        reader.readInt32();
        if (reader.readInt32() == 726027589L) {
          if (reader.readUInt16() != 16385L) {
            return 3;
          }
          // The low bit of the next 16-bit value picks 5 when it is set and 4 when it is clear.
          if ((reader.readUInt16() & 1L) == 1L) {
            return 5;
          }
          return 4;
        }
      } finally {
        if (stream != null) {
          stream.dispose();
        }
      }

      return 3;
    }

    return 0;
  }

  /**
   * These codes differ from detectFormat's: 1 is plain WMF, 2 is placeable WMF, and anything else
   * is getEmfSubtype's 0, 3, 4 or 5.
   */
  public static int detectFormatType(byte[] bytes) {
    if (isWmf(bytes)) {
      return 1;
    }

    if (isPlaceableWmf(bytes)) {
      return 2;
    }

    return getEmfSubtype(bytes);
  }

  public static int detectFormatFromStream(ByteStream byteStream) {
    // Rewinds before sampling 512 bytes, so the result does not depend on where the caller left
    // the stream; the position is not restored afterwards.
    byteStream.setPosition(0L);
    return detectFormatType(StreamUtils.readBytes(byteStream, 512));
  }

  // prepends a 14-byte bitmap file header to a DIB
  public static byte[] wrapDib(BinaryReader reader, int dibLength) {
    // The DIB header is parsed only to learn its palette size. The reader is then rewound, so all
    // dibLength bytes, header included, are copied unchanged after the 14-byte file header.
    int currentPosition = (int)reader.getBaseStream().getPosition();
    DibHeader dibHeader = new DibHeader();
    dibHeader.readFrom(reader);
    reader.getBaseStream().setPosition((long)currentPosition);

    byte[] buffer = new byte[14 + dibLength];
    MemoryStream stream = new MemoryStream(buffer);
    try {
      BinaryWriter writer = new BinaryWriter(stream);
      BitmapFileHeader fileHeader = new BitmapFileHeader();
      fileHeader.fileSize = (14 + dibLength) & 0xFFFFFFFFL;
      // Assumes a 40-byte info header: 14 + 40 = 54, so a palette size of 1024 gives a data offset
      // of 1078.
      fileHeader.dataOffset = (54 + dibHeader.getPaletteSize()) & 0xFFFFFFFFL;
      fileHeader.writeTo(writer);
      writer.flush();
      reader.read(buffer, 14, dibLength);
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }

    return buffer;
  }

  /**
   * Unlike wrapDib, this writes the header and palette back out instead of copying them.
   * headerLength is the distance from the starting position to the body, and bodyLength is the
   * number of body bytes copied.
   */
  public static byte[] wrapDibWithPalette(BinaryReader reader, int headerLength, int bodyLength) {
    final int startPosition = (int)reader.getBaseStream().getPosition();
    DibHeader dibHeader = new DibHeader();
    dibHeader.readFrom(reader);

    // The header is counted as 40 bytes when it is written back, so a palette size of 1024 gives
    // 1064. That makes dataOffset 1078 and the buffer 1078 + bodyLength bytes.
    int headerWithPaletteLength = 40 + dibHeader.getPaletteSize();
    byte[] palette = reader.readBytes(dibHeader.getPaletteSize());

    // Moves to startPosition + headerLength however far the header and palette reads went, so the
    // body copy starts where the caller says it does.
    reader.getBaseStream().setPosition(startPosition + headerLength);

    byte[] buffer = new byte[14 + headerWithPaletteLength + bodyLength];
    MemoryStream memoryStream = new MemoryStream(buffer);
    try {
      BinaryWriter writer = new BinaryWriter(memoryStream);

      BitmapFileHeader fileHeader = new BitmapFileHeader();
      fileHeader.fileSize = (14 + headerWithPaletteLength + bodyLength) & 0xFFFFFFFFL;
      fileHeader.dataOffset = (14 + headerWithPaletteLength) & 0xFFFFFFFFL;
      fileHeader.writeTo(writer);
      dibHeader.writeTo(writer);

      writer.write(palette);

      writer.flush();
      reader.read(buffer, 14 + headerWithPaletteLength, bodyLength);
    } finally {
      if (memoryStream != null) {
        memoryStream.dispose();
      }
    }

    return buffer;
  }

  public static ImageFrame getPngSize(byte[] data) {
    MemoryStream stream = new MemoryStream(data);
    try {
      final int headerOffset = 14;
      // The header read here follows a 14-byte file header. abs makes a negative stored height
      // positive, and both densities go through toInches.
      stream.setPosition(headerOffset);
      BinaryReader reader = new BinaryReader(stream);

      DibHeader header = new DibHeader();
      header.readFrom(reader);
      return ImageFrame.create(header.width, MathUtils.abs(header.height), toInches(header.xPixelsPerMeter),
              toInches(header.yPixelsPerMeter));
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
  }

  public static ImageFrame getBmpSize(byte[] data) {
    MemoryStream stream = new MemoryStream(data);
    try {
      final int headerOffset = 6;
      // Width and then height are read as 16-bit values at offset 6; no resolution is read, so
      // both are 0.
      stream.setPosition(headerOffset);
      BinaryReader binaryReader = new BinaryReader(stream);
      return ImageFrame.create(binaryReader.readUInt16(), binaryReader.readUInt16(), 0.0, 0.0);
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
  }

  public static ImageFrame getGifSize(byte[] data) {
    MemoryStream memoryStream = new MemoryStream(data);
    try {
      ByteReader binaryReader = new ByteReader(memoryStream);
      int imageWidth = 0, imageHeight = 0;
      double xResolution = 0, yResolution = 0;
      boolean stop = false;
      final int headerOffset = 8;
      // Chunks start at byte 8. Each one has a 32-bit length, a 4-byte type, its data and 4
      // trailing bytes, which is why every pass skips blockSize + 4 after the type.
      memoryStream.setPosition(headerOffset);
      while (!stop && memoryStream.getPosition() < memoryStream.getLength()) {
        long blockSize = binaryReader.readUInt32();
        String blockType = StringHelper.fromBytes(binaryReader.readBytes(4));
        // The case numbers are the positions of IHDR, pHYs and IEND in chunkTypes.
        switch (chunkTypes.indexOf(blockType)) {
          case 11:
            imageWidth = binaryReader.readInt32();
            imageHeight = binaryReader.readInt32();
            // Steps back over the 8 bytes just read so the shared skip below still lands on the
            // next chunk.
            memoryStream.seek(-headerOffset, 1);
            break;
          case 12:
            int xPixelsPerUnit = (int)binaryReader.readUInt32();
            int yPixelsPerUnit = (int)binaryReader.readUInt32();
            short unitSpecifier = (short)(binaryReader.readByte() & 0xFF);
            // Unit 1 is the only one converted, with toInches treating the values as per meter;
            // any other unit leaves both resolutions at 0.
            if (unitSpecifier == 1) {
              xResolution = toInches(xPixelsPerUnit);
              yResolution = toInches(yPixelsPerUnit);

            }
          // Case 12 falls through to this case as well, so the scan stops at the first pHYs or
          // IEND chunk.
          case 13:
            stop = true;
            break;
        }

        memoryStream.seek(blockSize + 4, 1);
      }

      return ImageFrame.create(imageWidth, imageHeight, xResolution, yResolution);
    } finally {
      if (memoryStream != null) {
        memoryStream.dispose();
      }
    }
  }

  public static ImageFrame getJpegSize(byte[] data) {
    MemoryStream memoryStream = new MemoryStream(data);
    try {
      ByteReader binaryReader = new ByteReader(memoryStream);
      // Skips the first two bytes, then reads markers until one falls in 65472 to 65487 other than
      // 65476 and 65484. The height and width are read from that segment.
      binaryReader.readUInt16();
      int nextSection = binaryReader.readUInt16();
      BezierPoint resolution = BezierPoint.EMPTY.copy();

      while ((nextSection & 65520) != 65472 || nextSection == 65476 || nextSection == 65484) {
        // The one-element array lets a helper replace the point, and copyTo writes the result back
        // into resolution.
        BezierPoint[] updResolution = new BezierPoint[] {resolution};
        boolean handled = readAppSegment(nextSection, binaryReader, updResolution);
        updResolution[0].copyTo(resolution);

        // Segments no helper consumed are skipped by their length, which counts its own two bytes,
        // hence the minus 2.
        if (!handled) {
          final int segmentLength = 2;
          memoryStream.seek(binaryReader.readUInt16() - segmentLength, 1);
        }

        nextSection = binaryReader.readUInt16();
      }

      final int lengthSize = 2;
      final int precision = 1;
      // Steps over the 2-byte length and the 1-byte precision; height comes before width.
      memoryStream.seek(3, 1);
      int imageHeight = binaryReader.readUInt16();
      int imageWidth = binaryReader.readUInt16();
      // Resolution keeps BezierPoint.EMPTY's values when no density segment set it.
      return ImageFrame.create(imageWidth, imageHeight, resolution.getX(), resolution.getY());
    } finally {
      if (memoryStream != null) {
        memoryStream.dispose();
      }
    }
  }

  /**
   * Returns true when a helper consumed the segment and left the stream at its end; false tells
   * the caller to skip the segment itself.
   */
  private static boolean readAppSegment(int nextSection, ByteReader binaryReader,
      BezierPoint[] resolution) {
    if (nextSection == 65504) {
      readJfifDensity(binaryReader, resolution);
      return true;
    } else if (nextSection == 65505) {
      readExifDensity(binaryReader, resolution);
      return true;
    }

    return false;
  }

  private static void readJfifDensity(ByteReader binaryReader, BezierPoint[] resolution) {
    int size = binaryReader.readUInt16();

    final int segmentSize = 5;
    final int densitySize = 2;
    final int identifierAndVersionLen = segmentSize + densitySize;
    // Skips a 5-byte identifier and a 2-byte version to reach the units byte.
    binaryReader.getNoImageStream().seek(identifierAndVersionLen, 1);
    short densityUnits = (short)(binaryReader.readByte() & 0xFF);
    int xDensity = binaryReader.readUInt16();
    int yDensity = binaryReader.readUInt16();

    // Units 1 keep the densities as read, units 2 multiply them by 2.54, and any other value, such
    // as 0, leaves resolution untouched.
    switch (densityUnits) {
      case 1:
        resolution[0] = new BezierPoint(xDensity, yDensity);
        break;
      case 2:
        // dots per centimeter to dots per inch
        double sizeScale = 2.54;
        resolution[0] = new BezierPoint((float)(xDensity * sizeScale),
                (float)(yDensity * sizeScale));
        break;
    }

    // Skips the rest of the segment; for example, a length of 16 leaves 16 - 2 - 7 - 1 - 4 = 2
    // bytes.
    binaryReader.getNoImageStream().seek(size - 2 - identifierAndVersionLen - 1 - 2 * 2,
        1);
  }

  private static void readExifDensity(ByteReader binaryReader, BezierPoint[] resolution) {
    // This is the position before the length field. Because the length counts itself, currentPos +
    // size is the segment end however much the TIFF parse consumed.
    long currentPos = binaryReader.getNoImageStream().getPosition();
    int size = binaryReader.readUInt16();
    final String exifString = "Exif";
    if (StringHelper.startsWith(StringHelper.fromBytes(binaryReader.readBytes(6)), exifString)) {
      // TiffInfo starts right after the six identifier bytes and uses that position as the base
      // for its offsets.
      TiffInfo tiffInfo = new TiffInfo(binaryReader);
      // Only a pair of positive values replaces the current resolution.
      if (tiffInfo.getXResolution() > 0 && tiffInfo.getYResolution() > 0) {
        resolution[0] = new BezierPoint(
                (float)tiffInfo.getXResolution(),
                (float)tiffInfo.getYResolution());
      }
    }

    binaryReader.getNoImageStream().setPosition(currentPos + size);
  }

  public static ImageFrame getTiffSize(byte[] data) {
    // TiffInfo reports 100 for a missing dimension and 0 for a missing resolution.
    TiffInfo tiffInfo = new TiffInfo(data);
    return ImageFrame.create(tiffInfo.getWidth(), tiffInfo.getHeight(), tiffInfo.getXResolution(),
        tiffInfo.getYResolution());
  }

  private static ImageFrame getSizeFromHeaderReader(byte[] data) {
    // Serves plain WMF and the placeable fallback; the size values are truncated to int.
    ImageHeaderReader headerReader = new ImageHeaderReader(data);
    return ImageFrame.create((int)headerReader.getSize().getWidth(), (int)headerReader.getSize().getHeight(),
            headerReader.getDpiX(), headerReader.getDpiY());
  }

  public static ImageFrame getWmfSize(byte[] data) {
    if (isWmf(data)) {
      return getSizeFromHeaderReader(data);
    }

    if (isPlaceableWmf(data)) {
      MemoryStream stream = new MemoryStream(data);
      try {
        BinaryReader reader = new BinaryReader(stream);
        WmfReader wmfReader = new WmfReader();
        wmfReader.read(reader);
        ImageRect bounds = wmfReader.getBounds();
        ImageFrame frame = ImageFrame.fromCorners((int) bounds.getLeft(), (int) bounds.getTop(),
                (int) bounds.getRight(), (int) bounds.getBottom(), wmfReader.getDpi(),
                wmfReader.getDpi());
        // Falls back to the header reader only when both width and height are zero or negative.
        if (frame.getWidth() > 0 || frame.getHeight() > 0) {
          return frame;
        } else {
          return getSizeFromHeaderReader(data);
        }
      } finally {
        if (stream != null) {
          stream.dispose();
        }
      }
    }

    // Reached when neither WMF check passes, for example when getSizeForFormat is given code 2 for
    // other data.
    throw new ArgumentException3("Unexpected image type.");
  }

  public static ImageFrame getEmfSize(byte[] data) {
    MemoryStream stream = new MemoryStream(data);
    try {
      BinaryReader reader = new BinaryReader(stream);
      EmfReader emfReader = new EmfReader();
      emfReader.read(reader);
      ArcRect bounds = emfReader.getHeader().getBounds();
      return ImageFrame.fromCorners(bounds.getLeft(), bounds.getTop(), bounds.getRight(),
              bounds.getBottom(), emfReader.getDpiX(),
              emfReader.getDpiY());
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
  }

  public static ImageFrame getStrippedTiffSize(byte[] data) {
    MemoryStream stream = new MemoryStream(data);
    try {
      BinaryReader binaryReader = new BinaryReader(stream);
      binaryReader.readUInt16();
      // After the first two bytes, four byte-swapped values fill pixelTop, pixelLeft, pixelBottom
      // and pixelRight in that order. The extents right minus left and bottom minus top also go
      // through millimetersToEmu.
      int pixelTop = ByteOrderUtils.reverseUInt16(binaryReader.readUInt16());
      int pixelLeft = ByteOrderUtils.reverseUInt16(binaryReader.readUInt16());
      int pixelBottom = ByteOrderUtils.reverseUInt16(binaryReader.readUInt16());
      int pixelRight = ByteOrderUtils.reverseUInt16(binaryReader.readUInt16());
      return ImageFrame.fromScaledBounds(pixelLeft, pixelTop, pixelRight, pixelBottom,
              UnitConverter.millimetersToEmu(pixelRight - pixelLeft),
              UnitConverter.millimetersToEmu(pixelBottom - pixelTop));
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
  }

  /**
   * getGifSize depends on IHDR, pHYs and IEND sitting at positions 11, 12 and 13, so adding or
   * removing earlier entries changes what its switch matches.
   */
  private static final KeywordIndex chunkTypes = new KeywordIndex("bmp", "emf", "jpg", "jpeg",
      "png", "wmf", "pict", "pct", "gif", "tif", "tiff", "IHDR", "pHYs", "IEND");

  public static ImageSizeFactory createImageSize(ImageSource source) {
    return ImageSizeFactory.create(source);
  }
}
