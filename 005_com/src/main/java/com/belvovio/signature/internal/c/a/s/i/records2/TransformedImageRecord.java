/*
 * Reads, writes and draws a metafile record (number 114) that blends one image through an affine
 * transform. readBody parses a 100-byte fixed body of bounds, a source rectangle, four single-byte
 * flags, a destination position, a transform, a color, a level, two offset/size pairs and finally
 * the destination size. It then loads the image and may replace it with an ARGB copy depending on
 * flagD. writeBody emits the same layout and appends the image. processRecord builds, once, a
 * transform mapping the transformed destination bounds onto the source rectangle, then draws the
 * image with a BlendComposite given this record.
 */
package com.belvovio.signature.internal.c.a.s.i.records2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.core.drawing.rendering.metafiles.blending.BlendComposite;
import com.belvovio.signature.internal.core.drawing.rendering.metafiles.emfrecords.EmfImageData;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.IOException;

public final class TransformedImageRecord extends Record {
  /**
   * Computed on the first processRecord call and reused on later calls; it is not recomputed if
   * targetRect, sourceRect or transform change afterwards.
   */
  private AffineTransform scaleTransform;
  Rectangle bounds;
  EmfImageData image;
  byte flagA;
  byte flagB;
  byte flagC;
  byte flagD;
  Rectangle targetRect;
  Rectangle sourceRect;
  Color color;
  AffineTransform transform;
  int level;

  @Override
  public int getRecordNumber() {
    return 114;
  }

  @Override
  public int getBodySize() {
    return 100 + (image != null ? image.getSize() : 0);
  }

  @Override
  public void readBody(byte[] readableNode, int i, int recordSize)
    throws MetafileException, IOException {
    // Here cpy is the body start itself, and 8 is subtracted from each stored offset below, so cpy
    // + offset equals the record start plus the stored offset.
    int cpy = i;

    bounds = LittleEndianUtil.readRectangle(readableNode, i);
    i += 16;

    Point srcPos = LittleEndianUtil.readPoint(readableNode, i);
    i += 8;

    Dimension srcSize = LittleEndianUtil.readDimension(readableNode, i);
    i += 8;

    sourceRect = new Rectangle(srcPos, srcSize);

    // The four flags are raw single bytes with no byte-order conversion, and writeBody writes them
    // back the same way.
    flagA = readableNode[i++];
    flagB = readableNode[i++];
    flagC = readableNode[i++];
    flagD = readableNode[i++];

    // The destination position is read here, but its size only comes at the end of the fixed body,
    // so targetRect is built after that.
    Point dstPos = LittleEndianUtil.readPoint(readableNode, i);
    i += 8;

    transform = LittleEndianUtil.readAffineTransform(readableNode, i);
    i += 24;

    color = LittleEndianUtil.readColor(readableNode, i);
    i += 4;

    level = LittleEndianUtil.readInt(readableNode, i);
    i += 4;

    // The first pair locates the block passed as the info argument of readFields, and the second
    // pair locates the block passed as pixel data.
    int bitmapOffset = LittleEndianUtil.readInt(readableNode, i) - 8;
    i += 4;

    int bitmapSize = LittleEndianUtil.readInt(readableNode, i);
    i += 4;

    int bitmapOffset2 = LittleEndianUtil.readInt(readableNode, i) - 8;
    i += 4;

    int bitmapSize2 = LittleEndianUtil.readInt(readableNode, i);
    i += 4;

    Dimension dstSize = LittleEndianUtil.readDimension(readableNode, i);
    i += 8;

    targetRect = new Rectangle(dstPos, dstSize);

    // Ranges are checked in long arithmetic before the image is built, and a bad one throws
    // IOException.
    checkRange(readableNode, (long) cpy + bitmapOffset, bitmapSize);
    checkRange(readableNode, (long) cpy + bitmapOffset2, bitmapSize2);

    int biOffset = cpy + bitmapOffset;

    image = new EmfImageData();
    image.readFields(readableNode, biOffset, bitmapSize, cpy + bitmapOffset2, bitmapSize2);

    // This must run after image is set, since it inspects the decoded image's color model.
    convertToOpaque();
  }

