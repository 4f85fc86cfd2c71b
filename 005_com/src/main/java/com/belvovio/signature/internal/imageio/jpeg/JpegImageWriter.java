/*
 * An ImageIO writer that encodes a BufferedImage to JPEG through JpegEncoder. write builds a
 * JpegImage frame, reusing the one carried by JpegMetadata when present so its color mode,
 * profiles and options survive, then applies a quality override and resolution taken from image
 * properties and streams the frame out. The JpegStream opened on the output is disposed even when
 * encoding fails.
 */
package com.belvovio.signature.internal.imageio.jpeg;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.colorspace.YcckColorSpace;
import com.belvovio.signature.internal.imageconvert2.RasterPixelConverter;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImage;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegStream;
import com.belvovio.signature.internal.tiff.tags.PngEncoderOptions;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

public class JpegImageWriter extends ImageWriter {
  /**
   * Key that marks the quality entry inside the encoderParameters property; matched by string
   * value.
   */
  private final String qualityParamGuid = "1d5be4b5-fa4a-452d-9cdd-5db35105e7eb";
  private RandomAccessStream output;

  public JpegImageWriter(ImageWriterSpi originatingProvider) {
    super(originatingProvider);
  }

  @Override
  public void setOutput(Object output) {
    if (output == null || output instanceof RandomAccessStream) {
      this.output = (RandomAccessStream) output;
    } else {
      throw new IllegalArgumentException("Illegal output type!");
    }
  }

  @Override
  public IIOMetadata getDefaultStreamMetadata(ImageWriteParam imageWriteParam) {
    return null;
  }

