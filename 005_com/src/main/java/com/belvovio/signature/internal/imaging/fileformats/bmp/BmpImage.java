/*
 * Represents a BMP raster image backed by a BitmapData record and an owner colour palette, and
 * writes it to a byte stream. writeContent temporarily moves the pixel offset past the palette and
 * then calls writeImage, which writes the header, the palette as four-byte entries, and then the
 * pixels. RegionTiler passes the pixels tile by tile to ImagePixelSource, which clips each tile,
 * loads it as raw bytes or as ARGB ints, and sends the rows through PixelRowSink to a
 * PackedPixelCodec that encodes them into the stream. Images with 1, 4 or 8 bits per pixel need a
 * non-empty palette, which is checked when the owner palette changes.
 */
package com.belvovio.signature.internal.imaging.fileformats.bmp;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageException;
import com.belvovio.signature.internal.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.imaging.internal.bmpheader.BitmapData;
import com.belvovio.signature.internal.c.a.i.internal.bmpheader.PackedCodecFactory;
import com.belvovio.signature.internal.c.a.i.internal.bmpheader.PackedPixelCodec;
import com.belvovio.signature.internal.c.a.i.internal.bmpheader.RasterImageCodec;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorReplacementFilter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.InterlacedByteWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.InterlacedIntWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SizeEstimator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.UnitConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.imaging.internal.interop.TypeSizes;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;
import com.belvovio.signature.internal.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public final class BmpImage extends RasterImage2 {

    /**
     * Width, height, bit depth and pixel format are all read from this record, so it must be set
     * before any of those getters run.
     */
    private BitmapData bitmapData;

    /**
     * Builds a new header with no prototype; the height must not be negative, and a palette is
     * required for 8 bits per pixel or less.
     */
    public BmpImage(int width, int height, int bitsPerPixel, ColorPalette palette, long compression, double xPelsPerMeter, double yPelsPerMeter) {
        initialize(width, height, bitsPerPixel, palette, compression, xPelsPerMeter, yPelsPerMeter, null);
    }

    /**
     * Wraps existing bitmap data without validating it, and applies the codec state only when one
     * is given.
     */
    private BmpImage(BitmapData bmpImage, ColorPalette palette, RasterImageCodec codecState) {
        super(palette);

        bitmapData = bmpImage;

        if (codecState != null) {
            setCodecState(codecState);
        }
    }

    public static BmpImage create(BitmapData bmpImage, ColorPalette palette, RasterImageCodec codecState) {
        return new BmpImage(bmpImage, palette, codecState);
    }

    /**
     * Output order matters: the header comes first, then the palette, then the pixels. Tiling
     * covers the whole image bounds, while clipRect limits which pixels each tile actually
     * encodes.
     */
    public static void writeImage(RasterImage3 image, OffsetStream stream, BitmapData bmpImage, ColorPalette palette, Rectangle2 clipRect) {
        bmpImage.save(stream);
        writePalette(bmpImage, palette, stream);

        PackedPixelCodec pixelConverter = PackedCodecFactory.create(stream, bmpImage, palette);
        RawDataSettings saveOptions = new RawDataSettings();
        saveOptions.setPixelFormat(bmpImage.getPixelFormat());
        saveOptions.setColorSpace(palette);
        saveOptions.setColorProfile(image.getColorProfile());
        saveOptions.setFallbackIndex(image.getRawFallbackIndex());
        saveOptions.setPalette(image.getPalette());
        saveOptions.setLineSize(bmpImage.getStride());

        ImagePixelSource pixelSource = new ImagePixelSource(image, pixelConverter, saveOptions, clipRect);

        RegionTiler.processItemsWithFallback(image.getBounds(), pixelSource);

        // For non-RLE data the stream length is set to the file size that BitmapData reports; for
        // RLE data the length stays at whatever was written.
        if (!bmpImage.isRle()) {
            stream.setLength(TypeHelper.castToInt64(bmpImage.getFileSize(), 10));
        }
    }

    /**
     * A missing palette is an error only for 1, 4 and 8 bits per pixel. At other depths a palette
     * is optional and is written only if one is present.
     */
    private static void writePalette(BitmapData bitmapInfo,
                                     ColorPalette palette, OffsetStream stream) {
        if (TypeHelper.castToUInt16(bitmapInfo.getBitsPerPixel(), 8) == 1 ||
                TypeHelper.castToUInt16(bitmapInfo.getBitsPerPixel(), 8) == 4 ||
                TypeHelper.castToUInt16(bitmapInfo.getBitsPerPixel(), 8) == 8) {

            if (palette == null) {
                throw new ArgumentNullException2("palette", "The palette must present for 1,4 and 8 bits per pixel.");
            }
        }
        if (palette != null) {
            byte[] buffer = new byte[4];

            // entries are written in blue, green, red, reserved order
            for (int i = 0; i < palette.getEntriesCount(); i++) {
                // The fourth byte is always 255, whatever alpha the palette entry holds.
                buffer[3] = (byte) 255;
                int argb32Color = palette.getArgb32Color(i);
                // For example, the colour 0xFF336699 is written as the bytes 0x99, 0x66, 0x33 and
                // then 255.
                buffer[2] = (byte) (argb32Color >> 16 & 0xff);
                buffer[1] = (byte) (argb32Color >> 8 & 0xff);
                buffer[0] = (byte) (argb32Color & 0xff);
                stream.write(buffer);
            }
        }
    }

    public BitmapInfoHeader getBitmapInfo() {
        return bitmapData.getInfoHeader();
    }

    @Override
    public long getFileFormat() {
        return 2L;
    }

    @Override
    public PixelFormat getPixelFormat() {
        return bitmapData.getPixelFormat();
    }

    @Override
    public int getWidth() {
        return bitmapData.getWidth();
    }

    @Override
    public int getHeight() {
        // the stored height may carry a sign, the reported one does not
        return MathUtils.abs(bitmapData.getHeight());
    }

    @Override
    public int getBitsPerPixel() {
        return TypeHelper.castToInt32(bitmapData.getBitsPerPixel(), 8);
    }

    /**
     * When an owner palette exists, colorsUsed is set to the entry count if the palette is
     * compact, and to 2 to the power of the bit depth otherwise. For example, 4 bits per pixel
     * gives 16. The pixel offset then grows by 4 bytes per colour; at 8 bits that is 256 × 4 =
     * 1024, so an offset of 54 becomes 1078.
     */
    @Override
    protected void writeContent(ByteStream byteStream) {
        long pixelOffset = bitmapData.getPixelOffset();
        if (getOwner() != null) {
            if (getOwner().isCompactPalette()) {
                bitmapData.setColorsUsed(TypeHelper.castToUInt32(getOwner().getEntriesCount(), 9));
            } else {
                bitmapData.setColorsUsed(TypeHelper.castToUInt32(1 << getBitsPerPixel(), 9));
            }

            // the palette (4 bytes per entry) precedes the pixel data
            bitmapData.setPixelOffset(
                    TypeHelper.castToUInt32(Long.valueOf(
                            TypeHelper.castToUInt32(Long.valueOf(bitmapData.getPixelOffset()), 10)
                                    + TypeHelper.castToUInt32(Long.valueOf(
                                    TypeHelper.castToUInt32(Long.valueOf(bitmapData.getColorsUsed()), 10) * 4L), 10))
                            , 10));
        }

        OffsetStream offsetStream = new OffsetStream(byteStream);
        try {
            // The finally block restores the original pixel offset, so repeated saves do not keep
            // adding the palette size to it. colorsUsed is not restored and keeps its new value.
            writeImage(this, offsetStream, bitmapData, getOwner(), getBounds());
        } finally {
            offsetStream.dispose();
            bitmapData.setPixelOffset(TypeHelper.castToUInt32(Long.valueOf(pixelOffset), 10));
        }
    }

    @Override
    protected void updateDimensions(int width, int height) {
        // The values go straight into the header with no check, so a negative height can be stored
        // here even though the constructor rejects one.
        bitmapData.setWidth(width);
        bitmapData.setHeight(height);
    }

    @Override
    protected void onOwnerChanging(ColorPalette oldPalette, ColorPalette newPalette) {
        // These checks run before the base class handling, so a rejected palette throws before
        // super.onOwnerChanging is reached.
        if (getBitsPerPixel() == 1 || getBitsPerPixel() == 4 || getBitsPerPixel() == 8) {
            if (newPalette == null) {
                throw new ArgumentNullException2("newPalette", "The palette must present for 1,4 and 8 bits per pixel.");
            }
            if (newPalette.getEntriesCount() == 0) {
                throw new ArgumentException2("newPalette", "The palette entries count should be more than 0 for 1,4 and 8 bits per pixel.");
            }
        }

        super.onOwnerChanging(oldPalette, newPalette);
    }

    private void initialize(int width, int height, int bitsPerPixel, ColorPalette palette, long compression, double xPelsPerMeter, double yPelsPerMeter, BitmapInfoHeader prototypeHeader) {
        if (height < 0) {
            throw new ImageException("The height should be positive.");
        }

        // The bit depth is checked as an unsigned 16-bit value, so every depth from 1 through 8,
        // not only 1, 4 and 8, needs a palette here.
        if (TypeHelper.castToUInt16(bitsPerPixel, 8) <= 8 && palette == null) {
            throw new InvalidValueException("Palette should be specified for images with 8 bits per pixel or less.", "palette");
        }

        BitmapData bitmap = new BitmapData(prototypeHeader);
        // Defaults are applied first so that the explicit dimensions, bit depth and compression
        // set next override them.
        bitmap.setDefaults();
        bitmap.setHeight(height);
        bitmap.setWidth(width);
        bitmap.setBitsPerPixel(bitsPerPixel);
        bitmap.setCompression(compression);
        if (prototypeHeader != null) {
            if (TypeHelper.isInstanceOf(prototypeHeader, BitmapV4Header.class)) {
                BitmapV4Header.copyV4Fields((BitmapV4Header) prototypeHeader, (BitmapV4Header) bitmap.getInfoHeader());
            }
            // A V5 header is also a V4 header, so both copy steps run for it, and every field
            // beyond the information header gets transferred.
            if (TypeHelper.isInstanceOf(prototypeHeader, BitmapV5Header.class)) {
                BitmapV5Header.copyV5Fields((BitmapV5Header) prototypeHeader, (BitmapV5Header) bitmap.getInfoHeader());
            }
        }

        // Each resolution value passes through UnitConverter.metersToInches and is then rounded
        // half to even before storage, so an exact .5 result goes to the nearest even integer.
        bitmap.setXPelsPerMeter(HalfEvenRounding.roundHalfEvenToInt(UnitConverter.metersToInches(xPelsPerMeter)));
        bitmap.setYPelsPerMeter(HalfEvenRounding.roundHalfEvenToInt(UnitConverter.metersToInches(yPelsPerMeter)));
        bitmapData = bitmap;

        // setOwner comes after bitmapData is assigned, because getBitsPerPixel and the other
        // overrides read from bitmapData.
        setOwner(palette);
    }

    /**
     * Serves as the tile callback for RegionTiler: draw encodes one tile into the stream, and the
     * estimate methods report how many bytes a region needs.
     */
    private static class ImagePixelSource implements SizeEstimator
    {
        private final RasterImage3 image;
        private final PackedPixelCodec pixelConverter;
        private final RawDataSettings saveOptions;
        /**
         * Filled by copying the caller's rectangle in the constructor, so later changes to that
         * rectangle do not affect this source.
         */
        private final Rectangle2 clipRect = new Rectangle2();

        public ImagePixelSource(RasterImage3 image, PackedPixelCodec pixelConverter, RawDataSettings saveOptions, Rectangle2 clipRect)
        {
            this.image = image;
            this.pixelConverter = pixelConverter;
            this.saveOptions = saveOptions;
            clipRect.copyTo(this.clipRect);
        }

        @Override
        public void draw(Rectangle2 rect)
        {
            Rectangle2 area = Rectangle2.intersect(rect, clipRect);
            // A tile that falls entirely outside the clip rectangle gives an empty intersection
            // and writes nothing.
            if (area.getWidth() <= 0 || area.getHeight() <= 0)
                return;
            PixelRowSink rowSink = new PixelRowSink(pixelConverter);
            // Raw bytes are used only when the image has raw data and is set to use it; otherwise
            // pixels are loaded as ARGB ints through the owner palette's writer.
            if (image.isRawDataAvailable() && image.getUseRawData())
            {
                InterlacedByteWriter writer = new InterlacedByteWriter(image, saveOptions, clipRect, rowSink);
                try
                {
                    image.loadRawData(area, clipRect, saveOptions, writer);
                }
                finally
                {
                    // The writer is closed in a finally block, so it is closed even when loading
                    // fails.
                    writer.close();
                }
            }
            else
            {
                InterlacedIntWriter writer = new InterlacedIntWriter(image, clipRect, rowSink, image.getOwner());
                try
                {
                    if (image.hasTransparentColor())
                    {
                        // When the image has a transparent colour, the writer is wrapped in a
                        // filter built from the default and background colours' ARGB values.
                        ColorReplacementFilter transparentFilter = new ColorReplacementFilter(image.getDefaultColor().toArgb(), image.getBackgroundColor().toArgb(), writer);

                        image.loadArgb32Pixels(area, transparentFilter);
                    }
                    else
                    {
                        image.loadArgb32Pixels(area, writer);
                    }
                }
                finally
                {
                    writer.close();
                }
            }
        }

        @Override
        public long estimateSize(Rectangle2 rect)
        {
            // This is bytes per encoded line times the row count; for example, 120 bytes per line
            // over 10 rows gives 1200.
            return pixelConverter.computeLineLayout(rect).bytesPerLine * rect.getHeight();
        }

        @Override
        public long estimateCompressedSize(Rectangle2 rect)
        {
            // Reports a single line's byte count, not the whole region's.
            return pixelConverter.computeLineLayout(rect).bytesPerLine;
        }

        @Override
        public long getLength()
        {
            // A fixed figure that does not depend on the image; with 4-byte ints and 8-byte longs
            // it is 32 + 16 + 8 = 56.
            return 32 + (TypeSizes.sizeOf(int.class) * 4 + TypeSizes.sizeOf(long.class));
        }

        /**
         * Forwards each row to the codec, passing a copy of the row rectangle so the codec cannot
         * change the caller's rectangle. Rows that arrive with a render state are not supported
         * and throw.
         */
        private static class PixelRowSink implements Composer, PixelWriter
        {
            private final PackedPixelCodec converter;

            public PixelRowSink(PackedPixelCodec converter)
            {
                this.converter = converter;
            }

            @Override
            public void processPixels(Rectangle2 interlacedRect, int[] pixels, Point2 ownerLocation, Point2 areaLocation)
            {
                converter.writePixels(interlacedRect.copy(), pixels);
            }

            @Override
            public void processRawData(Rectangle2 interlacedRect, byte[] pixels, Point2 ownerLocation, Point2 areaLocation)
            {
                converter.readRow(interlacedRect.copy(), pixels, 0);
            }

            @Override
            public void processRawDataWithState(Rectangle2 interlacedRect, byte[] pixels, Point2 ownerLocation, Point2 areaLocation,
                          RenderState state)
            {
                throw new NotSupportedException();
            }
        }
    }

}
