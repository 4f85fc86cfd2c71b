/*
 * A single WebP frame held as a raster image with its own size, bit depth, duration and offsets.
 * Decoded frames take their size, bit depth and duration from a WebpDecoder, which also becomes
 * their tag. Blank frames built from a size use 32 bits per pixel and have no decoder.
 */
package com.belvovio.signature.internal.drawing.fileformats.webp;

import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;

public class WebpFrameImage extends RasterImage2 implements WebpFrame
{
  private int width;
  private int height;
  private final int bitsPerPixel;
  private short duration;
  /**
   * This class never assigns left or top, so they read 0 for every frame.
   */
  private short left;
  private short top;

  WebpFrameImage(com.belvovio.signature.internal.drawing.internal.anim.AnimFrame[] frames, int index)
  {
    com.belvovio.signature.internal.webp.WebpDecoder decoder = new com.belvovio.signature.internal.webp.WebpDecoder(this, frames, index);
    assignTag(decoder);
    this.width = decoder.getWidth();
    this.height = decoder.getHeight();
    this.bitsPerPixel = decoder.getBitsPerPixel();

    // The cast keeps only the low 16 bits of the decoder's duration.
    setDuration((short)decoder.getDuration());
  }

  public WebpFrameImage(int width, int height)
  {
    this.width = width;
    this.height = height;
    this.bitsPerPixel = 32;
  }

  @Override
  public int getBitsPerPixel() {
    return this.bitsPerPixel;
  }

  @Override
  public int getHeight() {
    return this.height;
  }

  @Override
  public int getWidth() {
    return this.width;
  }

  /**
   * Asks the raw data source: a WebpDecoder or a RasterImage3 answers for itself. A missing source
   * or any other type gives false.
   */
  @Override
  public boolean hasAlpha() {
    if (getRawDataSource() != null) {
      com.belvovio.signature.internal.webp.WebpDecoder decoder = (com.belvovio.signature.internal.webp.WebpDecoder)com.belvovio.signature.internal.drawing.internal.types.TypeHelper.castTo(getRawDataSource(), com.belvovio.signature.internal.webp.WebpDecoder.class);
      if (decoder != null)
        return decoder.hasAlpha();
      RasterImage3 image = (RasterImage3)com.belvovio.signature.internal.drawing.internal.types.TypeHelper.castTo(getRawDataSource(), RasterImage3.class);
      if (image != null)
        return image.hasAlpha();
    }
    return false;
  }

  @Override
  protected void writeContent(com.belvovio.signature.internal.system.io.ByteStream stream)
  {
    // A frame is never saved on its own; WebpAnimation writes its frames through its animated
    // path.
    throw new NotSupportedException();
  }

  @Override
  protected void updateDimensions(int width, int height)
  {
    // Stores the new size, which getWidth and getHeight then report.
    this.width = width;
    this.height = height;
  }

  @Override
  public short getDuration()
  {
    return this.duration;
  }
  public void setDuration(short value) {
    this.duration = value;
  }

  @Override
  public short getLeft()
  {
    return this.left;
  }

  @Override
  public short getTop()
  {
    return this.top;
  }
}
