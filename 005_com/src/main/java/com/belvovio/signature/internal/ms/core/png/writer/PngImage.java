/*
 * Writes raster images as PNG streams. The static writeImage builds a PngImageHeader from
 * validated PngOptions plus the transparency, background and size reported by the source, then
 * writes the signature, the header chunk, the optional palette, resolution, transparency and
 * background chunks, the pixel rows and the end chunk, in that order. PngImage keeps its own size,
 * color type and colors in a PngImageHeader, and writeData turns that header back into PngOptions
 * and calls writeImage with the image as its own source. The colorType integers follow the PNG
 * standard: 0 gray, 2 RGB, 3 indexed, 4 gray with alpha, 6 RGBA.
 */
package com.belvovio.signature.internal.ms.core.png.writer;

import com.belvovio.signature.internal.shaded.system.ms.convert.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.shaded.system.ms.convert.io.DataStream;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.PixelFormat;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.PixelRowBuilder;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.RasterImage;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.Resolution;
import com.belvovio.signature.internal.ms.core.io.buffer.TiffMetadataOptions;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.ExifException;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecDataException;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.formats.PngSignature;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.options.PngOptions;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.palette.Palette;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.BackgroundColorChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.BackgroundIndexChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.EndChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.GrayBackgroundChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.HeaderChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.PaletteChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.PhysicalDimensionsChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.PngChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks.RawChunk;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.encoders.PngImageEncoder;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.encoders.WindowedRowEncoder;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.png.writer.filters.GrayAlphaRowFilter;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.png.writer.filters.GrayRowFilter;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.png.writer.filters.PaletteRowFilter;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.png.writer.filters.RgbRowFilter;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.png.writer.filters.RgbaRowFilter;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.png.writer.filters.RowFilter;
import com.belvovio.signature.internal.shaded.system.ms.types.TypeConverter;

public class PngImage extends RasterImage {

    /**
     * Holds the image's size, color type, bit depth and colors, and every accessor below reads or
     * writes it, so it must be set before any of them is called, as the constructors do through
     * initialize.
     */
    private PngImageHeader header;

    public PngImage(int width, int height) {
        // Defaults to color type 2, RGB, at 8 bits per sample, since initialize fixes the bit
        // depth at 8.
        this(width, height, 2);
    }

    public PngImage(int width, int height, int colorType) {
        this.initialize(width, height, colorType);
    }

    @Override
    public int getHeight() {
        // The header stores height as a long holding an unsigned 32-bit value, narrowed here to
        // int.
        return TypeConverter.castToInt32(this.getHeader().getHeight(), 10);
    }

    @Override
    public PixelFormat getPixelFormat() {
        // Maps the PNG color type to a raster pixel format; any other value, such as 1 or 5,
        // throws ArgumentOutOfRangeException.
        switch (this.getHeader().getColorType()) {
            case 2:
                return PixelFormat.getRgb();
            case 6:
                return PixelFormat.getRgba();
            case 4:
                return PixelFormat.getGrayscaleAlpha();
            case 0:
                return PixelFormat.getGrayscale();
            case 3:
                return PixelFormat.getIndexed();
        }

        throw new ArgumentOutOfRangeException();
    }

    @Override
    public int getWidth() {
        return TypeConverter.castToInt32(this.getHeader().getWidth(), 10);
    }

    @Override
    public boolean hasTransparentColor() {
        // Transparency and background settings live only in the header, so values set on the image
        // are the ones writeImage reads back when writeData passes the image in as its source.
        return this.header.getWriteTransparentColor();
    }

    @Override
    public void setTransparentColor(boolean value) {
        this.header.setWriteTransparentColor(value);
    }

    @Override
    public int getTransparentColor() {
        return this.header.getTransparentColor();
    }

    @Override
    public void setTransparentColor(int value) {
        this.header.setTransparentColor(value);
    }

    @Override
    public boolean hasBackgroundColor() {
        return this.header.hasBackgroundColor();
    }

