/*
 * An ImageIO reader that exposes one JPEG frame. setInput stores the source and clears any parsed
 * frame; readHeader parses it lazily, once, and adjusts its options and profiles, and every query
 * method calls it first. read swaps the frame's decoder for a BufferedImageRenderer aimed at a
 * fresh destination image, then passes that image to postProcess. JpegMetadata hands the parsed
 * frame on to JpegImageWriter for re-encoding.
 */
package com.belvovio.signature.internal.imageio.jpeg;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.imageio.colormodel.ImageTypeSpecifiers;
import com.belvovio.signature.internal.c.a.s.i.imagecodec.JpegParser;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImage;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImageDecoder;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.core.System.Drawing.imagecodecs.jpeg.JpegCodecUtils;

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
   * Source bytes; frame and headerLoaded describe the parse of this source and are reset whenever
   * it changes.
   */
  private RandomAccessStream input = null;
  private JpegImage frame = null;
  private boolean headerLoaded = false;

  public JpegImageReader(ImageReaderSpi originatingProvider) {
    super(originatingProvider);
  }

  @Override
  public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
    // Only a null input clears the stored stream; any other value goes through the one-argument
    // setInput, and seekForwardOnly and ignoreMetadata are not used.
    if (input == null) {
      this.input = null;
      this.frame = null;
      this.headerLoaded = false;
      return;
    }
    setInput(input);
  }

  @Override
  public void setInput(Object input) {
    this.frame = null;
    this.headerLoaded = false;
    if (input instanceof RandomAccessStream) {
      this.input = (RandomAccessStream) input;
    } else if (input instanceof ImageInputStream) {
      try {
        this.input = ImageHeaderReader.readStreamToBytes((ImageInputStream) input);
      } catch (IOException e) {
        this.input = null;
      }
    }

    // Throws only when no stream is held afterwards, so an unsupported type given after an earlier
    // valid input keeps the earlier stream.
    if (this.input == null) {
      throw new IllegalArgumentException("Incorrect input type!");
    }
  }

  private void readHeader() throws IOException {
    // Runs once per input; later calls return at once until setInput resets headerLoaded.
    if (!this.headerLoaded) {
      if (input == null) {
        throw new IllegalArgumentException("input object was not set");
      }

      OffsetStream stream = new OffsetStream(input);
      this.frame = (JpegImage) new JpegParser().readJpegImage(stream, null);
      if (this.frame == null) {
        throw new IOException("Unable to read jpeg Image");
      }

      // Quality is forced to 100 on the parsed options, which carry over if this frame is
      // re-encoded through JpegMetadata.
      this.frame.getOptions().setQuality(100);
      // For method 2, missing ICC and EXIF-side profiles are filled with the SWOP and system
      // profiles, so getImageTypes can build a color space from both.
      if (this.frame.getOptions().getInterlaceMethod() == 2) {
        if (this.frame.getIccProfile() == null)
          this.frame.setIccProfile(IccProfiles.getSwopProfile());
        if (this.frame.getExifProfile() == null)
          this.frame.setExifProfile(IccProfiles.getSystemProfile());
      }
      if (this.frame.getOptions().getInterlaceMethod() == 3) {
        this.frame.setProgressive(true);
      }
      this.headerLoaded = true;
    }
  }

  @Override
  public int getNumImages(boolean b) throws IOException {
    this.readHeader();
    // Always reports one image, but only after the header parses, so a bad stream fails here with
    // IOException.
    return 1;
  }

  @Override
  public int getWidth(int i) throws IOException {
    this.checkImageIndex(i);
    this.readHeader();
    return this.frame.getWidth();
  }

  @Override
  public int getHeight(int i) throws IOException {
    this.checkImageIndex(i);
    this.readHeader();
    return this.frame.getHeight();
  }

  @Override
  public Iterator<ImageTypeSpecifier> getImageTypes(int i) throws IOException {
    this.checkImageIndex(i);
    this.readHeader();

    ArrayList<ImageTypeSpecifier> result = new ArrayList<ImageTypeSpecifier>(1);

    // One specifier per interlace method; methods 2 and 3 fall back to 3-byte BGR when
    // JpegCodecUtils reports no CMYK or YCCK output, and unknown values throw ArgumentException2.
    switch (frame.getOptions().getInterlaceMethod()) {
      case 0:
        result.add(ImageTypeSpecifiers.createGrayIndexed(8));
        break;
      case 1:
        result.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        break;
      case 2:
        if (JpegCodecUtils.supportsCmykOutput(frame))
          result.add(ImageTypeSpecifiers.createColorSpaceSpecifier(frame.getIccProfile(),
              frame.getExifProfile()));
        else
          result.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        break;
      case 3:
        if (JpegCodecUtils.supportsYcckOutput(frame))
          result.add(ImageTypeSpecifiers.createCmykSpecifier());
        else
          result.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        break;
      case 4:
        result.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
        break;

      default:
        throw new ArgumentException2(StringUtils.format("Jpeg Compression {0} is not supported",
            Integer.valueOf(this.frame.getOptions().getInterlaceMethod())));
    }
    return result.iterator();
  }

  @Override
  public IIOMetadata getStreamMetadata() throws IOException {
    return null;
  }

  @Override
  public IIOMetadata getImageMetadata(int i) throws IOException {
    this.checkImageIndex(i);
    this.readHeader();
    return new JpegMetadata(this.frame);
  }

  @Override
  public BufferedImage read(int i, ImageReadParam imageReadParam) throws IOException {
    this.checkImageIndex(i);
    this.readHeader();

    BufferedImage bufferedImage = getDestination(imageReadParam,
        getImageTypes(i), getWidth(i), getHeight(i));
    // Uses the frame's default format when CMYK or YCCK output is supported, else 24-bit RGB. The
    // current delegate is wrapped; after an earlier read it is the previous BufferedImageRenderer,
    // itself a JpegImageDecoder, so the cast still holds.
    if (JpegCodecUtils.supportsCmykOutput(this.frame) || JpegCodecUtils.supportsYcckOutput(this.frame)) {
      this.frame.setDelegate(
          new BufferedImageRenderer((JpegImageDecoder) this.frame.getDelegate(),
              this.frame.getDefaultFormat(), bufferedImage));
    } else {
      this.frame.setDelegate(new BufferedImageRenderer((JpegImageDecoder) this.frame.getDelegate(),
          PixelFormat.createRgb24Bpp(), bufferedImage));
    }
    this.frame.applyBounds(this.frame.getBounds());

    return JpegCodecUtils.postProcess(bufferedImage, this.frame);
  }

  private void checkImageIndex(int i) {
    // Only negative indexes are rejected; any index of 0 or more reads the same single frame.
    if (i < 0) {
      throw new IndexOutOfBoundsException("imageIndex < 0!");
    }
  }
}
