/*
 * Lets javax.imageio read JPEG data with the library's own decoder. setInput stores a Stream,
 * wrapping an ImageInputStream if needed, and clears any earlier decode. The first query then
 * calls ensureLoaded, which decodes once and caches the JpegImage for all later calls. The stream
 * always reports one image. getImageTypes maps the decoded subsampling value to an
 * ImageTypeSpecifier. read fills the destination BufferedImage by swapping a PixelScanWriter into
 * the image's encoder source before the pixel data is produced.
 */
package com.aspose.tasks.private_.imageio;

import com.aspose.tasks.private_.platform.ImageCropper;
import com.aspose.tasks.private_.imagereader.ImageHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.imagetypes.ImageTypes;
import com.aspose.tasks.private_.imaging2.IccProfiles;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.jpeg.EncoderSource;
import com.aspose.tasks.private_.jpeg.JpegImage;
import com.aspose.tasks.private_.tiff3.JpegDecoder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class JpegImageReader extends ImageReader {
  /**
   * Source stream; reused by every decode until setInput replaces it.
   */
  private Stream input = null;
  private JpegImage jpegData = null;
  /**
   * Set once decoding succeeds; setInput clears it so that the next query decodes the new input.
   */
  private boolean initialized = false;

  public JpegImageReader(ImageReaderSpi spi) {
    super(spi);
  }

  /**
   * The seekForwardOnly and ignoreMetadata flags are ignored. A null input leaves the current
   * state untouched.
   */
  @Override
  public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
    if (input != null) {
      setInput(input);
    }
  }

  @Override
  public void setInput(Object input) {
    this.initialized = false;
    this.jpegData = null;
    if (input instanceof Stream) {
      this.input = (Stream) input;
    } else if (input instanceof ImageInputStream) {
      try {
        // If wrapping fails, input is cleared and the check below throws IllegalArgumentException.
        this.input = ImageCropper.wrapStream((ImageInputStream) input);
      } catch (IOException e) {
        this.input = null;
      }
    }

    if (this.input == null)
      throw new IllegalArgumentException("Incorrect input type!");
  }

  /**
   * Decodes lazily on first use. A decode failure throws IOException and leaves initialized false,
   * so a later call tries again.
   */
  private void ensureLoaded() throws IOException {
    if (!initialized) {
      if (input == null)
        throw new IllegalArgumentException("input object was not set");

      SubStream imageInput = new SubStream(input);
      // The SubStream wraps the input before it goes to the decoder.
      jpegData = (JpegImage) new JpegDecoder().decode(imageInput, null);

      if (jpegData == null)
        throw new IOException("Unable to read jpeg Image");

      jpegData.getPixelInfo().setQuality(100);

      // initialize Jpeg tables for CMYK if they are empty
      if (jpegData.getPixelInfo().getSubsampling() == 2) {
        if (jpegData.getPreview() == null)
          jpegData.setPreview(IccProfiles.createSwopProfile());
        if (jpegData.getThumbnail() == null)
          jpegData.setThumbnail(IccProfiles.createDefaultProfile());
      }

      // For subsampling value 3, the decoded image is marked complete.
      if (jpegData.getPixelInfo().getSubsampling() == 3) {
        jpegData.setComplete(true);
      }

      initialized = true;
    }
  }

  @Override
  public int getNumImages(boolean allowSearch) throws IOException {
    ensureLoaded();
    // Every input is treated as a single image, but the decode still runs first so that bad data
    // fails here.
    return 1;
  }

  @Override
  public int getWidth(int imageIndex) throws IOException {
    // Only negative indexes are rejected; any index of 0 or above reads the same single image.
    checkImageIndex(imageIndex);

    ensureLoaded();
    return jpegData.getWidth();
  }

  @Override
  public int getHeight(int imageIndex) throws IOException {
    checkImageIndex(imageIndex);

    ensureLoaded();
    return jpegData.getHeight();
  }

  @Override
  public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
    checkImageIndex(imageIndex);

    ensureLoaded();
    ArrayList<ImageTypeSpecifier> list = new ArrayList<>(1);
    // Values 0 to 4 are mapped; 2 and 3 choose a special type only when ImageHelper detects CMYK
    // or YCCK, and otherwise fall back to 3-byte BGR, like 1 and 4.
    switch (jpegData.getPixelInfo().getSubsampling()) {
      case 0:
        list.add(ImageTypes.grayscale(8));
        break;
      case 1:
        list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        break;
      case 2:
        if (ImageHelper.isCmyk(jpegData)) {
          list.add(ImageTypes.withTables(jpegData.getPreview(), jpegData.getThumbnail()));
        } else {
          list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        }
        break;
      case 3:
        if (ImageHelper.isYcck(jpegData)) {
          list.add(ImageTypes.ycck());
        } else {
          list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        }
        break;
      case 4:
        list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        break;
      default:
        // Any other subsampling value throws ArgumentException2 naming the value.
        throw new ArgumentException2(StringHelper.format("Jpeg Compression {0} is not supported", new Object[]{jpegData.getPixelInfo().getSubsampling()}));
    }

    return list.iterator();
  }

  @Override
  public IIOMetadata getStreamMetadata() throws IOException {
    return null;
  }

  @Override
  public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
    checkImageIndex(imageIndex);

    ensureLoaded();
    // Wraps the cached JpegImage, which JpegImageWriter can later reuse when the metadata is
    // passed back for writing.
    return new JpegMetadata(jpegData);
  }

  @Override
  public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
    checkImageIndex(imageIndex);

    ensureLoaded();
    // ImageReader.getDestination builds or reuses the target image from param, using the first
    // type from getImageTypes and the full width and height.
    BufferedImage image = getDestination(param, getImageTypes(imageIndex), getWidth(imageIndex), getHeight(imageIndex));
    // CMYK and YCCK data keep the image's own color model; every other image is written as 24-bit
    // BGR to match the TYPE_3BYTE_BGR destination.
    if(ImageHelper.isCmyk(jpegData) || ImageHelper.isYcck(jpegData)) {
      jpegData.setEncoderSource(new PixelScanWriter((EncoderSource) jpegData.getEncoderSource(), jpegData.getColorModel(), image));
    } else {
      jpegData.setEncoderSource(new PixelScanWriter((EncoderSource) jpegData.getEncoderSource(), PixelFormat.createRgb24BppBgr(), image));
    }
    // Runs after the swap above, so the pixel output is produced through the PixelScanWriter that
    // holds the destination image.
    jpegData.setPixelData(jpegData.getOutputData());
    return ImageHelper.withResolution(image, jpegData);
  }

  /**
   * Enforces only the lower bound, matching the single-image model above.
   */
  private void checkImageIndex(int index) {
    if (index < 0)
      throw new IndexOutOfBoundsException("imageIndex < 0!");
  }
}
