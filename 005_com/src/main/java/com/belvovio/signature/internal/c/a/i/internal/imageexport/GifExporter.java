/*
 * Writes a raster image as GIF. It validates the arguments, settles a global palette and bit
 * depth, then writes the logical screen descriptor, the global color table, the image data and an
 * optional trailer. A GifImage source is re-emitted block by block: frames are re-encoded against
 * their own or the global palette, XMP application extensions are refreshed from the options, and
 * other blocks are copied. Any other raster becomes one full-size frame. Output goes through an
 * OffsetStream that is trimmed at its final position and closed at the end.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.IndexedPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.PaletteFactory;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifImage;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.ApplicationExtension;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.GifOptions;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.gifformat.ColorTableWriter;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.gifformat.ScreenDescriptor;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper;

public class GifExporter extends AbstractImageExporter {
    @Override
    public void writeImage(RasterImage image, com.belvovio.signature.internal.system.io.ByteStream stream, ImageOptionsBase optionsBase, Rectangle2 boundsRectangle) {
        // Works on a copy, so replacing empty bounds below never touches the caller's rectangle.
        Rectangle2 originalBounds = boundsRectangle.copy();
        if (image == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("image");
        if (stream == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("stream");
        if (optionsBase == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("optionsBase");
        RasterImage3 raster = com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(image, RasterImage3.class);
        if (raster == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException("Cannot export non raster images.", "image");

        GifOptions options = com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(optionsBase, GifOptions.class);
        if (options == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException("Expected GifSaveOptions.", "optionsBase");
        if (originalBounds.isEmpty())
            originalBounds = image.getBounds();

        // Single-element holder for the wrapper so the finally block can close it.
        OffsetStream[] streamRef = new OffsetStream[]{new OffsetStream(stream)};
        try {
            OffsetStream writer = streamRef[0];
            // bpp stays 0 only when no global palette is chosen, which happens for a GifImage with
            // no palette in the image or the options; frames then fall back to their own bit
            // depth.
            byte bpp = 0x00;
            ColorPalette globalPalette = null;
            boolean isSorted = false;
            ColorPalette exptPalette = options.getPalette();
            // With palette correction on and no source palette, a 256-entry palette is built from
            // the raster and replaces any palette given in the options.
            if (options.getDoPaletteCorrection() && image.getPalette() == null)
                exptPalette = PaletteFactory.createPalette(raster, 256);
            if (exptPalette != null) {
                int bitind = 0;
                int value = exptPalette.getEntriesCount();
                // Counts halvings until the value is 2 or less, so bitind+1 is log2 of a
                // power-of-two size; for 256 entries the loop runs 7 times, giving bpp 8.
                while (value > 2) {
                    value >>= 1;
                    bitind++;
                }
                // Rejects sizes that are not powers of two from 2 to 256. With 3 entries, bitind
                // is 1 and 2<<1 = 4, which does not match. With 512 entries, bitind is 8. A single
                // entry is checked explicitly.
                if (exptPalette.getEntriesCount() == 1 || bitind > 7 || (2 << bitind) != exptPalette.getEntriesCount())
                    throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException("The color palette should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
                bpp = (byte) (bitind + 1);
                globalPalette = exptPalette;
                isSorted = options.isPaletteSorted();
                // A 2-color palette yields bpp 1, which is raised to the minimum of 2.
                if ((bpp & 0xFF) < 2)
                    bpp = 0x02;
            } else if (image.getPalette() != null) {
                // Rounds the image palette size up to the next power of two, counting bits as it
                // goes: 5 entries give paletteSize 8 and bpp 3.
                bpp = 0x01;
                int paletteSize = 2;
                while (paletteSize < image.getPalette().getEntriesCount()) {
                    paletteSize <<= 1;
                    bpp++;
                }
                // More than 256 entries are capped at 8 bits, and only the first 256 colors are
                // copied below.
                if ((bpp & 0xFF) > 8) {
                    bpp = 0x08;
                    paletteSize = 256;
                }
                // A rounded-up size is padded with the new array's zero entries, so 5 colors are
                // followed by 3 zeros.
                if (paletteSize != image.getPalette().getEntriesCount()) {
                    int[] tempSrc = image.getPalette().getArgb32Entries();
                    int[] newEntries = new int[paletteSize];
                    System.arraycopy(tempSrc, 0, newEntries, 0, Math.min(newEntries.length, tempSrc.length));
                    globalPalette = new IndexedPalette(newEntries);
                } else
                    globalPalette = image.getPalette();

                if ((bpp & 0xFF) < 2) {
                    bpp = 0x02;
                }

                // Only a GifImage source supplies a sorted flag; other images keep isSorted false.
                if (TypeHelper.isInstance(image, GifImage.class)) {
                    isSorted = TypeHelper.cast(image, GifImage.class).isPaletteSorted();
                }
            } else if (!TypeHelper.isInstance(image, GifImage.class)) {
                globalPalette = PaletteFactory.createDefaultPalette();
                bpp = 0x08;
            }

            byte indVal = 0;
            // Without a global palette, the packed flags announce no global color table.
            if (globalPalette == null)
                indVal = ScreenDescriptor.buildPackedFlags(0, false, false, options.getColorResolution());
            else
                indVal = ScreenDescriptor.buildPackedFlags(globalPalette.getEntriesCount(), true, isSorted, options.getColorResolution());

            ScreenDescriptor screenDescriptor;
            // Width and height are masked to 16 bits, so values above 65535 wrap. When the image
            // has a background color and a palette exists, the background index is the nearest
            // palette entry; otherwise the index comes from the options.
            if (image.hasBackgroundColor() && globalPalette != null)
                screenDescriptor = new ScreenDescriptor((short) (originalBounds.getWidth() & 0xFFFF), (short) (originalBounds.getHeight() & 0xFFFF), indVal, (byte) globalPalette.getNearestColorIndex(image.getBackgroundColor().toArgb()), options.getPixelAspectRatio());
            else
                screenDescriptor = new ScreenDescriptor((short) (originalBounds.getWidth() & 0xFFFF), (short) (originalBounds.getHeight() & 0xFFFF), indVal, options.getBackgroundColorIndex(), options.getPixelAspectRatio());

            screenDescriptor.write(writer);
            // The global color table is written directly after the screen descriptor.
            if (globalPalette != null)
                ColorTableWriter.write(writer, globalPalette);

            if (TypeHelper.isInstance(raster, GifImage.class)) {
                GifImage gifImg = TypeHelper.cast(raster, GifImage.class);
                for (GifBlock block : gifImg.getBlockArray()) {
                    if (TypeHelper.isInstance(block, GifFrame.class)) {
                        GifFrame frame = TypeHelper.cast(block, GifFrame.class);
                        // Each frame is clipped to the screen from its own offset. On a 100x50
                        // screen, a frame at left 30, top 10 gets 70x40. A frame at left 120 gets
                        // width -20 and is skipped.
                        Rectangle2 frectangle = new Rectangle2(frame.getLeft(), frame.getTop(), originalBounds.getWidth() - frame.getLeft(), originalBounds.getHeight() - frame.getTop());
                        if (frectangle.getWidth() <= 0 || frectangle.getHeight() <= 0)
                            continue;
                        ColorPalette framePalette = null;
                        byte packedFrameFlags = 0;
                        byte frameBpp = bpp;
                        // A frame keeps its own local palette and bit depth only when the options
                        // supply no palette. Otherwise it uses the global palette, and borrows the
                        // frame's bit depth only when no global depth was set.
                        if (options.getPalette() == null && frame.getPalette() != null) {
                            packedFrameFlags = GifFrame.buildPackedFlags(frame.getPalette(), frame.isPaletteSorted(), options.getInterlaced());
                            framePalette = frame.getPalette();
                            frameBpp = frame.getGifFrameBitsPerPixel();
                        } else {
                            packedFrameFlags = GifFrame.buildPackedFlags(null, false, options.getInterlaced());
                            if ((frameBpp & 0xFF) == 0)
                                frameBpp = frame.getGifFrameBitsPerPixel();
                        }
                        GifFrame.writeDescriptor(writer, frectangle.copy(), packedFrameFlags);
                        // The local color table sits between the frame descriptor and the frame
                        // data.
                        if (framePalette != null) {
                            ColorTableWriter.write(writer, framePalette);
                            GifFrame.writeImageData(frame, writer, framePalette, frameBpp, options.getInterlaced(), originalBounds.copy(), options.getMaxDiff());
                        } else {
                            GifFrame.writeImageData(frame, writer, globalPalette, frameBpp, options.getInterlaced(), originalBounds.copy(), options.getMaxDiff());
                        }
                    } else if (TypeHelper.isInstance(block, ApplicationExtension.class)) {
                        ApplicationExtension extension = TypeHelper.cast(block, ApplicationExtension.class);
                        // The packet is replaced only for an extension named "XMP Data" whose
                        // three-byte authentication code matches "XMP", and only when the options
                        // hold XMP data. The new content is UTF-8 encoded.
                        byte[] xmpArr = AsciiEncoding.getAscii().encode("XMP");
                        // Replace the embedded XMP packet with the one from the save options
                        if ("XMP Data".equals(extension.getApplicationIdentifier()) && extension.getApplicationAuthenticationCode().length == "XMP".length() && (extension.getApplicationAuthenticationCode()[0] & 0xFF) == (xmpArr[0] & 0xFF) && (extension.getApplicationAuthenticationCode()[1] & 0xFF) == (xmpArr[1] & 0xFF) && (extension.getApplicationAuthenticationCode()[2] & 0xFF) == (xmpArr[2] & 0xFF) && options.getXmpData() != null) {
                            String xmpContent = options.getXmpData().toXmlString();
                            extension.setApplicationData(AsciiEncoding.getUtf8().encode(xmpContent));
                        }
                        // Extensions and other non-frame blocks go to the wrapper's base stream
                        // rather than through the wrapper.
                        extension.write(writer.getBaseStream());
                    } else
                        block.write(writer.getBaseStream());
                }
            } else {
                // A plain raster becomes one frame at 0,0 spanning the full bounds, with no local
                // color table.
                byte packedFlags = GifFrame.buildPackedFlags(null, false, options.getInterlaced());
                GifFrame.writeDescriptor(writer, new Rectangle2(0, 0, originalBounds.getWidth(), originalBounds.getHeight()), packedFlags);
                GifFrame.writeImageData(raster, writer, globalPalette, bpp, options.getInterlaced(), originalBounds, options.getMaxDiff());
            }
            // The trailer is the single ';' byte, written only when the options ask for it.
            if (options.hasTrailer()) {
                // GIF trailer byte
                writer.writeByte((byte) ';');
            }

            // Cuts off any bytes in the stream beyond the last one written.
            writer.setLength(writer.getPosition());

        } finally {
            streamRef[0].close();
        }
    }
}
