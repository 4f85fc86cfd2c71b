/*
 * Writes an image as a PNG stream, and also acts as a RasterLoader frame backed by an ImageState.
 * The constructors require a positive width and height and start with bit depth 8 and, by default,
 * color type 2. processStream copies color type, physical size and the interlace flag into new
 * options and passes itself to writeImage. writeImage rebuilds an ImageState from those options,
 * reads the transparency and background flags and colors back through the overridden loader
 * methods, and emits the signature, header, optional palette, physical size, transparency and
 * background chunks, the image data and the end chunk, in that order.
 */
package com.belvovio.signature.internal.c.a.s.i.png2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.chunks.BackgroundGrayChunk;
import com.belvovio.signature.internal.c.a.s.i.chunks.BackgroundRgbChunk;
import com.belvovio.signature.internal.c.a.s.i.chunks.EndChunk;
import com.belvovio.signature.internal.c.a.s.i.chunks.HeaderChunk;
import com.belvovio.signature.internal.c.a.s.i.chunks.IndexedBackgroundChunk;
import com.belvovio.signature.internal.c.a.s.i.chunks.PaletteChunk;
import com.belvovio.signature.internal.c.a.s.i.chunks.PhysicalDimensionsChunk;
import com.belvovio.signature.internal.c.a.s.i.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.s.i.chunks.TransparencyChunk;
import com.belvovio.signature.internal.c.a.s.i.imaging2.DoublePoint;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedFrameBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.interlace.InterlaceDispatcher;
import com.belvovio.signature.internal.c.a.s.i.interlace.SubImageAssembler;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.errors.LimitException;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.pixelencoders.ArgbEncoder;
import com.belvovio.signature.internal.pixelencoders.GrayAlphaEncoder;
import com.belvovio.signature.internal.pixelencoders.GrayEncoder;
import com.belvovio.signature.internal.pixelencoders.PaletteEncoder;
import com.belvovio.signature.internal.pixelencoders.PixelEncoder;
import com.belvovio.signature.internal.pixelencoders.RgbEncoder;
import com.belvovio.signature.internal.tiff.tags.PngCompressionOptions;
import com.belvovio.signature.internal.c.a.s.i.imagecodec.PngSignature;

public class PngEncoder extends IndexedFrameBase {
    private ImageState state;

    /**
     * Uses color type 2, which getChannels counts as three samples per pixel.
     */
    public PngEncoder(final int width, final int height) {
        this(width, height, 2);
    }

    public PngEncoder(final int width, final int height, final int colorType) {
        this.initialize(width, height, colorType);
    }

    @Override
    public int getHeight() {
        return TypeHelper.toInt(this.getState().getHeight(), 10);
    }

    /**
     * Same mapping from color type to pixel format as the raw-data branch of writeImageData; an
     * unknown type throws.
     */
    @Override
    public PixelFormat getDefaultFormat() {
        switch (this.getState().getColorType()) {
            case 0: {
                return PixelFormat.createGrayscale();
            }
            case 3: {
                return PixelFormat.createRgbIndexed8Bpp();
            }
            case 2: {
                return PixelFormat.createRgb24BppAlt();
            }
            case 4: {
                return PixelFormat.createGrayscaleAlpha16Bpp();
            }
            case 6: {
                return PixelFormat.createRgba32Bpp();
            }
            default: {
                throw new ArgumentOutOfRangeException();
            }
        }
    }

    @Override
    public int getWidth() {
        return TypeHelper.toInt(this.getState().getWidth(), 10);
    }

    /**
     * Reports the state's transparency flag; writeImage reads it to decide whether to fetch the
     * transparent color and write a transparency chunk.
     */
    @Override
    public boolean supportsPartialLoad() {
        return this.state.isHasTransparency();
    }

    @Override
    public void setPartialLoad(boolean value) {
        this.state.setHasTransparency(value);
    }