  @Override
  public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType,
      ImageWriteParam imageWriteParam) {
    // Carries no frame, so buildFrame treats it like absent metadata and builds a fresh frame.
    return new JpegMetadata(null);
  }

  @Override
  public IIOMetadata convertStreamMetadata(IIOMetadata iioMetadata,
      ImageWriteParam imageWriteParam) {
    return null;
  }

  @Override
  public IIOMetadata convertImageMetadata(IIOMetadata iioMetadata,
      ImageTypeSpecifier imageTypeSpecifier, ImageWriteParam imageWriteParam) {
    return null;
  }

  @Override
  public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param)
      throws IOException {
    if (this.output == null) {
      throw new InvalidOperationException2("output == null!");
    }

    if (image == null) {
      throw new IllegalArgumentException("image == null!");
    }

    JpegImage frame = buildFrame(image);

    JpegStream jpegStream = new JpegStream(this.output);

    try {
      jpegStream.beginWrite();
      PngEncoderOptions options = null;
      // A frame with options passes its ICC profile as the second table and its EXIF-side profile
      // as the first, which JpegEncoder reads for interlace method 3.
      if (frame.getOptions() == null) {
        options = new PngEncoderOptions();
      } else {
        options = frame.getOptions();
        options.setSecondTable(frame.getIccProfile());
        options.setFirstTable(frame.getExifProfile());
      }

      applyQuality(image.getRenderedImage(), options);
      JpegEncoder.writeImage(frame, jpegStream.getBaseStream(), frame.getHistogram(),
          frame.getSourceProfile(), options);

    } finally {
      jpegStream.dispose();
    }
  }

  private JpegImage buildFrame(IIOImage image) {
    RenderedImage renderedImage = image.getRenderedImage();
    IIOMetadata metaData = image.getMetadata();

    int width = renderedImage.getWidth();
    int height = renderedImage.getHeight();

    JpegImage frame = null;

    // The image must be a BufferedImage, as both branches cast it. With a reader-supplied frame
    // the pixels are reloaded into it in the frame's color mode; otherwise a new frame holds plain
    // ARGB pixels.
    if (metaData != null && metaData instanceof JpegMetadata
        && ((JpegMetadata) metaData).getFrame() != null) {
      frame = ((JpegMetadata) metaData).getFrame();
      int[] pixels = this.toArgbPixels((BufferedImage) renderedImage, frame);
      frame.loadPixelsCopy(new Rectangle2(0, 0, width, height), pixels);
    } else {
      int[] pixels = RasterPixelConverter.toArgbPixels((BufferedImage) renderedImage);
      frame = new JpegImage(width, height, pixels);
    }
    frame.setParent(extractResolution(frame, renderedImage));
    return frame;

  }

  private void applyQuality(RenderedImage renderedImage, PngEncoderOptions options) {
    // Expects an Object[] of two-element Object[] pairs whose second element is an Integer; every
    // pair matching the key sets quality, so the last match wins, and UndefinedProperty leaves
    // quality unchanged.
    Object value = renderedImage.getProperty("encoderParameters");
    if (!value.equals(BufferedImage.UndefinedProperty)) {
      Object[] params = (Object[]) value;
      for (Object p : params) {
        Object[] pair = (Object[]) p;
        if (pair[0].toString().equals(this.qualityParamGuid)) {
          options.setQuality((Integer) pair[1]);
        }
      }
    }
  }

  private JfifHeader extractResolution(JpegImage frame, RenderedImage bufferedImage) {

    // Reuses the frame's existing JFIF header so its other fields are kept, adding only what the
    // dpi properties supply.
    JfifHeader jfifHeader = frame.getHistogram();
    if (jfifHeader == null) {
      jfifHeader = new JfifHeader();
    }

    Object dpiX = bufferedImage.getProperty("dpiX");
    Object dpiY = bufferedImage.getProperty("dpiY");

    // dpi values must be Float and are truncated by shortValue, so 299.7 becomes 299; values above
    // 32767 do not fit in a short.
    if (dpiX != BufferedImage.UndefinedProperty) {
      jfifHeader.setXDensity(((Float) dpiX).shortValue());
    }
    if (dpiY != BufferedImage.UndefinedProperty) {
      jfifHeader.setYDensity(((Float) dpiY).shortValue());
    }

    // Either dpi property sets density units to 1, which JFIF defines as dots per inch.
    if (dpiX != BufferedImage.UndefinedProperty || dpiY != BufferedImage.UndefinedProperty) {
      jfifHeader.setDensityUnits((byte) 1);
    }

    return jfifHeader;
  }

  private int[] toArgbPixels(BufferedImage image, JpegImage frame) {
    int width = image.getWidth();
    int height = image.getHeight();

    // Both color paths need a DataBufferByte raster with four bytes per pixel stored back to back.
    // Example: bytes 0, 255, 128, 10 invert to 255, 0, 127, 245 and pack as 0xFF007FF5.
    if (isCmykSource(frame)) {
      // Pack inverted CMYK samples into one int per pixel
      int[] buffer = new int[width * height];
      byte[] data = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
      int pos = 0;
      int count = 0;
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          int c = 255 - (data[count++] & 0xFF);
          int m = 255 - (data[count++] & 0xFF);
          int iy = 255 - (data[count++] & 0xFF);
          int k = 255 - (data[count++] & 0xFF);
          buffer[pos++] = (c << 24) | (m << 16) | (iy << 8) | k;
        }
      }
      return buffer;
    } else if (isYcckSource(frame)) {
      // Convert YCCK to CMYK pixels and switch the frame to CMYK
      YcckColorSpace cs = new YcckColorSpace();
      int[] buffer = new int[width * height];
      byte[] data = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();

      int pos = 0;
      int count = 0;
      byte[] srcPixel = new byte[4];
      byte[] rgba = new byte[4];

      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {

          // Each source byte is inverted before the YCCK-to-CMYK conversion; the converted bytes
          // are packed with the first in the top eight bits.
          srcPixel[0] = (byte) (255 - (data[count++] & 0xFF));
          srcPixel[1] = (byte) (255 - (data[count++] & 0xFF));
          srcPixel[2] = (byte) (255 - (data[count++] & 0xFF));
          srcPixel[3] = (byte) (255 - (data[count++] & 0xFF));

          cs.convertYcckToCmykPixel(srcPixel, 0, rgba, 0);
          buffer[pos++] = ((rgba[0] & 0xFF) << 24) | (((rgba[1] & 0xFF)) << 16)
              | (((rgba[2] & 0xFF)) << 8) | ((rgba[3] & 0xFF));
          // Switching to method 2 makes isCmykSource match the frame once its pixels are CMYK;
          // because this sits inside the loop, an image with no pixels keeps method 3.
          frame.getOptions().setInterlaceMethod(2);
        }
      }
      return buffer;
    } else {
      int[] pixels = RasterPixelConverter.toArgbPixels(image);
      return pixels;
    }
  }

  /**
   * Shared with JpegEncoder; when isEnvironmentAllowed() is false, both sides take the plain ARGB
   * path.
   */
  protected static boolean isCmykSource(JpegImage frame) {
    return ImageHeaderReader.isEnvironmentAllowed()
        && frame.getOptions().getInterlaceMethod() == 2;
  }

  protected static boolean isYcckSource(JpegImage frame) {
    return ImageHeaderReader.isEnvironmentAllowed()
        && frame.getOptions().getInterlaceMethod() == 3;
  }

}