  @Override
  public int writeBody(byte[] writableNode, int offset) {
    int cpy = offset - 8;

    LittleEndianUtil.writeRectangle(writableNode, offset, this.bounds);
    offset += 16;

    LittleEndianUtil.writePoint(writableNode, offset, this.sourceRect.getLocation());
    offset += 8;

    LittleEndianUtil.writeDimension(writableNode, offset, this.sourceRect.getSize());
    offset += 8;

    writableNode[offset++] = this.flagA;
    writableNode[offset++] = this.flagB;
    writableNode[offset++] = this.flagC;
    writableNode[offset++] = this.flagD;

    LittleEndianUtil.writePoint(writableNode, offset, this.targetRect.getLocation());
    offset += 8;

    LittleEndianUtil.writeAffineTransform(writableNode, offset, this.transform);
    offset += 24;

    LittleEndianUtil.writeColor(writableNode, offset, this.color);
    offset += 4;

    LittleEndianUtil.writeInt(writableNode, offset, this.level);
    offset += 4;

    int bitmapInfoOffset = 0;
    int bitmapInfoSize = 0;
    int bitmapOffset = 0;
    int bitmapSize = 0;

    if (this.image != null) {
      // 108 is the 8-byte header plus the 100-byte fixed body, 16 + 8 + 8 + 4 + 8 + 24 + 4 + 4 +
      // 16 + 8 bytes.
      bitmapInfoOffset = 108;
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

    LittleEndianUtil.writeDimension(writableNode, offset, this.targetRect.getSize());
    offset += 8;

    if (this.image != null) {
      offset = this.image.writeTo(writableNode, offset);
    }

    return offset;
  }

  @Override
  public void processRecord(EmfRenderer renderer, Metafile metafile, int flags)
    throws MetafileException {
    if (scaleTransform == null) {
      Rectangle shape = new Rectangle(targetRect);
      // For example, a 100 by 50 sourceRect at (0, 0) whose target maps to bounds 200 by 100 at
      // (10, 20) gives a scale of 0.5 on both axes and a translation of (-10, -20).
      Rectangle b = transform.createTransformedShape(shape).getBounds();
      scaleTransform = new AffineTransform(sourceRect.getWidth() / b.width, 0.0, 0.0, sourceRect.getHeight() / b.height,
        sourceRect.x - b.x, sourceRect.y - b.y);
    }

    // setComposite and restoreState(-1) bracket the single draw call, so the three calls stay in
    // this order.
    renderer.setComposite(new BlendComposite(this));
    renderer.drawImageTransformed(image.getImage(), scaleTransform);
    renderer.restoreState(-1);
  }

  private static void checkRange(byte[] data, long start, int size) throws IOException {
    if (start < 0 || size < 0 || start + size > data.length) {
      throw new IOException("Bitmap data lies outside the record buffer");
    }
  }

  private void convertToOpaque() {
    // The image is replaced only when it has no alpha channel and flagD is exactly 1; otherwise
    // the decoded image is kept.
    if (!image.getImage().getColorModel().hasAlpha() && flagD == 0x01)
      image.setImage(copyPixels(image.getImage()));
  }

  /**
   * Both rasters must be backed by int buffers, or the casts throw ClassCastException. All
   * srcBits.length ints are copied, and they must fit in the width-times-height destination array.
   */
  private BufferedImage copyPixels(BufferedImage sourceImage) {
    BufferedImage img =
      new BufferedImage(sourceImage.getWidth(), sourceImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
    DataBufferInt destBuffer = (DataBufferInt) img.getRaster().getDataBuffer();
    DataBufferInt srcBuffer = (DataBufferInt) sourceImage.getRaster().getDataBuffer();
    int[] destBits = destBuffer.getData();
    int[] srcBits = srcBuffer.getData();

    System.arraycopy(srcBits, 0, destBits, 0, srcBits.length);

    return img;
  }

  /**
   * The flag bytes are returned as read, without sign conversion, so stored values above 127 come
   * back negative.
   */
  public byte getFlagC() {
    return flagC;
  }

  public byte getFlagD() {
    return flagD;
  }
}