    /**
     * Returns the transparent color held in the state, which writeImage reads only when
     * supportsPartialLoad is true.
     */
    @Override
    public int getHeaderSize() {
        return this.state.getColorValue();
    }

    /**
     * Returns the state's background flag; writeImage pairs it with getBackgroundColor to build
     * the background chunk.
     */
    @Override
    public boolean isTransparent() {
        return this.state.isHasBackground();
    }

    @Override
    public int getBackgroundColor() {
        return this.state.getPixelValue();
    }

    @Override
    protected void setSize(int width, int height) {
        this.getState().setHeight(TypeHelper.toLong(height, 9));
        this.getState().setWidth(TypeHelper.toLong(width, 9));
    }

    @Override
    protected void processStream(RandomAccessStream stream) {
        final PngCompressionOptions settings = new PngCompressionOptions();
        settings.setColorType(this.getState().getColorType());
        if (this.getState().isHasPhysicalSize()) {
            // Horizontal DPI goes into X and vertical into Y, the same way the ImageState
            // constructor reads them back.
            settings.setPhysicalSize(new DoublePoint(this.getState().getHorizontalDpi(), this.getState().getVerticalDpi()));
        }
        // Interlace byte 1 becomes optimize true, which the ImageState options constructor turns
        // back into interlace 1, so the value survives the round trip.
        settings.setOptimize(TypeHelper.toInt(Byte.valueOf(this.getState().getInterlaceMethod()), 6) == 1);
        writeImage(stream, this, settings);
    }


    ImageState getState() {
        return this.state;
    }

    /**
     * Also hands the state's palette to the base frame, so replacing the state replaces the
     * palette as well.
     */
    public void setState(final ImageState value) {
        this.state = value;
        this.setPalette(this.state.getPalette());
    }

