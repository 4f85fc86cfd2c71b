/*
 * Decodes and encodes a metafile record (number 78) whose body is a fixed 120-byte block followed
 * by the data of up to two images. The fixed block holds bounds, a destination frame, a type, an
 * origin, a transform, a color and an opacity, then one set of offset/size pairs per image with an
 * anchor and an extra int between them. readBody walks the block with a running cursor and checks
 * every offset/size pair against the buffer. It then hands each pair to a new EmfImageData.
 * writeBody emits the same fields in the same order, recomputes the offsets from the images it
 * holds and appends those images; getBodySize reports the fixed 120 bytes plus the image sizes.
 */
package com.belvovio.signature.internal.c.a.s.i.records2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.core.drawing.rendering.metafiles.emfrecords.EmfImageData;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class DualImageRecord extends Record {

  Rectangle bounds;

  /**
   * Built from a point and a dimension stored as two separate 8-byte fields; writeBody splits it
   * again with getLocation and getSize.
   */
  Rectangle frame;

  int type;

  Point origin;

  AffineTransform transform;

  Color color;

  int opacity;

  EmfImageData firstImage;

  Point anchor;

  int extra;

  EmfImageData secondImage;

  @Override
    public void readBody(byte[] readableNode, int offset, int recordSize)
    throws MetafileException,IOException {
        // Offsets stored in the body count from the start of the record, which begins 8 bytes
        // before the body, so mark is added to each stored offset before use.
        int mark = offset - 8;
        bounds = LittleEndianUtil.readRectangle(readableNode, offset);
        offset += 16;
        Point dstPos = LittleEndianUtil.readPoint(readableNode, offset);
        offset += 8;
        Dimension dstSize = LittleEndianUtil.readDimension(readableNode, offset);
        offset += 8;
        frame = new Rectangle(dstPos, dstSize);
        type = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        origin = LittleEndianUtil.readPoint(readableNode, offset);
        offset += 8;
        transform = LittleEndianUtil.readAffineTransform(readableNode, offset);
        offset += 24;
        color = LittleEndianUtil.readColor(readableNode, offset);
        offset += 4;
        opacity = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        // The four ints from here describe the first image: where its info block and pixel block
        // sit relative to mark, and how long each one is.
        int bitmapInfoOffset = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bitmapInfoSize = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bimapOffset = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bitmapSize = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        anchor = LittleEndianUtil.readPoint(readableNode, offset);
        offset += 8;
        extra = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bitmapInfoOffset2 = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bitmapInfoSize2 = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bimapOffset2 = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bitmapSize2 = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        // All four ranges are checked before either image is created, so a bad range throws before
        // firstImage or secondImage is assigned. The sums are done in long, so an offset near
        // Integer.MAX_VALUE cannot wrap to a small index and pass.
        checkRange(readableNode, (long) mark + bitmapInfoOffset, bitmapInfoSize);
        checkRange(readableNode, (long) mark + bimapOffset, bitmapSize);
        checkRange(readableNode, (long) mark + bitmapInfoOffset2, bitmapInfoSize2);
        checkRange(readableNode, (long) mark + bimapOffset2, bitmapSize2);
        int biOffset = mark + bitmapInfoOffset;
        firstImage = new EmfImageData();
        firstImage.readFields(readableNode, biOffset, bitmapInfoSize, mark + bimapOffset, bitmapSize);
        int biOffset2 = mark + bitmapInfoOffset2;
        secondImage = new EmfImageData();
        secondImage.readFields(readableNode, biOffset2, bitmapInfoSize2, mark + bimapOffset2, bitmapSize2);
    }

  /**
   * Rejects a negative start, a negative size and any span that ends past the array. For example,
   * a start of 2,000,000,000 with a size of 500,000,000 sums to 2,500,000,000 as a long and fails,
   * where an int sum would wrap negative.
   */
  private static void checkRange(byte[] data, long start, int size) throws IOException {
    if (start < 0 || size < 0 || start + size > data.length) {
      throw new IOException("Bitmap data lies outside the record buffer");
    }
  }

  @Override
  public int getRecordNumber() {
    return 78;
  }

  @Override
  public int getBodySize() {
    // 120 is the fixed part of the body, 16 + 8 + 8 + 4 + 8 + 24 + 4 + 4 + 16 + 8 + 4 + 16 bytes,
    // as stepped through by readBody.
    return 120 + (firstImage != null ? firstImage.getSize() : 0) + (secondImage != null ? secondImage
      .getSize() : 0);
  }

  @Override
  public int writeBody(byte[] writableNode, int offset) {
    int mark = offset - 8;

    LittleEndianUtil.writeRectangle(writableNode, offset, this.bounds);
    offset += 16;

    LittleEndianUtil.writePoint(writableNode, offset, this.frame.getLocation());
    offset += 8;

    LittleEndianUtil.writeDimension(writableNode, offset, this.frame.getSize());
    offset += 8;

    LittleEndianUtil.writeInt(writableNode, offset, this.type);
    offset += 4;

    LittleEndianUtil.writePoint(writableNode, offset, this.origin);
    offset += 8;

    LittleEndianUtil.writeAffineTransform(writableNode, offset, this.transform);
    offset += 24;

    LittleEndianUtil.writeColor(writableNode, offset, this.color);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, this.opacity);
    offset += 4;

    // These stay zero when firstImage is null, so the record then carries zero offsets and sizes
    // for the first image.
    int bitmapInfoOffset = 0;
    int bitmapInfoSize = 0;
    int bitmapOffset = 0;
    int bitmapSize = 0;

    if (this.firstImage != null) {
      // 128 is the 8-byte record header plus the 120-byte fixed body, so the first info block
      // begins right after the fixed fields, counted from the record start.
      bitmapInfoOffset = 128;
      bitmapInfoSize = this.firstImage.getSize();
      bitmapOffset = bitmapInfoOffset + bitmapInfoSize;
      bitmapSize = this.firstImage.getSecondSize();
    }

    int bitmapInfoOffset2 = 0;
    int bitmapInfoSize2 = 0;
    int bitmapOffset2 = 0;
    int bitmapSize2 = 0;

    if (this.secondImage != null) {
      // The second image follows both blocks of the first. A first image with a 40-byte info block
      // and 400 pixel bytes gives 128 + 40 + 400 = 568. With no first image both sizes are 0, so
      // the second image starts at 128.
      bitmapInfoOffset2 = 128 + bitmapInfoSize + bitmapSize;
      bitmapInfoSize2 = this.secondImage.getSize();
      bitmapOffset2 = bitmapInfoOffset2 + bitmapInfoSize2;
      bitmapSize2 = this.secondImage.getSecondSize();
    }

    LittleEndianUtil.writeInt(writableNode, offset, bitmapInfoOffset);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapInfoSize);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapOffset);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapSize);
    offset += 4;

    LittleEndianUtil.writePoint(writableNode, offset, this.anchor);
    offset += 8;

    LittleEndianUtil.writeInt(writableNode, offset, this.extra);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapInfoOffset2);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapInfoSize2);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapOffset2);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapSize2);
    offset += 4;

    // Images are appended first, then second, which is the order the offsets above assume. writeTo
    // returns the cursor after its bytes, so the returned offset points just past the whole
    // record.
    if (this.firstImage != null) {
      offset = this.firstImage.writeTo(writableNode, offset);
    }

    if (this.secondImage != null) {
      offset = this.secondImage.writeTo(writableNode, offset);
    }

    return offset;
  }

}
