/*
 * Writes a region of a raster image as a PNG stream. It first fills a PngImageState from the
 * options and the image, then writes the signature, the header, optional metadata, palette,
 * dimension, transparency and background chunks in a fixed order, then the image data and an end
 * chunk. writeImageData either renders raw pixel bytes already in the target pixel format or
 * renders ARGB pixels through a per-color-type encoder, and both feed a PngScanlineWriter. The
 * transparency step can clear a state flag that writeImageData reads later, so the chunk steps
 * must run before the image data. The wrapped stream is closed when writing ends, even on failure.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.pngencoding;

import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorReplacementFilter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.InterlacedByteWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.InterlacedIntWriter;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngBackgroundChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngColorKeyChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngEndChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngHeaderChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngPaletteChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngPhysicalDimensionsChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngSingleByteChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.RawChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.TimeChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.XmpChunk;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageStreamException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.drawing.internal.numerics.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.ConvertingEncoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.GrayAlphaEncoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.GrayEncoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.PaletteEncoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.RgbEncoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.RgbaEncoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.png.PngSignature;
import com.belvovio.signature.internal.drawing.internal.environment.DateTimeValue;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.streams.SyncedStream;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PngEncoder {
    
    public static void writePng(ByteStream stream, RasterImage3 image, PngOptions options, Rectangle2 bounds,
            boolean streaming, String softwareName) {
        // Options are validated before the state is built from them, so invalid options fail
        // before any byte reaches the stream.
        options.validate();
        PngImageState state = new PngImageState(options);
        
        // The image's transparent-color flag is stored as the state's compression flag. When it is
        // set, the image default color becomes the state's transparent color, which later drives
        // the transparency chunk.
        state.setHasCompression(image.hasTransparentColor());
        if (state.hasCompression()) {
            state.setTransparentColor(image.getDefaultColor());
        }
        
        // The background-color flag goes into the transparency flag, which later decides whether a
        // background chunk is written.
        state.setHasTransparency(image.hasBackgroundColor());
        if (state.hasTransparency()) {
            state.setBackgroundColor(image.getBackgroundColor());
        }
        
        // The requested region's width and height are stored as unsigned values in the data length
        // and data offset fields. PngScanlineWriter reads them back as its row width and row
        // count.
        state.setDataLength(bounds.getWidth() & 0xFFFFFFFFL);
        state.setDataOffset(bounds.getHeight() & 0xFFFFFFFFL);
        
        // Every write goes through this wrapper, and the finally block closes it even if a chunk
        // write throws.
        SyncedStream file = new SyncedStream(stream);
        try {
            PngDataStream dataStream = new PngDataStream(file);
            
            // Signature
            byte[] pngSignature = PngSignature.getSignature();
            dataStream.write(pngSignature, 0, pngSignature.length);
            
            // IHDR
            PngHeaderChunk headerChunk = new PngHeaderChunk(state);
            headerChunk.writeTo(dataStream);
            
            // Only the keyword of the XMP data is copied into the chunk.
            if (state.getXmpData() != null) {
                XmpChunk xmpChunk = new XmpChunk();
                xmpChunk.setKeyword(state.getXmpData().getKeyword());
                xmpChunk.writeTo(dataStream);
            }
            
            // A non-empty softwareName is parsed as a date-time value and written as a time chunk;
            // null or empty skips the chunk.
            if (!StringHelper.isNullOrEmpty(softwareName)) {
                DateTimeValue modified = DateTimeValue.parse(softwareName);
                TimeChunk timeChunk = new TimeChunk();
                timeChunk.setTime(modified);
                timeChunk.writeTo(dataStream);
            }
            
            // PLTE
            if (state.getColorType() == 3) {
                writePalette(dataStream, state);
            }
            
            // This chunk is gated by the gamma flag. Resolutions are multiplied by inches per
            // meter, e.g. 96 * 39.3701 = 3779.53, which rounds to 3780, and unit specifier 1 is
            // set with them.
            if (state.hasGamma()) {
                // pHYs
                PngPhysicalDimensionsChunk dimensionsChunk = new PngPhysicalDimensionsChunk();
                final double inchesPerMeter = 39.3701;
                dimensionsChunk.setPixelsPerUnitX(TypeHelper.roundToInt(state.getHorizontalResolution2() * inchesPerMeter));
                dimensionsChunk.setPixelsPerUnitY(TypeHelper.roundToInt(state.getVerticalResolution2() * inchesPerMeter));
                dimensionsChunk.setUnitSpecifier(1);
                dimensionsChunk.writeTo(dataStream);
            }
            
            // tRNS
            if (state.hasCompression() && (state.getColorType() == 0 || state.getColorType() == 2)) {
                RawChunk chunk = new RawChunk();
                byte[] rawData = null;
                int color = state.getTransparencyChunks().toArgb();
                byte r = (byte) ((color >> 16) & 0xFF),
                        g = (byte) ((color >> 8) & 0xFF),
                        b = (byte) (color & 0xFF);
                // Type 0 uses two bytes: the first stays zero and the second is the integer mean
                // of R, G and B, e.g. 30, 60 and 90 give 60.
                if (state.getColorType() == 0) {
                    rawData = new byte[2];
                    rawData[0] = 0;
                    rawData[1] = (byte) (((r & 0xFF) + (g & 0xFF) + (b & 0xFF)) / 3);
                }
                // Type 2 uses six bytes. The even positions stay zero from array initialization
                // and the odd positions hold R, G and B.
                if (state.getColorType() == 2) {
                    rawData = new byte[6];
                    rawData[1] = r;
                    rawData[3] = g;
                    rawData[5] = b;
                }
                chunk.setData(rawData);
                chunk.writeTo(dataStream);
            } else {
                state.setHasCompression(false);
            }
            
            // bKGD
            if (state.hasTransparency()) {
                PngChunk chunk;
                switch (state.getColorType()) {
                    case 4:
                    case 0:
                        PngBackgroundChunk gkgdChunk = new PngBackgroundChunk();
                        int argb = state.getExtraChunks().toArgb();
                        // The gray level is the integer mean of R, G and B, e.g. 200, 100 and 0
                        // give 100, masked to 16 bits.
                        gkgdChunk.setBackgroundIndex(((((argb >> 16) & 0xFF) + ((argb >> 8) & 0xFF) + (argb & 0xFF)) / 3) & 0xFFFF);
                        chunk = gkgdChunk;
                        break;
                    
                    case 6:
                    case 2:
                        PngColorKeyChunk colorKeyChunk = new PngColorKeyChunk();
                        colorKeyChunk.setColorValue(state.getExtraChunks().toArgb());
                        chunk = colorKeyChunk;
                        break;
                    
                    case 3:
                        PngSingleByteChunk indexChunk = new PngSingleByteChunk();
                        ColorPalette palette = state.getPalette();
                        // Type 3 needs a palette for the index lookup, so a missing palette fails
                        // before any image data is written.
                        if (palette == null) {
                            throw new CoreBaseException(StringHelper.messageId, new ImageStreamException("You need to specify color palette."));
                        }
                        
                        indexChunk.setValue(palette.getNearestColorIndex(state.getExtraChunks().toArgb()));
                        chunk = indexChunk;
                        break;
                    
                    default:
                        throw new ArgumentException2();
                }
                chunk.writeTo(dataStream);
            }
            
            // IDATS
            writeImageData(dataStream, image, state, bounds, streaming);
            
            // IEND
            PngEndChunk endChunk = new PngEndChunk();
            endChunk.writeTo(dataStream);
        } finally {
            file.close();
        }
    }

    /**
     * Writes the palette chunk and then a raw chunk holding one alpha byte per entry, taken from
     * the top byte of each ARGB entry; e.g. 0x80FF0000 yields 0x80. Throws when the state has no
     * palette.
     */
    private static void writePalette(PngDataStream dataStream, PngImageState state) {
        ColorPalette palette = state.getPalette();
        if (palette == null) {
            throw new CoreBaseException(StringHelper.messageId, new ImageStreamException("You need to specify color palette."));
        }

        PngPaletteChunk chunk = new PngPaletteChunk(palette);
        chunk.writeTo(dataStream);

        byte[] data = new byte[palette.getEntriesCount()];
        for (int i = 0; i < palette.getEntriesCount(); i++) {
            data[i] = (byte) ((palette.getArgb32Entries()[i] >> 24) & 0xFF);
        }

        new RawChunk(data).writeTo(dataStream);
    }

    /**
     * Streams the pixels of rect through a PngScanlineWriter. finish flushes the writer's encoder,
     * and close runs in the finally block even when rendering throws.
     */
    private static void writeImageData(PngDataStream dataStream, RasterImage3 image, PngImageState state, Rectangle2 rect, boolean streaming) {
        PngScanlineWriter scanlineWriter = new PngScanlineWriter(dataStream, state, streaming);
        try {
            // Rendering is clipped to the part of rect inside the image, while the interlaced
            // writers still receive the unclipped rect.
            Rectangle2 realRect = Rectangle2.intersect(image.getBounds(), rect);
            // On the raw path the image renders bytes already converted to the pixel format that
            // matches the PNG color type, so no per-pixel encoder is used.
            if (image.isRawDataAvailable() && image.getUseRawData()) {
                RawDataSettings settings = new RawDataSettings();
                switch (state.getColorType()) {
                    case 0:
                        settings.setPixelFormat(PixelFormat.getGrayscale());
                        break;
                    case 2:
                        settings.setPixelFormat(PixelFormat.getRgb24());
                        break;
                    case 3:
                        settings.setPixelFormat(PixelFormat.getIndexed8());
                        settings.setColorSpace(state.getPalette());
                        break;
                    case 4:
                        settings.setPixelFormat(PixelFormat.getGrayscaleAlpha16());
                        break;
                    case 6:
                        settings.setPixelFormat(PixelFormat.getRgba32());
                        break;
                    default:
                        throw new ArgumentException2();
                }
                // Color profile, dithering method and fallback index are copied from the image's
                // own raw settings; only pixel format and palette are chosen here.
                RawDataSettings imageSettings = image.createRawDataSettings();
                settings.setColorProfile(imageSettings.getColorProfile());
                settings.setDitheringMethod(imageSettings.getDitheringMethod());
                settings.setFallbackIndex(imageSettings.getFallbackIndex());

                // Line size is the clipped width times bits per pixel divided by 8, e.g. 10 pixels
                // at 24 bits give 30 bytes.
                settings.setLineSize(realRect.getWidth() * settings.getPixelFormat().getBitsPerPixel() / 8);
                InterlacedByteWriter writer = new InterlacedByteWriter(image, settings, rect, scanlineWriter, true);
                try {
                    // An empty intersection renders nothing, but pending output is still flushed
                    // and the writer is closed.
                    if (realRect.getWidth() > 0 && realRect.getHeight() > 0)
                        image.renderRaw(realRect, realRect, settings, writer);
                    writer.flushPending();
                } finally {
                    writer.close();
                }
            } else {
                // On the ARGB path each color type has an encoder that turns ARGB pixels into that
                // type's sample bytes before they reach the scanline writer.
                ConvertingEncoder encoder;
                switch (state.getColorType()) {
                    case 0:
                        encoder = new GrayEncoder(scanlineWriter);
                        break;
                    case 2:
                        encoder = new RgbEncoder(scanlineWriter);
                        break;
                    case 3:
                        encoder = new PaletteEncoder(scanlineWriter, state.getPalette());
                        break;
                    case 4:
                        encoder = new GrayAlphaEncoder(scanlineWriter);
                        break;
                    case 6:
                        encoder = new RgbaEncoder(scanlineWriter);
                        break;
                    default:
                        throw new ArgumentException2();
                }
                InterlacedIntWriter writer = new InterlacedIntWriter(image, rect, encoder, image.getOwner(), true);
                try {
                    if (realRect.getWidth() > 0 && realRect.getHeight() > 0) {
                        // Rendering goes through a ColorReplacementFilter built from the default
                        // and background colors only while both the image flag and the state's
                        // compression flag are set.
                        if (image.hasTransparentColor() && state.hasCompression()) {
                            image.renderWith(realRect, new ColorReplacementFilter(image.getDefaultColor().toArgb(), image.getBackgroundColor().toArgb(), writer));
                        } else {
                            image.renderWith(realRect, writer);
                        }
                    }
                    writer.flushPending();
                } finally {
                    writer.close();
                }
            }
            // Flush out any buffered data
            scanlineWriter.finish();
        } finally {
            scanlineWriter.close();
        }
    }
}