    public static void writeImage(RandomAccessStream stream, final RasterLoader visual, final PngCompressionOptions settings) {
        settings.validateBitDepth();
        final ImageState state = new ImageState(settings);
        // Transparency and background come from the loader, not from the settings; each color is
        // read only when its flag is set, so with a flag off the color keeps its default 0.
        state.setHasTransparency(visual.supportsPartialLoad());
        if (state.isHasTransparency()) {
            state.setColorValue(visual.getHeaderSize());
        }

        state.setHasBackground(visual.isTransparent());
        if (state.isHasBackground()) {
            state.setPixelValue(visual.getBackgroundColor());
        }

        // Width and height are also taken from the loader rather than the settings.
        state.setWidth(TypeHelper.toLong(visual.getWidth(), 9));
        state.setHeight(TypeHelper.toLong(visual.getHeight(), 9));
        final UInt32Writer writer = new UInt32Writer(stream);
        // The fixed PNG signature has to come before every chunk, and the header chunk follows it
        // directly.
        byte[] header_bytes = PngSignature.getPngSignature();
        writer.writeSegment(header_bytes, 0, header_bytes.length);
        new HeaderChunk(state).write(writer);
        // Indexed images write their palette chunk before any pixel data; writePalette throws a
        // SignatureException when the state has no palette.
        if (state.getColorType() == 3) {
            writePalette(writer, state);
        }

        if (state.isHasPhysicalSize()) {
            final PhysicalDimensionsChunk pngChunk = new PhysicalDimensionsChunk();
            // Inches per metre; the chunk stores pixels per metre.
            final double inchToMeter = 39.3701D;
            // At 96 DPI this is 96 × 39.3701, about 3779.5, before the conversion to int.
            pngChunk.setPixelsPerUnitX(TypeHelper.toInt(state.getHorizontalDpi() * inchToMeter, 14));
            pngChunk.setPixelsPerUnitY(TypeHelper.toInt(state.getVerticalDpi() * inchToMeter, 14));
            // Unit 1 marks the values as pixels per metre in the PNG pHYs chunk.
            pngChunk.setUnit(1);
            pngChunk.write(writer);
        }

        // Only gray, RGB and indexed types get this chunk; types 4 and 6 carry alpha in every
        // pixel.
        if (state.isHasTransparency() && (state.getColorType() == 0 || state.getColorType() == 2 || state.getColorType() == 3)) {
            final TransparencyChunk pngChunk = new TransparencyChunk();
            byte[] data = null;
            int color = state.getColorValue();
            // The transparent color is read as 0xRRGGBB: bits 16 to 23 give red, 8 to 15 green and
            // 0 to 7 blue.
            byte r = TypeHelper.toByte(color >> 16 & 255, 9);
            byte g = TypeHelper.toByte(color >> 8 & 255, 9);
            byte b = TypeHelper.toByte(color & 255, 9);
            // Gray stores one 16-bit sample with a zero high byte and the average of r, g and b as
            // the low byte: red 90, green 60, blue 30 gives 60.
            if (state.getColorType() == 0) {
                data = new byte[2];
                data[0] = 0;
                data[1] = TypeHelper.toByte((TypeHelper.toInt(r, 6) + TypeHelper.toInt(g, 6) + TypeHelper.toInt(b, 6)) / 3, 9);
            }

            // RGB stores three 16-bit samples; only the low bytes at positions 1, 3 and 5 are
            // filled, and the high bytes stay 0.
            if (state.getColorType() == 2) {
                data = new byte[6];
                data[1] = r;
                data[3] = g;
                data[5] = b;
            }

            if (state.getColorType() == 3) {
                // Without a palette the chunk holds a single byte, the low byte of the transparent
                // color.
                if (state.getPalette() == null) {
                    data = new byte[1];
                    data[0] = (byte) state.getColorValue();
                } else {
                    // With a palette, each value from getLengths adds one byte taken from its bits
                    // 24 to 31, so the chunk has one byte per value.
                    final int[] colors = state.getPalette().getLengths();
                    data = new byte[colors.length];
                    for (int i = 0; i < colors.length; i++) {
                        data[i] = (byte) (colors[i] >> 24 & 255);
                    }
                }
            }

            pngChunk.setData(data);
            pngChunk.write(writer);
        }

        if (state.isHasBackground()) {
            PngChunk pngChunk = null;
            // Gray types 0 and 4 store the average of the color's red, green and blue; types 2 and
            // 6 pass the whole color; type 3 stores what the palette's getValue returns for the
            // color.
            switch (state.getColorType()) {
                case 0:
                case 4: {
                    final BackgroundGrayChunk backGround = new BackgroundGrayChunk();
                    final int color2 = state.getPixelValue();
                    backGround.setGray(TypeHelper.toIntValue(((color2 >> 16 & 255) + (color2 >> 8 & 255) + (color2 & 255)) / 3, 9));
                    pngChunk = backGround;
                    break;
                }
                case 2:
                case 6: {
                    final BackgroundRgbChunk backGround2 = new BackgroundRgbChunk();
                    backGround2.setColor(state.getPixelValue());
                    pngChunk = backGround2;
                    break;
                }
                case 3: {
                    final IndexedBackgroundChunk backGround3 = new IndexedBackgroundChunk();
                    final PaletteReader palette = state.getPalette();
                    if (palette == null) {
                        throw new SignatureException(StringUtils.Empty, new LimitException("You need to specify color palette."));
                    }
                    backGround3.setIndex(palette.getValue(state.getPixelValue()));
                    pngChunk = backGround3;
                    break;
                }
                default: {
                    throw new ArgumentOutOfRangeException();
                }
            }
            pngChunk.write(writer);
        }

        // Pixel data follows all the other chunks, and the end chunk is written last.
        writeImageData(writer, visual, state);
        new EndChunk().write(writer);
    }

