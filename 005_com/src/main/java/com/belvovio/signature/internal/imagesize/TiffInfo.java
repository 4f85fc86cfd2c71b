/*
 * Parses a TIFF header and its first image directory from a byte reader, keeping width, height and
 * resolution. The constructor records the stream position as the base for every offset, so the
 * same code handles a standalone file or a TIFF block embedded further into a stream. parseHeader
 * then fills the fields in one pass over the directory entries. A field keeps its initial value
 * when its tag is absent or the header is rejected.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.core.api.drawing.internal.binary.BinaryReader;
import com.belvovio.signature.internal.support.foundation.ByteOrderUtils;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class TiffInfo {
  /**
   * The stream position at construction; directory and value offsets are added to it.
   */
  private final long baseOffset;
  private long imageWidth;
  private long imageHeight;
  private int bitsPerSample[];
  private int photometric = 32767;
  private int samplesPerPixel = 1;
  private int compression = 1;
  private int planarConfig = 1;
  private int resolutionUnit = 2;
  private double xResolution;
  private double yResolution;
  private int inkSet = 1;
  private int cleanFax = 4;

  public TiffInfo(byte[] data) {
    this(new ByteReader(new MemoryStream(data)));
  }

  /**
   * Parsing starts at the reader's current position and leaves the stream wherever the last entry
   * read stopped.
   */
  public TiffInfo(ByteReader binaryReader) {
    bitsPerSample = new int[] {0};
    baseOffset = binaryReader.getNoImageStream().getPosition();
    parseHeader(binaryReader);
  }

  private void parseHeader(ByteReader binaryReader) {
    final int motorolaOrder = 19789;
    // A first 16-bit value of 19789 selects big-endian; any other value is treated as
    // little-endian.
    boolean isBigEndian = binaryReader.readInt16() == motorolaOrder;
    int magickNumber = readShort(binaryReader, isBigEndian);
    // Any other value stops parsing with every field left at its default.
    if (magickNumber != 42) {
      return;
    }

    long dirStart = readInt32(binaryReader, isBigEndian);
    binaryReader.getNoImageStream().setPosition(baseOffset + dirStart);
    int count = readShort(binaryReader, isBigEndian);
    int entrySize = 12;
    long offset = binaryReader.getNoImageStream().getPosition();
    // offset tracks the next 12-byte entry and is reapplied on each pass, because reading an
    // out-of-line value moves the stream elsewhere.
    for (int i = 0; i < count; i++) {
      binaryReader.getNoImageStream().setPosition(offset);
      offset += entrySize;

      int tag = readShort(binaryReader, isBigEndian);
      int type = readShort(binaryReader, isBigEndian);
      long len = readInt32(binaryReader, isBigEndian);
      final int shortSize = 2;
      final int ofsLen = 4;

      // values that do not fit into the 4-byte entry field are stored at an offset
      boolean isOffset = (type == 1 || type == 2) && len > ofsLen ||
              type == 3 && len > ofsLen / shortSize ||
              type == 4 && len > 1 || type == 5;
      if (isOffset) {
        long value = readInt32(binaryReader, isBigEndian);
        binaryReader.getNoImageStream().setPosition(baseOffset + value);
      }

      switch (tag) {
        case 256:
          // A type 3 entry is read as 16 bits and any other type as 32 bits.
          imageWidth = type == 3 ? (long)readShort(binaryReader, isBigEndian) & 0xffffffffL : readInt32(binaryReader,
                  isBigEndian);
          break;
        case 257:
          imageHeight = type == 3 ? (long)readShort(binaryReader, isBigEndian) & 0xffffffffL : readInt32(binaryReader,
                  isBigEndian);
          break;
        case 258:
          bitsPerSample = readShortArray(binaryReader, isBigEndian, len);
          break;
        case 262:
          photometric = readShort(binaryReader, isBigEndian);
          break;
        case 259:
          compression = readShort(binaryReader, isBigEndian);
          break;
        case 277:
          samplesPerPixel = readShort(binaryReader, isBigEndian);
          break;
        case 284:
          planarConfig = readShort(binaryReader, isBigEndian);
          break;
        case 282:
          xResolution = Double.valueOf(readRational(binaryReader, isBigEndian)).doubleValue();
          break;
        case 283:
          yResolution = Double.valueOf(readRational(binaryReader, isBigEndian)).doubleValue();
          break;
        case 296:
          resolutionUnit = readShort(binaryReader, isBigEndian);
          break;
        case 332:
          inkSet = readShort(binaryReader, isBigEndian);
          break;
        case 334:
          cleanFax = readShort(binaryReader, isBigEndian);
          break;
      }
    }
  }

  public static boolean isTiff(byte[] data) {
    MemoryStream stream = new MemoryStream(data);
    try {
      BinaryReader reader = new BinaryReader(stream);
      int b = reader.readInt16();
      final int littleEnd = 18761;
      final int bigEnd = 19789;
      // Only the byte-order value is checked; the 42 that parseHeader verifies is not.
      return b == littleEnd || b == bigEnd;
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }
  }

  /**
   * Swaps the bytes when the file is little-endian; readInt32 does the same for 32 bits.
   */
  private static int readShort(ByteReader binaryReader, boolean isBigEndian) {
    int b = binaryReader.readUInt16();
    if (!isBigEndian) {
      b = ByteOrderUtils.reverseUInt16((int)b);
    }

    return b;
  }

  private static long readInt32(ByteReader binaryReader, boolean isBigEndian) {
    long b = binaryReader.readUInt32();
    if (!isBigEndian) {
      b = ByteOrderUtils.reverseUInt32(b);
    }

    return b;
  }

  private static int[] readShortArray(ByteReader binaryReader, boolean isBigEndian, long len) {
    long position = binaryReader.getNoImageStream().getPosition();
    // Caps the count at the 16-bit values left in the stream, so a len of 1000 with 10 bytes left
    // yields 5 entries.
    long available = Math.max(0L, (binaryReader.getNoImageStream().getLength() - position) / 2);
    int[] result = new int[(int)Math.min(len, available)];
    for (int i = 0; i < result.length; i++) {
      result[i] = readShort(binaryReader, isBigEndian);
    }

    return result;
  }

  private static double readRational(ByteReader binaryReader, boolean isBigEndian) {
    long numerator = readInt32(binaryReader, isBigEndian);
    long denominator = readInt32(binaryReader, isBigEndian);
    // A zero denominator gives 0 instead of a division error.
    return denominator != 0 ? numerator / denominator : 0;
  }

  public int getWidth() {
    // An absent or zero width is reported as 100; getHeight follows the same rule.
    return imageWidth != 0L ? (int)imageWidth : 100;
  }

  public int getHeight() {
    return imageHeight != 0L ? (int)imageHeight : 100;
  }

  public double getXResolution() {
    return xResolution;
  }

  public double getYResolution() {
    return yResolution;
  }
}