    @Override
    public int getBackgroundColor() {
        return this.header.getBackgroundColor();
    }

    PngImageHeader getHeader() {
        return this.header;
    }

    public void setHeader(PngImageHeader value) {
        // Swapping the header also passes its palette, even null, to setPalette, so the image
        // palette follows the current header.
        this.header = value;
        this.setPalette(this.header.getPalette());
    }

    public static void writeImage(DataStream stream, TiffMetadataOptions metadata, PngOptions imageOptions) {
        // Validation runs before any byte reaches the stream.
        imageOptions.validate();
        PngImageHeader header = new PngImageHeader(imageOptions);

        // The options supply the format settings while the source supplies the colors and size;
        // each color is copied only when its flag is set, otherwise the header keeps its default
        // of 0.
        header.setWriteTransparentColor(metadata.hasTransparentColor());
        if (header.getWriteTransparentColor())
            header.setTransparentColor(metadata.getTransparentColor());

        header.setBackgroundColor(metadata.hasBackgroundColor());
        if (header.hasBackgroundColor()) {
            header.setBackgroundColor(metadata.getBackgroundColor());
        }

        header.setWidth(TypeConverter.castToUInt32(metadata.getWidth(), 9));
        header.setHeight(TypeConverter.castToUInt32(metadata.getHeight(), 9));

        PngOutputStream substream = new PngOutputStream(stream);

        // Chunk order matters to PNG readers: signature and header chunk first, the palette before
        // the transparency and background chunks that depend on it, and all of these before the
        // pixel data and the end chunk.
        byte[] signatureBytes = PngSignature.getSignature();
        substream.write(signatureBytes, 0, signatureBytes.length);
        new HeaderChunk(header).writeTo(substream);

        // Only indexed images (type 3) get a palette chunk, and writePalette throws when the
        // options carried no palette.
        if (header.getColorType() == 3)
            writePalette(substream, header);

        if (header.getWriteResolution()) {
            PhysicalDimensionsChunk chunk1 = new PhysicalDimensionsChunk();

            // inches per meter
            double coeff = 39.3701;
            // Resolutions are treated as dots per inch and converted to pixels per metre, the unit
            // set by setUnit(1); for example 96 dpi gives 96 × 39.3701 ≈ 3779.5 before conversion
            // to int.
            chunk1.setPPUx(TypeConverter.castToInt32(header.getHorizontalResolution() * coeff, 14));
            chunk1.setPPUy(TypeConverter.castToInt32(header.getVerticalResolution() * coeff, 14));
            chunk1.setUnit(1);
            chunk1.writeTo(substream);
        }

        // Only gray, RGB and indexed types get this chunk; types 4 and 6 carry transparency in
        // their alpha samples.
        if (header.getWriteTransparentColor() && (header.getColorType() == 0 || header.getColorType() == 2 || header.getColorType() == 3)) {
            RawChunk chunk2 = new RawChunk();
            byte[] chunk2Bytes = null;

            // The transparent color is read as packed 0xRRGGBB; for example 0x204060 splits into r
            // 32, g 64 and b 96.
            int i = header.getTransparentColor();
            byte r = TypeConverter.castToByte((i >> 16) & 0xff, 9);
            byte g = TypeConverter.castToByte((i >> 8) & 0xff, 9);
            byte b = TypeConverter.castToByte(i & 0xff, 9);

            if (header.getColorType() == 0) {
                // Gray stores one two-byte sample with a high byte of 0 and a low byte holding the
                // channel average, e.g. (32 + 64 + 96) / 3 = 64.
                int gray = (TypeConverter.castToInt32(r, 6) + TypeConverter.castToInt32(g, 6) + TypeConverter.castToInt32(b, 6)) / 3;
                chunk2Bytes = new byte[2];
                chunk2Bytes[0] = 0;
                chunk2Bytes[1] = TypeConverter.castToByte(gray, 9);
            }

            if (header.getColorType() == 2) {
                // RGB stores three two-byte samples; only the low byte of each is set and the high
                // bytes stay 0.
                chunk2Bytes = new byte[6];
                chunk2Bytes[1] = r;
                chunk2Bytes[3] = g;
                chunk2Bytes[5] = b;
            }

            if (header.getColorType() == 3) {
                // Indexed stores a single byte, the low eight bits of the transparent color value.
                chunk2Bytes = new byte[1];
                chunk2Bytes[0] = (byte) header.getTransparentColor();
            }

            chunk2.setBytes(chunk2Bytes);
            chunk2.writeTo(substream);
        }

        if (header.hasBackgroundColor()) {
            Object chunk3 = null;

            // Each branch builds the background chunk for its color type; a type outside 0, 2, 3,
            // 4 and 6 throws before anything is written for it.
            switch (header.getColorType()) {
                case 4:
                case 0:
                    GrayBackgroundChunk chunk3a = new GrayBackgroundChunk();
                    int backgroundColor = header.getBackgroundColor();
                    // Gray types take the plain average of the RGB channels, e.g. 0xFF8000 gives
                    // (255 + 128 + 0) / 3 = 127.
                    int background = (((backgroundColor >> 16) & 0xff) + ((backgroundColor >> 8) & 0xff) + (backgroundColor & 0xff)) / 3;
                    chunk3a.setGrayLevel(TypeConverter.castToUInt16(background, 9));
                    chunk3 = chunk3a;
                    break;
                case 6:
                case 2:
                    BackgroundColorChunk chunk3b = new BackgroundColorChunk();
                    // RGB and RGBA pass the full packed color to the chunk.
                    chunk3b.setBackgroundColor(header.getBackgroundColor());
                    chunk3 = chunk3b;
                    break;
                case 3:
                    BackgroundIndexChunk chunk3c = new BackgroundIndexChunk();
                    Palette palette = header.getPalette();
                    if (palette != null) {
                        // Indexed images store the index of the palette entry nearest the
                        // background color, so a palette is required here just as in writePalette.
                        chunk3c.setBackgroundIndex(palette.getNearestColorIndex(header.getBackgroundColor()));
                    } else {
                        throw new ExifException(Strings.Empty, new CodecDataException("You need to specify color palette."));
                    }

                    chunk3 = chunk3c;
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            ((PngChunk) chunk3).writeTo(substream);
        }

        // Pixel rows follow every ancillary chunk, and the end chunk is written last.
        writePixels(substream, metadata, header);
        new EndChunk().writeTo(substream);
    }

    @Override
    protected void writeData(DataStream stream) {
        // Only the color type, the resolution when the header asks for it, and the interlace are
        // copied from the header; every other option keeps the value of a new PngOptions.
        PngOptions imageOptions = new PngOptions();
        imageOptions.setColorType(this.getHeader().getColorType());
        if (this.getHeader().getWriteResolution())
            imageOptions.setResolution(new Resolution(this.getHeader().getHorizontalResolution(), this.getHeader().getVerticalResolution()));
        // Interlace 1 maps to progressive output; any other value gives non-interlaced output.
        imageOptions.setProgressive(TypeConverter.castToInt32(Byte.valueOf(this.getHeader().getInterlace()), 6) == 1);

        // The image is its own pixel and color source, so its overridden transparency, background
        // and size accessors fill the new header.
        writeImage(stream, this, imageOptions);
    }

    @Override
    protected void updateDimensions(int width, int height) {
        // Keeps the header in step on resize, since getWidth and getHeight read from it.
        this.getHeader().setHeight(TypeConverter.castToUInt32(height, 9));
        this.getHeader().setWidth(TypeConverter.castToUInt32(width, 9));
    }

    private static void writePalette(PngOutputStream stream, PngImageHeader header) {
        // Throws when no palette is set, with a CodecDataException wrapped in an ExifException
        // whose own message is empty.
        Palette palette = header.getPalette();
        if (palette != null)
            new PaletteChunk(palette).writeTo(stream);
        else
            throw new ExifException(Strings.Empty, new CodecDataException("You need to specify color palette."));
    }

    private static void writePixels(PngOutputStream stream, TiffMetadataOptions metadata, PngImageHeader header) {
        // One encoder serves both paths below and is flushed once, after all rows have been handed
        // to it and before writeImage appends the end chunk.
        PngImageEncoder imageEncoder = new PngImageEncoder(stream, header);

        // Raw data is used only when the source has it and needs no converter; the builder's pixel
        // format is chosen to match the header's color type.
        if (metadata.isRawDataAvailable() && metadata.getRawDataConverter() == null) {
            PixelRowBuilder builder = new PixelRowBuilder();
            switch (header.getColorType()) {
                case 0:
                    builder.setPixelFormat(PixelFormat.getGrayscale());
                    break;
                case 4:
                    builder.setPixelFormat(PixelFormat.getGrayscaleAlpha());
                    break;
                case 2:
                    builder.setPixelFormat(PixelFormat.getRgb());
                    break;
                case 6:
                    builder.setPixelFormat(PixelFormat.getRgba());
                    break;
                case 3:
                    builder.setPixelFormat(PixelFormat.getIndexed());
                    // Indexed rows also get the header palette; the converter, dithering method
                    // and fallback index below come from the source's raw data settings.
                    builder.setPalette(header.getPalette());
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            builder.setColorConverter(metadata.getRawDataSettings().getColorConverter());
            builder.setDitheringMethod(metadata.getRawDataSettings().getDitheringMethod());
            builder.setFallbackIndex(metadata.getRawDataSettings().getFallbackIndex());
            // Bytes per line are width times bits per pixel divided by 8 in integer arithmetic,
            // e.g. a width of 100 at 24 bits per pixel gives 300.
            builder.setLineSize(metadata.getWidth() * builder.getPixelFormat().getBitsPerPixel() / 8);
            WindowedRowEncoder rowEncoder = new WindowedRowEncoder(header, imageEncoder);
            metadata.loadRawData(metadata.getBounds().getRectangle(), builder, rowEncoder);
        } else {
            // Otherwise pixels are loaded through a row filter chosen by color type and built
            // around the windowed row encoder; indexed images pass it the header palette.
            WindowedRowEncoder rowEncoder = new WindowedRowEncoder(header, imageEncoder);
            RowFilter rowFilter = null;
            switch (header.getColorType()) {
                case 0:
                    rowFilter = new GrayRowFilter(rowEncoder);
                    break;
                case 4:
                    rowFilter = new GrayAlphaRowFilter(rowEncoder);
                    break;
                case 2:
                    rowFilter = new RgbRowFilter(rowEncoder);
                    break;
                case 6:
                    rowFilter = new RgbaRowFilter(rowEncoder);
                    break;
                case 3:
                    rowFilter = new PaletteRowFilter(rowEncoder, header.getPalette());
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            metadata.loadPixels(metadata.getBounds().getRectangle(), rowFilter);
        }

        imageEncoder.flushData();
    }

    private void initialize(int width, int height, int colorType) {
        // Height is checked before width, so a call with both non-positive reports the height.
        if (height <= 0) {
            throw new CodecDataException("The height should be positive.");
        }

        if (width <= 0) {
            throw new CodecDataException("The width should be positive.");
        }

        // A fresh header has no palette, resolution, background or transparency, and interlace 0;
        // only the color type, the size and an 8-bit depth are filled in.
        this.setHeader(new PngImageHeader());

        this.getHeader().setColorType(colorType);

        this.getHeader().setHeight(TypeConverter.castToUInt32(height, 9));
        this.getHeader().setWidth(TypeConverter.castToUInt32(width, 9));

        this.getHeader().setBitDepth((byte) 8);

        // applyHeader only calls setHeader again, passing the palette of the now filled header to
        // setPalette.
        this.applyHeader(this.getHeader());
    }

    private void applyHeader(PngImageHeader header) {
        this.setHeader(header);
    }
}
