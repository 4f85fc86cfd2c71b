/*
 * Reads, writes and draws a metafile record (number 76) whose 92-byte fixed body holds bounds, a
 * destination frame, a type code, an origin, a transform, a color, an opacity int and one optional
 * image. An info offset of 0 means the record has no image. In that case readBody leaves image
 * null and writeBody writes 16 zero bytes in place of the offset/size fields, so a record
 * round-trips with or without an image. processRecord draws the image into a normalized frame when
 * one is present, and otherwise maps the type code to one of four fill operations.
 */
package com.belvovio.signature.internal.c.a.s.i.records2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.core.drawing.rendering.metafiles.emfrecords.EmfImageData;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.core.drawing.rendering.metafiles.graphics.RasterComposites;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;

public final class SingleImageRecord extends Record {
  Rectangle bounds;
  Rectangle frame;
  int type;
  Point origin;
  AffineTransform transform;
  Color color;
  int opacity;
  EmfImageData image;

  @Override
    public void readBody(byte[] readableNode, int offset, int recordSize)
    throws MetafileException,IOException {
        // mark is the record start, 8 bytes before the body, and stored offsets are relative to
        // it.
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
        int bitmapInfoOffset = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bitmapInfoSize = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bimapOffset = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int bitmapSize = LittleEndianUtil.readInt(readableNode, offset);
        offset += 4;
        int biOffset = mark + bitmapInfoOffset;
        // A zero info offset marks a record with no image, so no range checks run and image stays
        // null.
        if (bitmapInfoOffset != 0) {
            checkRange(readableNode, (long) mark + bitmapInfoOffset, bitmapInfoSize);
            checkRange(readableNode, (long) mark + bimapOffset, bitmapSize);
            image = new EmfImageData();
            image.readFields(readableNode, biOffset, bitmapInfoSize, mark + bimapOffset, bitmapSize);
        }
    }

  /**
   * start is a long so that start + size cannot wrap, and negative sizes are refused.
   */
  private static void checkRange(byte[] data, long start, int size) throws IOException {
    if (start < 0 || size < 0 || start + size > data.length) {
      throw new IOException("Bitmap data lies outside the record buffer");
    }
  }

  @Override
  public int getRecordNumber() {
    return 76;
  }

  @Override
  public int getBodySize() {
    // 92 is the fixed body, 16 + 8 + 8 + 4 + 8 + 24 + 4 + 4 + 16 bytes.
    return 92 + (image != null ? image.getSize() : 0);
  }

  @Override
  public int writeBody(byte[] writableNode, int offset) {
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

    if (this.image == null) {
      // Zeroing the four offset/size ints keeps the fixed body at 92 bytes and makes readBody see
      // an info offset of 0 when the record is read again.
      Arrays.fill(writableNode, offset, offset + 16, (byte) 0);
      offset += 16;
    } else {
      // 100 is the 8-byte header plus the 92-byte fixed body, counted from the record start as
      // readBody expects.
      int bitmapInfoOffset = 100;
      int bitmapInfoSize = this.image.getFirstSize();
      int bitmapOffset = bitmapInfoOffset + bitmapInfoSize;
      int bitmapSize = this.image.getSecondSize();

      LittleEndianUtil.writeInt(writableNode, offset, bitmapInfoOffset);
      offset += 4;

      LittleEndianUtil.writeInt(writableNode, offset, bitmapInfoSize);
      offset += 4;

      LittleEndianUtil.writeInt(writableNode, offset, bitmapOffset);
      offset += 4;

      LittleEndianUtil.writeInt(writableNode, offset, bitmapSize);
      offset += 4;

      offset = this.image.writeTo(writableNode, offset);
    }

    return offset;
  }

  @Override
  public void processRecord(EmfRenderer renderer, Metafile metafile, int flags)
    throws MetafileException {
    BufferedImage picture2D = null;
    if (image != null) {
      picture2D = image.getImage();

      // A frame with negative width or height is flipped before drawing; the fill branches below
      // use frame as stored.
      Rectangle frame = normalizeRect(this.frame);

      renderer.drawImageWithMode(type, picture2D, frame, null);
    } else if (type == 15728673) {
      renderer.fillShape(frame);
    } else if (type == 5898313) {
      renderer.fillShapeWithComposite(RasterComposites.PATTERN_INVERT, frame);
    } else if (type == 10485961) {
      renderer.fillShapeWithComposite(RasterComposites.PATTERN_AND, frame);
    } else if (type == 11141161) {
      renderer.fillShapeWithComposite(RasterComposites.DESTINATION, frame);
    }
  }

  // Flips a rectangle with negative width or height so that both become positive
  private Rectangle normalizeRect(Rectangle frame)
  {
    int h = frame.height;
    int w = frame.width;

    // For frame (10, 20, -5, -8), h becomes 8 and cy 12, then w becomes 5 and cx 5, giving (5, 12,
    // 5, 8), the same area with positive sides. A frame with no negative side is returned as the
    // same object.
    if (h < 0 || w < 0){

      int cx = frame.x;
      int cy = frame.y;

      if (h < 0) {
        h = -h;
        cy -= h;
      }

      if (w < 0) {
        w = -w;
        cx -= w;
      }

      frame = new Rectangle(cx, cy, w, h);
    }

    return frame;
  }
}