    private static void writePalette(UInt32Writer writer, ImageState state) {
        final PaletteReader pal = state.getPalette();
        if (pal == null) {
            throw new SignatureException(StringUtils.Empty, new LimitException("You need to specify color palette."));
        }
        new PaletteChunk(pal).write(writer);
    }

    /**
     * Both branches send pixels to a SubImageAssembler built over an InterlaceDispatcher that
     * wraps the writer and state. Raw-data loaders supply samples described by RawDataSettings;
     * the others go through a PixelEncoder chosen by color type.
     */
    private static void writeImageData(UInt32Writer writer, RasterLoader visual, ImageState state) {
        PixelEncoder encoder = null;
        InterlaceDispatcher logic = new InterlaceDispatcher(writer, state);
        if (visual.isRawData()) {
            RawDataSettings rawDataSettings = new RawDataSettings();
            switch (state.getColorType()) {
                case 0: {
                    rawDataSettings.setPixelFormat(PixelFormat.createGrayscale());
                    break;
                }
                case 3: {
                    rawDataSettings.setPixelFormat(PixelFormat.createRgbIndexed8Bpp());
                    rawDataSettings.setSourceKind(state.getPalette());
                    break;
                }
                case 2: {
                    rawDataSettings.setPixelFormat(PixelFormat.createRgb24BppAlt());
                    break;
                }
                case 4: {
                    rawDataSettings.setPixelFormat(PixelFormat.createGrayscaleAlpha16Bpp());
                    break;
                }
                case 6: {
                    rawDataSettings.setPixelFormat(PixelFormat.createRgba32Bpp());
                    break;
                }
                default: {
                    throw new ArgumentOutOfRangeException();
                }
            }
            // Target descriptor, bits per sample and width are copied from the loader's own raw
            // settings, while the pixel format was set above from the PNG color type.
            rawDataSettings.setTargetDescriptor(visual.getRawDataSettings().getTargetDescriptor());
            rawDataSettings.setBitsPerSample(visual.getRawDataSettings().getBitsPerSample());
            rawDataSettings.setWidth(visual.getRawDataSettings().getWidth());
            rawDataSettings.setHeight(visual.getWidth() * rawDataSettings.getPixelFormat().getBitsPerPixel() / 8);
            SubImageAssembler assembler = new SubImageAssembler(state, logic);
            visual.writePixels(visual.getBounds().getRegion(), rawDataSettings, assembler);
        } else {
            SubImageAssembler assembler = new SubImageAssembler(state, logic);
            switch (state.getColorType()) {
                case 0: {
                    encoder = new GrayEncoder(assembler);
                    break;
                }
                case 3: {
                    encoder = new PaletteEncoder(assembler, state.getPalette());
                    break;
                }
                case 2: {
                    encoder = new RgbEncoder(assembler);
                    break;
                }
                case 4: {
                    encoder = new GrayAlphaEncoder(assembler);
                    break;
                }
                case 6: {
                    encoder = new ArgbEncoder(assembler);
                    break;
                }
                default: {
                    throw new ArgumentOutOfRangeException();
                }
            }
            visual.writePixels(visual.getBounds().getRegion(), encoder);
        }
        // Called once after writePixels returns in either branch, before writeImage adds the end
        // chunk.
        logic.flush();
    }

    /**
     * A height or width of zero or less throws LimitException before any state is created.
     */
    private void initialize(int width, int height, int colorType) {
        if (height <= 0) {
            throw new LimitException("The height should be positive.");
        }
        if (width <= 0) {
            throw new LimitException("The width should be positive.");
        }
        this.setState(new ImageState());
        this.getState().setColorType(colorType);
        this.getState().setHeight(TypeHelper.toLong(height, 9));
        this.getState().setWidth(TypeHelper.toLong(width, 9));
        // Every encoder built through a constructor starts at bit depth 8.
        this.getState().setBitDepth((byte) 8);
        this.configure(this.getState());
    }

    private void configure(final ImageState newState) {
        this.setState(newState);
    }
}
