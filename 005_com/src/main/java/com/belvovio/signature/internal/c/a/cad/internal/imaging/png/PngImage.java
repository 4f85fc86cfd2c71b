/*
 * Keeps a PNG image's size, color type, bit depth, palette, resolution, transparency and
 * background in one PngHeader, and encodes images as a PNG byte stream. Every size and color
 * accessor reads or writes that shared header, so it must be set before any accessor runs. The
 * static save builds a new header from PngOptions and the image, writes the signature and chunks
 * in PNG order, streams pixels through a PngRowWriter, and ends with the end chunk. saveData sends
 * an instance through that same path.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.png;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.StreamException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.PngSignature;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.conversion.MathUtil;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.options.PngOptions;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.palette.ColorPalette;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pixelconverters.GrayscaleAlphaPixelConverter;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pixelconverters.GrayscalePixelConverter;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pixelconverters.IndexedPixelConverter;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pixelconverters.PixelDataConverter;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pixelconverters.RgbPixelConverter;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pixelconverters.RgbaPixelConverter;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.Assignment;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.AssignmentList;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.BackgroundChunk;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.BaseGraphics;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.BigDecimal2;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.EndChunk;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.GrayBackgroundChunk;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.RgbBackgroundChunk;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngchunks.tRNS;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngcodec.PngDataStream;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.pngcodec.PngRowWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.CachedRasterizer;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.rasterization.IFormattable;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.rasterization.RawDataSettings;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.rasterization.ResolutionSetting;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.system.io.NodeContainer;

public class PngImage extends CachedRasterizer {
    /**
     * The only store of image metadata here; setHeader replaces it and also pushes its palette to
     * the base class.
     */
    private PngHeader header;

    /**
     * Defaults to color type 2, truecolor RGB.
     */
    public PngImage(int width, int height) {
        this(width, height, 2);
    }

    /**
     * Width and height must be positive, but the color type is not checked, so an unsupported code
     * only fails later in getColorModel or save with ArgumentOutOfRangeException2.
     */
    public PngImage(int width, int height, int colorType) {
        initialize(width, height, colorType);
    }

    @Override
    public int getHeight() {
        return MathUtil.toInt(Long.valueOf(getHeader().getHeight()), 10);
    }

    @Override
    public PixelFormat getColorModel() {
        // Maps PNG color types 0 grayscale, 2 RGB, 3 indexed, 4 grayscale with alpha and 6 RGBA to
        // pixel formats. writeImageData repeats this mapping, so the switches must stay in step.
        // Any other code, such as 1 or 5, throws.
        switch (getHeader().getColorType()) {
            case 0:
                return PixelFormat.grayscale();
            case 2:
                return PixelFormat.rgb24BppAlt();
            case 3:
                return PixelFormat.rgbIndexed8Bpp();
            case 4:
                return PixelFormat.grayscaleAlpha16Bpp();
            case 6:
                return PixelFormat.rgba32Bpp();
            default:
                throw new ArgumentOutOfRangeException2();
        }
    }

    @Override
    public int getWidth() {
        return MathUtil.toInt(Long.valueOf(getHeader().getWidth()), 10);
    }

    @Override
    public boolean hasTransparentColor() {
        // These accessors dereference the field directly, so a header must already be set.
        return this.header.hasTransparentColor();
    }

    @Override
    public void setHasTransparentColor(boolean value) {
        this.header.setHasTransparentColor(value);
    }

    @Override
    public int getTransparentColor() {
        return this.header.getTransparentColor();
    }

    @Override
    public void setTransparentColor(int color) {
        this.header.setTransparentColor(color);
    }

    @Override
    public boolean hasBackgroundColor() {
        return this.header.hasBackgroundColor();
    }

    @Override
    public int getBackgroundColor() {
        return this.header.getBackgroundColor();
    }

    PngHeader getHeader() {
        return this.header;
    }

    /**
     * Stores the header, then copies its palette into the base class to keep the two in sync; a
     * null argument is stored and then throws NullPointerException on the palette read.
     */
    public void setHeader(PngHeader header) {
        this.header = header;
        setPalette(this.header.getPalette());
    }

    /**
     * validate runs first, so bad options fail before any byte is written. Transparency,
     * background, width and height are copied from the image; other header settings come from
     * options.
     */
    public static void save(NodeContainer stream, IFormattable image, PngOptions options) {
        options.validate();
        PngHeader header = new PngHeader(options);
        header.setHasTransparentColor(image.hasTransparentColor());
        if (header.hasTransparentColor()) {
            header.setTransparentColor(image.getTransparentColor());
        }
        header.setHasBackgroundColor(image.hasBackgroundColor());
        if (header.hasBackgroundColor()) {
            header.setBackgroundColor(image.getBackgroundColor());
        }
        header.setWidth(MathUtil.toIntValue(Integer.valueOf(image.getWidth()), 9));
        header.setHeight(MathUtil.toIntValue(Integer.valueOf(image.getHeight()), 9));
        PngStreamWriter writer = new PngStreamWriter(stream);
        // The signature must precede all chunks and the header chunk from Assignment must follow
        // it; PNG also needs the palette before transparency, background and image data, and the
        // end chunk last, which is the order kept below.
        byte[] pngSignature = PngSignature.getPngSignature();
        writer.write(pngSignature, 0, pngSignature.length);
        new Assignment(header).write(writer);
        // Only indexed images (type 3) get a palette chunk; writePalette throws ImagingException
        // if the header has none.
        if (header.getColorType() == 3) {
            writePalette(writer, header);
        }
        // Example: 96 dpi times 39.3701 gives about 3779.5 pixels per metre before MathUtil makes
        // it an int.
        if (header.hasResolution()) {
            BaseGraphics baseGraphics = new BaseGraphics();
            // dots per inch to pixels per meter
            baseGraphics.setPixelsPerUnitX(MathUtil.toInt(Double.valueOf(header.getHorizontalResolution() * 39.3701d), 14));
            baseGraphics.setPixelsPerUnitY(MathUtil.toInt(Double.valueOf(header.getVerticalResolution() * 39.3701d), 14));
            baseGraphics.setUnitSpecifier(1);
            baseGraphics.write(writer);
        }
        // Types 4 and 6 are skipped because they carry per-pixel alpha. The transparent color is
        // an RGB int split into red, green and blue bytes.
        if (header.hasTransparentColor() && (header.getColorType() == 0 || header.getColorType() == 2 || header.getColorType() == 3)) {
            tRNS trns = new tRNS();
            byte[] transparencyData = null;
            int transparentColor = header.getTransparentColor();
            byte red = MathUtil.toByteValue(Integer.valueOf((transparentColor >> 16) & 255), 9);
            byte green = MathUtil.toByteValue(Integer.valueOf((transparentColor >> 8) & 255), 9);
            byte blue = MathUtil.toByteValue(Integer.valueOf(transparentColor & 255), 9);
            // One 16-bit gray sample: high byte 0, low byte the integer average of the components,
            // e.g. 0x102030 gives (16+32+48)/3 = 32.
            if (header.getColorType() == 0) {
                transparencyData = new byte[2];
                transparencyData[0] = 0;
                transparencyData[1] = MathUtil.toByteValue(Integer.valueOf((MathUtil.toInt(Byte.valueOf(red), 6) + MathUtil.toInt(Byte.valueOf(green), 6) + MathUtil.toInt(Byte.valueOf(blue), 6)) / 3), 9);
            }
            // Three 16-bit samples with only the low bytes set; the high bytes stay 0 from array
            // creation, so 0x102030 becomes 00 10 00 20 00 30.
            if (header.getColorType() == 2) {
                transparencyData = new byte[6];
                transparencyData[1] = red;
                transparencyData[3] = green;
                transparencyData[5] = blue;
            }
            // Indexed images get a single byte, the low 8 bits of the stored transparent color
            // value.
            if (header.getColorType() == 3) {
                transparencyData = new byte[1];
                transparencyData[0] = (byte) header.getTransparentColor();
            }
            trns.setData(transparencyData);
            trns.write(writer);
        }
        // The chunk kind follows the color type: gray level for 0 and 4, full RGB for 2 and 6,
        // palette index for 3.
        if (header.hasBackgroundColor()) {
            BackgroundChunk backgroundChunk;
            switch (header.getColorType()) {
                case 0:
                case 4:
                    GrayBackgroundChunk grayChunk = new GrayBackgroundChunk();
                    // Gray level is the integer average of the RGB components, e.g. 0xFF8000 gives
                    // (255+128+0)/3 = 127.
                    int backgroundColor = header.getBackgroundColor();
                    grayChunk.setGrayLevel(MathUtil.toShortValue(Integer.valueOf((((backgroundColor >> 16) & 255) + ((backgroundColor >> 8) & 255) + (backgroundColor & 255)) / 3), 9));
                    backgroundChunk = grayChunk;
                    break;
                case 2:
                case 6:
                    RgbBackgroundChunk rgbChunk = new RgbBackgroundChunk();
                    rgbChunk.setColor(header.getBackgroundColor());
                    backgroundChunk = rgbChunk;
                    break;
                case 3:
                    AssignmentList assignmentList = new AssignmentList();
                    ColorPalette palette = header.getPalette();
                    if (palette == null) {
                        throw new ImagingException(StringUtil.errorMessage, new StreamException("You need to specify color palette."));
                    }
                    // The background color need not be in the palette; the closest entry's index
                    // is written.
                    assignmentList.setPaletteIndex(palette.getNearestColorIndex(header.getBackgroundColor()));
                    backgroundChunk = assignmentList;
                    break;
                default:
                    throw new ArgumentOutOfRangeException2();
            }
            backgroundChunk.write(writer);
        }
        writeImageData(writer, image, header);
        new EndChunk().write(writer);
    }

    @Override
    protected void saveData(NodeContainer stream) {
        // Rebuilds options from this header so save keeps the same color type, resolution and
        // interlacing; save then reads size, transparency and background back from this instance.
        PngOptions options = new PngOptions();
        options.setColorType(getHeader().getColorType());
        if (getHeader().hasResolution()) {
            options.setResolution(new ResolutionSetting(getHeader().getHorizontalResolution(), getHeader().getVerticalResolution()));
        }
        // Interlace method 1 turns progressive on; any other value sets it to false.
        options.setProgressive(MathUtil.toInt(Byte.valueOf(getHeader().getInterlaceMethod()), 6) == 1);
        save(stream, this, options);
    }

    @Override
    protected void up(int width, int height) {
        getHeader().setHeight(MathUtil.toIntValue(Integer.valueOf(height), 9));
        getHeader().setWidth(MathUtil.toIntValue(Integer.valueOf(width), 9));
    }

    /**
     * The palette chunk is written through BigDecimal2; a missing palette becomes an
     * ImagingException wrapping a StreamException.
     */
    private static void writePalette(PngStreamWriter writer, PngHeader header) {
        ColorPalette palette = header.getPalette();
        if (palette == null) {
            throw new ImagingException(StringUtil.errorMessage, new StreamException("You need to specify color palette."));
        }
        new BigDecimal2(palette).write(writer);
    }

    private static void writeImageData(PngStreamWriter writer, IFormattable image, PngHeader header) {
        // One data stream takes the rows from whichever branch runs; finish() is called once after
        // it, before save writes the end chunk.
        PngDataStream dataStream = new PngDataStream(writer, header);
        // Raw path, taken when the image is cached and has no data loader: rows are requested in
        // the pixel format matching the color type. Otherwise pixels are pulled through a
        // converter chosen by color type.
        if (image.isCached() && image.getDataLoader() == null) {
            RawDataSettings rawDataSettings = new RawDataSettings();
            switch (header.getColorType()) {
                case 0:
                    rawDataSettings.setPixelFormat(PixelFormat.grayscale());
                    break;
                case 2:
                    rawDataSettings.setPixelFormat(PixelFormat.rgb24BppAlt());
                    break;
                case 3:
                    rawDataSettings.setPixelFormat(PixelFormat.rgbIndexed8Bpp());
                    rawDataSettings.setPalette(header.getPalette());
                    break;
                case 4:
                    rawDataSettings.setPixelFormat(PixelFormat.grayscaleAlpha16Bpp());
                    break;
                case 6:
                    rawDataSettings.setPixelFormat(PixelFormat.rgba32Bpp());
                    break;
                default:
                    throw new ArgumentOutOfRangeException2();
            }
            // Dithering, fallback index and indexed color converter are carried over from the
            // image's own raw settings.
            rawDataSettings.setDitheringMethod(image.getRawDataSettings().getDitheringMethod());
            rawDataSettings.setFallbackIndex(image.getRawDataSettings().getFallbackIndex());
            rawDataSettings.setIndexedColorConverter(image.getRawDataSettings().getIndexedColorConverter());
            // Bytes per row are width times bits per pixel over 8, e.g. 100 pixels at 32 bits
            // gives 400; integer division drops a partial byte.
            rawDataSettings.setLineSize(image.getWidth() * rawDataSettings.getPixelFormat().getBitsPerPixel() / 8);
            PngRowWriter rowWriter = new PngRowWriter(header, dataStream);
            image.loadRawData(image.getBounds().toRectangle(), rawDataSettings, rowWriter);
        } else {
            PngRowWriter rowWriter = new PngRowWriter(header, dataStream);
            PixelDataConverter converter;
            switch (header.getColorType()) {
                case 0:
                    converter = new GrayscalePixelConverter(rowWriter);
                    break;
                case 2:
                    converter = new RgbPixelConverter(rowWriter);
                    break;
                case 3:
                    converter = new IndexedPixelConverter(rowWriter, header.getPalette());
                    break;
                case 4:
                    converter = new GrayscaleAlphaPixelConverter(rowWriter);
                    break;
                case 6:
                    converter = new RgbaPixelConverter(rowWriter);
                    break;
                default:
                    throw new ArgumentOutOfRangeException2();
            }
            image.loadPixels(image.getBounds().toRectangle(), converter);
        }
        dataStream.finish();
    }

    private void initialize(int width, int height, int colorType) {
        // Height is checked first, so when both are invalid the height message is the one thrown.
        if (height <= 0) {
            throw new StreamException("The height should be positive.");
        }
        if (width <= 0) {
            throw new StreamException("The width should be positive.");
        }
        // The new header is filled in place; bit depth is fixed at 8 whatever the color type.
        setHeader(new PngHeader());
        getHeader().setColorType(colorType);
        getHeader().setHeight(MathUtil.toIntValue(Integer.valueOf(height), 9));
        getHeader().setWidth(MathUtil.toIntValue(Integer.valueOf(width), 9));
        getHeader().setBitDepth((byte) 8);
        // Calls setHeader again with the filled header, so the base-class palette is refreshed
        // after configuration.
        assignHeader(getHeader());
    }

    private void assignHeader(PngHeader header) {
        setHeader(header);
    }
}
