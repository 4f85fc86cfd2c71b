/*
 * Writes ImageData as a JPEG stream in the order start marker, optional JFIF header, EXIF segment,
 * Adobe and ICC segments for subsampling modes 3 and 4, encoded scan data, then end marker, so the
 * call order below fixes the segment order. A JpegWriter wrapping output carries the markers and
 * scans, while ICC chunks and Adobe markers are written directly to output. The options object is
 * read and also changed: in mode 3 its chroma table is replaced and a missing luma table is filled
 * in.
 */
package com.aspose.tasks.private_.imageio;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.IccProfiles;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.ValueReplacer;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.jpeg.AdobeMarker;
import com.aspose.tasks.private_.jpeg.IccProfileCodec;
import com.aspose.tasks.private_.jpeg.ImageScanSink;
import com.aspose.tasks.private_.jpeg.ImageWriterBase;
import com.aspose.tasks.private_.jpeg.JfifHeader;
import com.aspose.tasks.private_.jpeg.JpegImage;
import com.aspose.tasks.private_.jpeg.JpegWriter;
import com.aspose.tasks.private_.jpeg2.JpegEncoder;
import com.aspose.tasks.private_.metadata.TrackWriter;
import com.aspose.tasks.private_.profiles.ProfileAdapter;
import com.aspose.tasks.private_.tiff.Rational;
import com.aspose.tasks.private_.tiff2.JpegOptions;

class PageRenderer {
   public static void render(ImageData image, Stream output, JfifHeader jfifHeader, TrackWriter trackWriter, JpegOptions options) {
      JpegWriter writer = new JpegWriter(output);
      JpegImage.writeSoi(writer);
      // Density goes into the EXIF data when present, otherwise into the JFIF header.
      if (options.getDensity() != null) {
         if (trackWriter != null) {
            // Each density axis is scaled with scaleToFixed at 14 and stored as a rational over 1,
            // and the flags become 2.
            trackWriter.setOffsetA(new Rational(ArrayConverter.scaleToFixed(Double.valueOf(options.getDensity().getX()), 14), 1L));
            trackWriter.setOffsetB(new Rational(ArrayConverter.scaleToFixed(Double.valueOf(options.getDensity().getY()), 14), 1L));
            trackWriter.setFlags(2);
         } else {
            // A header is created when the caller passed none, so density is still recorded
            // without an EXIF writer and the JFIF write below then happens.
            if (jfifHeader == null) {
               jfifHeader = new JfifHeader();
            }

            jfifHeader.setXDensity(ArrayConverter.scaleToShort(Double.valueOf(options.getDensity().getX()), 14));
            jfifHeader.setYDensity(ArrayConverter.scaleToShort(Double.valueOf(options.getDensity().getY()), 14));
         }
      }

      // The JFIF segment is left out only when no header was passed and density did not force one.
      if (jfifHeader != null) {
         JfifHeader.write(jfifHeader, writer);
      }

      JpegImage.writeExifSegment(writer, trackWriter);
      // In mode 3 the ICC profile comes from the chroma table's stream, or from createSwopProfile
      // when no chroma table is set. It is followed by an Adobe marker with transform byte 2.
      if (options.getSubsampling() == 3) {
         Stream profileStream;
         if (options.getChromaTable() != null) {
            profileStream = options.getChromaTable().getStream();
         } else {
            profileStream = IccProfiles.createSwopProfile().getStream();
         }

         IccProfileCodec.writeChunks(profileStream, output);
         AdobeMarker adobeMarker = new AdobeMarker();
         adobeMarker.setVersion(100);
         adobeMarker.setFlags0(0);
         adobeMarker.setFlags1(0);
         adobeMarker.setTransform((byte)2);
         AdobeMarker.write(output, adobeMarker);
         // These replacements stay on the caller's options after the method returns.
         options.setChromaTable(new ProfileAdapter(profileStream));
         if (options.getLumaTable() == null) {
            options.setLumaTable(IccProfiles.createDefaultProfile());
         }
      }

      // Mode 4 writes only an Adobe marker, with transform byte 0 and no ICC profile.
      if (options.getSubsampling() == 4) {
         AdobeMarker adobeMarker = new AdobeMarker();
         adobeMarker.setVersion(100);
         adobeMarker.setFlags0(0);
         adobeMarker.setFlags1(0);
         adobeMarker.setTransform((byte)0);
         AdobeMarker.write(output, adobeMarker);
      }

      ColorModel2 colorModel = new ColorModel2();
      // The encoder, scan sink and color model share one pixel format derived from subsampling, so
      // all three use the same channel layout.
      PixelFormat pixelFormat = JpegImage.toColorModel(options.getSubsampling());
      JpegEncoder encoder = new JpegEncoder(image.getSource().getStream(), options, writer, pixelFormat);
      ImageScanSink scanSink = new ImageScanSink(writer, options, image, pixelFormat, encoder);
      colorModel.setPixelFormat(pixelFormat);
      ImageWriterBase imageWriter = null;
      // The cast means any ImageData that is not a JpegImage throws ClassCastException here, after
      // the header segments are already written. RGBA images go to ArgbToBytes with a CMYK format,
      // CMYK images with a YCCK format, and all others to a writer chosen from the options.
      if (JpegImageWriter.isRgbaMode((JpegImage)image)) {
         imageWriter = new ArgbToBytes(scanSink, PixelFormat.createCmyk());
      } else if (JpegImageWriter.isCmykMode((JpegImage)image)) {
         imageWriter = new ArgbToBytes(scanSink, PixelFormat.createYcck());
      } else {
         imageWriter = ImageWriterBase.createWriter(scanSink, options);
      }

      // Tiled images outside mode 3 go through the color model straight into the scan sink. Stride
      // is width times channel count, so 100 pixels with 3 channels gives 300.
      if (image.isTiled() && options.getSubsampling() != 3) {
         colorModel.setClipRegion(null);
         colorModel.setPalette(image.getPalette());
         colorModel.setClipRegion(image.getClipRegion());
         colorModel.setDepth(image.getDepth());
         colorModel.setStride(image.getWidth() * colorModel.getPixelFormat().getChannelCount());
         image.writeWithModel(image.getSource().getStream(), colorModel, scanSink);
      } else if (image.isMasked()) {
         // Masked images pass through a ValueReplacer sized to the tile before reaching the chosen
         // writer.
         ValueReplacer replacer = new ValueReplacer(image.getTileWidth(), image.getTileHeight(), imageWriter);
         image.writeWithReplacer(image.getSource().getStream(), replacer);
      } else {
         image.writeImage(image.getSource().getStream(), imageWriter);
      }

      // The end marker is written last, after whichever scan path ran.
      JpegImage.writeEoi(writer);
   }
}
