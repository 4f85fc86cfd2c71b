/*
 * Reads, writes and draws a metafile record (number 81) holding one image together with a
 * destination and a source rectangle. The 72-byte fixed body stores the destination position near
 * the front but the destination size at the very end. The image's offset/size pairs, an offset
 * field and an index sit between them. readBody rebuilds both rectangles and loads the image from
 * the record buffer, writeBody lays out the same fields and appends the image, and processRecord
 * passes index, image and both rectangles to drawImageWithMode.
 */
package com.belvovio.signature.internal.c.a.s.i.records2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.core.drawing.rendering.metafiles.emfrecords.EmfImageData;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public final class PictureRecord extends Record {

  Rectangle bounds;

  Rectangle frame;

  Rectangle sourceRect;

  /**
   * Copied through exactly as stored. In writeBody it is referred to as this.offset, which is
   * distinct from the write cursor parameter of the same name.
   */
  int offset;

  int index;

  EmfImageData image;

  @Override
    public void readBody(byte[] readableNode, int fp, int recordSize) throws MetafileException,IOException {
        // Stored image offsets count from the record start, which lies 8 bytes before the body
        // start fp.
        int recordOffset = fp - 8;
        bounds = LittleEndianUtil.readRectangle(readableNode, fp);
        fp += 16;

        // Only the position is read here; the matching size sits at the end of the fixed body, and
        // frame is assembled once that size is read.
        Point dstPos = LittleEndianUtil.readPoint(readableNode, fp);
        fp += 8;

        // Point and dimension are read from fp and fp + 8, so the cursor then advances by 16 in
        // one step.
        this.sourceRect = new Rectangle(LittleEndianUtil.readPoint(readableNode, fp),
            LittleEndianUtil.readDimension(readableNode, fp + 8));
        fp += 16;

        int bitmapInfoOffset = LittleEndianUtil.readInt(readableNode, fp);
        fp += 4;

        int bitmapInfoSize = LittleEndianUtil.readInt(readableNode, fp);
        fp += 4;

        int bitmapOffset = LittleEndianUtil.readInt(readableNode, fp);
        fp += 4;

        int bitmapSize = LittleEndianUtil.readInt(readableNode, fp);
        fp += 4;

        this.offset = LittleEndianUtil.readInt(readableNode, fp);
        fp += 4;

        this.index = LittleEndianUtil.readInt(readableNode, fp);
        fp += 4;

        this.frame = new Rectangle(dstPos, LittleEndianUtil.readDimension(readableNode, fp));
        fp += 8;

        // Both ranges are checked in long arithmetic before the image is built, and a failing
        // range throws IOException before image is assigned.
        checkRange(readableNode, (long) recordOffset + bitmapInfoOffset, bitmapInfoSize);
        checkRange(readableNode, (long) recordOffset + bitmapOffset, bitmapSize);

        int biOffset = recordOffset + bitmapInfoOffset;

        this.image = new EmfImageData();
        this.image.readFields(readableNode, biOffset, bitmapInfoSize, recordOffset + bitmapOffset, bitmapSize);
    }

  private static void checkRange(byte[] data, long start, int size) throws IOException {
    if (start < 0 || size < 0 || start + size > data.length) {
      throw new IOException("Bitmap data lies outside the record buffer");
    }
  }

  @Override
  public int getRecordNumber() {
    return 81;
  }

  @Override
  public int getBodySize() {
    // 72 is the fixed body, 16 + 8 + 16 + 16 + 4 + 4 + 8 bytes.
    return 72 + (image != null ? image.getSize() : 0);
  }

  @Override
  public int writeBody(byte[] writableNode, int offset) {
    int recordOffset = offset - 8;

    LittleEndianUtil.writeRectangle(writableNode, offset, this.bounds);
    offset += 16;

    LittleEndianUtil.writePoint(writableNode, offset, this.frame.getLocation());
    offset += 8;

    LittleEndianUtil.writePoint(writableNode, offset, this.sourceRect.getLocation());
    offset += 8;

    LittleEndianUtil.writeDimension(writableNode, offset, this.sourceRect.getSize());
    offset += 8;

    int bitmapInfoOffset = 0;
    int bitmapInfoSize = 0;
    int bitmapOffset = 0;
    int bitmapSize = 0;

    if (this.image != null) {
      // 80 is the 8-byte header plus the 72-byte fixed body, so the info block starts right after
      // the fixed fields and the pixel block follows at 80 plus the info size.
      bitmapInfoOffset = 80;
      bitmapInfoSize = this.image.getFirstSize();
      bitmapOffset = bitmapInfoOffset + bitmapInfoSize;
      bitmapSize = this.image.getSecondSize();
    }

    LittleEndianUtil.writeInt(writableNode, offset, bitmapInfoOffset);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapInfoSize);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapOffset);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, bitmapSize);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, this.offset);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, this.index);
    offset += 4;

    // The destination size is written last among the fixed fields, matching where readBody reads
    // it.
    LittleEndianUtil.writeDimension(writableNode, offset, this.frame.getSize());
    offset += 8;

    if (this.image != null) {
      offset = this.image.writeTo(writableNode, offset);
    }
    return offset;
  }

  @Override
  protected void processRecord(EmfRenderer renderer, Metafile metafile, int flags)
    throws MetafileException {
    // index is passed as the drawing mode and sourceRect selects the part of the image to draw;
    // readBody always assigns image.
    renderer.drawImageWithMode(this.index, this.image.getImage(), this.frame, sourceRect);
  }
}
