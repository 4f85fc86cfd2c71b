/*
 * Writes a whole JPEG stream from a loaded image: the start marker, optional JFIF and EXIF
 * segments, ICC chunks and an Adobe marker depending on the interlace method, then scan data and
 * the end marker. A resolution from the options goes into the sourceProfile object when one is
 * given and into the JFIF header otherwise. Pixels reach the ScanWriter sink in one of three ways:
 * raw copy, substituted partial load or full decode. The encoder codec and the sink share one
 * JpegStream, and the options object is changed in place for interlace method 3.
 */
package com.belvovio.signature.internal.imageio.jpeg;

import com.belvovio.signature.internal.c.a.s.i.extensions.DoubleExtensions;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ColorSubstitutor;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.jpeg.AdobeMarker;
import com.belvovio.signature.internal.c.a.s.i.jpeg.IccProfileChunks;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImage;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegStream;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanDecoder;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanWriter;
import com.belvovio.signature.internal.c.a.s.i.jpegcodec.JpegEncoderImpl;
import com.belvovio.signature.internal.c.a.s.i.layout2.PngEncoder;
import com.belvovio.signature.internal.tiff.tags.PngEncoderOptions;
import com.belvovio.signature.internal.tiff.image.Rational;
import com.belvovio.signature.internal.c.a.s.i.wrappers.ObjectWrapper;

class JpegEncoder {
    // Writes the image as a JPEG stream to the given output.
    public static void writeImage(RasterLoader image,
                                  RandomAccessStream stream,
                                  JfifHeader histogram,
                                  PngEncoder sourceProfile,
                                  PngEncoderOptions options) {
        JpegStream jpegStream = new JpegStream(stream);
        JpegImage.writeSoi(jpegStream);

        if (options.getResolution() != null) {
            // With a sourceProfile, both resolutions are stored there as rationals over 1 and no
            // JFIF header is created, so a JFIF segment is written only if the caller passed one.
            if (sourceProfile != null) {

                sourceProfile.setFirstColor(new Rational(
                        DoubleExtensions.toScaledLong(Double.valueOf(options.getResolution().getX()), 14), 1L));
                sourceProfile
                        .setSecondColor(new Rational(DoubleExtensions.toScaledLong(
                                Double.valueOf(options.getResolution().getY()), 14), 1L));
                sourceProfile.setSampleSize(2);
            } else {
                // Without a sourceProfile, a JFIF header is created on demand to carry the
                // densities, so any resolution in the options guarantees a JFIF segment.
                if (histogram == null) {
                    histogram = new JfifHeader();
                }

                histogram.setXDensity(
                        DoubleExtensions.toScaledShort(options.getResolution().getX(), 14));
                histogram
                        .setYDensity(DoubleExtensions.toScaledShort(options.getResolution().getY(), 14));
            }
        }
        if (histogram != null) {
            JfifHeader.write(histogram, jpegStream);
        }
        JpegImage.writeExif(jpegStream, sourceProfile);

        if (options.getInterlaceMethod() == 3) {
            // A second table already in the options wins; otherwise the SWOP profile is used. The
            // ICC chunks and the Adobe marker are written straight to the raw stream, not through
            // jpegStream.
            RandomAccessStream transformProfile = (options.getSecondTable() != null)
                    ? options.getSecondTable().getSource()
                    : IccProfiles.getSwopProfile().getSource();
            IccProfileChunks.writeIccChunks(transformProfile, stream);

            AdobeMarker adobeMarker = new AdobeMarker();
            adobeMarker.setVersion(100);
            adobeMarker.setFlags0(0);
            adobeMarker.setFlags1(0);
            adobeMarker.setTransform((byte) 2);
            AdobeMarker.writeAdobe(stream, adobeMarker);
            // Stores the chosen profile back into the caller's options and fills a missing first
            // table with the system profile, so both tables are set for the codec and scan writer
            // created below.
            options.setSecondTable(new ObjectWrapper(transformProfile));

            if (options.getFirstTable() == null) {
                options.setFirstTable(IccProfiles.getSystemProfile());
            }
        }

        if (options.getInterlaceMethod() == 4) {
            AdobeMarker adobeMarker = new AdobeMarker();
            adobeMarker.setVersion(100);
            adobeMarker.setFlags0(0);
            adobeMarker.setFlags1(0);
            adobeMarker.setTransform((byte) 0);
            AdobeMarker.writeAdobe(stream, adobeMarker);
        }
        RawDataSettings rawData = new RawDataSettings();
        PixelFormat mode = JpegImage.toColorType(options.getInterlaceMethod());
        JpegEncoderImpl codec = new JpegEncoderImpl(image.getBounds().copy(), options, jpegStream, mode);
        ScanWriter sink = new ScanWriter(jpegStream, options, image, mode, codec);
        rawData.setPixelFormat(mode);

        ScanDecoder decoder = null;
        // image must be a JpegImage or these casts throw ClassCastException; the CMYK check runs
        // first, and both checks also need ImageHeaderReader.isEnvironmentAllowed().
        if (JpegImageWriter.isCmykSource((JpegImage) image)) {
            decoder = new ArgbPacker(sink, PixelFormat.createCmyk());
        } else if (JpegImageWriter.isYcckSource((JpegImage) image)) {
            decoder = new ArgbPacker(sink, PixelFormat.createYcck());
        } else {
            decoder = ScanDecoder.create(sink, options);
        }

        // Method 3 never takes the raw-copy path, so its pixels always pass through a decoder. The
        // height field gets width times component count, so 100 pixels with 4 components gives
        // 400, while the width field gets the pixel bit count.
        if (image.isRawCopy() && options.getInterlaceMethod() != 3) {
            rawData.setSourceKind(null);
            rawData.setTargetDescriptor(image.getTargetDescriptor());
            rawData.setWidth(image.getPixelBits());
            rawData.setSourceDescriptor(image.getSourceDescriptor());
            rawData.setHeight(image.getWidth() * rawData.getPixelFormat().getComponentCount());
            image.writeRawPixels(image.getBounds().copy(), rawData, sink);
        } else if (image.supportsPartialLoad()) {
            ColorSubstitutor substitutor =
                    new ColorSubstitutor(image.getHeaderSize(), image.getBackgroundColor(), decoder);
            image.loadSubstituted(image.getBounds().copy(), substitutor);
        } else {
            image.loadDecoded(image.getBounds().copy(), decoder);
        }
        JpegImage.writeEoi(jpegStream);
    }
}
