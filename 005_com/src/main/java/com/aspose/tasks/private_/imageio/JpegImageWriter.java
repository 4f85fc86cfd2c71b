/*
 * Writes a RenderedImage as JPEG through javax.imageio. write turns the IIOImage into a JpegImage,
 * reusing the JpegImage carried in JpegMetadata when present. It then picks JpegOptions from that
 * image or creates defaults, applies a quality taken from the image's encoderParameters property,
 * and calls JpegEncoder with density and Exif data. setOutput must be called with a Stream before
 * write. The JpegWriter wrapping that stream is disposed even if encoding fails.
 */
package com.aspose.tasks.private_.imageio;

import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.jpeg.JfifHeader;
import com.aspose.tasks.private_.jpeg.JpegImage;
import com.aspose.tasks.private_.jpeg.JpegWriter;
import com.aspose.tasks.private_.colorspaces.PaletteColorSpace;
import com.aspose.tasks.private_.platform.ImageCropper;
import com.aspose.tasks.private_.pixels.PixelArrays;
import com.aspose.tasks.private_.tiff2.JpegOptions;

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
   * Key compared with the first element of each encoderParameters pair; the matching pair's second
   * element is used as the quality.
   */
  private final String encoderParamsGuid = "1d5be4b5-fa4a-452d-9cdd-5db35105e7eb";
  private Stream output;

  public JpegImageWriter(ImageWriterSpi originatingProvider) {
    super(originatingProvider);
  }

  @Override
  public void setOutput(Object output) {
    // A null output is accepted and clears the target; a later write then throws
    // InvalidOperationException2.
    if (output == null || output instanceof Stream) {
      this.output = (Stream) output;
    } else {
      throw new IllegalArgumentException("Illegal output type!");
    }
  }

  @Override
  public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
    return null;
  }

  @Override
  public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
    // Metadata with no JpegImage; toJpegData treats it like having no metadata and builds a fresh
    // image.
    return new JpegMetadata(null);
  }

  @Override
  public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
    return null;
  }

  @Override
  public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
    return null;
  }

  @Override
  public void write(IIOMetadata metaData, IIOImage iioImage, ImageWriteParam param) throws IOException {
    if (output == null)
      throw new InvalidOperationException2("output == null!");

    if (iioImage == null)
      throw new IllegalArgumentException("image == null!");

    JpegImage jpegImage = toJpegData(iioImage);

    // The writer is opened with begin before any data is encoded.
    JpegWriter stream = new JpegWriter(output);
    try {
      stream.begin();

      JpegOptions jpegOptions = null;
      // When the image carries its own options, they are reused and given its preview and
      // thumbnail as the chroma and luma tables.
      if (jpegImage.getPixelInfo() == null) {
        jpegOptions = new JpegOptions();
      } else {
        jpegOptions = jpegImage.getPixelInfo();
        jpegOptions.setChromaTable(jpegImage.getPreview());
        jpegOptions.setLumaTable(jpegImage.getThumbnail());
      }

      // Runs after the options are chosen, so a quality from the image's properties overrides the
      // stored one.
      readEncoderParams(iioImage.getRenderedImage(), jpegOptions);

      JpegEncoder.writeImage(jpegImage, stream.getOutput(), jpegImage.getDensity(), jpegImage.getExifData(), jpegOptions);

    } finally {
      stream.dispose();
    }
  }

  /**
   * Assumes the rendered image is a BufferedImage; any other RenderedImage fails on the cast.
   */
  private JpegImage toJpegData(IIOImage iioImage) {
    RenderedImage image = iioImage.getRenderedImage();
    IIOMetadata iioMetadata = iioImage.getMetadata();
    int width = image.getWidth();
    int height = image.getHeight();

    JpegImage jpegImage = null;
    int[] rgb = null;

    // A JpegMetadata holding an image from JpegImageReader keeps that image's settings and only
    // replaces its pixels over the full width-by-height rectangle.
    if (iioMetadata instanceof JpegMetadata && ((JpegMetadata) iioMetadata).getJpegImage() != null) {
      JpegMetadata jpegMetadata = (JpegMetadata) iioMetadata;
      jpegImage = jpegMetadata.getJpegImage();
      rgb = extractPixels((BufferedImage) image, jpegImage);
      jpegImage.setPixels(new Rectangle2(0, 0, width, height), rgb);
    } else {
      rgb = PixelArrays.toIntArray((BufferedImage) image);
      jpegImage = new JpegImage(width, height, rgb);
    }
    // Density from the image's dpi properties is merged into whatever density the JpegImage
    // already had.
    jpegImage.setDensity(buildDensity(jpegImage, image));

    return jpegImage;
  }

  /**
   * Expects the encoderParameters property to be an Object[] of two-element Object[] pairs. The
   * second element of a matching pair must be an Integer.
   */
  private void readEncoderParams(RenderedImage image, JpegOptions jpegOptions) {
    Object params = image.getProperty("encoderParameters");
    if (!params.equals(BufferedImage.UndefinedProperty)) {

      Object[] paramsArray = (Object[]) params;

      for (Object oparam : paramsArray) {
        Object[] pair = (Object[]) oparam;
        if (pair[0].toString().equals(encoderParamsGuid))
          jpegOptions.setQuality((Integer) pair[1]);
      }
    }
  }

  /**
   * Each dpi value present is truncated to a short, so 96.7f becomes 96. When either value is
   * present, the units byte is set to 1, and values missing here keep their previous state.
   */
  private JfifHeader buildDensity(JpegImage jpegImage, RenderedImage image) {
    JfifHeader result = jpegImage.getDensity();
    if (result == null)
      result = new JfifHeader();

    Object dpiX = image.getProperty("dpiX");
    Object dpiY = image.getProperty("dpiY");

    if (dpiX != BufferedImage.UndefinedProperty)
      result.setXDensity(((Float) dpiX).shortValue());

    if (dpiY != BufferedImage.UndefinedProperty)
      result.setYDensity(((Float) dpiY).shortValue());

    if (dpiX != BufferedImage.UndefinedProperty || dpiY != BufferedImage.UndefinedProperty)
      result.setDensityUnits((byte) 0x01);

    return result;
  }

  /**
   * Both special modes read the raster as a byte buffer with four bytes per pixel, in row order.
   * Outside those modes, PixelArrays does the conversion.
   */
  private int[] extractPixels(BufferedImage image, JpegImage jpegImage) {
    int width = image.getWidth();
    int height = image.getHeight();

    // restore raw pixels in RGBA mode
    if (isRgbaMode(jpegImage)) {
      int[] pixels = new int[width * height];
      byte[] buffer = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();

      int idx = 0;
      int bufferIndex = 0;
      for (int h = 0; h < height; h++) {
        for (int w = 0; w < width; w++) {
          // invert colors back to RGBA format
          int b0 = 255 - (buffer[bufferIndex++] & 0xFF);
          int b1 = 255 - (buffer[bufferIndex++] & 0xFF);
          int b2 = 255 - (buffer[bufferIndex++] & 0xFF);
          int b3 = 255 - (buffer[bufferIndex++] & 0xFF);
          // For example, bytes 0, 255, 10, 20 invert to 255, 0, 245, 235 and pack to 0xFF00F5EB.
          pixels[idx++] = (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
        }
      }

      return pixels;
    } else if (isCmykMode(jpegImage)) {
      // invert each 4-byte pixel and pass it through the color space converter
      PaletteColorSpace yccConverter = new PaletteColorSpace();
      int[] pixels = new int[width * height];
      byte[] buffer = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
      int idx = 0;
      int bufferIndex = 0;
      byte[] argb = new byte[4];
      byte[] cmyk = new byte[4];
      for (int h = 0; h < height; h++) {
        for (int w = 0; w < width; w++) {

          // inverting color back to CMYK format
          argb[0] = (byte) (255 - (buffer[bufferIndex++] & 0xFF));
          argb[1] = (byte) (255 - (buffer[bufferIndex++] & 0xFF));
          argb[2] = (byte) (255 - (buffer[bufferIndex++] & 0xFF));
          argb[3] = (byte) (255 - (buffer[bufferIndex++] & 0xFF));

          // The inverted four bytes go through PaletteColorSpace, and its four output bytes are
          // packed high to low in the same way as above.
          yccConverter.convert(argb, 0, cmyk, 0);
          pixels[idx++] = ((cmyk[0] & 0xFF) << 24) | ((cmyk[1] & 0xFF) << 16) | ((cmyk[2] & 0xFF) << 8) | (cmyk[3] & 0xFF);

          // Runs once per pixel; for any non-empty image the stored subsampling ends as 2, which
          // isRgbaMode tests.
          jpegImage.getPixelInfo().setSubsampling(2);
        }
      }

      return pixels;
    }
    return PixelArrays.toIntArray(image);
  }

  /**
   * Both mode checks return false unless ImageCropper.isEnabled(); subsampling 2 selects this mode
   * and 3 selects the CMYK one.
   */
  protected static boolean isRgbaMode(JpegImage jpegImage) {
    return ImageCropper.isEnabled() && jpegImage.getPixelInfo().getSubsampling() == 2;
  }

  protected static boolean isCmykMode(JpegImage jpegImage) {
    return ImageCropper.isEnabled() && jpegImage.getPixelInfo().getSubsampling() == 3;
  }
}
