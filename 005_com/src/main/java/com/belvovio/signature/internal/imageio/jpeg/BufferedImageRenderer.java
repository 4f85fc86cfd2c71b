/*
 * Stands in for a frame's JPEG decoder so that decoding lands in a given BufferedImage: render
 * turns the pixel-row callback into a byte-row one through RowCallbackAdapter and fixes the pixel
 * format, and decode hands the work to a BitmapWriter that targets the image.
 */
package com.belvovio.signature.internal.imageio.jpeg;

import com.belvovio.signature.internal.imageconvert.BitmapWriter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImageDecoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;

import java.awt.image.BufferedImage;

class BufferedImageRenderer extends JpegImageDecoder {
  private final PixelFormat pixelFormat;
  private final BufferedImage image;

  public BufferedImageRenderer(JpegImageDecoder decoder, PixelFormat pixelFormat,
      BufferedImage image) {
    // Reuses the wrapped decoder's image source and converter, so this object decodes the same
    // data the wrapped decoder would.
    super(decoder.getImageSource());
    this.setConverter(decoder.getConverter());
    this.pixelFormat = pixelFormat;
    this.image = image;
  }

  @Override
  public void render(Rectangle2 bounds, PixelRowFilter callback) {
    ByteRowFilter callbackAdapter = new RowCallbackAdapter(callback);
    RawDataSettings rawDataSettings = new RawDataSettings();
    rawDataSettings.setPixelFormat(pixelFormat);
    decode(bounds.copy(), rawDataSettings, callbackAdapter);
  }

  @Override
  public void decode(Rectangle2 bounds, RawDataSettings settings, ByteRowFilter callback) {
    BitmapWriter writer =
        new BitmapWriter(getImageSource(), callback, settings, getConverter(), image);
    writer.finish(bounds.copy());
  }
}
